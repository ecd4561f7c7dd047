/*
 * Holds the two custom text views of one list item layout, found by id under the item's root when
 * the binding is built and kept in final fields.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/notification_list_item.xml.
public class NotificationListItemBinding extends ViewDataBinding {
    public final BigSpin_CTextView txtTitle;
    public final BigSpin_CTextView txtDate;

    public NotificationListItemBinding(View root) {
        super(root);
        txtTitle = root.findViewById(R.id.txt_title);
        txtDate = root.findViewById(R.id.txt_date);
    }
}
