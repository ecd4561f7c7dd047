// Stand-in for Google Mobile Ads' RewardedVideoAd: plays a local "Ad" (the interstitial stand-in's dialog).
// Opening it starts the video, tapping it counts as watching to the end (rewarded), closing it closes the ad.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class RewardedVideoAd {
    private final InterstitialAd ad;
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context) {
        ad = new InterstitialAd(context);
        // The listener is read as each event comes: callers may set it after loadAd.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void onAdOpened() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
            }

            @Override
            public void onAdClicked() {
                listener.onRewarded(new RewardItem());
            }

            @Override
            public void onAdClosed() {
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    public void loadAd(String adUnitId, AdRequest request) {
        ad.setAdUnitId(adUnitId);
        ad.loadAd(request);
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        ad.show();
    }
}
