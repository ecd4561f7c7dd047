/*
 * Runs a ten-question arithmetic quiz in which each question is generated at random, shown in a
 * fragment and timed by a ten-second countdown. An answer reported through the ans callback, or
 * the timer running out, stops the round and opens a result dialog that cannot be cancelled. Its
 * next button adds the outcome to one of the stored counters quiz_count_true, quiz_count_false or
 * quiz_count_missed. It then builds the next question, or, once quiz_count reaches 10, loads an
 * interstitial ad and moves on to the result activity. All stored counters are reset in onCreate,
 * so each visit starts from zero.
 */
package com.app.bigspin.bigspin_activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_fragment.BigSpin_QuizFragment;
import com.app.bigspin.bigspin_pojo.BigSpin_QuizQPojo;
import com.app.bigspin.databinding.ActivityQuizBinding;
import com.app.bigspin.databinding.QuizResultDialogBinding;
import com.app.bigspin.util.AppUtil;
import com.app.bigspin.util.NativeAdUtil;
import com.app.bigspin.util.StoreUserData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.wang.avi.CustomLoader;

import java.util.Random;

/**
 * Implements the fragment's QuizResult callback so the question fragment can report a right or
 * wrong answer to ans.
 */
public class BigSpin_QuizActivity extends AppCompatActivity implements BigSpin_QuizFragment.QuizResult {

    ActivityQuizBinding binding;
    CountDownTimer countDownTimer;
    Handler handler;
    Runnable runnable;
    CustomLoader spotsDialog;
    StoreUserData storeUserData;

    /**
     * Holds the question currently on screen; initQuiz replaces it for each new question.
     */
    BigSpin_QuizQPojo bigSpinQuizQPojoMain;
    BigSpin_QuizFragment fragment;

    /**
     * Pool of first operands, refilled with values from 50 to 99 on each initQuiz call.
     */
    int[] numbers1 = new int[14];
    /**
     * Pool of second operands from 1 to 79, so the divisor in a division question is never zero.
     */
    int[] numbers2 = new int[14];
    String[] operators = {"÷", "×", "+", "-"};
    /**
     * Offsets added to the right answer to make the wrong choice. None is zero, so the wrong
     * choice never equals the right one.
     */
    int[] wrongOffsets = new int[11];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(BigSpin_QuizActivity.this, R.layout.activity_quiz);

        spotsDialog = new CustomLoader(this,false);

        storeUserData = new StoreUserData(BigSpin_QuizActivity.this);
        // The counters live in StoreUserData rather than in fields, so they are zeroed here to
        // keep a previous visit's tallies out of this quiz.
        storeUserData.setInt("quiz_count_true", 0);
        storeUserData.setInt("quiz_count", 0);
        storeUserData.setInt("quiz_count_false", 0);
        storeUserData.setInt("quiz_count_missed", 0);

        handler = new Handler();
        // Hides the loader that initView shows; initView posts this with a 2000 ms delay.
        runnable = new Runnable() {
            @Override
            public void run() {
                spotsDialog.dismissLoader();
            }
        };

        bigSpinQuizQPojoMain = new BigSpin_QuizQPojo();
        // Eleven offsets from -6 to 6, leaving out 0 and -1; initQuiz picks one at random.
        wrongOffsets[0] = -6;
        wrongOffsets[1] = -5;
        wrongOffsets[2] = -4;
        wrongOffsets[3] = -3;
        wrongOffsets[4] = -2;
        wrongOffsets[5] = 1;
        wrongOffsets[6] = 2;
        wrongOffsets[7] = 3;
        wrongOffsets[8] = 4;
        wrongOffsets[9] = 5;
        wrongOffsets[10] = 6;
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();
    }

    /**
     * Advances quiz_count before building the question, so the first call after onCreate yields
     * question 1 and the tenth call yields 10. The returned object carries that number.
     */
    private BigSpin_QuizQPojo initQuiz() {
        int quizCount = storeUserData.getInt("quiz_count");
        storeUserData.setInt("quiz_count", quizCount + 1);

        BigSpin_QuizQPojo qPojo = new BigSpin_QuizQPojo();
        // Both pools are refilled on every call and one entry is then picked from each, so each
        // operand is in effect a random value in its pool's range.
        for (int i = 0; i < 14; i++)
            numbers1[i] = new Random().nextInt((100 - 50)) + 50;

        for (int i = 0; i < 14; i++)
            numbers2[i] = new Random().nextInt((80 - 1)) + 1;

        Double ans = 0.0;
        Double random1 = (double) numbers1[new Random().nextInt(numbers1.length)];
        Double random2 = (double) numbers2[new Random().nextInt(numbers2.length)];
        Double wrongAns = 0.0;

        // The operator is chosen at random, and exactly one of the four branches below matches it
        // and sets ans.
        String sign = operators[new Random().nextInt(operators.length)];

        if (sign.equals("×"))
            ans = random1 * random2;

        // Division is done in doubles, so 73 ÷ 4 gives 18.25 and 72 ÷ 8 gives 9.0. The other
        // operators give whole values, for example 72 - 8 = 64.0.
        if (sign.equals("÷"))
            ans = random1 / random2;

        if (sign.equals("+"))
            ans = random1 + random2;

        if (sign.equals("-"))
            ans = random1 - random2;

        // Example: with ans 9.0 and the offset -3, the wrong choice is 6.0.
        wrongAns = ans + wrongOffsets[new Random().nextInt(wrongOffsets.length)];
        qPojo.setRightAns(ans);
        qPojo.setWrongAns(wrongAns);
        qPojo.setVal1(random1);
        qPojo.setVal2(random2);
        qPojo.setSign(sign);
        qPojo.setQuizNo(storeUserData.getInt("quiz_count"));

        return qPojo;
    }

    /**
     * Shows the first question. The fragment is added rather than replaced because frame_quiz is
     * still empty, and the countdown starts right after the commit.
     */
    private void initView() {

        spotsDialog.showLoader();
        handler.postDelayed(runnable, 2000);
        bigSpinQuizQPojoMain = initQuiz();
        fragment = new BigSpin_QuizFragment();
        fragment.setQuestion(bigSpinQuizQPojoMain);
        fragment.setListner(BigSpin_QuizActivity.this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.question_slide_in, R.anim.question_slide_out, R.anim.question_slide_in, R.anim.question_slide_out);
        ft.add(R.id.frame_quiz, fragment, fragment.getClass().getName());
        ft.commit();

        loadTimer();
    }

    /**
     * Reads the stored number of the current question.
     */
    private int checkQuizCount() {

        return storeUserData.getInt("quiz_count");
    }

    private void loadTimer() {

        binding.animateProgressBar.setMax(10);
        binding.animateProgressBar.setProgress(0);
        // Ticks once a second over 11 s, and each tick sets the bar to the whole seconds left, so
        // 9500 ms left shows 9. When time runs out, onFinish opens the dialog as a missed answer.
        countDownTimer = new CountDownTimer(11000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("CountDownTimer", "onTick :- " + (millisUntilFinished / 1000));
                int progress = (int) (millisUntilFinished / 1000);
                binding.animateProgressBar.setProgress(progress);
            }

            @Override
            public void onFinish() {
                Log.d("CountDownTimer", "onFinish :- 0");
                binding.animateProgressBar.setProgress(30);
                openDialog(false, true);

            }
        }.start();
    }

    /**
     * Used for the second and later questions: replace swaps the previous question fragment in
     * frame_quiz for the new one, using the question slide animations.
     */
    private void loadFragment(BigSpin_QuizQPojo quiz) {

        fragment = new BigSpin_QuizFragment();
        fragment.setQuestion(quiz);
        fragment.setListner(BigSpin_QuizActivity.this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.question_slide_in, R.anim.question_slide_out, R.anim.question_slide_in, R.anim.question_slide_out);
        ft.replace(R.id.frame_quiz, fragment, fragment.getClass().getName());
        ft.commit();
    }

    /**
     * The timer is cancelled first so that onFinish cannot open a second dialog for a question
     * that is already answered.
     */
    @Override
    public void ans(boolean ans) {

        if (countDownTimer != null)
            countDownTimer.cancel();

        openDialog(ans, false);
    }

    /**
     * When ans is true the dialog shows the win title and +2. Otherwise isTimeOut chooses between
     * the time-out and wrong-answer titles, and both show 0. Because the dialog cannot be
     * cancelled, the next button is the only way forward.
     */
    private void openDialog(boolean ans, boolean isTimeOut) {

        Dialog dialog = new Dialog(BigSpin_QuizActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        View dialogView = LayoutInflater.from(BigSpin_QuizActivity.this).inflate(R.layout.quiz_result_dialog, null);
        QuizResultDialogBinding resultDialogBinding = DataBindingUtil.bind(dialogView);

        if (ans) {
            resultDialogBinding.txtTitle.setText("Congratulation...");
            resultDialogBinding.txtCoin.setText("+2");
            resultDialogBinding.txtCoin.setTextColor(ContextCompat.getColor(BigSpin_QuizActivity.this, R.color.white));
        } else {

            if (isTimeOut)
                resultDialogBinding.txtTitle.setText("Times UP!");
            else
                resultDialogBinding.txtTitle.setText("Opps...");

            resultDialogBinding.txtCoin.setText("0");
            resultDialogBinding.txtCoin.setTextColor(ContextCompat.getColor(BigSpin_QuizActivity.this, R.color.colorAccent));
        }

        resultDialogBinding.ivNextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // initQuiz has already counted the current question, so a count below 10 means
                // more questions remain. At 10 the outcome is tallied here directly, because
                // updateBoard is skipped, and the quiz ends.
                if (storeUserData.getInt("quiz_count") < 10) {

                    Log.d("Quiz", "Constants.QUIZ_COUNT " + storeUserData.getInt("quiz_count"));
                    updateBoard(ans, isTimeOut);
                } else {

                    if (ans) {

                        int count = storeUserData.getInt("quiz_count_true");
                        storeUserData.setInt("quiz_count_true", count + 1);
                    } else {

                        if (isTimeOut) {

                            int count = storeUserData.getInt("quiz_count_missed");
                            storeUserData.setInt("quiz_count_missed", count + 1);
                        } else {
                            int count = storeUserData.getInt("quiz_count_false");
                            storeUserData.setInt("quiz_count_false", count + 1);
                        }
                    }
                    Log.d("Quiz", "QUIZ_ANS_TRUE_COUNT " + storeUserData.getInt("quiz_count_true"));
                    Log.d("Quiz", "QUIZ_ANS_FALSE_COUNT " + storeUserData.getInt("quiz_count_false"));

                    // A new activity instance is passed only so that loadActivity can read its
                    // class for the Intent.
                    openFragment(true, new BigSpin_QuizResultActivity());

                }
            }
        });

        dialog.setContentView(dialogView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * The 300 ms delay lets the dialog close before the tally, the next question and the new
     * timer. Posting on the handler field lets onDestroy remove this step if the activity goes
     * away first.
     */
    private void updateBoard(final boolean ans, final boolean isTimeOut) {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ans) {
                    int count = storeUserData.getInt("quiz_count_true");
                    storeUserData.setInt("quiz_count_true", count + 1);
                } else {

                    if (isTimeOut) {

                        int count = storeUserData.getInt("quiz_count_missed");
                        storeUserData.setInt("quiz_count_missed", count + 1);

                    } else {

                        int count = storeUserData.getInt("quiz_count_false");
                        storeUserData.setInt("quiz_count_false", count + 1);
                    }

                }

                Log.d("Quiz", "QUIZ_ANS_TRUE_COUNT " + storeUserData.getInt("quiz_count_true"));
                Log.d("Quiz", "QUIZ_ANS_FALSE_COUNT " + storeUserData.getInt("quiz_count_false"));

                bigSpinQuizQPojoMain = initQuiz();

                loadFragment(bigSpinQuizQPojoMain);
                loadTimer();

            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();

        // This removes the loader runnable and a next question still waiting in updateBoard.
        // Runnables posted to the separate Handlers in loadActivity and loadFragment are not
        // removed here.
        if (handler != null && runnable != null)
            handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void AddCoin(String coin, String title, boolean isDialogshow) {

    }

    /**
     * Requests a native ad. For either format it inflates the small or full layout according to
     * small, fills the view through NativeAdUtil and replaces everything in frameLayout with it. A
     * failed load only shows a toast with the error code.
     */
    private void loadNativeAd(final Context context, final boolean small, final FrameLayout frameLayout) {

        AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.app_native_ad_id));

        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {

                NativeAppInstallAdView adView;
                if (small)
                    adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_small, null);
                else
                    adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
                NativeAdUtil.populateAppInstallAdView(ad, adView);

                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        });

        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {

                NativeContentAdView adView;

                if (small)
                    adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content_small, null);
                else
                    adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content, null);

                NativeAdUtil.populateContentAdView(ad, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }

        });

        // Any video in the native ad starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Toast.makeText(context, "Failed to load native ad: " + errorCode, Toast.LENGTH_SHORT).show();
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().addTestDevice("AEBD57A9CD99AD82560C6EDA4B1C16283").build());
    }

    /**
     * Shows its own loader, loads an interstitial and navigates once the ad is finished with. If
     * isActivity is true, o is cast to AppCompatActivity for loadActivity; otherwise it is cast to
     * Fragment for loadFragment. o must match isActivity, or the cast throws ClassCastException.
     */
    private void openFragment(final boolean isActivity, final Object o) {

        final CustomLoader spotsDialog = new CustomLoader(this, false);
        spotsDialog.showLoader();
        final InterstitialAd interstitialAd = new InterstitialAd(BigSpin_QuizActivity.this);

        // An ad unit id stored under client_fullscreen_ad takes priority when it is not empty;
        // otherwise the id from resources is used.
        if (!storeUserData.getString("client_fullscreen_ad").equals(""))
            interstitialAd.setAdUnitId(storeUserData.getString("client_fullscreen_ad"));
        else
            interstitialAd.setAdUnitId(getResources().getString(R.string.app_interstitial_ad_id));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Navigation waits until the user closes the ad, so the next screen does not open
                // underneath it.
                if (isActivity) {
                    loadActivity((AppCompatActivity) o);
                } else {
                    loadFragment((Fragment) o);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                spotsDialog.dismissLoader();
                if (isActivity) {
                    loadActivity((AppCompatActivity) o);
                } else {
                    loadFragment((Fragment) o);
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                spotsDialog.dismissLoader();
                interstitialAd.show();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });

        interstitialAd.loadAd(AppUtil.getAdRequest());

    }


    /**
     * After 500 ms it starts a new instance of the given activity's class and finishes this one,
     * so pressing back does not return to the completed quiz.
     */
    private void loadActivity(final AppCompatActivity activity) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(BigSpin_QuizActivity.this, activity.getClass()));
                BigSpin_QuizActivity.this.finish();
            }
        }, 500);
    }

    /**
     * After 500 ms it replaces the content of frame_container and adds the change to the back
     * stack under the fragment's class name, so back pops it. It posts through a new Handler
     * rather than the field, so onDestroy does not remove this step.
     */
    private void loadFragment(final Fragment fragment) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getSupportFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                        .replace(R.id.frame_container, fragment).
                        addToBackStack(fragment.getClass().getName()).commit();
            }
        }, 500);
    }
}
