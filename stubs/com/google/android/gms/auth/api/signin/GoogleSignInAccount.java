// Stand-in for Google sign-in's GoogleSignInAccount: the account the sign-in screen answered with, read
// from the extras of its result under the EXTRA_ keys below.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

public class GoogleSignInAccount {
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO_URL = "photo_url";

    private final Intent data;

    GoogleSignInAccount(Intent data) {
        this.data = data;
    }

    public String getId() {
        return data.getStringExtra(EXTRA_ID);
    }

    public String getDisplayName() {
        return data.getStringExtra(EXTRA_DISPLAY_NAME);
    }

    public String getEmail() {
        return data.getStringExtra(EXTRA_EMAIL);
    }

    public Uri getPhotoUrl() {
        String url = data.getStringExtra(EXTRA_PHOTO_URL);
        return url == null ? null : Uri.parse(url);
    }
}
