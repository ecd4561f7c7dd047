/*
 * Binds four views of one dialog layout: a custom text view, a custom edit text and two custom
 * buttons, each found once by id under the given root and kept final.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CEditText;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/referral_dialog.xml.
public class ReferralDialogBinding extends ViewDataBinding {
    public final BigSpin_CTextView txtTitle;
    /**
     * edtReferal is the one editable view; the binding itself never reads its text.
     */
    public final BigSpin_CEditText edtReferal;
    public final BigSpin_CTButton ivSkip;
    public final BigSpin_CTButton ivOk;

    public ReferralDialogBinding(View root) {
        super(root);
        txtTitle = root.findViewById(R.id.txt_title);
        edtReferal = root.findViewById(R.id.edt_referal);
        ivSkip = root.findViewById(R.id.iv_skip);
        ivOk = root.findViewById(R.id.iv_ok);
    }
}
