/*
 * Runs a daily spin-the-wheel screen. A per-day spin count kept in StoreUserData gates each spin;
 * a five-sector wheel animation picks a random prize, an interstitial ad is shown, then the prize
 * is posted to the server and the coin balance is refreshed. When the last spin is used, the count
 * becomes -1 and a start time is stored under "timerMilliGame". A ten-minute countdown then runs,
 * and when it ends, here or on a later view creation, the count goes back to 10. A rewarded video
 * adds three spins and ends the lock early.
 */
package com.app.bigspin.bigspin_fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_activity.BigSpin_ThankYouActivity;
import com.app.bigspin.databinding.FragmentSpinBinding;
import com.app.bigspin.databinding.SpinGetDialogBinding;
import com.app.bigspin.databinding.SpinRewardDialogBinding;
import com.app.bigspin.util.AppUtil;
import com.app.bigspin.util.Constants;
import com.app.bigspin.util.MyAlarmReceiver;
import com.app.bigspin.util.NativeAdUtil;
import com.app.bigspin.util.StoreUserData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.robinhood.ticker.TickerUtils;
import com.wang.avi.CustomLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class BigSpin_SpinFragment extends Fragment {

    /**
     * View binding from onCreateView; the timer, ad and network callbacks also write to it.
     */
    FragmentSpinBinding binding;

    /**
     * The most recently started countdown, kept so that onDestroyView and the rewarded-spin
     * handler can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Length of the spin lock: 600000 ms is 10 minutes.
     */
    private final long INTERVAL = 600000; /*MiliSeconds*/
    /**
     * Set by the rewarded video's onRewarded callback. It decides which message the closing dialog
     * shows and whether OK grants spins, and it is cleared on every OK tap.
     */
    boolean isVideoRewarded = false;
    int AppCount = 0, coins = 0;
    /**
     * Start time of the current lock in epoch milliseconds, read from "timerMilliGame"; 0 means no
     * lock start time was read.
     */
    long adtime = 0;
    RewardedVideoAd rewardedVideoAd;
    InterstitialAd interstitialAd;
    /**
     * Loader shared by showAd across a spin; loadVideo and AddCoin create their own loaders.
     */
    CustomLoader spotsDialog;
    StoreUserData storeUserData;
    /**
     * False while a spin's animation and ad are in progress, so extra taps on the arrow neither
     * spin nor spend a spin. Set back to true when the interstitial is shown or fails to load.
     */
    private boolean spinClickabe = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_spin, container, false);
        storeUserData = new StoreUserData(getActivity());
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        interstitialAd = new InterstitialAd(getActivity());
        spotsDialog = new CustomLoader(getActivity(),false);

        // The ad unit must be set before loadAd. A non-empty stored client id wins; otherwise the
        // id from resources is used.
        if (!storeUserData.getString("client_fullscreen_ad").equals(""))
            interstitialAd.setAdUnitId(storeUserData.getString("client_fullscreen_ad"));
        else
            interstitialAd.setAdUnitId(getResources().getString(R.string.app_interstitial_ad_id));

        // Runs after storeUserData is created, because initView reads the stored spin count, coins
        // and lock time.
        initView();

        //Add banner Ad
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (getActivity() != null)
                    binding.bannerAdView.addView(AppUtil.getAdview(getActivity()));
            }
        }, 700);

        return binding.getRoot();
    }

    private void initView() {

        binding.ivAddSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVideo();
            }
        });

        binding.spinArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The key joins SPIN_COUNT with TODAY_DATE, so each day has its own counter. A
                // stored 0 or the -1 lock marker both fall to the get-spin dialog.
                if (storeUserData.getInt(Constants.SPIN_COUNT + Constants.TODAY_DATE) > 0) {

                    // While a spin is running, the tap is ignored before the count is touched, so
                    // no spin is lost.
                    if (spinClickabe) {

                        int count = storeUserData.getInt(Constants.SPIN_COUNT + Constants.TODAY_DATE);
                        storeUserData.setInt(Constants.SPIN_COUNT + Constants.TODAY_DATE, count - 1);

                        binding.txtSpin.setText("" + storeUserData.getInt(Constants.SPIN_COUNT + Constants.TODAY_DATE));

                        // Example: a count of 1 becomes 0 here. It is then stored as -1, the
                        // marker that onFinish and the reward handler check, and the alarm, start
                        // time and 10-minute timer are set. The spin below still runs.
                        if (storeUserData.getInt(Constants.SPIN_COUNT + Constants.TODAY_DATE) <= 0) {
                            storeUserData.setInt(Constants.SPIN_COUNT + Constants.TODAY_DATE, -1);
                            MyAlarmReceiver.setAlarm(getActivity());
                            new StoreUserData(getActivity()).setString("timerMilliGame", "" + System.currentTimeMillis());
                            startTimer(INTERVAL);
                        }
                        // nextInt(5) gives 0 to 4, one value per wheel sector; spinNow maps it to
                        // both the stop angle and the prize.
                        spinNow(new Random().nextInt(5));
                    }
                } else {
                    showGetSpinDialog();
                }
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // The tickers animate between the digits of the default number list when their text
        // changes.
        binding.txtCoin.setCharacterList(TickerUtils.getDefaultNumberList());
        binding.txtSpin.setCharacterList(TickerUtils.getDefaultNumberList());

        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + getActivity().getString(R.string.font_bordom));
        binding.txtCoin.setTypeface(custom_font);

        binding.txtCoin.setText("" + storeUserData.getString("coin"));

        // A count of 0 or less, including the -1 lock marker, shows as 0 until a running timer
        // replaces it with a countdown.
        if (storeUserData.getInt(Constants.SPIN_COUNT + Constants.TODAY_DATE) <= 0) {
            binding.txtSpin.setText("0");
        } else {
            binding.txtSpin.setText("" + storeUserData.getInt(Constants.SPIN_COUNT + Constants.TODAY_DATE));
        }

        // An empty "timerMilliGame" means no lock is pending, so adtime stays 0.
        if (!new StoreUserData(getActivity()).getString("timerMilliGame").isEmpty()) {
            adtime = Long.parseLong(new StoreUserData(getActivity()).getString("timerMilliGame"));
        }

        if (adtime != 0) {

            long countDownTime = INTERVAL;
            // Example: the lock started 240000 ms ago, which is under 600000, so the timer resumes
            // with 360000 ms (06:00). If 600000 ms or more have passed, the spins are reset to 10
            // right away.
            long diff = System.currentTimeMillis() - adtime;

            if (diff < countDownTime) {
                countDownTime = countDownTime - diff;
                startTimer(countDownTime);
            } else {
                binding.txtSpin.setText("" + 10);
                storeUserData.setInt(Constants.SPIN_COUNT + Constants.TODAY_DATE, 10);
                new StoreUserData(getActivity()).setString("timerMilliGame", "");
                MyAlarmReceiver.stopAlarm(getActivity());
            }
        }
    }

    /**
     * Ticks about once per second, showing the remaining time as mm:ss in the spin counter, and
     * restores spins when it finishes.
     */
    private void startTimer(long milli) {

        countDownTimer = new CountDownTimer(milli, 1000) {

            @Override
            public void onTick(long longMilli) {

                Log.d("onTick", "onTick :- " + longMilli);

                // Example: 359000 ms gives 5 minutes and (359000 - 300000) / 1000 = 59 seconds,
                // shown as "05:59".
                long minutes = longMilli / 60000;
                long seconds = (longMilli - (minutes * 60000)) / 1000;
                Log.d("TIME **** ", minutes + ":" + seconds);
                binding.txtSpin.setText(String.format("%02d:%02d",
                        minutes,
                        seconds));
            }

            @Override
            public void onFinish() {
                // Spins are reset only if the -1 lock marker is still stored. A count that a
                // rewarded video has already raised is left alone.
                if (storeUserData.getInt(Constants.SPIN_COUNT + Constants.TODAY_DATE) == -1) {
                    binding.txtSpin.setText("10");
                    new StoreUserData(getActivity()).setString("timerMilliGame", "");
                    storeUserData.setInt(Constants.SPIN_COUNT + Constants.TODAY_DATE, 10);
                    MyAlarmReceiver.stopAlarm(getActivity());
                }
            }

        }.start();
    }

    /**
     * Cancelling stops onTick and onFinish from writing to the binding of a view that no longer
     * exists.
     */
    @Override
    public void onDestroyView() {
        // A new view restarts the countdown from the stored start time.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Shows the result of a rewarded video with the earn-spin row hidden. The dialog cannot be
     * cancelled, so OK is the way out, and OK applies the reward when isVideoRewarded is set.
     */
    private void showRewardVideoDialog(String msg) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().dimAmount = 0.50f;
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.spin_dialog_animation;

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.spin_get_dialog, null);
        SpinGetDialogBinding resultDialogBinding = DataBindingUtil.bind(dialogView);
        resultDialogBinding.txtTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        resultDialogBinding.rlEarnSpin.setVisibility(View.GONE);

        resultDialogBinding.txtTitle.setText(msg);

        resultDialogBinding.ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                if (isVideoRewarded) {

                    // The -1 lock marker is treated as zero. Example: -1 becomes 3, and 2 becomes
                    // 5; adding 3 to -1 would give only 2.
                    int spin = storeUserData.getInt(Constants.SPIN_COUNT + Constants.TODAY_DATE);
                    if (spin == -1) {
                        spin = 3;
                    } else {
                        spin = spin + 3;
                    }
                    storeUserData.setInt(Constants.SPIN_COUNT + Constants.TODAY_DATE, spin);
                    binding.txtSpin.setText("" + storeUserData.getInt(Constants.SPIN_COUNT + Constants.TODAY_DATE));
                    // The timer is cancelled so that its ticks no longer overwrite the new count
                    // and its finish does not reset it.
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    // The rewarded spins end the spin lock, so its start time and alarm go too.
                    storeUserData.setString("timerMilliGame", "");
                    adtime = 0;
                    MyAlarmReceiver.stopAlarm(getActivity());
                }
                isVideoRewarded = false;
            }
        });

        resultDialogBinding.ivEarnSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                loadVideo();
            }
        });

        dialog.setContentView(dialogView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Shown when a spin is tapped with no spins left. It offers the earn-spin row, which starts a
     * rewarded video, or OK, which just closes it.
     */
    private void showGetSpinDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().dimAmount = 0.50f;
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.spin_dialog_animation;

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.spin_get_dialog, null);
        SpinGetDialogBinding resultDialogBinding = DataBindingUtil.bind(dialogView);
        resultDialogBinding.txtTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        resultDialogBinding.txtTitle.setText(Html.fromHtml(getActivity().getResources().getString(R.string.spin_msg)));

        resultDialogBinding.rlEarnSpin.setVisibility(View.VISIBLE);
        resultDialogBinding.txtTitle.setText(Html.fromHtml(getActivity().getResources().getString(R.string.spin_msg)));

        resultDialogBinding.ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Clears the reward flag so that no earlier reward can be applied by a later
                // dialog.
                isVideoRewarded = false;
            }
        });

        resultDialogBinding.ivEarnSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                loadVideo();
            }
        });

        dialog.setContentView(dialogView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Shows its own loader, requests a rewarded video and shows it as soon as it loads. The unit
     * id comes from the stored client id when non-empty, otherwise from resources.
     */
    private void loadVideo() {

        final CustomLoader spotsDialog = new CustomLoader(getActivity(), false);
        spotsDialog.showLoader();

        if (!storeUserData.getString("client_video_ad").isEmpty()) {
            rewardedVideoAd.loadAd(storeUserData.getString("client_video_ad"), AppUtil.getAdRequest());
        } else {
            rewardedVideoAd.loadAd(getActivity().getResources().getString(R.string.app_reward_video_ad_id), AppUtil.getAdRequest());
        }

        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e("video", "onRewardedVideoAdLoaded");
                spotsDialog.dismissLoader();
                rewardedVideoAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }
            @Override
            public void onRewardedVideoStarted() {

            }
            @Override
            public void onRewardedVideoAdClosed() {
                Log.e("video", "onRewardedVideoAdClosed");
                if (!isVideoRewarded) {
                    showRewardVideoDialog("To Earn free spin please see full video.");
                } else {
                    showRewardVideoDialog("Now , You have rewarded 3 more spin.");
                }
            }
            @Override
            public void onRewarded(RewardItem rewardItem) {
                isVideoRewarded = true;
            }
            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.e("video", "onRewardedVideoAdLeftApplication");
            }
            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                spotsDialog.dismissLoader();
                Log.e("video", "onRewardedVideoAdFailedToLoad" + errorCode);
                showRewardVideoDialog("Reward Video not available please try after some time.");
            }
        });
    }

    /**
     * With 5 sectors, each sector is 72 degrees. Example: randomInt 2 rotates 0 to 216 degrees
     * over (5 - 2) * 72 + 1000 = 1216 ms, and randomInt 0 turns a full 360 degrees in 1360 ms.
     */
    private void spinNow(int randomInt) {

        spinClickabe = false;
        int spinOption = 5;
        int sectorAngle = 360 / spinOption;

        // The pivot is the wheel's own centre (0.5, 0.5 relative to self). setFillAfter keeps the
        // wheel at its final angle after the animation ends.
        RotateAnimation rotate = new RotateAnimation(0, 360 - (randomInt * sectorAngle), RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration((spinOption - randomInt) * sectorAngle + 1000);
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setFillAfter(true);

        binding.spinnWheel.setDrawingCacheEnabled(true);

        // The spinrotate resource animation plays first; its end starts the computed rotation,
        // which decides where the wheel stops.
        RotateAnimation spinAnim = (RotateAnimation) AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.spinrotate);

        spinAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.spinnWheel.startAnimation(rotate);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Prizes per sector: 0 gives 0 coins, 1 gives 1, 2 gives 3, 3 gives 5 and 4 gives
                // 10. The result is kept in the coins field before the ad step.
                switch (randomInt) {

                    case 0:
                        coins = 0;
                        break;
                    case 1:
                        coins = 1;
                        break;
                    case 2:
                        coins = 3;
                        break;
                    case 3:
                        coins = 5;
                        break;
                    case 4:
                        coins = 10;
                        break;

                }
                showAd(coins);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.spinnWheel.startAnimation(spinAnim);
    }

    /**
     * Loads an interstitial behind the shared loader. On load it is shown; the coins are posted
     * when it closes. If loading fails, spinning is re-enabled and the coins are posted without an
     * ad.
     */
    private void showAd(final int coins) {

        spotsDialog.showLoader();
        interstitialAd.loadAd(AppUtil.getAdRequest());
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AddCoin(coins, "Spin");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                spotsDialog.dismissLoader();
                spinClickabe = true;
                AddCoin(coins, "Spin");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                spotsDialog.dismissLoader();
                showAd();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.d("Application", "onAdLeftApplication");
            }
        });
    }

    /**
     * Shows the loaded interstitial and re-enables spinning at once, without waiting for the ad to
     * close.
     */
    private void showAd() {
        interstitialAd.show();
        spinClickabe = true;
    }

    /**
     * Result dialog. A coin value of -1 shows "Hard Luck" with 0 and a thumbs-down and posts
     * nothing. Any other value shows the amount and posts it when the next button is tapped.
     */
    private void openDialog(final int coin) {
        spinClickabe = true;
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().dimAmount = 0.50f;
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.spin_dialog_animation;
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.spin_reward_dialog, null);
        SpinRewardDialogBinding resultDialogBinding = DataBindingUtil.bind(dialogView);
        if (coin == -1) {
            resultDialogBinding.txtTitle.setText("Oops! \n Hard Luck");
            resultDialogBinding.ivThumb.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.thumb_down));
            resultDialogBinding.txtCoin.setText("" + 0);
            resultDialogBinding.txtCoin.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            resultDialogBinding.txtTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        } else {
            resultDialogBinding.ivThumb.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.thumb_up));
            resultDialogBinding.txtTitle.setText("Congratulation ! \n You Earn");
            resultDialogBinding.txtCoin.setText("" + coin);
            resultDialogBinding.txtCoin.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            resultDialogBinding.txtTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
        resultDialogBinding.ivNextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (coin != -1) {
                    AddCoin(coin, "Spin");
                }
            }
        });

        dialog.setContentView(dialogView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Posts a bonus to the server through AddShow with request code 10003. Example: coin 5 and
     * title "Spin" send title "Spin Bonus" and amount "5.0", since a double is turned into text.
     */
    public void AddCoin(double coin, String title) {

        final CustomLoader dialog = new CustomLoader(getActivity(), false);
        dialog.showLoader();

        Map<String, String> param = new HashMap<>();
        param.put("title", title + " Bonus");
        param.put("amount", "" + coin);
        new AddShow().handleCall(getActivity(), 10003, param, new ErrorListner() {
            @Override
            public void onLoaded(String response) {

                dialog.dismissLoader();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Status "1" opens the thank-you screen; any other status shows the server's
                    // msg as a toast.
                    if (jsonObject.getString("status").equals("1")) {

                        startActivity(new Intent(getActivity(), BigSpin_ThankYouActivity.class));

                    } else {
                        Toast.makeText(getActivity(), "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sits after the try/catch, so the balance is refreshed whatever the status, even
                // when the response is not valid JSON. It does not run when the call fails.
                getBalance();
            }

            @Override
            public void onFailed(String message) {
                dialog.dismissLoader();
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the balance with request code 10004. On status "1", data.current_balance is stored
     * under "coin" and shown in the coin ticker; failures and bad JSON leave the old value.
     */
    private void getBalance() {

        new AddShow().handleCall(getActivity(), 10004, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    Log.d("getBalance", "" + jsonObject.toString());

                    if (jsonObject.getString("status").equals("1")) {

                        String current_balance = jsonObject.getJSONObject("data").getString("current_balance");
                        storeUserData.setString("coin", current_balance);
                        binding.txtCoin.setText("" + storeUserData.getString("coin"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Requests one native ad. An app-install or a content ad is inflated into the small or full
     * layout, chosen by the small flag, filled by NativeAdUtil, and replaces whatever the frame
     * held. Video starts muted, and a failure shows its error code in a toast.
     */
    private void loadNativeAd(final Context context, final boolean small, final FrameLayout frameLayout) {

        AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.app_native_ad_id));

        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {

                NativeAppInstallAdView adView;

                if (small) {
                    adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_small, null);
                } else {
                    adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
                }

                NativeAdUtil.populateAppInstallAdView(ad, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {

                NativeContentAdView adView;

                if (small) {
                    adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content_small, null);
                } else {
                    adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content, null);
                }

                NativeAdUtil.populateContentAdView(ad, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Toast.makeText(context, "Failed to load native ad: "
                        + errorCode, Toast.LENGTH_SHORT).show();
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().addTestDevice("AEBD57A9CD99AD82560C6EDA4B1C16283").build());
    }

}
