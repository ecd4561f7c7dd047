// Stand-in for BoomMenu's BoomButtonBuilder: base of the builders BoomMenuButton turns into buttons.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;

public abstract class BoomButtonBuilder {
    public abstract BoomButton build(Context context);
}
