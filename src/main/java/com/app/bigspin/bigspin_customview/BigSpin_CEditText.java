/*
 * EditText that, when inflated with XML attributes, loads its typeface from the assets fonts
 * folder using the name given in the CFont styleable attribute. The constructors that take
 * attributes call applyCustomFont. It reads the android textStyle and the font name and passes
 * them to selectTypeface, whose result goes to setTypeface.
 */
package com.app.bigspin.bigspin_customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.app.bigspin.R;

public class BigSpin_CEditText extends AppCompatEditText {

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    /**
     * Built without attributes, so no custom font is applied and the default typeface stays.
     */
    public BigSpin_CEditText(Context context) {
        super(context);
    }

    public BigSpin_CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public BigSpin_CEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        Typeface customFont;
        int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CFont);
        String fontName = array.getString(0);
        array.recycle();
        customFont = selectTypeface(context, textStyle, fontName);
        setTypeface(customFont);
    }
    private Typeface selectTypeface(Context context, int textStyle, String fontName) {
        Typeface typeface;
        // Normal and bold both load the same asset file. Any other style, such as italic (2) or
        // bold|italic (3), gets Typeface.DEFAULT instead of the custom font.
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
