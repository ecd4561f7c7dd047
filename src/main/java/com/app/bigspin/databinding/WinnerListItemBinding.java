/*
 * Wraps one list item's root view in a ViewDataBinding without resolving any child views.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

// Binding of res/layout/winner_list_item.xml.
public class WinnerListItemBinding extends ViewDataBinding {
    public WinnerListItemBinding(View root) {
        super(root);
    }
}
