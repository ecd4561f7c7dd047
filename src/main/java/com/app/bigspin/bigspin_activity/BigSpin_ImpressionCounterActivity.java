/*
 * Runs a daily ad task stored in StoreUserData under keys suffixed with Constants.TODAY_DATE. The
 * earn button loads an interstitial, and closing it opens the countdown screen. A RESULT_OK from
 * that screen raises the impression count, which is capped at 20. At 20, leaving the app through
 * the ad schedules a runnable that fires 30 seconds later. It pays a click bonus through
 * callAddCoinApi and sets the click count to 1. Coming back earlier removes the runnable, and once
 * the click count is 1 the screen returns RESULT_OK and closes.
 */
package com.app.bigspin.bigspin_activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import com.app.bigspin.util.StoreUserData;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.app.bigspin.R;
import com.app.bigspin.databinding.ImpressionBinding;
import com.app.bigspin.util.Constants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.CustomLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BigSpin_ImpressionCounterActivity extends AppCompatActivity {
    public static final String TAG_AD = "InterestialAD";
    public ImpressionBinding impressionBinding;
    AppCompatActivity activity;
    Handler handler;
    Runnable runnable;
    StoreUserData storeUserData;
    private CustomLoader customLoader;
    /**
     * Base key names. onCreate appends Constants.TODAY_DATE to impression_count and ad_clicked so
     * each date value gets its own counters, while timer_check keeps its plain name.
     */
    private String impression_count = "impression_count";
    private String ad_clicked = "ad_clicked", timer_check = "timerCheck";
    private int impressions = 0;
    private InterstitialAd interstitialAd;
    /**
     * didAdLeft lets only the first onAdLeftApplication of a shown ad schedule the bonus;
     * onAdClosed clears it for the next ad.
     */
    private boolean check_timer, didAdLeft;
    /**
     * showInterstitial compares this with "true" to choose between the install wording and the
     * 30-second wording.
     */
    private String install = "";
    /**
     * Request code that onActivityResult matches to recognise the countdown screen's result.
     */
    private static final int IMPRESSION_FLAG = 1001;
    private int installAppCount = 0;
    private String task = "";

    /**
     * Request parameters for callAddCoinApi, which overwrites title and amount on each call.
     */
    private Map<String, String> map = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = BigSpin_ImpressionCounterActivity.this;
        impressionBinding = DataBindingUtil.setContentView(activity, R.layout.activity_impression_impression);
        storeUserData = new StoreUserData(BigSpin_ImpressionCounterActivity.this);
        customLoader = new CustomLoader(BigSpin_ImpressionCounterActivity.this, false);
        // Must run before any counter is read below, or the reads would use the undated keys.
        impression_count += Constants.TODAY_DATE;
        ad_clicked += Constants.TODAY_DATE;

        impressionBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        impressionBinding.tvImpressionCount.setText("" + storeUserData.getInt(impression_count));
        // Remaining is 20 minus the stored count, so 7 impressions shows 13 left. The click target
        // below is 1.
        impressionBinding.tvImpressionRemain.setText("" + (20 - storeUserData.getInt(impression_count)));

        impressionBinding.tvClickCount.setText("" + storeUserData.getInt(ad_clicked));
        impressionBinding.tvClickRemaining.setText("" + (1 - storeUserData.getInt(ad_clicked)));

        impressionBinding.earnNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullScreenAd();
            }
        });
        // Runs only after the user has stayed away for 30 seconds. updateAdCounter changes nothing
        // here because the count is already 20. The click count then goes from 0 to 1, showing 0
        // remaining.
        runnable = new Runnable() {
            @Override
            public void run() {
                check_timer = true;
                storeUserData.setBoolean(timer_check, check_timer);
                Toast.makeText(BigSpin_ImpressionCounterActivity.this, "30 seconds are completed", Toast.LENGTH_SHORT).show();
                callAddCoinApi("Click Bonus");
                updateAdCounter();
                int clicked_count = storeUserData.getInt(ad_clicked);
                clicked_count++;
                storeUserData.setInt(ad_clicked, clicked_count);
                impressionBinding.tvClickCount.setText("" + clicked_count);
                impressionBinding.tvClickRemaining.setText("" + (1 - clicked_count));
            }
        };

    }

    /**
     * Creates a new interstitial on every tap. A stored client_fullscreen_ad unit id is used only
     * when it has at least 10 characters; otherwise the app's own resource id is used.
     */
    private void showFullScreenAd() {
        interstitialAd = new InterstitialAd(BigSpin_ImpressionCounterActivity.this);
        if (storeUserData.getString("client_fullscreen_ad").length() < 10) {
            interstitialAd.setAdUnitId(getString(R.string.app_interstitial_ad_id));
        } else {
            interstitialAd.setAdUnitId(storeUserData.getString("client_fullscreen_ad"));
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // The loader stays up until onAdLoaded or onAdFailedToLoad dismisses it.
        customLoader.showLoader();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                Log.e(TAG_AD, "onAdClosed()");
                didAdLeft = false;
                // Any count other than 20 opens the countdown screen for a result. At 20 the task
                // is in its click stage, so no countdown follows.
                if (storeUserData.getInt(impression_count) != 20) {
                    startActivityForResult(new Intent(BigSpin_ImpressionCounterActivity.this, BigSpin_ImpressionActivity.class), IMPRESSION_FLAG);
                }
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(TAG_AD, "onAdFailedToLoad()" + i);
                customLoader.dismissLoader();
                // Only codes 0 and 2 show a toast; every other code just closes the loader.
                if (i == 0) {
                    Toast.makeText(BigSpin_ImpressionCounterActivity.this, "Try again", Toast.LENGTH_SHORT).show();
                } else if (i == 2) {
                    Toast.makeText(BigSpin_ImpressionCounterActivity.this, "Not Connected To Internet", Toast.LENGTH_SHORT).show();
                }

                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                Log.e(TAG_AD, "onAdLeftApplication()");
                // Schedules only at exactly 20 impressions, and only once per shown ad.
                if (storeUserData.getInt(impression_count) == 20 && !didAdLeft) {
                    didAdLeft = true;
                    check_timer = false;
                    try {
                        handler = new Handler();
                        // The 30000 ms delay is the waiting period. onResume and onBackPressed
                        // both remove this runnable if the user comes back or leaves first.
                        handler.postDelayed(runnable, 30000);
                    } catch (Exception e) {
                        Log.d("TestError", "Error : " + e.getMessage() + " : " + e.getLocalizedMessage() + " : ");
                        e.printStackTrace();
                    }
                }

                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                customLoader.dismissLoader();
                // The ad is shown straight from the load callback, right after the loader is
                // dismissed.
                showInterstitial();
                super.onAdLoaded();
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
    }

    /**
     * Sends the given title and a fixed amount of "50" through AddShow.handleCall with request
     * code 10003. A reply with status "0" shows its msg in an error dialog, any other status is
     * ignored, and a reply that cannot be parsed is only logged. A failed call shows the failure
     * text.
     */
    public void callAddCoinApi(String title) {
        map.put("title", title);
        map.put("amount", "50");
        new AddShow().handleCall(activity, 10003, map, new ErrorListner() {
            @Override
            public void onLoaded(String o) {
                try {
                    JSONObject addCoinObject = new JSONObject(o);
                    if (addCoinObject.getString("status").equals("0")) {
                        CustomLoader.showErrorDialog(activity, addCoinObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String o) {
                CustomLoader.showErrorDialog(activity, o);
            }
        });
    }

    private void showInterstitial() {
        Log.e(TAG_AD, "showInterstitial()");
        // Does nothing if the ad has not finished loading. At 20 impressions, a long toast
        // explains how to finish the click stage.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            if (storeUserData.getInt(impression_count) == 20) {

                if (install.equals("true")) {
                    Toast.makeText(BigSpin_ImpressionCounterActivity.this, "Click on ad and install app, and wait there untill finished to complete the task.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(BigSpin_ImpressionCounterActivity.this, "Click on ad and wait there for 30 seconds to complete the task.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Reads, increments and stores the count, then refreshes both text views. At 19 it becomes 20;
     * at 20 or more nothing changes.
     */
    public void updateAdCounter() {
        if (storeUserData.getInt(impression_count) < 20) {
            impressions = storeUserData.getInt(impression_count);
            impressions++;
            storeUserData.setInt(impression_count, impressions);
            impressionBinding.tvImpressionCount.setText("" + impressions);
            impressionBinding.tvImpressionRemain.setText("" + (20 - impressions));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Backing out of the countdown screen returns RESULT_CANCELED, so only a finished
        // countdown adds an impression.
        if (requestCode == IMPRESSION_FLAG) {
            if (resultCode == RESULT_OK) {
                updateAdCounter();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Drops any pending bonus runnable before leaving, so leaving this screen cannot pay the
        // bonus later.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the ad before 30 seconds removes the scheduled bonus, so the user must
        // stay away for the whole wait.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        // A stored click count of 1 means the task is done. The screen returns RESULT_OK and
        // closes, including when it is opened again while the stored count is still 1.
        if ((storeUserData.getInt(ad_clicked) == 1)) {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

}
