/*
 * Acts as a gate in front of the quiz, which may only be played once two minutes have passed since
 * the finish time stored under "quiz_finish_time". onCreate shows either the play button or a
 * minute/second ticker countdown, which startTimer drives and which switches back to the play
 * button when it ends. Tapping play runs openFragment: a loader shows while an interstitial ad
 * loads, the ad is shown if it loads, and after it closes or fails to load the quiz screen opens
 * after a 500 ms delay. The countdown is cancelled in onDestroy so it stops updating views after
 * the activity is gone.
 */
package com.app.bigspin.bigspin_activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.app.bigspin.R;
import com.app.bigspin.databinding.ActivityCheckQuizBinding;
import com.app.bigspin.util.AppUtil;
import com.app.bigspin.util.StoreUserData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.wang.avi.CustomLoader;

import java.util.concurrent.TimeUnit;

public class BigSpin_PlayCheckActivity extends AppCompatActivity {

    private ActivityCheckQuizBinding binding;
    private CountDownTimer countDownTimer;
    private StoreUserData storeUserData;
    private TickerView txt_time_minute, txt_time_second;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_quiz);
        storeUserData = new StoreUserData(this);
        String time = storeUserData.getString("quiz_finish_time");
        binding.bannerAdView.addView(AppUtil.getAdview(this));
        // An empty value means no quiz finish has been recorded, so play is offered right away.
        if (time.isEmpty()) {
            binding.llPlay.setVisibility(View.VISIBLE);
            binding.llTime.setVisibility(View.GONE);

        } else {
            // The stored value is read as epoch milliseconds; parseLong throws
            // NumberFormatException if it is not numeric.
            Long finishTime = Long.parseLong(time);
            /* play is available again two minutes after the last quiz finished */
            finishTime = finishTime + 120000L;

            if (System.currentTimeMillis() > finishTime) {
                binding.llPlay.setVisibility(View.VISIBLE);
                binding.llTime.setVisibility(View.GONE);

            } else {
                binding.llPlay.setVisibility(View.GONE);
                binding.llTime.setVisibility(View.VISIBLE);
                // Example: a quiz finished at time T and it is now T+45000, so finishTime is
                // T+120000 and remaintime is 75000 ms, which displays as 01:15.
                long remaintime = finishTime - System.currentTimeMillis();
                startTimer(remaintime);
            }
        }
        txt_time_minute = findViewById(R.id.txt_time_minute);
        txt_time_second = findViewById(R.id.txt_time_second);

        txt_time_second.setCharacterList(TickerUtils.getDefaultNumberList());
        txt_time_minute.setCharacterList(TickerUtils.getDefaultNumberList());

        binding.llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(true, new BigSpin_QuizActivity());
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    private void startTimer(long remaintime) {
        // Ticks once a second until remaintime runs out.
        countDownTimer = new CountDownTimer(remaintime, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.d("onTick", "onTick" + millisUntilFinished);

                // Subtracting the whole hours leaves the minutes within the hour; for 75000 ms,
                // toMinutes gives 1 and toHours gives 0, so minutes is 1.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        - TimeUnit.HOURS
                        .toMinutes(TimeUnit.MILLISECONDS.toHours(
                                millisUntilFinished));

                // In the same way, for 75000 ms toSeconds gives 75, minus 60 for the one whole
                // minute, so seconds is 15.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES
                        .toSeconds(TimeUnit.MILLISECONDS.toMinutes(
                                millisUntilFinished));
                txt_time_minute.setText(String.format("%02d", minutes));
                txt_time_second.setText(String.format("%02d", seconds));
            }

            // Storage is not read again here; play becomes available as soon as the countdown
            // ends.
            public void onFinish() {
                binding.llPlay.setVisibility(View.VISIBLE);
                binding.llTime.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when play was available at once and no countdown started.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * isActivity chooses how fragment is cast: if true it is an activity instance used only for
     * its class when starting it, if false a Fragment swapped into frame_container. The play
     * button passes true with a new BigSpin_QuizActivity.
     */
    private void openFragment(final boolean isActivity, final Object fragment) {
        CustomLoader spotsDialog = new CustomLoader(this, false);
        spotsDialog.showLoader();
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        // A non-empty stored ad unit id takes precedence; otherwise the id from resources is used.
        if (!storeUserData.getString("client_fullscreen_ad").equals(""))
            interstitialAd.setAdUnitId(storeUserData.getString("client_fullscreen_ad"));
        else
            interstitialAd.setAdUnitId(getResources().getString(R.string.app_interstitial_ad_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The loader is not dismissed here because onAdLoaded already dismissed it before
                // showing the ad.
                if (isActivity)
                    loadActivity((AppCompatActivity) fragment);
                else
                    loadFragment((Fragment) fragment);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed load still leads to the same navigation, so the quiz is reached with or
                // without an ad.
                spotsDialog.dismissLoader();
                if (isActivity)
                    loadActivity((AppCompatActivity) fragment);
                else
                    loadFragment((Fragment) fragment);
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
                // The loader is dismissed before the ad goes full screen.
                spotsDialog.dismissLoader();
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
        // Navigation happens only in the onAdClosed or onAdFailedToLoad callbacks; until one of
        // them fires, the loader stays on screen.
        interstitialAd.loadAd(AppUtil.getAdRequest());
    }

    private void loadActivity(final AppCompatActivity activity) {
        // After a 500 ms delay, starts a new instance of the given activity's class and finishes
        // this gate so back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(BigSpin_PlayCheckActivity.this, activity.getClass()));
                finish();
            }
        }, 500);
    }

    private void loadFragment(final Fragment fragment) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Replaces the container's content with slide animations and adds it to the back
                // stack under the fragment's class name, so back pops it.
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                        .replace(R.id.frame_container, fragment)
                        .addToBackStack(fragment.getClass().getName())
                        .commit();
            }
        }, 500);
    }
}
