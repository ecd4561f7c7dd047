// Stand-in for Google Mobile Ads' NativeContentAd (native ads; none is served here).
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd {

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
