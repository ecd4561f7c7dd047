/*
 * Finds under the root a message text and two banner containers, one per id, in the constructor.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/activity_impression.xml.
public class ActivityImpressionBinding extends ViewDataBinding {
    public final LinearLayout impressionBannerTop;
    public final BigSpin_CTextView tvMsg;
    public final LinearLayout impressionBannerBottom;

    public ActivityImpressionBinding(View root) {
        super(root);
        // The top and bottom banners come from separate ids; swapping them would put content in
        // the other container without any error.
        impressionBannerTop = root.findViewById(R.id.impression_banner_top);
        tvMsg = root.findViewById(R.id.tv_msg);
        impressionBannerBottom = root.findViewById(R.id.impression_banner_bottom);
    }
}
