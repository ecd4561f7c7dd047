/*
 * Gives typed access to two custom text views and a custom button of one inflated dialog layout,
 * each found once by id in the constructor.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/quiz_result_dialog.xml.
public class QuizResultDialogBinding extends ViewDataBinding {
    public final BigSpin_CTextView txtTitle;
    public final BigSpin_CTextView txtCoin;
    /**
     * Only the lookup happens here; no click handler is attached.
     */
    public final BigSpin_CTButton ivNextQuestion;

    public QuizResultDialogBinding(View root) {
        super(root);
        txtTitle = root.findViewById(R.id.txt_title);
        txtCoin = root.findViewById(R.id.txt_coin);
        ivNextQuestion = root.findViewById(R.id.iv_next_question);
    }
}
