/*
 * Shows a scrolling list of past redeem requests fetched from the server. onCreateView inflates
 * the layout and calls initView, which attaches the inner adapter, wires the back button, starts
 * the history request and adds a banner ad. The request callback replaces the contents of the
 * shared arrayList and notifies the adapter. The adapter reads that same list for its row count
 * and for every row, so rows appear only after a reply has been parsed.
 */
package com.app.bigspin.bigspin_fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_pojo.BigSpin_RedeemHistory;
import com.app.bigspin.databinding.FragmentRedeemHistoryBinding;
import com.app.bigspin.databinding.RedeemHistoryListItemBinding;
import com.app.bigspin.util.AppUtil;
import com.app.bigspin.util.StoreUserData;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BigSpin_ReddemHistoryFragment extends Fragment {

    FragmentRedeemHistoryBinding binding;
    RedeemHistoryAdapter redeemHistoryAdapter;
    /**
     * The list is shared by the request callback and the adapter, and it starts empty, so the
     * screen shows no rows until a reply fills it.
     */
    ArrayList<BigSpin_RedeemHistory.DataMyNetworkGson> arrayList = new ArrayList<>();
    private StoreUserData storeUserData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is assigned before initView runs, because initView reaches its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_history, container, false);
        initView();
        return binding.getRoot();
    }


    private void callReddemHistoryApi() {
        final CustomLoader dialog = new CustomLoader(getActivity(), false);
        dialog.showLoader();
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");

        // The request carries only type "1". The loader stays up until one of the two callbacks
        // dismisses it.
        new AddShow().handleCall(getActivity(), 10005, params, new ErrorListner() {
            @Override
            public void onLoaded(String object) {
                Log.e("callReddemHistoryApi", "onLoaded" + object);
                dialog.dismissLoader();
                try {
                    // A reply that is not valid JSON throws here, before the list is touched, so
                    // the old rows stay and the exception is only logged.
                    BigSpin_RedeemHistory bigSpinRedeemHistory = new Gson().fromJson(object, BigSpin_RedeemHistory.class);
                    // Clearing first makes each reply replace the list instead of appending to it.
                    arrayList.clear();
                    arrayList.addAll(bigSpinRedeemHistory.getData());
                    // Without this call the RecyclerView would keep its old item count.
                    redeemHistoryAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String object) {
                // On failure only the loader is closed and the message logged, so the list keeps
                // whatever it held.
                dialog.dismissLoader();
                Log.e("callReddemHistoryApi", "onFailed" + object);
            }
        });
    }

    /**
     * init view
     */
    private void initView() {
        storeUserData = new StoreUserData(getActivity());
        binding.rvWinnerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created and set before the request starts, so redeemHistoryAdapter is not
        // null when the callback notifies it.
        redeemHistoryAdapter = new RedeemHistoryAdapter();
        binding.rvWinnerList.setAdapter(redeemHistoryAdapter);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the fragment back stack instead of finishing the activity.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        callReddemHistoryApi();


        binding.bannerAdView.addView(AppUtil.getAdview(getActivity()));

    }


    private class RedeemHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.redeem_history_list_item, parent, false);
            return new WinnerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WinnerViewHolder winnerViewHolder = (WinnerViewHolder) holder;
            // Concatenating with an empty string turns whatever getAmount returns into text for
            // setText.
            winnerViewHolder.itemBinding.txtAmount.setText("" + arrayList.get(position).getAmount());
            winnerViewHolder.itemBinding.txtDate.setText(arrayList.get(position).getCreatedDate());
            // Method "0" gets the first label prefix and any other value gets the second, each
            // followed by the stored number or address.
            if (arrayList.get(position).getMethod().equals("0")) {
                winnerViewHolder.itemBinding.txtTitle.setText("Paypal - " + arrayList.get(position).getNumber());
            } else {
                winnerViewHolder.itemBinding.txtTitle.setText("Paytm - " + arrayList.get(position).getNumber());
            }

            // Status "0" shows Pending and "2" shows Failed. Every other value, not only "1",
            // shows Success.
            if (arrayList.get(position).getStatus().equals("0")) {
                winnerViewHolder.itemBinding.txtStatus.setText("Pending");
            } else if (arrayList.get(position).getStatus().equals("2")) {
                winnerViewHolder.itemBinding.txtStatus.setText("Failed");
            } else {
                winnerViewHolder.itemBinding.txtStatus.setText("Success");
            }

        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        private class WinnerViewHolder extends RecyclerView.ViewHolder {
            RedeemHistoryListItemBinding itemBinding;

            public WinnerViewHolder(View itemView) {
                super(itemView);
                // bind attaches the generated binding to a row view that is already inflated.
                itemBinding = DataBindingUtil.bind(itemView);
            }
        }
    }
}
