// Stand-in for Google sign-in's GoogleSignIn: hands out the client and reads the sign-in screen's result.
// A result without data or without an account id is a cancelled sign-in (status 12501).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignIn {
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(GoogleSignInAccount.EXTRA_ID) == null) {
            return new GoogleSignInResult(null, new Status(12501, "Sign in cancelled"));
        }
        return new GoogleSignInResult(new GoogleSignInAccount(data), new Status(0, null));
    }
}
