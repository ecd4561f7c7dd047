package com.app.bigspin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.bigspin.bigspin_activity.BigSpin_MainActivity;
import com.app.bigspin.bigspin_activity.BigSpin_PlayCheckActivity;
import com.app.bigspin.bigspin_activity.BigSpin_QuizActivity;
import com.app.bigspin.bigspin_activity.BigSpin_QuizResultActivity;
import com.app.bigspin.util.StoreUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 20: play check, a round of ten questions, the result and the cooldown. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void roundTalliesAnswersCreditsTwoCoinsEachThenCoolsDown() {
        BigSpin_MainActivity main = TestSupport.startMain("g-q1", "Quinn").get();
        TestSupport.menu(main, "Quiz");
        BigSpin_PlayCheckActivity check = next(main, BigSpin_PlayCheckActivity.class);
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_play).getVisibility());
        check.findViewById(R.id.ll_play).performClick();
        TestSupport.closeAd();
        TestSupport.idleFor(600);
        BigSpin_QuizActivity quiz = next(check, BigSpin_QuizActivity.class);
        // Question 1 runs out of time; then right, except every third question.
        for (int q = 1; q <= 10; q++) {
            if (q == 1) {
                TestSupport.idleFor(11500);
            } else {
                answer(quiz.getSupportFragmentManager().findFragmentById(R.id.frame_quiz).getView(), q % 3 != 0);
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_next_question).performClick();
            TestSupport.idleFor(400);
        }
        TestSupport.closeAd();
        TestSupport.idleFor(600);
        BigSpin_QuizResultActivity result = next(quiz, BigSpin_QuizResultActivity.class);
        assertEquals("10 6 3 1", text(result, R.id.txt_question_count) + " " + text(result, R.id.txt_correct)
                + " " + text(result, R.id.txt_incorrect) + " " + text(result, R.id.txt_missed));
        TestSupport.idleFor(1000);
        Robolectric.buildActivity(BigSpin_MainActivity.class).setup();
        TestSupport.idle();
        assertEquals("12", new StoreUserData(main).getString("coin"));
        result.findViewById(R.id.iv_back).performClick();
        check = next(result, BigSpin_PlayCheckActivity.class);
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_time).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.ll_play).getVisibility());
    }

    /** Taps the right or the wrong answer, worked out from the question "Q. n)  a op b = ?". */
    private static void answer(View page, boolean right) {
        String[] q = ((TextView) page.findViewById(R.id.txt_question)).getText().toString().split("\\s+");
        double a = Double.parseDouble(q[2]), b = Double.parseDouble(q[4]);
        double r = q[3].equals("+") ? a + b : q[3].equals("-") ? a - b : q[3].equals("\u00d7") ? a * b : a / b;
        View one = page.findViewById(R.id.btn_one);
        boolean oneRight = ((TextView) one).getText().toString().equals(String.format("%.2f", r));
        (oneRight == right ? one : page.findViewById(R.id.btn_two)).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
