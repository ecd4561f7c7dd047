/*
 * Builds a smart-banner AdView, picks its unit id from stored user data or a string resource, and
 * starts loading it before returning; getAdRequest supplies a plain request with no extras.
 */
package com.app.bigspin.util;

import android.content.Context;

import com.app.bigspin.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AppUtil {

    /** A loaded banner: the server's banner unit (10016) when stored, else the app's own. */
    public static AdView getAdview(Context context) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        String unitId = new StoreUserData(context).getString("client_banner_ad");
        adView.setAdUnitId(unitId.isEmpty() ? context.getString(R.string.app_banner_ad_id) : unitId);
        // The Mobile Ads SDK needs the unit id set before loadAd, so this order matters.
        adView.loadAd(getAdRequest());
        return adView;
    }

    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
