package com.app.bigspin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.bigspin.bigspin_customview.BigSpin_CEditText;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 24: the custom-font views load their CFont asset; italic keeps the default typeface. */
@RunWith(RobolectricTestRunner.class)
public class CustomFontTest {

    @Test
    public void cfontViewsGetTheFontAndItalicKeepsTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet font = Robolectric.buildAttributeSet().addAttribute(R.attr.CFont, "Bordom.ttf").build();
        for (TextView view : new TextView[]{new BigSpin_CTextView(context, font),
                new BigSpin_CTButton(context, font), new BigSpin_CEditText(context, font)}) {
            assertNotNull(view.getTypeface());
            assertNotSame(Typeface.DEFAULT, view.getTypeface());
        }
        AttributeSet italic = Robolectric.buildAttributeSet().addAttribute(R.attr.CFont, "Bordom.ttf")
                .addAttribute(android.R.attr.textStyle, "italic").build();
        assertSame(Typeface.DEFAULT, new BigSpin_CTextView(context, italic).getTypeface());
    }
}
