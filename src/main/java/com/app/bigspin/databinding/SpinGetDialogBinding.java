/*
 * Holds four views of one dialog layout, a custom text view, a RelativeLayout and two custom
 * buttons, each looked up once by id in the constructor.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/spin_get_dialog.xml.
public class SpinGetDialogBinding extends ViewDataBinding {
    public final BigSpin_CTextView txtTitle;
    /**
     * rlEarnSpin and ivEarnSpin are separate fields; which one contains the other is set by the
     * layout, not here.
     */
    public final RelativeLayout rlEarnSpin;
    public final BigSpin_CTButton ivEarnSpin;
    public final BigSpin_CTButton ivOk;

    public SpinGetDialogBinding(View root) {
        super(root);
        txtTitle = root.findViewById(R.id.txt_title);
        rlEarnSpin = root.findViewById(R.id.rl_earn_spin);
        ivEarnSpin = root.findViewById(R.id.iv_earn_spin);
        ivOk = root.findViewById(R.id.iv_ok);
    }
}
