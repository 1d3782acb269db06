/*
 * Portrait-locked splash screen that fills a progress bar on a background thread over about three
 * seconds, then opens MainActivity; onDestroy interrupts that thread.
 */
package com.cynetro.adventuretime;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LoadScreenActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public int progress = 0;
    Thread t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // 3000 steps with a 1 ms sleep each, so progress reaches 3000 after at least three
        // seconds; the bar shows as full only if its maximum is 3000 or less.
        final int totalProgressTime = 3000;

        Typeface customFont = Typeface.createFromAsset(getAssets(), "Puritan.ttf");
        TextView tv = findViewById(R.id.tv_progress_);
        tv.setTypeface(customFont);

        progressBar = findViewById(R.id.pb_horizontal);

        // An anonymous Thread subclass, so run can call sleep directly; it holds the activity
        // until the loop ends or is interrupted.
        t = new Thread() {
            @Override
            public void run() {
                int jumpTime = 0;
                try {
                    while(jumpTime < totalProgressTime) {
                        sleep(1);
                        jumpTime++;
                        progress++;
                        progressBar.setProgress(progress);
                    }
                    startActivity(new Intent(LoadScreenActivity.this, MainActivity.class));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                finally {
                    // finish runs in finally, so the splash closes even when interrupted (as onDestroy
                    // does once the user leaves), and then MainActivity is not started.
                    finish();
                }
            }
        };
        t.start();
    }

    @Override
    protected void onDestroy() {
        // Without this, the thread would keep sleeping and still start MainActivity after the
        // splash is gone.
        t.interrupt();
        super.onDestroy();
    }
}
