/*
 * TextView counterpart of the custom-font widgets. Each instance reads the CFont font name and the
 * android textStyle, picks a Typeface in selectTypeface, and applies it with setTypeface. No
 * single-argument constructor exists, so it can only be constructed with an AttributeSet.
 */
package com.app.bigspin.bigspin_customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.app.bigspin.R;

public class BigSpin_CTextView extends AppCompatTextView {

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

  public BigSpin_CTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      applyCustomFont(context, attrs);
  }

  public BigSpin_CTextView(final Context context, final AttributeSet attrs,
      final int defStyle) {
    super(context, attrs, defStyle);
    applyCustomFont(context, attrs);
  }

  private void applyCustomFont(final Context context, final AttributeSet attrs) {
    Typeface customFont;
    // textStyle is read from the android namespace itself, falling back to normal when the layout
    // omits it.
    int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CFont);
    String fontName = array.getString(0);
    // Recycling hands the TypedArray back for reuse, so it must not be read after this line.
    array.recycle();
    customFont = selectTypeface(context, textStyle, fontName);
    setTypeface(customFont);
  }

  private Typeface selectTypeface(Context context, int textStyle, String fontName) {
        Typeface typeface;
      // Only normal and bold use the asset font. For example, android:textStyle="italic" yields
      // Typeface.DEFAULT.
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
