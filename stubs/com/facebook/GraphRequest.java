// Stand-in for the Facebook SDK's GraphRequest: the "me" request answers, on the main thread, the
// asked-for fields of the profile the token's login came with.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * The SDK sends the request and returns a GraphRequestAsyncTask; here nothing is sent or
     * returned, and the fields come from the login's profile.
     */
    public void executeAsync() {
        Map<String, String> me = new HashMap<>();
        for (String field : parameters.getString("fields", "id").split(",")) {
            if (token.profile.getString(field) != null) {
                me.put(field, token.profile.getString(field));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new JSONObject(me), new GraphResponse()));
    }
}
