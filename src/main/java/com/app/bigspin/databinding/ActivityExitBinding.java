/*
 * Holds the three views BigSpin_ExitActivity uses: the message text it sets, the banner container
 * it adds an ad view to, and the button whose tap finishes the activity.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/activity_exit.xml.
public class ActivityExitBinding extends ViewDataBinding {
    public final BigSpin_CTextView txtMsg;
    public final BigSpin_CTButton btnExit;
    public final LinearLayout bannerAdView;

    public ActivityExitBinding(View root) {
        super(root);
        txtMsg = root.findViewById(R.id.txt_msg);
        btnExit = root.findViewById(R.id.btn_exit);
        bannerAdView = root.findViewById(R.id.banner_ad_view);
    }
}
