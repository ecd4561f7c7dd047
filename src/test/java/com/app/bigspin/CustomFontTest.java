/*
 * Signs in through TestSupport's Google path, takes the latest dialog as the referral dialog and
 * checks the typeface of three custom-font views on it.
 */
package com.app.bigspin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.graphics.Typeface;
import android.widget.TextView;

import com.app.bigspin.bigspin_customview.BigSpin_CEditText;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The custom-font views on the referral dialog load their CFont asset. */
@RunWith(RobolectricTestRunner.class)
public class CustomFontTest {

    @Test
    public void cfontViewsOnTheReferralDialogGetTheFont() {
        TestSupport.googleSignIn("g-f1", "Farah", "farah@example.com");
        // getLatestDialog returns the most recently shown dialog, so the referral dialog must be
        // the last one shown.
        Dialog referral = ShadowDialog.getLatestDialog();
        BigSpin_CTextView title = referral.findViewById(R.id.txt_title);
        BigSpin_CEditText code = referral.findViewById(R.id.edt_referal);
        BigSpin_CTButton skip = referral.findViewById(R.id.iv_skip);
        // The array compiles only because all three classes are TextViews; a typeface that is
        // non-null and not Typeface.DEFAULT shows a font was set.
        for (TextView view : new TextView[]{title, code, skip}) {
            assertNotNull(view.getTypeface());
            assertNotSame(Typeface.DEFAULT, view.getTypeface());
        }
    }
}
