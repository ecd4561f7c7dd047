/*
 * Finds a list and a banner container by id under the root.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.app.bigspin.R;

// Binding of res/layout/fragment_leader_board.xml.
public class FragmentLeaderBoardBinding extends ViewDataBinding {
    public final RecyclerView rvWinnerList;
    public final LinearLayout bannerAdView;

    public FragmentLeaderBoardBinding(View root) {
        super(root);
        // rv_winner_list is also looked up by two other bindings; each searches only below its own
        // root, so they do not clash.
        rvWinnerList = root.findViewById(R.id.rv_winner_list);
        bannerAdView = root.findViewById(R.id.banner_ad_view);
    }
}
