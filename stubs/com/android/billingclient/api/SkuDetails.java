// Stand-in for a class of Google Play Billing, which no registry here serves; see BillingClient.
package com.android.billingclient.api;

public class SkuDetails {
    final String sku;
    private final String price;

    SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
