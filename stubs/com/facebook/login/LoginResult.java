// Stand-in for the Facebook SDK's LoginResult. The login screen answers RESULT_OK with the user's
// profile in the result's extras under the EXTRA_ keys (the Graph field names).
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
