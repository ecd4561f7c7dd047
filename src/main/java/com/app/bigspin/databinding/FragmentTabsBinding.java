/*
 * Looks up the two custom text views of one inflated layout by id and keeps them in final fields
 * for callers.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/fragment_tabs.xml.
public class FragmentTabsBinding extends ViewDataBinding {
    public final BigSpin_CTextView txtTabOne;
    public final BigSpin_CTextView txtTabTwo;

    /**
     * A missing id leaves its field null.
     */
    public FragmentTabsBinding(View root) {
        super(root);
        txtTabOne = root.findViewById(R.id.txt_tab_one);
        txtTabTwo = root.findViewById(R.id.txt_tab_two);
    }
}
