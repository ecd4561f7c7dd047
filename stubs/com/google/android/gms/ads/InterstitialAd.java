// Stand-in for Google Mobile Ads' InterstitialAd: loading is local (onAdLoaded is posted), show() opens a
// full-screen dialog showing "Ad". Tapping it clicks the ad and leaves the app; closing it closes the ad.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    // Ads are local here: the unit id picks nothing.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // The listener is read when the load finishes: callers may set it after loadAd.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    // A loaded ad shows once.
    public void show() {
        loaded = false;
        AdView view = new AdView(context);
        view.loadAd(new AdRequest());
        view.setTextSize(48);
        view.setOnClickListener(v -> {
            listener.onAdClicked();
            listener.onAdLeftApplication();
        });
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        listener.onAdOpened();
    }
}
