// Stand-in for BoomMenu's BoomButton: one menu entry, its image on its colour with a white label below.
// The label is also its content description.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nightonke.boommenu.Util;

public class BoomButton extends LinearLayout {
    BoomButton(Context context, int imageRes, String text, int color) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = Util.dp2px(12);
        setPadding(pad, pad, pad, pad);
        setContentDescription(text);
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        image.setBackgroundColor(color);
        addView(image, Util.dp2px(64), Util.dp2px(64));
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        addView(label, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
