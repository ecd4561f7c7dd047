// Stand-in for Google Mobile Ads' NativeAppInstallAd (native ads; none is served here).
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd {

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
