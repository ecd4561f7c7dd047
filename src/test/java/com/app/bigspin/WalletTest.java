/*
 * Runs the main activity under Robolectric against the in-process AddShow server, whose answers
 * are posted to the main thread, so each step that reaches the server is followed by
 * TestSupport.idle() before the screen is read. Both tests sign in through TestSupport.startMain,
 * and accounts made earlier in a test stay in the server's store for later ones. Dialogs are found
 * with ShadowDialog.getLatestDialog, and list rows are read from the laid-out RecyclerView's
 * children.
 */
package com.app.bigspin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.app.bigspin.bigspin_activity.BigSpin_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The wallet's redeem form and history, and the leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void redeemsToPaytmWithinTheBalanceAndListsTheRequest() {
        BigSpin_MainActivity main = TestSupport.startMain("g-w1", "Wendy").get();
        // AddCoin credits 50 and nothing is redeemed yet, so the balance is 50 - 0 = 50.
        main.AddCoin(50, "Rate");
        TestSupport.idle();
        TestSupport.menu(main, "Wallet");
        assertEquals("50", ((TextView) main.findViewById(R.id.txt_balance)).getText().toString());
        // The two missing-field cases are checked through the latest toast, so what redeem returns
        // for them is ignored.
        redeem(main, "", "5");
        assertEquals("Please enter mobile number", ShadowToast.getTextOfLatestToast());
        redeem(main, "9876543210", " ");
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        // 80 is above the balance of 50 and is refused; 20 is accepted and stored as the only
        // request.
        assertEquals("Not enough coins: your balance is 50", redeem(main, "9876543210", "80"));
        assertEquals("Redeem request for 20 coins sent", redeem(main, "9876543210", "20"));
        main.findViewById(R.id.txt_tab_two).performClick();
        TestSupport.idle();
        RecyclerView list = list(main);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Paytm - 9876543210 Pending", row(list, 0, R.id.txt_title, R.id.txt_status));
        // The Paypal form's address takes text as an email address.
        main.findViewById(R.id.txt_tab_one).performClick();
        TestSupport.idle();
        main.findViewById(R.id.iv_paypal).performClick();
        EditText email = ShadowDialog.getLatestDialog().findViewById(R.id.edt_payment_address);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, email.getInputType());
    }

    @Test
    public void leaderboardRanksByCoinsAndPreviousWinnersShowTenRows() {
        // Lena's account stays in the store, so after Omar signs in the leaderboard holds two
        // accounts.
        TestSupport.startMain("g-l1", "Lena").get().AddCoin(10, "Rate");
        TestSupport.idle();
        BigSpin_MainActivity main = TestSupport.startMain("g-l2", "Omar").get();
        main.AddCoin(30, "Rate");
        TestSupport.idle();
        main.findViewById(R.id.img_leaderboard).performClick();
        TestSupport.shown(main);
        RecyclerView list = list(main);
        assertEquals(2, list.getAdapter().getItemCount());
        // AddShow sorts accounts by summed credits, highest first: Omar's 30 before Lena's 10.
        assertEquals("1 Omar 30", row(list, 0, R.id.txt_pos, R.id.txt_name, R.id.txt_coin));
        assertEquals("2 Lena 10", row(list, 1, R.id.txt_pos, R.id.txt_name, R.id.txt_coin));
        main.findViewById(R.id.txt_tab_two).performClick();
        TestSupport.idle();
        assertEquals(10, list(main).getAdapter().getItemCount());
    }

    /** Fills and submits the Paytm form; returns the result dialog's message (closing it). */
    private static String redeem(Activity main, String number, String amount) {
        main.findViewById(R.id.iv_paytm).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edt_payment_address)).setText(number);
        ((EditText) form.findViewById(R.id.edt_payment_amount)).setText(amount);
        form.findViewById(R.id.iv_ok).performClick();
        // Waiting lets the posted server answer arrive, so the latest dialog below is the result,
        // not the form.
        TestSupport.idle();
        Dialog result = ShadowDialog.getLatestDialog();
        String message = ((TextView) result.findViewById(R.id.txt_title)).getText().toString();
        result.findViewById(R.id.iv_ok).performClick();
        return message;
    }

    private static RecyclerView list(Activity main) {
        return TestSupport.laidOut(main.findViewById(R.id.rv_winner_list));
    }

    /**
     * Joins the row's TextViews with single spaces, e.g. pos, name, coin give "1 Omar 30"; index
     * counts laid-out children, so it equals the adapter position only while the list is
     * unscrolled.
     */
    private static String row(RecyclerView list, int index, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(text.length() > 0 ? " " : "").append(((TextView) list.getChildAt(index).findViewById(id)).getText());
        }
        return text.toString();
    }
}
