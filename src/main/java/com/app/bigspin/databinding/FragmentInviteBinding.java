/*
 * Finds the invite screen's five views under the root by id in the constructor: a back image, two
 * text views, a BigSpin_CTButton and a banner container.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/fragment_invite.xml.
public class FragmentInviteBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final BigSpin_CTextView txtReferralCode;
    public final BigSpin_CTextView txtCopyCode;
    public final BigSpin_CTButton ivOther;
    public final LinearLayout bannerAdView;

    public FragmentInviteBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        // txtReferralCode and txtCopyCode come from separate ids and are both BigSpin_CTextView,
        // so another view class at either id throws ClassCastException here.
        txtReferralCode = root.findViewById(R.id.txt_referral_code);
        txtCopyCode = root.findViewById(R.id.txt_copy_code);
        ivOther = root.findViewById(R.id.iv_other);
        bannerAdView = root.findViewById(R.id.banner_ad_view);
    }
}
