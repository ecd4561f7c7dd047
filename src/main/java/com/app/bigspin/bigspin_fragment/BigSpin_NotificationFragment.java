/*
 * Shows a back button, a banner ad and a notification list filled from a server response. initView
 * wires the back button to pop the fragment back stack and attaches an anonymous adapter over
 * arrayList. It then starts the request, and onLoaded later swaps the parsed items into that list
 * and tells the adapter to redraw. The loader opened before the request is dismissed in both the
 * success and the failure callback.
 */
package com.app.bigspin.bigspin_fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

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

import com.app.bigspin.R;
import com.app.bigspin.bigspin_pojo.BigSpin_NotificationPojo;
import com.app.bigspin.databinding.NotificationFragmentBinding;
import com.app.bigspin.databinding.NotificationListItemBinding;
import com.app.bigspin.util.AppUtil;
import com.app.bigspin.util.StoreUserData;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BigSpin_NotificationFragment extends Fragment {
    NotificationFragmentBinding binding;
    /**
     * Holds the binding of whichever row view was created last, because onCreateViewHolder
     * overwrites it for every new row; it does not identify any particular row.
     */
    NotificationListItemBinding itemBinding;

    /**
     * Backing list shared by the adapter and the response callback; it starts empty, so no rows
     * show until the first successful response.
     */
    ArrayList<BigSpin_NotificationPojo.DataMyNetworkGson> arrayList = new ArrayList<>();

    private StoreUserData storeUserData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.notification_fragment, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        storeUserData = new StoreUserData(getActivity());
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        binding.rvNotificationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvNotificationList.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.notification_list_item, parent, false);
                // bind attaches the binding to the inflated view, which is what lets
                // onBindViewHolder find it again with getBinding.
                itemBinding = DataBindingUtil.bind(view);
                return new RecyclerView.ViewHolder(itemBinding.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // Bind into the holder's own views, not the most recently created ones
                NotificationListItemBinding itemBinding = DataBindingUtil.getBinding(viewHolder.itemView);
                itemBinding.txtDate.setText(arrayList.get(i).getCreatedDate());
                itemBinding.txtTitle.setText(arrayList.get(i).getText());
            }

            @Override
            public int getItemCount() {
                return arrayList.size();
            }
        });
        // The adapter is attached before the request starts, so a response arriving at any later
        // point finds an adapter to notify.
        callNotificationApi();

        binding.bannerAdView.addView(AppUtil.getAdview(getActivity()));
    }

    private void callNotificationApi() {
        final CustomLoader dialog = new CustomLoader(getActivity(), false);
        dialog.showLoader();
        // The parameter map is sent empty.
        Map<String, String> map = new HashMap<>();
        AddShow addShow = new AddShow();
        addShow.handleCall(getActivity(), 10013, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                dialog.dismissLoader();
                try {
                    Log.d("callNotificationApi", "handleCall" + response);
                    // The JSONObject is built only as a check: text that is not a JSON object
                    // throws JSONException, which skips the parsing and leaves the current list as
                    // it was.
                    new JSONObject(response);
                    Gson gson = new Gson();
                    BigSpin_NotificationPojo notificationPojo = gson.fromJson(response, BigSpin_NotificationPojo.class);
                    // Clearing before addAll replaces the rows rather than appending, so a
                    // repeated response does not duplicate them.
                    arrayList.clear();
                    arrayList.addAll(notificationPojo.getData());
                    binding.rvNotificationList.getAdapter().notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String response) {
                dialog.dismissLoader();
                // On failure the list keeps whatever it already held; the response is only logged.
                Log.d("onFailed", "" + response);

            }
        });
    }
}
