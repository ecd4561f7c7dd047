// Stand-in for Google sign-in's GoogleSignInClient. The sign-in screen is the host's: the intent has
// only the action "com.google.android.gms.auth.GOOGLE_SIGN_IN", and whoever answers it puts the account
// in the result's extras (see GoogleSignInAccount).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public void signOut() {
        // No account is remembered between sign-ins here.
    }
}
