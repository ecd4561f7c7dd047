/*
 * Exposes an image view, a support-library RecyclerView and a LinearLayout from one inflated
 * layout, each looked up once by id.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.bigspin.R;

// Binding of res/layout/notification_fragment.xml.
public class NotificationFragmentBinding extends ViewDataBinding {
    public final ImageView ivBack;
    /**
     * The binding gives this RecyclerView neither an adapter nor a layout manager.
     */
    public final RecyclerView rvNotificationList;
    public final LinearLayout bannerAdView;

    public NotificationFragmentBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        rvNotificationList = root.findViewById(R.id.rv_notification_list);
        bannerAdView = root.findViewById(R.id.banner_ad_view);
    }
}
