/*
 * Startup screen that routes the user by subscription status. It connects to Google Play Billing,
 * reads the cached subscription purchases, and opens MainActivity if one matches SKU_ID in the
 * PURCHASED state. If there are no purchases, or none match, it opens PaymentActivity instead.
 * Both routes finish this activity, and nothing happens until billing setup reports OK.
 */
package com.cynetro.adventuretime;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

// Стартовое активити: проверяет наличие подписки и открывает главный экран или экран оплаты
public class SplashActivity extends AppCompatActivity {
    BillingClient billingClient;
    String SKU_ID = "luxury_unlimited_access";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        // No purchase flow starts here, so the update listener is built only because the builder
        // needs one.
        billingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(
                            BillingResult billingResult,
                            List<Purchase> purchases) {
                    }
                })
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // queryPurchases answers at once from the Play Store's local cache, which is
                    // why it can be read directly inside this callback.
                    Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    List<Purchase> queryPurchases = queryPurchase.getPurchasesList();
                    if (queryPurchases != null && !queryPurchases.isEmpty()) {
                        // Exactly one route is taken. For example, with 3 purchases and a match at
                        // index 1, payComplete runs and the loop breaks. With no match, payFail
                        // runs only when i reaches 2, the last index.
                        for (int i = 0; i < queryPurchases.size(); i++) {
                            if (queryPurchases.get(i).getSku().equals(SKU_ID)
                                    && queryPurchases.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                payComplete();
                                break;
                            } else {
                                if (i == queryPurchases.size() - 1) {
                                    payFail();
                                }
                            }
                        }
                    } else {
                        // A null or empty purchase list means there is no subscription, so the
                        // payment screen opens.
                        payFail();
                    }
                }
            }
            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }


    /**
     * finish drops the splash screen, so Back from the next screen leaves the app instead of
     * returning here.
     */
    public void payFail(){
        Intent intent = new Intent(SplashActivity.this, PaymentActivity.class);
        startActivity(intent);
        finish();
    }

    public void payComplete(){
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
