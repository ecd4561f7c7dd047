/*
 * Binds an image view, two custom text views and a custom button from one dialog layout, each
 * found by id once and held in final fields.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/spin_reward_dialog.xml.
public class SpinRewardDialogBinding extends ViewDataBinding {
    public final ImageView ivThumb;
    public final BigSpin_CTextView txtTitle;
    public final BigSpin_CTextView txtCoin;
    public final BigSpin_CTButton ivNextQuestion;

    /**
     * The binding sets no image or text; the views show their layout defaults until the holder
     * fills them.
     */
    public SpinRewardDialogBinding(View root) {
        super(root);
        ivThumb = root.findViewById(R.id.iv_thumb);
        txtTitle = root.findViewById(R.id.txt_title);
        txtCoin = root.findViewById(R.id.txt_coin);
        ivNextQuestion = root.findViewById(R.id.iv_next_question);
    }
}
