/*
 * Wraps a GoogleSignInClient built once per activity with the default sign-in options plus email,
 * and turns each sign-in result into a GoogleListener call. setGoogleListener must run before
 * onActivityResult, which calls the listener without a null check; signOut acts on the same
 * client.
 */
package com.app.bigspin.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

/**
 * Google sign-in for the login screen: signIn() opens Google's sign-in screen for result (request code
 * 9001), and the activity hands that result to onActivityResult.
 */
public class GoogleUtils {
    /**
     * Public so a caller can compare it with the request code of an incoming result.
     */
    public static final int RC_SIGN_IN = 9001;
    private final Activity activity;
    private final GoogleSignInClient client;
    private GoogleListener listener;

    public interface GoogleListener {
        void onConnectionFailed(int code, String message);

        void onLoginSuccess(GoogleSignInAccount account);

        void onFailed(Status status);
    }

    public GoogleUtils(Activity activity) {
        this.activity = activity;
        client = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
    }

    public void setGoogleListener(GoogleListener listener) {
        this.listener = listener;
    }

    public void signIn() {
        activity.startActivityForResult(client.getSignInIntent(), RC_SIGN_IN);
    }

    public void signOut() {
        client.signOut();
    }

    /**
     * The outcome is read from data alone: on success the listener gets the account, and on any
     * other status onFailed gets that status.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        GoogleSignInResult result = GoogleSignIn.getSignInResultFromIntent(data);
        if (result.isSuccess()) {
            listener.onLoginSuccess(result.getSignInAccount());
        } else {
            listener.onFailed(result.getStatus());
        }
    }
}
