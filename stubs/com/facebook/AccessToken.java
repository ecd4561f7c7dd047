// Stand-in for the Facebook SDK's AccessToken: the token of a logged-in user. It keeps the profile the
// login screen answered with (id, name, email), which GraphRequest serves.
package com.facebook;

import android.os.Bundle;

public class AccessToken {
    final Bundle profile;

    public AccessToken(Bundle profile) {
        this.profile = profile;
    }

    public String getUserId() {
        return profile.getString("id");
    }
}
