/*
 * Binds seven views of one dialog layout: two custom text views, two custom edit texts, two
 * RelativeLayouts and one custom button. Each is found once by id under the root and held final.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CEditText;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/withdraw_dialog.xml.
public class WithdrawDialogBinding extends ViewDataBinding {
    public final BigSpin_CTextView txtTitle;
    public final BigSpin_CEditText edtPaymentAddress;
    public final BigSpin_CEditText edtPaymentAmount;
    public final RelativeLayout rlBtnCancel;
    public final BigSpin_CTButton ivCancel;
    /**
     * ivOk has type RelativeLayout, not a button type, so only View and ViewGroup methods such as
     * setOnClickListener apply to it.
     */
    public final RelativeLayout ivOk;
    public final BigSpin_CTextView txtOk;

    public WithdrawDialogBinding(View root) {
        super(root);
        txtTitle = root.findViewById(R.id.txt_title);
        edtPaymentAddress = root.findViewById(R.id.edt_payment_address);
        edtPaymentAmount = root.findViewById(R.id.edt_payment_amount);
        rlBtnCancel = root.findViewById(R.id.rl_btn_cancel);
        ivCancel = root.findViewById(R.id.iv_cancel);
        ivOk = root.findViewById(R.id.iv_ok);
        txtOk = root.findViewById(R.id.txt_ok);
    }
}
