/*
 * Holds direct references to five views of one inflated layout, so callers reach them without
 * repeated lookups. The constructor hands the root to ViewDataBinding, then resolves every field
 * once by id.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/fragment_redeem_now.xml.
public class FragmentRedeemNowBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final BigSpin_CTextView txtBalance;
    public final BigSpin_CTButton ivPaypal;
    public final BigSpin_CTButton ivPaytm;
    public final LinearLayout bannerAdView;

    /**
     * findViewById searches only root and its descendants, and gives null for an id it lacks.
     */
    public FragmentRedeemNowBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        txtBalance = root.findViewById(R.id.txt_balance);
        ivPaypal = root.findViewById(R.id.iv_paypal);
        ivPaytm = root.findViewById(R.id.iv_paytm);
        bannerAdView = root.findViewById(R.id.banner_ad_view);
    }
}
