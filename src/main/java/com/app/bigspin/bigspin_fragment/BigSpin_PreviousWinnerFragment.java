/*
 * Shows a list of previous winners with a back button that pops the fragment back stack. The
 * RecyclerView gets a vertical LinearLayoutManager and a WinnerAdapter whose rows are inflated
 * from winner_list_item and held by WinnerViewHolder. loadNativeAd builds and starts one native ad
 * request, and the ad that arrives, of the app-install or content kind, replaces the contents of a
 * given FrameLayout.
 */
package com.app.bigspin.bigspin_fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.app.bigspin.R;
import com.app.bigspin.databinding.FragmentPreviousWinnerBinding;
import com.app.bigspin.databinding.WinnerListItemBinding;
import com.app.bigspin.util.NativeAdUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class BigSpin_PreviousWinnerFragment extends Fragment {

    /**
     * Assigned in onCreateView before initView runs, since initView reads it straight away.
     */
    FragmentPreviousWinnerBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_previous_winner, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {

        binding.rvWinnerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvWinnerList.setAdapter(new WinnerAdapter());
        binding.ivBack.setOnClickListener(v -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
    }

    /**
     * Each row view is inflated with the parent's context and wrapped in a WinnerViewHolder, which
     * binds it once when created.
     */
    private class WinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.winner_list_item, parent, false);
            return new WinnerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // The row count is fixed at ten, independent of any data.
            return 10;
        }

        private class WinnerViewHolder extends RecyclerView.ViewHolder {

            /**
             * Kept with the holder so each row's views are reached through that row's own binding.
             */
            WinnerListItemBinding itemBinding;

            public WinnerViewHolder(@NonNull View itemView) {
                super(itemView);
                itemBinding = DataBindingUtil.bind(itemView);
            }

        }
    }
    /**
     * small chooses the compact layouts over the full ones; frameLayout is the container the
     * loaded ad is shown in, and context supplies the ad unit id and the failure toast.
     */
    private void loadNativeAd(final Context context, final boolean small, final FrameLayout frameLayout) {
        // The ad unit id is read from the string resource app_native_ad_id.
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.app_native_ad_id));

        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                NativeAppInstallAdView adView;
                if (small) {
                    // Inflated with a null parent, so the view gets its layout params only when
                    // addView places it in frameLayout.
                    adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_small, null);

                } else {
                    adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);

                }
                // NativeAdUtil fills the ad's assets into the inflated view before it is attached.
                NativeAdUtil.populateAppInstallAdView(ad, adView);

                // Removing the old children first keeps a single ad view in frameLayout, even when
                // an ad is loaded again into the same container.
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

        // Video inside a native ad starts muted.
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
                // A failure is only shown as a short toast carrying the numeric error code;
                // frameLayout keeps its current contents.
                Toast.makeText(context, "Failed to load native ad: "
                        + errorCode, Toast.LENGTH_SHORT).show();
            }
        }).build();

        // The request registers one test device id, used exactly as written.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("AEBD57A9CD99AD82560C6EDA4B1C16283").build());
    }
}
