/*
 * Plays a looping video, pulses the pay button, and sells the subscription through Google Play
 * Billing. After the billing connection is ready, the code queries details for SKU_ID as a
 * subscription, keeps the first result in skuDetails, and writes its price into three text views.
 * The button opens the purchase screen only once skuDetails is set; before that it shows a toast.
 * The purchase listener acknowledges a matching purchased item, and only a successful
 * acknowledgement calls payComplete, which opens MainActivity and closes this screen.
 */
package com.cynetro.adventuretime;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

// Активити, который используется для оплаты подписки на доступ к приложению
public class PaymentActivity extends AppCompatActivity {

    VideoView videoView; // Объект для работы с видео и его возможностями
    Button button; // Объект кнопки
    /**
     * Built further down in onCreate. The click handler only uses it once skuDetails is set, and
     * that happens only after the connection succeeds.
     */
    BillingClient billingClient;
    /**
     * Stays null until the subscription query returns a non-empty list, so the button shows a
     * toast until then.
     */
    SkuDetails skuDetails;
    /**
     * These start with the layout's text and get price-bearing text only when the details arrive.
     */
    TextView first, second, fourth;
    /**
     * Flips between 0 and 1 on every timer tick to choose between growing and shrinking the
     * button.
     */
    int animToggle = 0;
    /**
     * The same id is used both to query the subscription details and to match incoming purchases.
     */
    String SKU_ID = "luxury_unlimited_access";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Устанавливаем стандартные методы как в каждом Activity
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay);
        videoView = findViewById(R.id.videoView); // Заносим в объект наш VideoView найденный по ID
        button = findViewById(R.id.buttonPay);
        // Указываем путь где лежит нужное нам видео
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video));
        // Говорим, что делать при загрузке видео
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // указываем, что видео будет на бесконечном повторе
                mp.setLooping(true);
                // видео стартует
                videoView.start();
            }
        });

        first = findViewById(R.id.first);
        second = findViewById(R.id.second);
        fourth = findViewById(R.id.fourth);

        // TimerTask runs on a background thread, first after 700 ms and then every 700 ms.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // View animations must be started on the UI thread, so each tick posts its work
                // there.
                PaymentActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Each animation lasts as long as one tick, so the button swings without
                        // pause. For example, tick 1 sees 0, sets 1 and grows to 1.15x by 1.2y;
                        // tick 2 sees 1, sets 0 and returns to 1x.
                        if (animToggle == 0) {
                            animToggle = 1;
                            button.animate().scaleX(1.15f).scaleY(1.2f).setDuration(700);
                        } else {
                            animToggle = 0;
                            button.animate().scaleX(1f).scaleY(1f).setDuration(700);
                        }
                    }
                });
            }
        },700,700);


        // Устанавливаем слушатель нажатий для нашей кнопки
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // skuDetails is null if billing setup failed, if the query has not returned yet,
                // or if it returned no items.
                if (skuDetails != null) {
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build();
                    // The result of this flow arrives later in the onPurchasesUpdated listener set
                    // on billingClient below.
                    billingClient.launchBillingFlow(PaymentActivity.this, billingFlowParams);
                } else {
                    Toast toast = Toast.makeText(PaymentActivity.this, "Error", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        // The billing library requires enablePendingPurchases before build; pending purchases then
        // arrive with a non-PURCHASED state.
        billingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(
                            BillingResult billingResult, List<Purchase> purchases) {
                        // A cancelled or failed purchase comes with a non-OK code or a null list
                        // and is ignored without any message.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                            for (Purchase purchase : purchases) {
                                // Pending purchases and other product ids are skipped, so only a
                                // completed purchase of this subscription goes on.
                                if (purchase.getSku().equals(SKU_ID)
                                        && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                                            AcknowledgePurchaseParams.newBuilder()
                                                    .setPurchaseToken(purchase.getPurchaseToken())
                                                    .build();
                                    // Play Billing refunds purchases that are not acknowledged, so
                                    // access is granted only from inside this callback.
                                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                        @Override
                                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                            // Code 0 is BillingResponseCode.OK; on any other code
                                            // the user stays on this screen.
                                            if (billingResult.getResponseCode() == 0) payComplete();
                                        }
                                    });
                                }
                            }
                        }
                    }
                })
                .build();


        // The connection is asynchronous, so the details query can only be sent from this
        // callback.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add(SKU_ID);
                    // The query uses the SUBS type, so SKU_ID is looked up among subscriptions
                    // only.
                    SkuDetailsParams params = SkuDetailsParams.newBuilder()
                            .setSkusList(skuList)
                            .setType(BillingClient.SkuType.SUBS)
                            .build();
                    billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {

                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> appSkuDetail) {
                            // Only one id was requested, so element 0 is taken as the single
                            // result.
                            if (billingResult.getResponseCode() == 0 && appSkuDetail != null && !appSkuDetail.isEmpty()) {
                                skuDetails = appSkuDetail.get(0);
                                // Each line joins localized text around the price string, for
                                // example the first1 string, a space, the price, a space and the
                                // first2 string.
                                fourth.setText(getString(R.string.fourth1) + " " + skuDetails.getPrice());
                                first.setText(getString(R.string.first1) + " " + skuDetails.getPrice()+ " " + getString(R.string.first2));
                                second.setText(getString(R.string.second1) + " " + skuDetails.getPrice()+ " " + getString(R.string.second2));
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * finish removes this screen from the back stack, so Back from MainActivity does not return to
     * payment.
     */
    public void payComplete(){
        Intent intent = new Intent(PaymentActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The View parameter gives these methods the click-handler signature; each opens a fixed
     * address with ACTION_VIEW in whatever app handles it.
     */
    public void onTermsClick(View view) {
        Intent browse_intent;
        browse_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/terms"));
        startActivity(browse_intent);
    }

    public void onPrivacyClick(View view) {
        Intent browse_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/privacy"));
        startActivity(browse_intent);
    }

    public void onUrlClick(View view){
        // Unlike the two fixed addresses above, this one is read from a string resource, so it can
        // differ by locale.
        Intent browse_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url)));
        startActivity(browse_intent);
    }
}
