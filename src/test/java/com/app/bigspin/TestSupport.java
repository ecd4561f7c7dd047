package com.app.bigspin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.bigspin.bigspin_activity.BigSpin_LoginActivity;
import com.app.bigspin.bigspin_activity.BigSpin_MainActivity;
import com.app.bigspin.util.Constants;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** Shared steps of the tests: run the main looper, tap and close the stand-in ads. */
public class TestSupport {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Closes the ad that is showing, as its user would. */
    public static void closeAd() {
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    /** Taps the ad that is showing. */
    public static void tapAd() {
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    /**
     * Signs in with Google on the login screen, answering the sign-in screen with the given account,
     * and leaves the login screen as it then is (a new account sees the referral dialog).
     */
    public static BigSpin_LoginActivity googleSignIn(String id, String name, String email) {
        BigSpin_LoginActivity login = Robolectric.buildActivity(BigSpin_LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_google).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInAccount.EXTRA_ID, id)
                .putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, name)
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, email));
        idle();
        return login;
    }

    /** Signs a new account in, skips the referral code, and starts the main screen as on a new day. */
    public static ActivityController<BigSpin_MainActivity> startMain(String id, String name) {
        Constants.TODAY_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        googleSignIn(id, name, name.toLowerCase() + "@example.com");
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_skip).performClick();
        ActivityController<BigSpin_MainActivity> main = Robolectric.buildActivity(BigSpin_MainActivity.class).setup();
        idle();
        return main;
    }

    /** Opens the main screen's boom menu and taps the entry with the given label. */
    public static void tapMenu(Activity main, String entry) {
        main.findViewById(R.id.img_option).performClick();
        idle();
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, entry, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    /** Taps the boom-menu entry, closes the interstitial before its screen and returns the fragment shown. */
    public static Fragment menu(BigSpin_MainActivity main, String entry) {
        tapMenu(main, entry);
        return shown(main);
    }

    /** Closes the interstitial before a screen and returns the fragment the main screen shows. */
    public static Fragment shown(BigSpin_MainActivity main) {
        closeAd();
        idleFor(600);
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Lays the list out on a tall screen, so that its rows are bound. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }
}
