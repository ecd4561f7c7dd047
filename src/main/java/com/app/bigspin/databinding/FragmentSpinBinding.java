/*
 * Gives typed references to seven views of one inflated layout, including two TickerView fields
 * from the robinhood ticker library next to custom buttons and image views. Every field is final
 * and set once in the constructor, so each refers to the same view for the binding's lifetime.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.robinhood.ticker.TickerView;

// Binding of res/layout/fragment_spin.xml.
public class FragmentSpinBinding extends ViewDataBinding {
    public final ImageView ivBack;
    /**
     * TickerView animates from old to new text instead of swapping it at once.
     */
    public final TickerView txtCoin;
    public final TickerView txtSpin;
    public final ImageView spinnWheel;
    public final BigSpin_CTButton spinArrow;
    public final BigSpin_CTButton ivAddSpin;
    public final LinearLayout bannerAdView;

    public FragmentSpinBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        txtCoin = root.findViewById(R.id.txt_coin);
        txtSpin = root.findViewById(R.id.txt_spin);
        spinnWheel = root.findViewById(R.id.spinn_wheel);
        spinArrow = root.findViewById(R.id.spin_arrow);
        ivAddSpin = root.findViewById(R.id.iv_add_spin);
        bannerAdView = root.findViewById(R.id.banner_ad_view);
    }
}
