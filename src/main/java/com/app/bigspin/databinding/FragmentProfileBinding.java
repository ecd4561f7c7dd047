/*
 * Finds the profile screen's five views under the root by id in the constructor: two images and
 * three BigSpin_CTextView texts.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/fragment_profile.xml.
public class FragmentProfileBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView imgUserProfile;
    public final BigSpin_CTextView txtName;
    public final BigSpin_CTextView txtEmail;
    public final BigSpin_CTextView txtCoin;

    public FragmentProfileBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        // Every field is final and set once here; a null from an absent id stays null for the
        // binding's life.
        imgUserProfile = root.findViewById(R.id.img_user_profile);
        txtName = root.findViewById(R.id.txt_name);
        txtEmail = root.findViewById(R.id.txt_email);
        txtCoin = root.findViewById(R.id.txt_coin);
    }
}
