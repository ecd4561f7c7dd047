/*
 * Keeps the four custom text views of one list item layout in final fields, found by id under the
 * item's root when constructed.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/redeem_history_list_item.xml.
public class RedeemHistoryListItemBinding extends ViewDataBinding {
    public final BigSpin_CTextView txtTitle;
    public final BigSpin_CTextView txtAmount;
    public final BigSpin_CTextView txtStatus;
    public final BigSpin_CTextView txtDate;

    /**
     * The class writes no values into these views; whoever holds the binding sets their text.
     */
    public RedeemHistoryListItemBinding(View root) {
        super(root);
        txtTitle = root.findViewById(R.id.txt_title);
        txtAmount = root.findViewById(R.id.txt_amount);
        txtStatus = root.findViewById(R.id.txt_status);
        txtDate = root.findViewById(R.id.txt_date);
    }
}
