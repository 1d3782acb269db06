package com.android.billingclient.api;

import java.util.Collections;

/** Test code only: gives the billing stand-in a SKU or a purchase, and reads the flow it launched. */
public final class TestStore {

    public static void clear() {
        BillingClient.PURCHASES.clear();
        BillingClient.SKUS.clear();
    }

    public static void offer(String sku, String price) {
        BillingClient.SKUS.add(new SkuDetails(sku, price));
    }

    public static Purchase own(String sku, int state) {
        Purchase purchase = new Purchase(sku, state, "token-" + sku);
        BillingClient.PURCHASES.add(purchase);
        return purchase;
    }

    /** What the store screen would report after the user bought the SKU. */
    public static void buy(BillingClient client, String sku) {
        Purchase purchase = own(sku, Purchase.PurchaseState.PURCHASED);
        client.listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(purchase));
    }

    public static SkuDetails launchedSku(BillingClient client) {
        return client.launchedFlow == null ? null : client.launchedFlow.skuDetails;
    }
}
