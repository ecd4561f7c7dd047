/*
 * Signs the user in with Google or Facebook and sends their details through AddShow.handleCall,
 * storing the reply's profile and token in StoreUserData. A stored IS_LOGED_IN of "true" skips
 * straight to BigSpin_MainActivity. Both provider listeners lead into loginAPICall. An is_signup
 * of "0" opens the main screen; any other value opens a referral dialog, whose skip or accepted
 * code both lead to BigSpin_PaytmNumberActivity. onActivityResult hands each sign-in result to the
 * matching helper.
 */
package com.app.bigspin.bigspin_activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.bigspin.R;
import com.app.bigspin.databinding.ActivityLoginBinding;
import com.app.bigspin.databinding.ReferralDialogBinding;
import com.app.bigspin.util.AppUtil;
import com.app.bigspin.util.Constants;
import com.app.bigspin.util.FacebookUtils;
import com.app.bigspin.util.GoogleUtils;
import com.app.bigspin.util.StoreUserData;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.wang.avi.CustomLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BigSpin_LoginActivity extends AppCompatActivity {

    ActivityLoginBinding binding;
    CustomLoader customLoader;

    private GoogleUtils googleUtils;
    FacebookUtils facebookUtils;
    private ImageView iv_login;
    private StoreUserData storeUserData;
    /**
     * Request parameters shared by loginAPICall and addReferralApi. The referral call adds code to
     * the same map that the login call filled.
     */
    private Map<String, String> map = new HashMap<String, String>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        customLoader = new CustomLoader(BigSpin_LoginActivity.this, false);
        facebookUtils = new FacebookUtils(BigSpin_LoginActivity.this);
        storeUserData = new StoreUserData(BigSpin_LoginActivity.this);
        // finish() does not return from onCreate, so the rest of the setup below still runs on the
        // closing activity.
        if (storeUserData.getString(Constants.IS_LOGED_IN).equals("true")) {
            startActivity(new Intent(BigSpin_LoginActivity.this, BigSpin_MainActivity.class));
            finish();
        }
        binding.ivGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls signOut and then signIn on every tap. googleUtils is assigned later in
                // onCreate, which completes before any tap can arrive.
                customLoader.showLoader();
                googleUtils.signOut();
                googleUtils.signIn();
            }
        });
        binding.ivFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No loader is shown for the Facebook flow; the Facebook listener callbacks below
                // only dismiss it.
                customLoader.dismissLoader();
                facebookUtils.logout();
                facebookUtils.initViews(BigSpin_LoginActivity.this, null);
            }
        });

        //BINDING BANNER ADS
        binding.bannerAdView.addView(AppUtil.getAdview(BigSpin_LoginActivity.this));

        // Sign-in results come back through onActivityResult, which forwards Google's request code
        // to this helper.
        googleUtils = new GoogleUtils(this);
        googleUtils.setGoogleListener(new GoogleUtils.GoogleListener() {
            @Override
            public void onConnectionFailed(int code, String message) {
                customLoader.dismissLoader();
                Log.d("googleutils", "onConnectionFailed : " + code + " : " + message);
            }

            @Override
            public void onLoginSuccess(GoogleSignInAccount account) {
                try {
                    Log.d("googleutils", "onLoginSuccess : " + account.getId() + " : " + account.getDisplayName());
                    // A missing photo is passed as an empty string. The type is "g" on this path
                    // and "f" on the Facebook path.
                    loginAPICall(account.getDisplayName(), account.getEmail(), account.getId(), "g", account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "");
                } catch (Exception e) {
                    // Any exception clears the loader and leaves the user on this screen.
                    customLoader.dismissLoader();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Status status) {
                customLoader.dismissLoader();
                Log.d("googleutils", "onFailed : " + status.getStatusCode() + " : " + status.getStatusMessage());
            }
        });

        facebookUtils.setFaceBookListener(new FacebookUtils.FaceBookListener() {
            @Override
            public void onLoginSuccess(LoginResult loginResult) {
                Log.d("facebookutils", "onLoginSuccess : " + loginResult.getAccessToken().getUserId());
                // A successful login gives only the access token. The profile is requested with
                // it, and onUserInfo below consumes the result.
                facebookUtils.getUserDetails(loginResult.getAccessToken());
            }

            @Override
            public void onLoginCancel() {
                customLoader.dismissLoader();
                Log.d("facebookutils", "onLoginCancel : ");
            }

            @Override
            public void onLoginError(FacebookException e) {
                Log.d("facebookutils", "onLoginError : " + e.getMessage());
                customLoader.dismissLoader();
            }

            @Override
            public void onUserInfo(JSONObject jsonObject) {
                // Null or empty info is ignored, leaving the user here. A missing name, email or
                // id throws inside the try and is only logged.
                if (jsonObject != null && jsonObject.length() > 0) {
                    Log.d("facebookutils", "onUserInfo : " + jsonObject.toString());
                    try {
                        facebookUtils.stopTrackingAccessToken();
                        // The image passed on is the Graph API picture address for this user id at
                        // the large size.
                        String Url = "https://graph.facebook.com/" + jsonObject.getString("id") + "/picture?type=large";
                        loginAPICall(jsonObject.getString("name"), jsonObject.getString("email"), jsonObject.getString("id"), "f", Url);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFriendsInfo(JSONArray jsonArray) {
                if (jsonArray != null) {
                    Log.d("facebookutils", "onFriendsInfo : " + jsonArray.toString());
                }
            }
        });
    }

    /**
     * Sends name, email, social_id and type with request code 10001. image is not sent; it is kept
     * and stored only on success. The email is saved locally before any reply arrives.
     */
    private void loginAPICall(String name, String email, String social_id, String type, String image) {
        map.put("name", name);
        map.put("email", email);
        map.put("social_id", social_id);
        map.put("type", type);
        storeUserData.setString("email", email);
        new AddShow().handleCall(this, 10001, map, new ErrorListner() {
            @Override
            public void onLoaded(String o) {
                customLoader.dismissLoader();
                Log.d("loginAPICall", "onLoaded" + o);
                JSONObject responseObject;
                try {
                    responseObject = new JSONObject(o);
                    JSONObject dataObject = responseObject.getJSONObject("data");
                    // On status "1" the user id, name, email, token, is_signup flag and image are
                    // stored. Any other status shows the raw reply in a toast.
                    if (responseObject.getString("status").equals("1")){
                        storeUserData.setString("user_id", dataObject.getString("user_id"));
                        storeUserData.setString("name", dataObject.getString("name"));
                        storeUserData.setString("email", dataObject.getString("email"));
                        storeUserData.setString("token", dataObject.getString("token"));
                        storeUserData.setString("is_signup", dataObject.getString("is_signup"));
                        storeUserData.setString(Constants.PARAM_IMAGE,image);
                        // An is_signup of "0" marks the login and opens BigSpin_MainActivity. Any
                        // other value opens the referral dialog, and IS_LOGED_IN is set only once
                        // that dialog is resolved.
                        if (dataObject.getString("is_signup").equals("0")) {
                            storeUserData.setString(Constants.IS_LOGED_IN, "true");
                            startActivity(new Intent(BigSpin_LoginActivity.this, BigSpin_MainActivity.class));
                            finish();
                        }else {
                            openReferralDialog(false, "");
                        }
                    }else {
                        Toast.makeText(BigSpin_LoginActivity.this, "" + o, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String o) {
                customLoader.dismissLoader();
                Toast.makeText(BigSpin_LoginActivity.this, "" + o, Toast.LENGTH_SHORT).show();
                Log.d("loginAPICall", "onFailed" + o);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only GoogleUtils.RC_SIGN_IN goes to the Google helper; every other request code goes to
        // the Facebook helper.
        if (GoogleUtils.RC_SIGN_IN == requestCode) {
            googleUtils.onActivityResult(requestCode, resultCode, data);
        } else {
            facebookUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the referral prompt. resFailed only changes the title text, from the plain prompt to
     * the invalid-code message.
     */
    private void openReferralDialog(boolean resFailed, String str) {
        final Dialog dialog = new Dialog(BigSpin_LoginActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        // Neither back nor a touch outside closes the dialog, so it ends only through skip or ok.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.spin_dialog_animation;

        LayoutInflater inflater = LayoutInflater.from(BigSpin_LoginActivity.this);
        View dialogView = inflater.inflate(R.layout.referral_dialog, null);
        final ReferralDialogBinding referralDialogBinding = DataBindingUtil.bind(dialogView);

        if (resFailed) {
            referralDialogBinding.txtTitle.setText("Your previous referral code is invalid. please check your referral code or try other referral code.");
        } else {
            referralDialogBinding.txtTitle.setText("Enter referral code.");
        }

        referralDialogBinding.ivSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Skipping still counts as logged in and goes to BigSpin_PaytmNumberActivity, just
                // as an accepted code does.
                storeUserData.setString(Constants.IS_LOGED_IN, "true");
                startActivity(new Intent(BigSpin_LoginActivity.this, BigSpin_PaytmNumberActivity.class));
                finish();
            }
        });

        referralDialogBinding.ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the call, and the trimmed text is sent as it is,
                // even when empty.
                addReferralApi(referralDialogBinding.edtReferal.getText().toString().trim());
            }
        });

        dialog.setContentView(dialogView);
        // The width is set after setContentView so the dialog spans the screen width with
        // wrap-content height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Adds code to the shared map and sends it with request code 10015. Status "1" marks the login
     * and opens BigSpin_PaytmNumberActivity. Any other status reopens the dialog with the
     * invalid-code title, so the user can retry or skip.
     */
    private void addReferralApi(String code) {
        map.put("code", code);
        new AddShow().handleCall(this, 10015, map, new ErrorListner() {
            @Override
            public void onLoaded(String o) {
                customLoader.dismissLoader();
                Log.d("TAG_ADD_REFERRAL", "onLoaded" + o);
                JSONObject addReferralObject;
                try {
                    addReferralObject = new JSONObject(o);
                    // A reply without msg throws here and is only logged, which leaves no dialog
                    // open and no navigation.
                    String msg = addReferralObject.getString("msg");
                    if (addReferralObject.getString("status").equals("1")){
                        storeUserData.setString(Constants.IS_LOGED_IN, "true");
                        startActivity(new Intent(BigSpin_LoginActivity.this, BigSpin_PaytmNumberActivity.class));
                        finish();
                    }else {
                        openReferralDialog(true, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailed(String o) {
                // A failed call only shows a toast. The dialog was already dismissed, so the user
                // stays on the login screen.
                customLoader.dismissLoader();
                Toast.makeText(BigSpin_LoginActivity.this, "" + o, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
