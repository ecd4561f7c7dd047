// Stand-in for Google Mobile Ads' AdSize: the banner's height.
package com.google.android.gms.ads;

public final class AdSize {
    // A phone's smart banner is the full width and 50 dp high.
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
