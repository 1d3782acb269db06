// Stand-in for Google Play Billing's BillingClient, which no registry here serves. No store lies
// behind it: the connection sets up, it holds no purchase and offers no SKU, so the app always
// meets an unpaid user. Only test code, in this package, puts purchases or SKUs into it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    static final List<Purchase> PURCHASES = new ArrayList<>();
    static final List<SkuDetails> SKUS = new ArrayList<>();

    final PurchasesUpdatedListener listener;
    BillingFlowParams launchedFlow;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(PURCHASES));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> offered = new ArrayList<>();
        for (SkuDetails details : SKUS) {
            if (params.skus.contains(details.sku)) {
                offered.add(details);
            }
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), offered);
    }

    /** Keeps the flow it was asked for; no store screen opens here, so no purchase follows. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        launchedFlow = params;
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : PURCHASES) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
                return;
            }
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED));
    }

    public interface BillingResponseCode {
        int OK = 0;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String SUBS = "subs";
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
