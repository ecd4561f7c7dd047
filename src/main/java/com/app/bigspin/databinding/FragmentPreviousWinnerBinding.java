/*
 * Finds a back image and a winner RecyclerView under the root by id, in the constructor.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.app.bigspin.R;

// Binding of res/layout/fragment_previous_winner.xml.
public class FragmentPreviousWinnerBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView rvWinnerList;

    public FragmentPreviousWinnerBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        // Shares the id rv_winner_list with two other bindings, each scoped to its own root.
        rvWinnerList = root.findViewById(R.id.rv_winner_list);
    }
}
