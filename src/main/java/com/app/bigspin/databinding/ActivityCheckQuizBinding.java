/*
 * Finds its four views under the root by id, once, in the constructor.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.bigspin.R;

// Binding of res/layout/activity_check_quiz.xml.
public class ActivityCheckQuizBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final LinearLayout llPlay;
    public final LinearLayout llTime;
    public final LinearLayout bannerAdView;

    public ActivityCheckQuizBinding(View root) {
        super(root);
        // Each lookup yields null when the id is absent under root, and throws ClassCastException
        // if the view found is not of the field's type.
        ivBack = root.findViewById(R.id.iv_back);
        llPlay = root.findViewById(R.id.ll_play);
        llTime = root.findViewById(R.id.ll_time);
        bannerAdView = root.findViewById(R.id.banner_ad_view);
    }
}
