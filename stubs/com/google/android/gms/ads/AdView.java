// Stand-in for Google Mobile Ads' banner AdView: a plain view that shows "Ad" once loaded.
// The interstitial stand-in shows one full screen too.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight(Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
    }

    // Ads are local here: the unit id picks nothing.
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
