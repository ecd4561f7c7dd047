/*
 * Plays the quiz from the play-check screen through ten timed questions to the result screen. It
 * then checks the coins, the cooldown, and how the quiz and result screens behave when left or
 * rebuilt. Screens are followed by taking each started intent and building the next activity from
 * it with next, so extras pass along as they do in the app. The answer helper parses the question
 * text and taps the right or the wrong button. The flow relies on the latest dialog being the one
 * that holds the next-question button.
 */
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Play check, a round of ten questions, the result and the cooldown. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void roundTalliesAnswersCreditsTwoCoinsEachThenCoolsDown() {
        BigSpin_MainActivity main = TestSupport.startMain("g-q1", "Quinn").get();
        // The Quiz entry starts the play-check activity rather than showing a fragment, so its
        // intent is taken from main.
        TestSupport.menu(main, "Quiz");
        BigSpin_PlayCheckActivity check = next(main, BigSpin_PlayCheckActivity.class);
        // A fresh account may play, so the play button is visible.
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_play).getVisibility());
        check.findViewById(R.id.ll_play).performClick();
        TestSupport.closeAd();
        TestSupport.idleFor(600);
        BigSpin_QuizActivity quiz = next(check, BigSpin_QuizActivity.class);
        // Question 1 runs out of time; then right, except every third question.
        for (int q = 1; q <= 10; q++) {
            if (q == 1) {
                // 11.5 s of looper time passes with no answer, long enough for the question to run
                // out, so question 1 counts as missed.
                TestSupport.idleFor(11500);
            } else {
                // q % 3 != 0 makes questions 3, 6 and 9 wrong and the rest of 2 to 10 right.
                answer(page(quiz), q % 3 != 0);
            }
            // Each question ends in a dialog whose next button moves on, and 400 ms lets the next
            // page load.
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_next_question).performClick();
            TestSupport.idleFor(400);
        }
        // After the tenth question, an interstitial comes before the result screen.
        TestSupport.closeAd();
        TestSupport.idleFor(600);
        BigSpin_QuizResultActivity result = next(quiz, BigSpin_QuizResultActivity.class);
        // Expected tally: q = 2 to 10 gives 9 answers, of which q = 3, 6 and 9 are wrong. That
        // makes 10 questions, 6 right, 3 wrong and 1 missed.
        assertEquals("10 6 3 1", text(result, R.id.txt_question_count) + " " + text(result, R.id.txt_correct)
                + " " + text(result, R.id.txt_incorrect) + " " + text(result, R.id.txt_missed));
        TestSupport.idleFor(1000);
        // A new main screen is built so the balance is read again: 6 right answers at 2 coins each
        // give "12".
        Robolectric.buildActivity(BigSpin_MainActivity.class).setup();
        TestSupport.idle();
        assertEquals("12", new StoreUserData(main).getString("coin"));
        result.findViewById(R.id.iv_back).performClick();
        // Back from the result opens play check, which now shows the wait time in place of the
        // play button.
        check = next(result, BigSpin_PlayCheckActivity.class);
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_time).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.ll_play).getVisibility());
    }

    @Test
    public void leftOrRebuiltQuizScreensNeitherCrashNorRepeat() throws Exception {
        // Back while the next question waits: nothing follows on the closed screen.
        ActivityController<BigSpin_QuizActivity> qc = Robolectric.buildActivity(BigSpin_QuizActivity.class).setup();
        // Two seconds in, the first question is answered and next is tapped. The screen is then
        // left and destroyed while the next question is pending, and 12 s of looper time lets any
        // pending timers fire.
        TestSupport.idleFor(2000);
        answer(page(qc.get()), true);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_next_question).performClick();
        qc.get().onBackPressed();
        qc.pause().stop().destroy();
        TestSupport.idleFor(12000);
        // Rebuilt by the system: the restored page has no question, and a tap on it reports nothing.
        ActivityController<BigSpin_QuizActivity> rc = Robolectric.buildActivity(BigSpin_QuizActivity.class).setup();
        // recreate restores the quiz fragment from saved state. The shown-dialog count is compared
        // before and after a tap on its first button.
        rc.recreate();
        int dialogs = ShadowDialog.getShownDialogs().size();
        rc.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.btn_one).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // The result screen asks once for the bonus, even when rebuilt, and shows nothing once left.
        TestSupport.googleSignIn("g-q2", "Rui", "rui@example.com");
        // Three right answers stored before the result screen opens give a bonus of 3 × 2 = 6.
        new StoreUserData(RuntimeEnvironment.getApplication()).setInt("quiz_count_true", 3);
        ActivityController<BigSpin_QuizResultActivity> result = Robolectric.buildActivity(BigSpin_QuizResultActivity.class).setup();
        TestSupport.idleFor(1000);
        assertEquals("Quiz Bonus 6", EarnTaskTest.lastCredit(result.get()));
        result.recreate();
        TestSupport.idleFor(1000);
        // After recreate there is still one credit, so the rebuilt result screen did not credit
        // again.
        assertEquals(1, EarnTaskTest.credits(result.get()).length());
        // A second result screen that is left at once still adds its credit, making two, but opens
        // no dialog after back.
        BigSpin_QuizResultActivity left = Robolectric.buildActivity(BigSpin_QuizResultActivity.class).setup().get();
        left.onBackPressed();
        dialogs = ShadowDialog.getShownDialogs().size();
        TestSupport.idleFor(1000);
        assertEquals(2, EarnTaskTest.credits(left).length());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    private static View page(BigSpin_QuizActivity quiz) {
        return quiz.getSupportFragmentManager().findFragmentById(R.id.frame_quiz).getView();
    }

    /** Taps the right or the wrong answer, worked out from the question "Q. n)  a op b = ?". */
    private static void answer(View page, boolean right) {
        // Splitting "Q. n)  a op b = ?" on runs of whitespace gives Q., n), a, op, b, so the
        // operands sit at 2 and 4 and the operator at 3.
        String[] q = ((TextView) page.findViewById(R.id.txt_question)).getText().toString().split("\\s+");
        double a = Double.parseDouble(q[2]), b = Double.parseDouble(q[4]);
        // Division is the fall-through for any operator other than plus, minus and ×.
        double r = q[3].equals("+") ? a + b : q[3].equals("-") ? a - b : q[3].equals("\u00d7") ? a * b : a / b;
        View one = page.findViewById(R.id.btn_one);
        // The right answer is matched as text with two decimals, for example 7 ÷ 2 = 3.5 becomes
        // "3.50". If the first button does not hold it, the second button is taken as the right
        // one.
        boolean oneRight = ((TextView) one).getText().toString().equals(String.format("%.2f", r));
        (oneRight == right ? one : page.findViewById(R.id.btn_two)).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the started intent, checks its target class, and builds that activity from the same
     * intent so its extras arrive.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
