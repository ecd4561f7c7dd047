/*
 * Finds the main screen's twelve views under the root by id in the constructor. These are a
 * BoomMenuButton, six BigSpin_CTButton views, a LinearLayout, an ImageView, a BigSpin_CTextView, a
 * RecyclerView and a banner container.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;
import com.nightonke.boommenu.BoomMenuButton;

// Binding of res/layout/activity_main.xml.
public class ActivityMainBinding extends ViewDataBinding {
    public final BoomMenuButton bmb;
    public final BigSpin_CTButton imgOption;
    public final BigSpin_CTButton ivSpin;
    public final BigSpin_CTButton ivInvite;
    public final BigSpin_CTButton imgLeaderboard;
    public final BigSpin_CTButton ivEarnMore;
    public final BigSpin_CTButton ivRateEarn;
    public final LinearLayout ivDailyTask1;
    public final ImageView taskBg;
    public final BigSpin_CTextView timer;
    public final RecyclerView recNotifi;
    public final LinearLayout bannerAdView;

    public ActivityMainBinding(View root) {
        super(root);
        // All lookups run once and the fields are final, so a view replaced later under the root
        // is not picked up by this binding.
        bmb = root.findViewById(R.id.bmb);
        imgOption = root.findViewById(R.id.img_option);
        ivSpin = root.findViewById(R.id.iv_spin);
        ivInvite = root.findViewById(R.id.iv_invite);
        imgLeaderboard = root.findViewById(R.id.img_leaderboard);
        ivEarnMore = root.findViewById(R.id.iv_earn_more);
        ivRateEarn = root.findViewById(R.id.iv_rate_earn);
        // ivDailyTask1 is held as a LinearLayout despite its prefix, unlike the BigSpin_CTButton
        // fields above it.
        ivDailyTask1 = root.findViewById(R.id.iv_daily_task1);
        taskBg = root.findViewById(R.id.task_bg);
        timer = root.findViewById(R.id.timer);
        recNotifi = root.findViewById(R.id.rec_notifi);
        bannerAdView = root.findViewById(R.id.banner_ad_view);
    }
}
