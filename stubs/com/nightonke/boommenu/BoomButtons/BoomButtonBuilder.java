package com.nightonke.boommenu.BoomButtons;

import android.content.Context;

// Stand-in for BoomMenu's BoomButtonBuilder: base of the builders BoomMenuButton turns into buttons.
public abstract class BoomButtonBuilder {
    public abstract BoomButton build(Context context);
}
