/*
 * Finds a back image, a list and a banner container under the root by id, in the constructor.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.bigspin.R;

// Binding of res/layout/fragment_redeem_history.xml.
public class FragmentRedeemHistoryBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView rvWinnerList;
    public final LinearLayout bannerAdView;

    public FragmentRedeemHistoryBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        // The list field is named rvWinnerList after its id rv_winner_list, the id also used by
        // the leaderboard and previous-winner bindings.
        rvWinnerList = root.findViewById(R.id.rv_winner_list);
        bannerAdView = root.findViewById(R.id.banner_ad_view);
    }
}
