/*
 * Attaches a loaded native ad to its matching ad view, one method for app-install ads and one for
 * content ads; each only calls setNativeAd and fills no asset views.
 */
package com.app.bigspin.util;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class NativeAdUtil {

    public static void populateAppInstallAdView(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        adView.setNativeAd(ad);
    }

    public static void populateContentAdView(NativeContentAd ad, NativeContentAdView adView) {
        adView.setNativeAd(ad);
    }
}
