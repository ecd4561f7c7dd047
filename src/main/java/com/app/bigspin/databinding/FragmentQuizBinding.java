/*
 * Finds a question text and two BigSpin_CTButton buttons under the root by id, in the constructor.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_customview.BigSpin_CTButton;
import com.app.bigspin.bigspin_customview.BigSpin_CTextView;

// Binding of res/layout/fragment_quiz.xml.
public class FragmentQuizBinding extends ViewDataBinding {
    public final BigSpin_CTextView txtQuestion;
    public final BigSpin_CTButton btnOne;
    public final BigSpin_CTButton btnTwo;

    public FragmentQuizBinding(View root) {
        super(root);
        txtQuestion = root.findViewById(R.id.txt_question);
        // btnOne and btnTwo come from the distinct ids btn_one and btn_two, so each field refers
        // to its own button.
        btnOne = root.findViewById(R.id.btn_one);
        btnTwo = root.findViewById(R.id.btn_two);
    }
}
