/*
 * Binds six views of one inflated layout: an image view, four custom text views and a custom
 * button. Each field is found once by id under the root passed to the constructor and never
 * reassigned.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/activity_impression_impression.xml.
public class ImpressionBinding extends ViewDataBinding {
    public final ImageView ivBack;
    /**
     * The four text views show whatever the layout or their holder gives them; this class sets no
     * text itself.
     */
    public final BigSpin_CTextView tvImpressionCount;
    public final BigSpin_CTextView tvImpressionRemain;
    public final BigSpin_CTextView tvClickCount;
    public final BigSpin_CTextView tvClickRemaining;
    public final BigSpin_CTButton earnNowButton;

    public ImpressionBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        tvImpressionCount = root.findViewById(R.id.tv_impression_count);
        tvImpressionRemain = root.findViewById(R.id.tv_impression_remain);
        tvClickCount = root.findViewById(R.id.tv_click_count);
        tvClickRemaining = root.findViewById(R.id.tv_click_remaining);
        earnNowButton = root.findViewById(R.id.earn_now_button);
    }
}
