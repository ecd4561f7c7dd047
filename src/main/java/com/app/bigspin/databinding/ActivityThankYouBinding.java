/*
 * Finds two banner containers and an ok button under the root by id, once, in the constructor.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;

// Binding of res/layout/activity_thank_you.xml.
public class ActivityThankYouBinding extends ViewDataBinding {
    public final LinearLayout bannerAdView;
    public final BigSpin_CTButton okBtn;
    public final LinearLayout bannerAdView1;

    public ActivityThankYouBinding(View root) {
        super(root);
        bannerAdView = root.findViewById(R.id.banner_ad_view);
        okBtn = root.findViewById(R.id.ok_btn);
        // banner_ad_view1 is a different id from banner_ad_view, so the two fields hold separate
        // containers.
        bannerAdView1 = root.findViewById(R.id.banner_ad_view1);
    }
}
