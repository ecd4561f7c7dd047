/*
 * Lets the user request a withdrawal and shows the outcome. onCreateView shows the stored coin
 * balance, wires two method buttons and adds a banner ad. Both buttons open opnPaymentDialog in
 * form mode, with method 0 or 1. The form checks that the address and amount are filled, then
 * calls callRedeemApi, whose callbacks reopen the same dialog in result mode with the server's
 * message. A native ad loader fills a given frame with either ad format, and a small adapter
 * always reports ten rows.
 */
package com.app.bigspin.bigspin_fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.app.bigspin.R;
import com.app.bigspin.databinding.FragmentRedeemNowBinding;
import com.app.bigspin.databinding.WinnerListItemBinding;
import com.app.bigspin.databinding.WithdrawDialogBinding;
import com.app.bigspin.util.AppUtil;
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

public class BigSpin_RedeemNowFragment extends Fragment {

    private FragmentRedeemNowBinding binding;
    private StoreUserData storeUserData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_now, container, false);
        initView();
        // The balance text is whatever string is stored under the key "coin".
        binding.txtBalance.setText(new StoreUserData(getActivity()).getString("coin"));
        binding.ivPaypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Method 0 with isSuccess false opens the form for the first payout method. The
                // empty message is ignored in form mode.
                opnPaymentDialog(0, false, "");
            }
        });
        binding.ivPaytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Method 1 opens the same form set up for the second payout method, with a phone
                // keyboard.
                opnPaymentDialog(1, false, "");
            }
        });
        binding.bannerAdView.addView(AppUtil.getAdview(getActivity()));
        return binding.getRoot();
    }

    /**
     * Shows the withdraw form for the given method (0 = Paypal, 1 = Paytm),
     * or, when isSuccess is set, a result dialog with the given message.
     */
    private void opnPaymentDialog(final int method, final boolean isSuccess, String msg) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
        // dimAmount is set on the window's own attributes object, which setLayout below pushes to
        // the window along with the size. The screen behind is dimmed by half.
        wlmp.dimAmount = 0.5f;
        // Because the dialog is not cancelable, back presses and outside touches do not close it,
        // so only the buttons can.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.spin_dialog_animation;
        // The view is inflated with no parent because the dialog supplies its own window. The size
        // is set later by setLayout.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.withdraw_dialog, null);
        final WithdrawDialogBinding resultDialogBinding = DataBindingUtil.bind(view);
        resultDialogBinding.txtTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        // In form mode the title, hint and keyboard type follow method. A method other than 0 or 1
        // keeps the layout's defaults for all three.
        if (!isSuccess) {
            resultDialogBinding.txtOk.setText("Submit");
            if (method == 0) {
                resultDialogBinding.txtTitle.setText(Html.fromHtml(getActivity().getResources().getString(R.string.paypal_header)));
                resultDialogBinding.edtPaymentAddress.setHint("Enter Paypal email address");
                resultDialogBinding.edtPaymentAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (method == 1) {
                resultDialogBinding.txtTitle.setText(Html.fromHtml(getActivity().getResources().getString(R.string.paytm_header)));
                resultDialogBinding.edtPaymentAddress.setHint("Enter Paytm mobile number");
                resultDialogBinding.edtPaymentAddress.setInputType(InputType.TYPE_CLASS_PHONE);
            }
        } else {
            // In result mode the message becomes the title, and both fields and both cancel
            // controls are hidden, which leaves only the ok button.
            resultDialogBinding.txtTitle.setText(msg);
            resultDialogBinding.edtPaymentAddress.setVisibility(View.GONE);
            resultDialogBinding.edtPaymentAmount.setVisibility(View.GONE);
            resultDialogBinding.ivCancel.setVisibility(View.GONE);
            resultDialogBinding.rlBtnCancel.setVisibility(View.GONE);
        }


        resultDialogBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // One ok handler serves both modes. In result mode it only closes the dialog; in form mode
        // it validates and then submits.
        resultDialogBinding.ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSuccess) {
                    // The checks run in order, address first and then amount, so only the first
                    // empty field is reported. Input that is only whitespace counts as empty.
                    if (resultDialogBinding.edtPaymentAddress.getText().toString().trim().isEmpty()) {
                        if (method == 0)
                            Toast.makeText(getActivity(), "Please enter email address", Toast.LENGTH_SHORT).show();
                        else if (method == 1)
                            Toast.makeText(getActivity(), "Please enter mobile number", Toast.LENGTH_SHORT).show();
                    } else if (resultDialogBinding.edtPaymentAmount.getText().toString().trim().isEmpty()) {
                        Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_SHORT).show();
                    } else {
                        // The form is dismissed before the request starts, and the result arrives
                        // later in a new dialog opened by the callback. The field text is passed
                        // untrimmed.
                        dialog.dismiss();
                        callRedeemApi(resultDialogBinding.edtPaymentAmount.getText().toString(), method, resultDialogBinding.edtPaymentAddress.getText().toString());
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        // The dialog spans the full screen width and wraps its height to its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


    /**
     * Sends the amount, the address under the key "number" and the method as decimal text, with a
     * loader shown. For example, method 1, amount "50" and address "abc" send {amount=50,
     * number=abc, method=1}.
     */
    private void callRedeemApi(String amount, int method, String address) {
        final CustomLoader dialog = new CustomLoader(getActivity(), false);
        dialog.showLoader();
        Map<String, String> params = new HashMap<>();
        params.put("amount", amount);
        params.put("number", address);
        params.put("method", "" + method);

        new AddShow().handleCall(getActivity(), 10006, params, new ErrorListner() {
            @Override
            public void onLoaded(String object) {
                Log.d("callRedeemApi", "callRedeemApi" + object);
                dialog.dismissLoader();
                try {
                    // The reply must be a JSON object with string fields msg and status. If it is
                    // not JSON, or if msg or status is absent, a JSONException is logged and no
                    // result dialog appears.
                    JSONObject jsonObject = new JSONObject(object);

                    String msg = jsonObject.getString("msg");
                    // Both status branches open the result dialog with the server's msg. Method 0
                    // is passed only as a filler, because result mode ignores it.
                    if (jsonObject.getString("status").equals("1")) {
                        opnPaymentDialog(0, true, msg);
                    } else {
                        opnPaymentDialog(0, true, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String object) {
                // A failed call hides the loader and shows the failure in the result dialog.
                dialog.dismissLoader();
                opnPaymentDialog(0, true, object);
            }
        });
    }

    /**
     * init view
     */
    private void initView() {
        storeUserData = new StoreUserData(getActivity());
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the fragment back stack, returning to the previous screen.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

    }


    /**
     * Builds an AdLoader for the unit id in app_native_ad_id that accepts both app-install and
     * content formats. Whichever format arrives is inflated into a small or full layout chosen by
     * small, filled by NativeAdUtil and swapped into frameLayout.
     */
    private void loadNativeAd(final Context context, final boolean small, final FrameLayout frameLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.app_native_ad_id));
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                // Show the app install ad.
                try {
                    NativeAppInstallAdView adView = null;
                    if (small) {
                        adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_small, null);
                    } else {
                        adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
                    }

                    NativeAdUtil.populateAppInstallAdView(appInstallAd, adView);
                    // Existing children are removed first, so a later ad replaces the previous one
                    // instead of stacking beside it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                } catch (Exception e) {
                    // Inflation, cast or population errors are logged before removeAllViews is
                    // reached, so the frame keeps its previous content.
                    e.printStackTrace();
                }
            }
        });
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {
                // Show the content ad.
                try {
                    NativeContentAdView adView = null;
                    if (small) {
                        adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content_small, null);
                    } else {
                        adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content, null);
                    }
                    NativeAdUtil.populateContentAdView(contentAd, adView);
                    // The content format uses the same replace-then-add step as the app-install
                    // format.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Video inside native ads starts muted.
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
                // A load failure is shown to the user as a toast with the SDK error code.
                Toast.makeText(context, "Failed to load native ad: " + errorCode, Toast.LENGTH_SHORT).show();
            }
        }).build();

        // A single ad is requested, with one device id registered as a test device on the request.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("AEBD57A9CD99AD82560C6EDA4B1C16283").build());
    }

    /**
     * The adapter always reports ten rows and binds nothing, so each row shows winner_list_item
     * exactly as inflated.
     */
    private class WinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.winner_list_item, parent, false);
            return new WinnerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 10;
        }

        private class WinnerViewHolder extends RecyclerView.ViewHolder {
            WinnerListItemBinding itemBinding;

            public WinnerViewHolder(View itemView) {
                super(itemView);
                // bind attaches the generated binding to the inflated row so its views can be
                // reached through itemBinding.
                itemBinding = DataBindingUtil.bind(itemView);
            }
        }
    }
}
