/*
 * Holds the splash until two asynchronous events have both happened: the server's date reply and
 * the interstitial ad being closed or failing to load. Each event sets its flag and calls
 * openActivity, which moves to BigSpin_LoginActivity 400 ms after both flags are true. The date
 * reply also seeds the per-day spin counter, and a failed date call is retried every three
 * seconds.
 */
package com.app.bigspin.bigspin_activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.app.bigspin.R;
import com.app.bigspin.databinding.ActivitySplashBinding;
import com.app.bigspin.util.AppUtil;
import com.app.bigspin.util.Constants;
import com.app.bigspin.util.StoreUserData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

public class BigSpin_SplashActivity extends AppCompatActivity {
    ActivitySplashBinding binding;
    private StoreUserData storeUserData;
    /**
     * Either event may finish first; because openActivity checks both, whichever finishes last
     * triggers the move to login.
     */
    boolean ad_closed, got_date;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        storeUserData = new StoreUserData(this);

        getDate();
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        // A stored client ad unit takes precedence; an empty stored value falls back to the ad id
        // in the app resources.
        if (!storeUserData.getString("client_fullscreen_ad").equals("")) {
            interstitialAd.setAdUnitId(storeUserData.getString("client_fullscreen_ad"));
        } else {
            interstitialAd.setAdUnitId(getResources().getString(R.string.app_interstitial_ad_id));
        }

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                ad_closed = true;
                openActivity(ad_closed, got_date);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // No ad will be shown, so there is nothing left to wait for
                ad_closed = true;
                openActivity(ad_closed, got_date);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shown as soon as it loads; closing it then sets ad_closed.
                interstitialAd.show();
            }


            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });

        interstitialAd.loadAd(AppUtil.getAdRequest());
    }

    /**
     * The parameters shadow the fields; callers pass the current field values.
     */
    private void openActivity(boolean ad_closed, boolean got_date) {
        if (ad_closed && got_date) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(BigSpin_SplashActivity.this, BigSpin_LoginActivity.class));
                    finish();
                }
            }, 400);
        }
    }

    private void getDate() {
        new AddShow().handleCall(this, 10008, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String s) {
                // The raw response becomes the date suffix, so each date string gets its own
                // counter key, SPIN_COUNT followed by that date. A stored count of 0 under that
                // key is replaced with 10.
                Constants.TODAY_DATE = s;
                if (storeUserData.getInt(Constants.SPIN_COUNT + Constants.TODAY_DATE) == 0) {
                    storeUserData.setInt(Constants.SPIN_COUNT + Constants.TODAY_DATE, 10);
                }

                got_date = true;
                openActivity(ad_closed, got_date);
            }

            @Override
            public void onFailed(String s) {
                // Ask again after a pause, while the splash is still open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Retries continue until the call succeeds or the splash closes; ad_closed
                        // alone can never start login.
                        if (!isFinishing())
                            getDate();
                    }
                }, 3000);
            }
        });
    }
}
