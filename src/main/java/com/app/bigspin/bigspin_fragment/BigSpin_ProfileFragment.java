/*
 * Shows the stored user's coins, name, email and avatar, with a back button that pops the fragment
 * back stack. initView reads each value from StoreUserData under the keys coin, name, email and
 * Constants.PARAM_IMAGE. With no stored image the avatar is a rounded letter tile; otherwise
 * Picasso loads the stored image and shows the same tile while loading or if the load fails.
 * loadNativeAd can place a native ad into a given FrameLayout.
 */
package com.app.bigspin.bigspin_fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_helper.ColorGenerator;
import com.app.bigspin.bigspin_helper.TextDrawable;
import com.app.bigspin.databinding.FragmentProfileBinding;
import com.app.bigspin.util.Constants;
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
import com.squareup.picasso.Picasso;

public class BigSpin_ProfileFragment extends Fragment {

    FragmentProfileBinding binding;
    /**
     * Created in initView from the hosting activity; each field is read once there, so values
     * stored later appear only when the view is rebuilt.
     */
    StoreUserData storeUserData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        storeUserData = new StoreUserData(getActivity());
        binding.ivBack.setOnClickListener(v -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
        // Values are shown as the stored strings, with no formatting applied to the coin count.
        binding.txtCoin.setText(storeUserData.getString("coin"));
        binding.txtName.setText(storeUserData.getString("name"));
        binding.txtEmail.setText(storeUserData.getString("email"));

        // An empty image value selects the letter tile alone; any other value is handed to Picasso
        // as the image to load.
        if (storeUserData.getString(Constants.PARAM_IMAGE).equals("")) {
            ColorGenerator generator = ColorGenerator.MATERIAL;
            // getRandomColor picks from the MATERIAL palette on each call, so the tile colour can
            // change every time the view is created.
            int color = generator.getRandomColor();
            // The first character of the name is upper-cased, for example "sam" becomes "S". An
            // empty name gives an empty letter.
            String firstLetter = storeUserData.getString("name").isEmpty() ? "" : storeUserData.getString("name").substring(0, 1).toUpperCase();

            // 350 is passed to buildRoundRect as the corner radius, along with the letter and the
            // colour.
            TextDrawable drawable = TextDrawable.builder().buildRoundRect(firstLetter, color, 350);
            binding.imgUserProfile.setImageDrawable(drawable);
        } else
        {
            // The same kind of letter tile is built here so Picasso has something to show before
            // the image arrives and in place of it if loading fails.
            ColorGenerator generator = ColorGenerator.MATERIAL;
            int color = generator.getRandomColor();
            String firstLetter = storeUserData.getString("name").isEmpty() ? "" : storeUserData.getString("name").substring(0, 1).toUpperCase();

            TextDrawable drawable = TextDrawable.builder().buildRoundRect(firstLetter, color, 350);

      // Picasso loads asynchronously: the placeholder shows during the load, the error drawable
      // replaces it on failure, and into targets imgUserProfile.
      Picasso.with(getActivity())
                    .load(storeUserData.getString(Constants.PARAM_IMAGE))
                    .placeholder(drawable)
                    .error(drawable)
                    .into(binding.imgUserProfile);
        }
    }

    /**
     * small selects the compact layouts; the loaded ad, of either kind, replaces frameLayout's
     * children, and a failed load shows a toast with the error code.
     */
    private void loadNativeAd(final Context context, final boolean small, final FrameLayout frameLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.app_native_ad_id));

        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                NativeAppInstallAdView adView;
                if (small) {
                    // A null parent means the view receives layout params only when it is added to
                    // frameLayout.
                    adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_small, null);

                } else {
                    adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);

                }
                NativeAdUtil.populateAppInstallAdView(ad, adView);

                // Old children are removed first, so frameLayout holds one ad view at a time.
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

        // Native video ads start muted.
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

        // The request registers one test device id, used exactly as written.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("AEBD57A9CD99AD82560C6EDA4B1C16283").build());
    }
}
