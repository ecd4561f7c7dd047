/*
 * Drives the login screen under Robolectric through Google and Facebook sign-in results, the
 * referral-code dialog, the number screen that follows it, and the start of a user who is already
 * signed in. Each sign-in result is fed back with receiveResult on the intent the screen itself
 * started. Dialogs are read through ShadowDialog's latest dialog, so each check must run right
 * after the step that opened that dialog. Stored user values are read back through StoreUserData
 * on the activity's context.
 */
package com.app.bigspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.bigspin.bigspin_activity.BigSpin_LoginActivity;
import com.app.bigspin.bigspin_activity.BigSpin_MainActivity;
import com.app.bigspin.bigspin_activity.BigSpin_PaytmNumberActivity;
import com.app.bigspin.util.Constants;
import com.app.bigspin.util.StoreUserData;
import com.facebook.login.LoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Google and Facebook sign-in, referral code, Paytm number, signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Title of the dialog a new account sees. title() is compared with it to tell that dialog
     * apart from the retry dialog, whose title starts with a different sentence.
     */
    private static final String ENTER = "Enter referral code.";

    /**
     * Reads the title of whichever dialog was shown last, so it sees the referral dialog only
     * while no later dialog has opened.
     */
    private static String title() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText().toString();
    }

    /**
     * Clicks a view inside the latest dialog and then runs the main looper, so work posted by the
     * click, such as a reply or a screen start, is done before the next assertion.
     */
    private static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        TestSupport.idle();
    }

    /**
     * Compares the next started activity's class name with the given screen and checks that the
     * source screen is finishing. getNextStartedActivity consumes the intent, so a second call on
     * the same screen sees the start that follows.
     */
    private static void assertOpened(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    /** A new account gets the referral dialog; after logout the known account opens main. */
    @Test
    public void googleSignInNewThenKnownAccount() {
        // The first sign-in of this id registers the account, so the referral dialog opens instead
        // of main.
        BigSpin_LoginActivity login = TestSupport.googleSignIn("g-ravi", "Ravi", "ravi@example.com");
        assertEquals(ENTER, title());
        tap(R.id.iv_skip);
        StoreUserData data = new StoreUserData(login);
        // Skipping ends the first sign-in, and clearData then wipes the stored user, so the second
        // sign-in with the same id starts logged out.
        data.clearData(login);
        login = TestSupport.googleSignIn("g-ravi", "Ravi", "ravi@example.com");
        // The id is now known, so the login screen goes straight to main and stores the profile
        // and the login flag, the latter as the string "true".
        assertOpened(login, BigSpin_MainActivity.class);
        assertEquals("Ravi", data.getString("name"));
        assertEquals("ravi@example.com", data.getString("email"));
        assertEquals("true", data.getString(Constants.IS_LOGED_IN));
    }

    /** A cancelled sign-in stays on the login screen with the loader gone. */
    @Test
    public void cancelledGoogleSignInStays() {
        // setup() runs create, start and resume, so the click handlers are wired before the tap.
        BigSpin_LoginActivity login = Robolectric.buildActivity(BigSpin_LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_google).performClick();
        // The Google tap shows a loader dialog before starting the sign-in intent. It is held here
        // because any later dialog would replace the latest one.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        // Answers the started sign-in intent with RESULT_CANCELED and no extras, which must hide
        // the loader without moving on.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent());
        TestSupport.idle();
        assertFalse(loader.isShowing());
        assertFalse(login.isFinishing());
        // The sign-in intent was already taken from the queue above, so null means no other screen
        // was started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Facebook sign-in logs the profile's user in through the server. */
    @Test
    public void facebookSignInUsesProfile() {
        BigSpin_LoginActivity login = Robolectric.buildActivity(BigSpin_LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_fb).performClick();
        // The Facebook tap starts an activity for result with the SDK's login action, and the test
        // answers that same intent.
        Intent fb = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.LOGIN", fb.getAction());
        // The id, name and email extras act as the profile returned by the login. A new id leads
        // to the referral dialog.
        shadowOf(login).receiveResult(fb, Activity.RESULT_OK, new Intent()
                .putExtra(LoginResult.EXTRA_ID, "fb-77")
                .putExtra(LoginResult.EXTRA_NAME, "Meera")
                .putExtra(LoginResult.EXTRA_EMAIL, "meera@example.com"));
        TestSupport.idle();
        assertEquals(ENTER, title());
        // Name and email are stored before the referral step has been answered.
        StoreUserData data = new StoreUserData(login);
        assertEquals("Meera", data.getString("name"));
        assertEquals("meera@example.com", data.getString("email"));
    }

    /** An invalid code (the account's own) asks again; another account's code opens Paytm. */
    @Test
    public void referralCodeInvalidThenValid() {
        // The first account is signed in and left at its referral dialog, only so that its code
        // exists and is valid for the second account.
        TestSupport.googleSignIn("g-kiran", "Kiran", "kiran@example.com");
        BigSpin_LoginActivity login = TestSupport.googleSignIn("g-lata", "Lata", "lata@example.com");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_referal)).setText("BS1002");
        tap(R.id.iv_ok);
        // A rejected code reopens the dialog with a new title, and the next entry must be typed
        // into that new latest dialog.
        assertTrue(title().startsWith("Your previous referral code is invalid."));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_referal)).setText("BS1001");
        tap(R.id.iv_ok);
        assertOpened(login, BigSpin_PaytmNumberActivity.class);
        // A valid code both opens the number screen and marks the user as logged in.
        assertEquals("true", new StoreUserData(login).getString(Constants.IS_LOGED_IN));
    }

    /** Skip opens Paytm; an empty number toasts, a saved one opens main; back opens login. */
    @Test
    public void skipThenPaytmNumber() {
        BigSpin_LoginActivity login = TestSupport.googleSignIn("g-nikhil", "Nikhil", "nikhil@example.com");
        tap(R.id.iv_skip);
        assertOpened(login, BigSpin_PaytmNumberActivity.class);
        // The number screen is built on its own here, not from the intent the login screen
        // started.
        BigSpin_PaytmNumberActivity paytm = Robolectric.buildActivity(BigSpin_PaytmNumberActivity.class).setup().get();
        EditText number = paytm.findViewById(R.id.edt_payment_address);
        // Whitespace alone counts as empty: the OK tap shows a toast and starts nothing.
        number.setText("  ");
        paytm.findViewById(R.id.rl_btn_ok).performClick();
        assertEquals("Please Enter Paytm Number", ShadowToast.getTextOfLatestToast());
        number.setText("9876543210");
        paytm.findViewById(R.id.rl_btn_ok).performClick();
        // The looper runs so that the save completes and main can start.
        TestSupport.idle();
        assertOpened(paytm, BigSpin_MainActivity.class);
        // The number is checked only as a substring of the "db" string in the admodule_server
        // preferences.
        assertTrue(paytm.getSharedPreferences("admodule_server", 0).getString("db", "").contains("9876543210"));

        // A second number screen is built to check back navigation: back opens login and finishes
        // the screen.
        BigSpin_PaytmNumberActivity back = Robolectric.buildActivity(BigSpin_PaytmNumberActivity.class).setup().get();
        back.onBackPressed();
        assertOpened(back, BigSpin_LoginActivity.class);
    }

    /** A signed-in user's login screen goes straight to main. */
    @Test
    public void signedInGoesToMain() {
        // Sets the flag directly in the application's store with no sign-in, so the login screen's
        // start alone decides where to go.
        new StoreUserData(RuntimeEnvironment.getApplication()).setString(Constants.IS_LOGED_IN, "true");
        assertOpened(Robolectric.buildActivity(BigSpin_LoginActivity.class).setup().get(), BigSpin_MainActivity.class);
    }
}
