/*
 * Leaderboard screen listing users with their coin totals in the order the server returns, ranked
 * from 1. onCreateView inflates the layout, initView creates StoreUserData and attaches
 * LeaderBoardAdapter, a banner ad is added, and callLeaderBoardApi sends request 10014 through
 * AddShow. A reply that parses as JSON is mapped with Gson, copied into arrayList, and the adapter
 * is notified. loadNativeAd builds an AdMob AdLoader that can deliver an app-install or a content
 * native ad. It places that ad, in a small or full layout, into a given FrameLayout.
 */
package com.app.bigspin.bigspin_fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_pojo.BigSpin_LeaderBoardPojo;
import com.app.bigspin.databinding.FragmentLeaderBoardBinding;
import com.app.bigspin.databinding.LeaderboardListItemBinding;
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
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BigSpin_LeaderBoardFragment extends Fragment {

    FragmentLeaderBoardBinding binding;
    LeaderBoardAdapter adapter;
    StoreUserData storeUserData;
    /**
     * Shared with LeaderBoardAdapter. List order is display order, and a row's rank is its index
     * plus one.
     */
    private ArrayList<BigSpin_LeaderBoardPojo.DataMyNetworkGson> arrayList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_leader_board,container,false);
        initView();
        binding.bannerAdView.addView(AppUtil.getAdview(getActivity()));
        // Runs after initView so the adapter exists when the reply calls notifyDataSetChanged.
        callLeaderBoardApi();
        return binding.getRoot();
    }

    private void initView()
    {
        storeUserData = new StoreUserData(getActivity());
        binding.rvWinnerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LeaderBoardAdapter();
        binding.rvWinnerList.setAdapter(adapter);
    }

    private void loadNativeAd(Context context, final boolean isSmall, final FrameLayout frameLayout)
    {
        // The native ad unit id comes from the app_native_ad_id string resource.
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.app_native_ad_id));
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd)
            {
                NativeAppInstallAdView adView;

                // isSmall picks the compact layout, and the same choice is made for content ads
                // below.
                if (isSmall)
                    adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_small, null);
                else adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
                NativeAdUtil.populateAppInstallAdView(appInstallAd, adView);
                // The container is emptied first so it holds only the latest ad, whichever of the
                // two formats arrives.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {
                NativeContentAdView adView;
                if (isSmall)
                    adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content_small, null);
                else adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content, null);

                NativeAdUtil.populateContentAdView(contentAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video in native ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions options = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(options);
        // withAdListener returns the builder, so build() yields one AdLoader carrying both format
        // listeners, the options and the failure listener.
        AdLoader adLoader = builder.withAdListener(
                new AdListener()
                {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Failures appear as a toast carrying the AdMob error code.
                        Toast.makeText(context, "Failed to load native ad: " + i, Toast.LENGTH_SHORT).show();
                    }
                }).build();
        // The request registers a test device id, so that device receives test ads.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("AEBD57A9CD99AD82560C6EDA4B1C16283").build());
    }

    private class LeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_list_item,parent,false);
            // There is a single view type, so the cast in onBindViewHolder always holds.
            return new WinnerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            WinnerViewHolder winnerViewHolder = (WinnerViewHolder)holder;
            winnerViewHolder.itemBinding.txtName.setText(arrayList.get(position).getName());
            winnerViewHolder.itemBinding.txtCoin.setText(arrayList.get(position).getTotalCoin());
            // Rank is the 1-based position: the first row shows "1" and the tenth shows "10".
            // Concatenating with the empty string turns the int into text for setText.
            winnerViewHolder.itemBinding.txtPos.setText(""+(position+1));
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Holds the data binding for one leaderboard row, bound to the already inflated item view.
         */
        private class WinnerViewHolder extends RecyclerView.ViewHolder
        {
            LeaderboardListItemBinding itemBinding;

            public WinnerViewHolder(@NonNull View itemView) {
                super(itemView);
                itemBinding = DataBindingUtil.bind(itemView);
            }
        }
    }

    private void callLeaderBoardApi()
    {
        // A new loader is created for each call and captured by both callbacks, so each callback
        // can dismiss it.
        CustomLoader dialog = new CustomLoader(getActivity(),false);
        dialog.showLoader();
        Map<String,String> map = new HashMap<>();
        // The request carries one parameter, type with value "0", under request code 10014.
        map.put("type","0");
        AddShow addShow = new AddShow();
        addShow.handleCall(getActivity(), 10014, map, new ErrorListner() {
            @Override
            public void onLoaded(String o) {
                dialog.dismissLoader();
                try
                {
                     Log.d("callLeaderBoardApi","handleCall"+o);
                     // Throws if the response is not valid JSON
                     new JSONObject(o);
                     BigSpin_LeaderBoardPojo leaderBoardPojo = new Gson().fromJson(o,BigSpin_LeaderBoardPojo.class);
                     // Clearing before addAll makes each reply replace the earlier rows rather
                     // than append to them.
                     arrayList.clear();
                     arrayList.addAll(leaderBoardPojo.getData());
                     adapter.notifyDataSetChanged();
                }catch (JSONException e)
                {
                    // Only a JSONException is caught here. Such a reply is logged, and the list
                    // keeps its previous contents.
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailed(String o) {
                dialog.dismissLoader();
                // Failure only closes the loader and logs the message, so rows already shown stay.
                Log.d("onFailed",""+o);
            }
        });
    }
}
