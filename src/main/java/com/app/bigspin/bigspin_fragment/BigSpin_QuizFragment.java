/*
 * Shows one arithmetic question with two answer buttons, the right answer and the wrong answer in
 * random order, and reports the user's choice through QuizResult. The caller passes the question
 * with setQuestion before the view is created and the listener with setListner before any tap.
 * initView then fills in the buttons and the question text. A tap turns both buttons off and sends
 * true or false to the listener.
 */
package com.app.bigspin.bigspin_fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_pojo.BigSpin_QuizQPojo;
import com.app.bigspin.databinding.FragmentQuizBinding;

import java.util.Random;

public class BigSpin_QuizFragment extends Fragment {
    FragmentQuizBinding binding;
    /**
     * Must be set through setListner before either button is tapped, because both click handlers
     * call it directly.
     */
    QuizResult quizResult;
    /**
     * optionOneAnswer starts as null and only optionTwoAnswer has the initializer 0.0; both are
     * replaced in initView when a question is present.
     */
    private Double optionOneAnswer, optionTwoAnswer = 0.0;
    private BigSpin_QuizQPojo bigSpinQuizQPojo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Nothing is filled in unless setQuestion was called before the view is created.
        if (bigSpinQuizQPojo != null) {
           Double[] answers = {bigSpinQuizQPojo.getRightAns(), bigSpinQuizQPojo.getWrongAns()};
            // nextInt(2) returns 0 or 1 with equal chance, so the right answer can land on either
            // button.
            optionOneAnswer = answers[new Random().nextInt(answers.length)];
            // The second button gets whichever value the first did not; with right 12.0 and wrong
            // 15.0, drawing 15.0 leaves 12.0 for button two.
            if (optionOneAnswer == bigSpinQuizQPojo.getWrongAns()) {
                optionTwoAnswer = bigSpinQuizQPojo.getRightAns();
            } else {
                optionTwoAnswer = bigSpinQuizQPojo.getWrongAns();

            }
            // %.2f prints two decimals using the device's default locale, so 12.0 shows as 12.00,
            // or as 12,00 where a comma is the decimal mark.
            binding.btnOne.setText(String.format("%.2f", optionOneAnswer));
            binding.btnTwo.setText(String.format("%.2f", optionTwoAnswer));
            // %.0f rounds to a whole number; quiz number 3, values 7 and 5 and sign + give "Q. 3)
            // 7 + 5 = ?".
            binding.txtQuestion.setText("Q. " + bigSpinQuizQPojo.getQuizNo() + ")  " + String.format("%.0f", bigSpinQuizQPojo.getVal1()) + " " + bigSpinQuizQPojo.getSign() + " " + String.format("%.0f", bigSpinQuizQPojo.getVal2()) + " = ?");
        }

        binding.btnOne.setOnClickListener(view -> {
            // A page that the system rebuilt without its question has no answer to report.
            if (bigSpinQuizQPojo == null)
                return;
            // Turning both buttons off at once lets only the first tap be reported.
            binding.btnOne.setEnabled(false);
            binding.btnTwo.setEnabled(false);
            binding.btnOne.setClickable(false);
            binding.btnTwo.setClickable(false);
            // The choice is judged against the wrong answer, so any value not equal to it counts
            // as correct.
            if (optionOneAnswer == bigSpinQuizQPojo.getWrongAns()) {
                quizResult.ans(false);
            } else {
                quizResult.ans(true);
            }
        });
        binding.btnTwo.setOnClickListener(view -> {
            if (bigSpinQuizQPojo == null)
                return;
            binding.btnOne.setEnabled(false);
            binding.btnTwo.setEnabled(false);
            binding.btnOne.setClickable(false);
            binding.btnTwo.setClickable(false);
            // Same rule for the second button, using the value it was given in initView.
            if (optionTwoAnswer == bigSpinQuizQPojo.getWrongAns()) {
                quizResult.ans(false);
            } else {
                quizResult.ans(true);
            }
        });
    }

    public void setListner(QuizResult quizResult) {
        this.quizResult = quizResult;
    }

    /**
     * Single-method callback; ans receives true for a right answer and false for a wrong one.
     */
    public interface QuizResult {
        void ans(boolean ans);
    }

    public void setQuestion(BigSpin_QuizQPojo question) {
        bigSpinQuizQPojo = question;
    }
}
