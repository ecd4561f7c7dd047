/*
 * Runs the home screen, wiring its tiles and a nine-item boom menu to screens that openFragment
 * opens only after a full-screen interstitial ad closes or fails to load. At creation it starts
 * several independent AddShow requests that fill shared state: the coin balance, ad unit IDs and
 * share link saved in StoreUserData, the spin count in Constants.SPIN_VALUE, and the notification
 * list shown in the RecyclerView. A one-hour daily-task cooldown is kept by saving its start time
 * under "timerTask", so onCreate can resume the CountDownTimer after a restart and
 * onActivityResult can start a fresh one. Back presses pop the fragment back stack first and, once
 * it is empty, go through an exit dialog and another interstitial to BigSpin_ExitActivity.
 */
package com.app.bigspin.bigspin_activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_basekiiputils.BaseFragmentActivity;
import com.app.bigspin.bigspin_basekiiputils.KiipHelper;
import com.app.bigspin.bigspin_fragment.BigSpin_EarnMoreFragment;
import com.app.bigspin.bigspin_fragment.BigSpin_InviteFragment;
import com.app.bigspin.bigspin_fragment.BigSpin_LeaderWinnerFragment;
import com.app.bigspin.bigspin_fragment.BigSpin_NotificationFragment;
import com.app.bigspin.bigspin_fragment.BigSpin_ProfileFragment;
import com.app.bigspin.bigspin_fragment.BigSpin_SpinFragment;
import com.app.bigspin.bigspin_fragment.BigSpin_TermsConditionFragment;
import com.app.bigspin.bigspin_fragment.BigSpin_WalletFragment;
import com.app.bigspin.bigspin_pojo.BigSpin_NotificationPojo;
import com.app.bigspin.databinding.ActivityMainBinding;
import com.app.bigspin.databinding.MenuLayoutBinding;
import com.app.bigspin.databinding.NotificationListItemBinding;
import com.app.bigspin.util.AppUtil;
import com.app.bigspin.util.Constants;
import com.app.bigspin.util.StoreUserData;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.nightonke.boommenu.OnBoomListener;
import com.nightonke.boommenu.Util;
import com.wang.avi.CustomLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.kiip.sdk.Poptart;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BigSpin_MainActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Data-binding object for activity_main; every view on this screen, including the timer label,
     * task background and notification list, is reached through it.
     */
    ActivityMainBinding binding;
    Dialog dialog;
    CustomLoader spotsDialog;
    /**
     * Shared by both adapter callbacks and reassigned on every create and bind, so it points at
     * whichever row was handled most recently.
     */
    NotificationListItemBinding itemBinding;
    /**
     * Non-null only between a tap on the rate tile and the next onResume, which cancels the
     * pending reward and clears it.
     */
    Handler handler_rate_earn;
    CustomLoader client_id_dialog;

    /**
     * Shows the countdown label and the timer background, then counts down the given milliseconds.
     * The timer is kept in countDownTimer so onDestroy can cancel it.
     */
    private void startTimer(long milli) {
        binding.timer.setVisibility(View.VISIBLE);
        binding.taskBg.setImageResource(R.drawable.daily_task_timer_bg);
        // Ticks every 1000 ms; CountDownTimer delivers the first tick right after start, so the
        // label is filled in at once.
        countDownTimer = new CountDownTimer(milli, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.d("onTick","onTick :- "+millisUntilFinished);
                // Splits the remaining time into whole minutes and leftover seconds. For example,
                // 2,399,500 ms gives 39 minutes and (2,399,500 − 2,340,000) / 1000 = 59 seconds,
                // shown as 39:59.
                long minutes = millisUntilFinished / 60000;
                long seconds = (millisUntilFinished - minutes * 60000) / 1000;

                Log.d("TIME **** ", minutes + ":" + seconds);


                binding.timer.setText(String.format("%02d:%02d", minutes, seconds));
            }

            // When the hour runs out, the saved start time is cleared and both per-day counters go
            // back to 0. These are the same steps onCreate takes when it finds a timer that has
            // already expired.
            public void onFinish() {
                new StoreUserData(BigSpin_MainActivity.this).setString("timerTask","");
                binding.taskBg.setImageResource(R.drawable.daily_task_1);
                binding.timer.setVisibility(View.GONE);
                storeUserData.setInt(impression_count,0);
                storeUserData.setInt(ad_clicked,0);
            }
        }.start();
    }
    private StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        spotsDialog = new CustomLoader(this,false);
        client_id_dialog = new CustomLoader(this,false);
        storeUserData = new StoreUserData(this);
        // Appending today's date makes these keys different for each day, so counters saved under
        // them on an earlier day are not read back today. The base strings are set when the object
        // is constructed, so this runs once per activity instance.
        impression_count += Constants.TODAY_DATE;
        ad_clicked +=Constants.TODAY_DATE;
        binding.ivSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(false, new BigSpin_SpinFragment());
            }
        });
        binding.ivInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFragment(false, new BigSpin_InviteFragment());
            }
        });
        binding.imgLeaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFragment(false,new BigSpin_LeaderWinnerFragment());
            }
        });
        binding.ivEarnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed store listing directly, without the ad step used by openFragment.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.big.news.app")));
            }
        });
        binding.ivDailyTask1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible timer means the one-hour cooldown is still running, so the task cannot
                // be started again until onFinish hides the timer.
                if(binding.timer.getVisibility()==View.VISIBLE){
                    CustomLoader.showErrorDialog(BigSpin_MainActivity.this,"Please come back after timer complete.");
                }else{
                    // The request code is matched in onActivityResult to start the timer.
                    startActivityForResult(new Intent(BigSpin_MainActivity.this,BigSpin_ImpressionCounterActivity.class),TASK_FLAG);

                }

            }
        });
        binding.recNotifi.setLayoutManager(new LinearLayoutManager(this));
        // Rows come straight from arrayList, which starts empty and is refilled by
        // callNotificationApi. The adapter keeps no copy, so any change to the list must be
        // followed by a notify call.
        binding.recNotifi.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View inflate = LayoutInflater.from(BigSpin_MainActivity.this).inflate(R.layout.notification_list_item, parent, false);
                // The row view is bound here so onBindViewHolder can fetch the same binding again
                // through DataBindingUtil.getBinding.
                itemBinding = DataBindingUtil.bind(inflate);
                return new RecyclerView.ViewHolder(itemBinding.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Use the binding of the row being bound, not the last one created
                itemBinding = DataBindingUtil.getBinding(holder.itemView);
                itemBinding.txtTitle.setTextColor(getResources().getColor(R.color.black));
                itemBinding.txtDate.setTextColor(getResources().getColor(R.color.black));
                // Each row shows the created date and text of the matching notification, with both
                // texts set to black.
                itemBinding.txtDate.setText(arrayList.get(position).getCreatedDate());
                itemBinding.txtTitle.setText(arrayList.get(position).getText());
            }

            @Override
            public int getItemCount() {
                return arrayList.size();
            }
        });
        binding.imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.bmb.boom();
            }
        });

        /**
         * Boom Menu Buttons start here
         */
        binding.bmb.addBuilder(getBuilder("Wallet", R.drawable.menu_wallet));
        // The order of these addBuilder calls fixes the index passed to setAction, so inserting or
        // moving a button shifts every later case there.
        binding.bmb.addBuilder(getBuilder("Notification", R.drawable.menu_notification));
        binding.bmb.addBuilder(getBuilder("Rate us", R.drawable.menu_rate));
        binding.bmb.addBuilder(getBuilder("Profile", R.drawable.menu_profile));
        binding.bmb.addBuilder(getBuilder("Invite", R.drawable.menu_invite_earn));
        binding.bmb.addBuilder(getBuilder("Logout", R.drawable.menu_logout));
        binding.bmb.addBuilder(getBuilder("Quiz", R.drawable.menu_quiz));
        binding.bmb.addBuilder(getBuilder("Offers", R.drawable.menu_offers));
        binding.bmb.addBuilder(getBuilder("Terms", R.drawable.menu_terms));

        binding.bmb.setDimColor(Color.parseColor("#ba000000"));
        binding.bmb.setBackPressListened(true);
        binding.bmb.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onClicked(int index, BoomButton boomButton) {
                // Forwards the tapped button's index; the other listener callbacks do nothing.
                setAction(index);
            }

            @Override
            public void onBackgroundClick() {

            }

            @Override
            public void onBoomWillHide() {

            }

            @Override
            public void onBoomDidHide() {

            }

            @Override
            public void onBoomWillShow() {

            }

            @Override
            public void onBoomDidShow() {

            }
        });

        /**
         * Boom Menu Buttons end here
         */
        getBalance();
        binding.bannerAdView.addView(AppUtil.getAdview(this));
        checkUpdate();
        binding.ivRateEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's own store listing and schedules runnable_rate_earn 30 seconds
                // later. If the user returns before then, onResume removes the callback, so the
                // one-coin reward is added only when the user stays away for at least 30 seconds.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                handler_rate_earn = new Handler();
                handler_rate_earn.postDelayed(runnable_rate_earn, 30000);
            }
        });
        // Each time a fragment's view is destroyed, for example when a back press pops it out of
        // frame_container, the balance is fetched again. This keeps the stored coin value in step
        // with changes made inside that fragment. The false argument limits this to fragments of
        // this manager and leaves out their child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentViewDestroyed(fm, f);
                getBalance();
            }
        }, false);

        // Builds the share link as this app's store URL with the user ID as the referrer query
        // parameter. URLShort reads this field, so it must be set before that task is executed.
        longurl = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())
                .buildUpon()
                .appendQueryParameter("referrer", storeUserData.getString("user_id"))
                .build()
                .toString();
        // Runs on a background thread. The short link it produces is saved under share_url, and
        // nothing on this screen waits for it.
        new URLShort().execute();
        // These three requests run independently, and their callbacks may arrive in any order.
        getClientID();
        getSpinNumber();
        callNotificationApi();

        // An empty timerTask means no cooldown was started or the last one already ended.
        // Otherwise it holds the start time in milliseconds written by onActivityResult.
        if (!new StoreUserData(this).getString("timerTask").isEmpty()) {
            adtime = Long.parseLong(new StoreUserData(this).getString("timerTask"));
        }
        if (adtime != 0) {
            // Resumes whatever is left of the hour. For example, with a start time 1,200,000 ms
            // ago, 1,200,000 < 3,600,000, so the timer restarts at 2,400,000 ms and first shows
            // 40:00. At an hour or more, the else branch resets the task instead.
            long TIMERELAPSE = System.currentTimeMillis() - adtime;
            if (TIMERELAPSE < INTERVAL) {
                long millis = INTERVAL - TIMERELAPSE;
                startTimer(millis);
            } else {
                new StoreUserData(BigSpin_MainActivity.this).setString("timerTask", "");
                binding.taskBg.setImageResource(R.drawable.daily_task_1);
                binding.timer.setVisibility(View.GONE);
                storeUserData.setInt(impression_count, 0);
                storeUserData.setInt(ad_clicked, 0);

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cooldown starts here only when the daily-task activity returns RESULT_OK; a
        // cancelled return leaves the tile usable. The start time is saved before the timer
        // starts, so a later onCreate can work out how much time remains.
        if(requestCode==TASK_FLAG&&resultCode==RESULT_OK){
            new StoreUserData(this).setString("timerTask",""+System.currentTimeMillis());
            startTimer(INTERVAL);
        }
    }

    /**
     * Fetches the spin value into the global Constants.SPIN_VALUE. On failure it sends the same
     * request again at once, with no delay and no limit, until one succeeds.
     */
    private void getSpinNumber(){
        int reqType = 10019;
        new AddShow().handleCall(this, reqType, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(String o) {
                // The response must be a plain decimal integer such as "25"; any other text makes
                // Integer.parseInt throw NumberFormatException.
                Constants.SPIN_VALUE = Integer.parseInt(o);
            }

            @Override
            public void onFailed(String o) {
                getSpinNumber();
            }
        });
    }

    /**
     * Shows a loader for as long as the request runs, then replaces the notification list with the
     * data array from the response.
     */
    private void callNotificationApi() {

        CustomLoader dialog1=new CustomLoader(this,false);
        dialog1.showLoader();
        Map<String, String> stringStringMap = new HashMap<>();
        new AddShow().handleCall(this, 10013, stringStringMap, new ErrorListner() {

            @Override
            public void onLoaded(String o) {
                dialog1.dismissLoader();
                try {
                    Log.d("callNotificationApi", "handleCall" + o);
                    // Parsing into a JSONObject first rejects a response that is not a JSON
                    // object. The JSONException skips the Gson mapping and the list update, so the
                    // old rows stay on screen.
                    new JSONObject(o);
                    BigSpin_NotificationPojo notificationPojo = new Gson().fromJson(o, BigSpin_NotificationPojo.class);
                    // Clearing before adding keeps a repeated call from duplicating rows;
                    // notifyDataSetChanged then redraws every row.
                    arrayList.clear();
                    arrayList.addAll(notificationPojo.getData());
                    binding.recNotifi.getAdapter().notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String o) {
                dialog1.dismissLoader();
                Log.d("onFailed", "" + o);
            }
        });

    }
    private CountDownTimer countDownTimer;
    /**
     * One hour in milliseconds: 1 × 60 × 60 × 1000 = 3,600,000.
     */
    private final long INTERVAL = 1*60* 60 * 1000;
    /**
     * Loads ad unit IDs for banner, full-screen and video ads and saves them in StoreUserData.
     * openFragment and loadAd read client_fullscreen_ad on each call, so they use the resource ID
     * until this response has been stored.
     */
    private void getClientID() {
        client_id_dialog.showLoader();
        new AddShow().handleCall(this, 10016, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(String o) {
                client_id_dialog.dismissLoader();
                try {
                    JSONObject jsonObject=new JSONObject(o);
                    // Any status other than "1" leaves the previously saved IDs untouched. A
                    // missing data key or field throws JSONException, and no later field is
                    // stored.
                    if(jsonObject.getString("status").equals("1")){
                        JSONObject jsonObject1=jsonObject.getJSONObject("data");
                        String banner_ad=jsonObject1.getString("banner");
                        // Every backslash is removed before saving, so a value such as a\b is
                        // stored as ab.
                        banner_ad=banner_ad.replace("\\","");
                        storeUserData.setString("client_banner_ad", banner_ad);
                        String fullscreen=jsonObject1.getString("fullscreen");
                        fullscreen=fullscreen.replace("\\","");
                        storeUserData.setString("client_fullscreen_ad", fullscreen);
                        String video_ad=jsonObject1.getString("video");
                        video_ad=video_ad.replace("\\","");
                        storeUserData.setString("client_video_ad", video_ad);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String o) {
                client_id_dialog.dismissLoader();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so onTick and onFinish no longer touch this activity's views.
        // The saved start time is kept, which lets the next onCreate resume the cooldown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning within 30 seconds of the rate tap cancels the reward. Setting
        // handler_rate_earn to null makes later resumes skip this block.
        if (handler_rate_earn != null) {
            handler_rate_earn.removeCallbacks(runnable_rate_earn);
            handler_rate_earn = null;
        }

    }

    /**
     * Posts a bonus for the user, shows the server's msg in a toast whatever the status, then
     * refreshes the balance.
     */
    public void AddCoin(double coin, String type) {

        CustomLoader dialog1=new CustomLoader(this,false);
        dialog1.showLoader();
        final Map<String, String> tag = new HashMap<>();

        tag.put("title", type + " Bonus");
        // The double becomes text through concatenation, so AddCoin(1, "Rate") sends title "Rate
        // Bonus" and amount "1.0".
        tag.put("amount", coin + "");
        new AddShow().handleCall(this, 10003, tag, new ErrorListner() {
            @Override
            public void onLoaded(String o) {
                dialog1.dismissLoader();
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    if (jsonObject.getString("status").equals("1")) {
                        Toast.makeText(BigSpin_MainActivity.this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BigSpin_MainActivity.this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits after the try block, so the balance is refreshed even when the
                // response could not be parsed; onFailed skips it.
                getBalance();
            }

            @Override
            public void onFailed(String o) {
                dialog1.dismissLoader();
                Toast.makeText(BigSpin_MainActivity.this, o, Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Run through handler_rate_earn 30 seconds after the rate tile is tapped, unless onResume
     * removed it first.
     */
    Runnable runnable_rate_earn = new Runnable() {
        @Override
        public void run() {
            AddCoin(1, "Rate");
        }
    };

    /**
     * Check for the update of new version
     */
    private void checkUpdate() {
        // Asks the AppUpdater library whether a newer version exists. When one does, a dialog that
        // cannot be cancelled shows the release notes and offers the store or Cancel; failures are
        // only logged.
        AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this)
                .withListener(new AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onSuccess(Update update, Boolean isUpdateAvailable) {
                        if (isUpdateAvailable) {
                            Log.d("Latest Version", update.getLatestVersion());
                            Log.d("Latest Version Code", "" + update.getLatestVersionCode());
                            Log.d("Release notes", update.getReleaseNotes());
                            Log.d("URL", "" + update.getUrlToDownload());
                            Log.d("Is update available?", Boolean.toString(isUpdateAvailable));
                            new AlertDialog.Builder(BigSpin_MainActivity.this)
                                    .setTitle("Update available")
                                    .setMessage("" + update.getReleaseNotes())
                                    .setCancelable(false)
                                    .setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            playStoreIntent();
                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onFailed(AppUpdaterError error) {
                        Log.d("AppUpdater Error", "Something went wrong");
                    }
                });
        appUpdaterUtils.start();
    }

    /**
     * Open Google play Store
     */
    private void playStoreIntent() {
        // Tries the market scheme first, which an installed store app handles. If no activity can
        // handle it, ActivityNotFoundException triggers the fallback to the store web page.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Opens the store as a separate document task that is not kept in history once the user
        // leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Menu option action
     *
     * @param pos Position of the option
     */
    private void setAction(int pos) {
        // The positions follow the addBuilder order in onCreate: 0 Wallet, 1 Notification, 2 Rate
        // us, 3 Profile, 4 Invite, 5 Logout, 6 Quiz, 7 Offers, 8 Terms.
        switch (pos) {
            case 0:
                openFragment(false, new BigSpin_WalletFragment());
                break;
            case 1:
                openFragment(false, new BigSpin_NotificationFragment());
                break;
            case 2:
                playStoreIntent();
                break;
            case 3:
                openFragment(false, new BigSpin_ProfileFragment());
                break;
            case 4:
                openFragment(false, new BigSpin_InviteFragment());
                break;
            case 5:
                // Clears the stored user data, then swaps this screen for the login screen.
                // Calling finish keeps back from returning to the logged-out home screen.
                storeUserData.clearData(this);
                Intent intent = new Intent(this, BigSpin_LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case 6:
                // Passing true routes the call through loadActivity, which uses only the
                // instance's class to build an Intent, so this object itself is never shown.
                openFragment(true, new BigSpin_PlayCheckActivity());
                break;
            case 7:
                openFragment(false, new BigSpin_EarnMoreFragment());
                break;
            case 8:
                openFragment(false, new BigSpin_TermsConditionFragment());
                break;
        }
    }

    /**
     * Builds one menu button with the given label and icon, a transparent normal colour, a ripple
     * on press, and zero shadow offset and radius.
     */
    private BoomButtonBuilder getBuilder(String title, int icon) {
        return new TextOutsideCircleButton.Builder()
                .normalImageRes(icon)
                .normalText(title)
                .shadowColor(Color.parseColor("#ffffff"))
                .shadowOffsetX(0)
                .shadowOffsetY(0)
                .shadowRadius(Util.dp2px(0f))
                .shadowCornerRadius(Util.dp2px(0f))
                .shadowColor(Color.parseColor("#ee000000"))
                .rippleEffect(true)
                .normalColorRes(R.color.transparent)
                .highlightedColor(Color.BLUE)
                .highlightedColorRes(R.color.colorAccent);
    }

    /**
     * Opens the full-screen menu dialog
     */
    private void openDialog() {
        // Builds a full-screen dialog with a transparent background and menu_layout as its
        // content.
        dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().dimAmount = 0.9f;
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        View inflate = LayoutInflater.from(this).inflate(R.layout.menu_layout, null);
        MenuLayoutBinding layoutBinding = DataBindingUtil.bind(inflate);
        // Click listeners are attached 700 ms after the dialog is built, so taps in that first
        // moment do nothing. After that, each of the nine icons goes to onClick, which only closes
        // the dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutBinding.ivWallet.setOnClickListener(BigSpin_MainActivity.this);
                layoutBinding.ivNotification.setOnClickListener(BigSpin_MainActivity.this);
                layoutBinding.ivRateUs.setOnClickListener(BigSpin_MainActivity.this);
                layoutBinding.ivProfile.setOnClickListener(BigSpin_MainActivity.this);
                layoutBinding.ivTnc.setOnClickListener(BigSpin_MainActivity.this);
                layoutBinding.ivFaq.setOnClickListener(BigSpin_MainActivity.this);
                layoutBinding.ivChkUpdate.setOnClickListener(BigSpin_MainActivity.this);
                layoutBinding.ivInvite.setOnClickListener(BigSpin_MainActivity.this);
                layoutBinding.ivLogout.setOnClickListener(BigSpin_MainActivity.this);
            }
        }, 700);

        dialog.setContentView(inflate);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Handles clicks from the menu dialog icons. The null and isShowing checks make this do
        // nothing when openDialog was never called or the dialog is already closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }


    /**
     * Every call first loads a full-screen ad. The target opens from onAdClosed after a shown ad
     * is dismissed, or from onAdFailedToLoad when no ad loads. The argument must be a Fragment
     * when is_activity is false and an AppCompatActivity when it is true, or the casts in the
     * listener throw ClassCastException.
     */
    private void openFragment(boolean is_activity, Object fragment) {
        // A new loader for each call, separate from the spotsDialog field, so each ad request
        // dismisses its own loader.
        CustomLoader spotsDialog = new CustomLoader(BigSpin_MainActivity.this, false);
        spotsDialog.showLoader();
        InterstitialAd interstitialAd = new InterstitialAd(this);
        // Prefers the ad unit ID saved by getClientID; when that stored value is empty, the ID
        // from resources is used.
        if (!storeUserData.getString("client_fullscreen_ad").equals("")) {
            interstitialAd.setAdUnitId(storeUserData.getString("client_fullscreen_ad"));
        } else {
            interstitialAd.setAdUnitId(getResources().getString(R.string.app_interstitial_ad_id));
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The loader was already dismissed in onAdLoaded, so only navigation happens here.
                if (is_activity) {
                    loadActivity((AppCompatActivity) fragment);
                } else {
                    loadFragment((Fragment) fragment);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // When no ad loads, the user still reaches the target, just without the ad.
                spotsDialog.dismissLoader();
                if (is_activity) {
                    loadActivity((AppCompatActivity) fragment);
                } else {
                    loadFragment((Fragment) fragment);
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
                // Showing the ad is what later leads to onAdClosed and the navigation.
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
     * Starts a new instance of the given activity's class after 500 ms; the passed instance only
     * supplies that class.
     */
    private void loadActivity(AppCompatActivity fragment) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(BigSpin_MainActivity.this, fragment.getClass()));
            }
        }, 500);
    }

    private void loadFragment(Fragment fragment) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Replaces whatever frame_container holds and records the change on the back stack
                // under the fragment's class name. A back press therefore restores the previous
                // content, and onBackPressed sees a count above zero.
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                        .replace(R.id.frame_container, fragment)
                        .addToBackStack(fragment.getClass().getName())
                        .commit();
            }
        }, 500);
    }

    /**
     * Fetches the current balance and saves it as a string under coin in StoreUserData. Nothing on
     * this screen is updated directly, and failures are ignored.
     */
    private void getBalance() {
        new AddShow().handleCall(this, 10004, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(String o) {
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    Log.d("getBalance", "" + jsonObject.toString());
                    // Only status "1" updates the stored value; any other status keeps the
                    // previous balance.
                    if (jsonObject.getString("status").equals("1")) {

                        JSONObject data = jsonObject.getJSONObject("data");

                        String current_balance = data.getString("current_balance");
                        storeUserData.setString("coin", current_balance);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String o) {

            }
        });
    }

    /**
     * Kiip session callbacks overridden from BaseFragmentActivity; neither does anything here.
     */
    @Override
    public void onStartSession(KiipHelper helper, Poptart poptart, Exception e) {

    }

    @Override
    public void onEndSession(KiipHelper helper, Exception e) {

    }




    @Override
    public void onBackPressed() {
        // With fragments on the stack, each back press pops one, and the fragment lifecycle
        // callback registered in onCreate then refreshes the balance.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // no fragment on the back stack, so show the exit dialog
            showClosingDialog();
        } else {
            // pop fragment as user is on some other fragement
            super.onBackPressed(); // pop back fragment from fragment stack
        }
    }

    /**
     * Shows the exit confirmation after a 100 ms delay. Yes moves on to loadAd, while No only
     * closes the dialog.
     */
    private void showClosingDialog() {
        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(BigSpin_MainActivity.this);
                    builder.setTitle("Alert..!");
                    builder.setMessage("Are you sure want to exit?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Leaving the app waits for the interstitial in loadAd to close or
                            // fail to load.
                            loadAd();
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();

                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same ad flow as openFragment, but both the close path and the load-failure path end
     * in openActivity.
     */
    private void loadAd() {
        try {
            final CustomLoader progressDialog = new CustomLoader(BigSpin_MainActivity.this, false);
            progressDialog.showLoader();
            final InterstitialAd interstitialAd = new InterstitialAd(this);
            if (!storeUserData.getString("client_fullscreen_ad").equals("")) {
                interstitialAd.setAdUnitId(storeUserData.getString("client_fullscreen_ad"));
            } else {
                interstitialAd.setAdUnitId(this.getResources().getString(R.string.app_interstitial_ad_id));
            }
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    openActivity();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    progressDialog.dismissLoader();
                    openActivity();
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
                    progressDialog.dismissLoader();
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
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens BigSpin_ExitActivity after 400 ms and finishes this activity so it is not left
     * underneath.
     */
    private void openActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(BigSpin_MainActivity.this, BigSpin_ExitActivity.class));
                finish();
            }
        }, 400);
    }

    /**
     * Request code of the daily-task activity.
     */
    private static final int TASK_FLAG = 1020;

    /**
     * Runs off the main thread because OkHttp's execute blocks. It posts longurl to a
     * URL-shortening service and saves the returned id under share_url. Network and parsing errors
     * are printed, and nothing is stored in that case.
     */
    @SuppressLint("StaticFieldLeak")
    class URLShort extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... voids) {
            // The JSON body is built by string concatenation with longurl inserted as is, giving
            // {"longUrl": "<longurl>"}.
            String longUrl = "{\"longUrl\": \"" + longurl + "\"}";
            OkHttpClient client = new OkHttpClient();

            MediaType mediaType = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(mediaType, longUrl);
            Request request = new Request.Builder()
                    .url("https://www.googleapis.com/urlshortener/v1/url?key=YOUR_API_KEY")
                    .post(body)
                    .addHeader("content-type", "application/json")
                    .addHeader("cache-control", "no-cache")
                    .addHeader("postman-token", "0b120074-6866-6fc6-cd4d-1b7ed4edbd5b")
                    .build();

            try {
                Response response = client.newCall(request).execute();
                try {
                    // Reads the whole response body as text. getString("id") throws JSONException
                    // when the field is absent, and the inner catch handles that.
                    String s = response.body().string();
                    JSONObject jsonObject = new JSONObject(s);
                    String id1 = jsonObject.getString("id");
                    if (id1 == null) {
                        new URLShort().execute();
                    } else {
                        // Saved from the background thread, so readers of share_url see the short
                        // link only after this line has run.
                        storeUserData.setString("share_url", id1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Base names of the per-day counter keys. onCreate appends today's date to both before they
     * are used, and the timer code resets both to 0.
     */
    private String impression_count = "impression_count";
    private String ad_clicked = "ad_clicked";
    /**
     * Start time of the daily-task cooldown in milliseconds, read from timerTask in onCreate; 0
     * means there is no cooldown to resume.
     */
    private long adtime=0;



    /**
     * Long share URL built in onCreate and read by URLShort on its background thread.
     */
    String longurl;
    /**
     * Backing list of the notification RecyclerView, cleared and refilled by callNotificationApi.
     */
    ArrayList<BigSpin_NotificationPojo.DataMyNetworkGson> arrayList = new ArrayList<>();


}
