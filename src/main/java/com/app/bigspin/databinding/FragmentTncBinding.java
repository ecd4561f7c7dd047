/*
 * Keeps final references to an image view and a LinearLayout from one inflated layout, each found
 * by id under the given root.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.bigspin.R;

// Binding of res/layout/fragment_tnc.xml.
public class FragmentTncBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final LinearLayout bannerAdView;

    /**
     * Lookups happen once here, so views swapped in later are not reflected in these fields.
     */
    public FragmentTncBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        bannerAdView = root.findViewById(R.id.banner_ad_view);
    }
}
