/*
 * Shows a top and a bottom smart banner ad with a visible countdown. One second after creation, a
 * ten-second CountDownTimer starts and writes the whole seconds left into binding.tvMsg on each
 * tick. When it finishes, the screen returns RESULT_OK to its caller and closes. onDestroy removes
 * the delayed start and cancels any running timer, so neither one touches a destroyed activity.
 */
package com.app.bigspin.bigspin_activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.app.bigspin.R;
import com.app.bigspin.databinding.ActivityImpressionBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BigSpin_ImpressionActivity extends AppCompatActivity {
    ActivityImpressionBinding binding;
    AdView adView, adView1;
    Handler handler;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_impression);
        // The binding must already be set, because the timer's ticks write into binding.tvMsg.
        timer();

        adView = new AdView(this);
        adView1 = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.app_banner_ad_id));
        adView1.setAdSize(AdSize.SMART_BANNER);
        adView1.setAdUnitId(getString(R.string.app_banner_ad_id));
        binding.impressionBannerTop.addView(adView);
        binding.impressionBannerBottom.addView(adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView1.loadAd(adRequest1);


    }

    private void timer() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ticks every 1000 ms over 10000 ms. millisUntilFinished / 1000 uses integer
                // division, so 9400 ms left shows as 9.
                countDownTimer = new CountDownTimer(10 * 1000, 1000) {


                    public void onTick(long millisUntilFinished) {

                        Log.d("Left Time **** : ", "" + millisUntilFinished / 1000);
                        binding.tvMsg.setText("" + millisUntilFinished / 1000);
                    }

                    public void onFinish() {
                        // BigSpin_ImpressionCounterActivity counts one impression only when this
                        // RESULT_OK comes back.
                        setResult(RESULT_OK);
                        finish();
                    }
                }.start();
            }
        }, 1000);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, including the delayed start if the screen
        // closes within its first second.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }
}
