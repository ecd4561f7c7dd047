package com.app.bigspin.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Facebook login for the login screen: initViews opens Facebook's login for result, the activity hands
 * the result to onActivityResult, and getUserDetails asks for the user's profile.
 */
public class FacebookUtils {
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private FaceBookListener listener;

    public interface FaceBookListener {
        void onLoginSuccess(LoginResult loginResult);

        void onLoginCancel();

        void onLoginError(FacebookException e);

        void onUserInfo(JSONObject jsonObject);

        void onFriendsInfo(JSONArray jsonArray);
    }

    public FacebookUtils(Activity activity) {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                listener.onLoginSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                listener.onLoginCancel();
            }

            @Override
            public void onError(FacebookException error) {
                listener.onLoginError(error);
            }
        });
    }

    public void setFaceBookListener(FaceBookListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the login at once; loginButton is not used (the screen has its own button).
     */
    public void initViews(Activity activity, View loginButton) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void getUserDetails(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> listener.onUserInfo(object));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

    public void stopTrackingAccessToken() {
        // No access token changes are tracked: the profile is asked for once, after login.
    }
}
