// Stand-in for BoomMenu's Util: dp to pixel conversion.
package com.nightonke.boommenu;

import android.content.res.Resources;

public class Util {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
