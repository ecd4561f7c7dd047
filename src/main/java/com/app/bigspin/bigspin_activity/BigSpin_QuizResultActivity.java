/*
 * Shows the result of a finished quiz from counters held in StoreUserData, records when it ended,
 * and one second after the screen is first created asks the server through AddShow to credit two
 * coins per correct answer. The server's reply message appears in a non-cancelable dialog that
 * opnPaymentDialog builds in its result mode, while a failed call shows a toast instead. The back
 * icon opens BigSpin_PlayCheckActivity and closes this screen, and the previous-winner icon slides
 * a fragment over the layout on the back stack. A native ad loader that fills a given FrameLayout
 * with an install or content ad sits alongside.
 */
package com.app.bigspin.bigspin_activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_fragment.BigSpin_PreviousWinnerFragment;
import com.app.bigspin.databinding.ActivityQuizResultBinding;
import com.app.bigspin.databinding.WithdrawDialogBinding;
import com.app.bigspin.util.NativeAdUtil;
import com.app.bigspin.util.StoreUserData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.wang.avi.CustomLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BigSpin_QuizResultActivity extends AppCompatActivity {
    private ActivityQuizResultBinding binding;
    private StoreUserData storeUserData;
    /**
     * Filled once in onCreate from StoreUserData; trueCount drives both the coins shown on screen
     * and the amount later sent to the server.
     */
    private int quizCount=0,trueCount=0,falseCount=0,missedCount=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this, R.layout.activity_quiz_result);

        storeUserData = new StoreUserData(this);

        // Kept as a decimal string of epoch milliseconds because the value is far beyond int
        // range.
        storeUserData.setString("quiz_finish_time",""+System.currentTimeMillis());

        quizCount = storeUserData.getInt("quiz_count");
        trueCount = storeUserData.getInt("quiz_count_true");
        falseCount = storeUserData.getInt("quiz_count_false");
        missedCount = storeUserData.getInt("quiz_count_missed");

        binding.txtCorrect.setText(""+trueCount);
        binding.txtIncorrect.setText(""+falseCount);
        binding.txtMissed.setText(""+missedCount);

        // Two coins per correct answer, e.g. 7 correct shows 14; AddCoin is later called with the
        // same expression, so the two must change together.
        binding.txtEarnCoin.setText(""+(trueCount*2));

        binding.txtQuestionCount.setText(quizCount+"");

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BigSpin_QuizResultActivity.this, BigSpin_PlayCheckActivity.class));
                finish();
            }
        });

        binding.ivPreviousWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new BigSpin_PreviousWinnerFragment());
            }
        });

        // A recreated screen (e.g. after rotation) has already asked for this bonus.
        if (savedInstanceState == null) {
            // The runnable keeps a reference to this activity for one second; if the screen is
            // closing by then, AddCoin skips the loader and opnPaymentDialog skips the dialog,
            // though the request itself is still sent.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AddCoin(trueCount*2,"Quiz Bonus");
                }
            },1000);
        }
    }

    /**
     * Sends title and amount as string values in a map to AddShow and waits for its callback. On a
     * reply the JSON is parsed and, whatever "status" holds, its "msg" text is shown in the result
     * dialog. A reply that is not JSON or lacks a key is only printed, so the user then sees no
     * message at all.
     */
    public void AddCoin(int coin, String title){
        CustomLoader dialog = new CustomLoader(this, false);
        // Showing a loader on a finishing or destroyed activity would fail for lack of a window,
        // so the loader only appears while the screen is alive.
        if (!isFinishing() && !isDestroyed())
            dialog.showLoader();
        Map<String, String> map = new HashMap<>();


        map.put("title",""+title);
        map.put("amount",""+coin);

        new AddShow().handleCall(BigSpin_QuizResultActivity.this, 10003, map, new ErrorListner() {
            @Override
            public void onLoaded(String s) {
                // Dismissed before parsing so the loader closes even when the reply cannot be
                // parsed.
                dialog.dismissLoader();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if(jsonObject.getString("status").equals("1")){
                        opnPaymentDialog(false,true,jsonObject.getString("msg"));
                    }
                    else{
                        opnPaymentDialog(false,true,jsonObject.getString("msg"));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailed(String s) {
                dialog.dismissLoader();
                // The failure text from AddShow is shown as is; nothing retries, so the bonus is
                // not asked for again on this screen.
                Toast.makeText(BigSpin_QuizResultActivity.this, s, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Adds rather than replaces, so the result layout stays underneath the fragment in
     * frame_fragment. The back-stack entry lets the back key pop it with the slide_out animation.
     * Nothing checks for an existing copy, so two taps stack two fragments.
     */
    private void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in,  // enter
                R.anim.slide_out,  // exit
                R.anim.slide_in,   // popEnter
                R.anim.slide_out );
        transaction.add(R.id.frame_fragment, fragment).addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    /**
     * The small flag picks the compact install and content layouts. Either loaded listener empties
     * frameLayout before adding its view, so only the latest ad is visible. Video ads start muted,
     * and a load failure shows a short toast with the error code.
     */
    private void loadNativeAd(final Context context, final boolean small, final FrameLayout frameLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(context,context.getResources().getString(R.string.app_native_ad_id));
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                // Show the app install ad.
                NativeAppInstallAdView adView;
                if(small){
                    // Inflated without a parent, so the layout's root layout_ attributes are
                    // dropped and the FrameLayout's default parameters apply when it is added.
                    adView= (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_small, null);
                }
                else{
                    adView= (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
                }
                NativeAdUtil.populateAppInstallAdView(ad,adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                // Show the content ad.
                NativeContentAdView adView;
                if(small){
                    adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content_small, null);
                }
                else{
                    adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content, null);
                }
                NativeAdUtil.populateContentAdView(ad, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Toast.makeText(context, "Failed to load native ad: "
                        + errorCode, Toast.LENGTH_SHORT).show();
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder()
                .addTestDevice("AEBD57A9CD99AD82560C6EDA4B1C16283").build());
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * With isResult true, the payment address and amount fields and both cancel controls are
     * hidden, leaving the title set to res and the OK button; isPaypal then has no effect. With
     * isResult false, the title, hint and keyboard type are set for either a PayPal email or a
     * Paytm phone number. This class only calls it in result mode.
     */
    private void opnPaymentDialog(boolean isPaypal,boolean isResult,String res) {
        // A screen that was left has no window for the dialog.
        if (isFinishing() || isDestroyed())
            return;
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().dimAmount=0.5f;
        // Not cancelable, so back or an outside tap cannot close it; only the OK button, or the
        // cancel icon when it is shown, dismisses it.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.spin_dialog_animation;

        View dialogView = LayoutInflater.from(this).inflate(R.layout.withdraw_dialog,null);
        WithdrawDialogBinding resultDialogBinding = DataBindingUtil.bind(dialogView);
        resultDialogBinding.txtTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        if(!isResult){
            if(isPaypal) {
                resultDialogBinding.txtTitle.setText(Html.fromHtml(getResources().getString(R.string.paypal_header)));
                resultDialogBinding.edtPaymentAddress.setHint("Enter Paypal email address");
                resultDialogBinding.edtPaymentAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
            else {
                resultDialogBinding.txtTitle.setText(Html.fromHtml(getResources().getString(R.string.paytm_header)));
                resultDialogBinding.edtPaymentAddress.setHint("Enter Paytm mobile number");
                resultDialogBinding.edtPaymentAddress.setInputType(InputType.TYPE_CLASS_PHONE);
            }
        }
        else{
            resultDialogBinding.txtTitle.setText(res);
            resultDialogBinding.edtPaymentAddress.setVisibility(View.GONE);
            resultDialogBinding.edtPaymentAmount.setVisibility(View.GONE);
            resultDialogBinding.ivCancel.setVisibility(View.GONE);
            resultDialogBinding.rlBtnCancel.setVisibility(View.GONE);
        }
        resultDialogBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        resultDialogBinding.ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses; the entered address and amount are not read here.
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        // Set after setContentView so the dialog spans the screen width while its height follows
        // the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

}
