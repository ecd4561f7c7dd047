/*
 * Finds a back image, an offer RecyclerView and a banner container under the root by id, in the
 * constructor.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.bigspin.R;

// Binding of res/layout/fragment_earn_more.xml.
public class FragmentEarnMoreBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView recOffers;
    public final LinearLayout bannerAdView;

    public FragmentEarnMoreBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        // recOffers is null if rec_offers is absent below root; findViewById searches the root's
        // whole subtree, not only its direct children.
        recOffers = root.findViewById(R.id.rec_offers);
        bannerAdView = root.findViewById(R.id.banner_ad_view);
    }
}
