/*
 * Button whose typeface comes from an asset font named by the CFont styleable attribute. Both
 * constructors take attributes, so each instance runs applyCustomFont. That reads the android
 * textStyle, defaulting to normal, and the font name, and selectTypeface turns these into the
 * Typeface passed to setTypeface.
 */
package com.app.bigspin.bigspin_customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.app.bigspin.R;

public class BigSpin_CTButton extends AppCompatButton {

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public BigSpin_CTButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public BigSpin_CTButton(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        Typeface customFont;
        int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CFont);
        // Index 0 is the first attribute of the CFont styleable. The array is recycled right after
        // reading because TypedArray instances are pooled.
        String fontName = array.getString(0);
        array.recycle();
        customFont = selectTypeface(context, textStyle, fontName);
        setTypeface(customFont);
    }

    private Typeface selectTypeface(Context context, int textStyle, String fontName) {
        Typeface typeface;
        // Style values 0 and 1 build the font from fonts/ plus the name. For example, textStyle
        // italic (2) gives the system default typeface.
        switch (textStyle) {
            case Typeface.NORMAL:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"+fontName);
                break;
            case Typeface.BOLD:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"+fontName);
                break;
            default:
                typeface = Typeface.DEFAULT;
                break;
        }
        return typeface;
    }

}
