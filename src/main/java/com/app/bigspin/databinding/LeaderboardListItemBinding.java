/*
 * Caches the three custom text views of one list item layout, each found once by id in the
 * constructor; the class sets no text itself.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/leaderboard_list_item.xml.
public class LeaderboardListItemBinding extends ViewDataBinding {
    public final BigSpin_CTextView txtPos;
    public final BigSpin_CTextView txtName;
    public final BigSpin_CTextView txtCoin;

    /**
     * root is the item's inflated view.
     */
    public LeaderboardListItemBinding(View root) {
        super(root);
        txtPos = root.findViewById(R.id.txt_pos);
        txtName = root.findViewById(R.id.txt_name);
        txtCoin = root.findViewById(R.id.txt_coin);
    }
}
