package com.cynetro.adventuretime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestStore;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private static final String SKU = "luxury_unlimited_access";

    @After
    public void clearStore() {
        TestStore.clear();
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void unpaidStartOpensPayment() {
        TestStore.own("other_sku", Purchase.PurchaseState.PURCHASED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(PaymentActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void purchasedSubscriptionOpensMainOnly() {
        TestStore.own(SKU, Purchase.PurchaseState.PURCHASED);
        TestStore.own("other_sku", Purchase.PurchaseState.PURCHASED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertNull(started(splash));
    }

    @Test
    public void payWithoutSkuShowsError() {
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        pay.findViewById(R.id.buttonPay).performClick();
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertNull(TestStore.launchedSku(pay.billingClient));
    }

    @Test
    public void skuShowsPricesPlaysVideoAndLaunchesFlow() {
        TestStore.offer(SKU, "$4.99");
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        assertEquals(pay.getString(R.string.first1) + " $4.99 " + pay.getString(R.string.first2), pay.first.getText().toString());
        assertEquals(pay.getString(R.string.second1) + " $4.99 " + pay.getString(R.string.second2), pay.second.getText().toString());
        assertEquals(pay.getString(R.string.fourth1) + " $4.99", pay.fourth.getText().toString());

        String video = shadowOf((VideoView) pay.findViewById(R.id.videoView)).getVideoURIString();
        int id = Integer.parseInt(Uri.parse(video).getLastPathSegment());
        assertEquals("raw/video", pay.getResources().getResourceTypeName(id) + "/" + pay.getResources().getResourceEntryName(id));

        pay.findViewById(R.id.buttonPay).performClick();
        assertSame(pay.skuDetails, TestStore.launchedSku(pay.billingClient));
    }

    @Test
    public void acknowledgedPurchaseOpensMain() {
        TestStore.offer(SKU, "$4.99");
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        TestStore.buy(pay.billingClient, SKU);
        assertEquals(MainActivity.class.getName(), started(pay).getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void urlLinkOpensBrowser() {
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        ArrayList<View> links = new ArrayList<>();
        pay.getWindow().getDecorView().findViewsWithText(links, pay.getString(R.string.url), View.FIND_VIEWS_WITH_TEXT);
        links.get(0).performClick();
        Intent browse = started(pay);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(pay.getString(R.string.url), browse.getDataString());
    }
}
