/*
 * Finds two BigSpin_CTButton views and a banner container under the root by id, once, in the
 * constructor.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;

// Binding of res/layout/activity_login.xml.
public class ActivityLoginBinding extends ViewDataBinding {
    public final BigSpin_CTButton ivGoogle;
    public final BigSpin_CTButton ivFb;
    public final LinearLayout bannerAdView;

    public ActivityLoginBinding(View root) {
        super(root);
        // The iv-named fields are BigSpin_CTButton, so views of another class at these ids make
        // the assignment throw ClassCastException.
        ivGoogle = root.findViewById(R.id.iv_google);
        ivFb = root.findViewById(R.id.iv_fb);
        bannerAdView = root.findViewById(R.id.banner_ad_view);
    }
}
