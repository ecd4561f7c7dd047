/*
 * Finds the quiz result screen's seven views under the root by id in the constructor: a back
 * image, five text views and one BigSpin_CTButton.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/activity_quiz_result.xml.
public class ActivityQuizResultBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final BigSpin_CTextView txtQuestionCount;
    public final BigSpin_CTextView txtCorrect;
    public final BigSpin_CTextView txtIncorrect;
    public final BigSpin_CTextView txtMissed;
    public final BigSpin_CTextView txtEarnCoin;
    public final BigSpin_CTButton ivPreviousWinner;

    public ActivityQuizResultBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        // The five text fields are looked up by separate ids; each is null if its id is absent
        // under root, so a caller writing a result to that field would throw NullPointerException.
        txtQuestionCount = root.findViewById(R.id.txt_question_count);
        txtCorrect = root.findViewById(R.id.txt_correct);
        txtIncorrect = root.findViewById(R.id.txt_incorrect);
        txtMissed = root.findViewById(R.id.txt_missed);
        txtEarnCoin = root.findViewById(R.id.txt_earn_coin);
        ivPreviousWinner = root.findViewById(R.id.iv_previous_winner);
    }
}
