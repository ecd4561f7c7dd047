/*
 * Shows a list of offers fetched from the server and opens an offer's link when its row is tapped.
 * onCreateView inflates the data-bound layout, and initView wires the back button, adds a banner
 * ad, attaches OfferAdapter to the RecyclerView and then calls getOffers. getOffers sends request
 * 10012 through AddShow while a loader is on screen. A successful reply refills dataArrayList, the
 * list the adapter reads by position, and notifies the adapter. Each row binds a whole offer
 * object into the item layout.
 */
package com.app.bigspin.bigspin_fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.bigspin.R;
import com.app.bigspin.bigspin_pojo.BigSpin_Offers;
import com.app.bigspin.databinding.FragmentEarnMoreBinding;
import com.app.bigspin.databinding.OfferItemBinding;
import com.app.bigspin.util.AppUtil;
import com.app.bigspin.util.StoreUserData;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class BigSpin_EarnMoreFragment extends Fragment {
    FragmentEarnMoreBinding binding;
    OfferAdapter adapter;
    CustomLoader spotsDialog;
    StoreUserData storeUserData;
    Gson gson = new Gson();
    /**
     * Backing list for OfferAdapter. getItemCount and onBindViewHolder read it, and the holder
     * reads it again on click, so it should change only together with notifyDataSetChanged.
     */
    ArrayList<BigSpin_Offers.Data> dataArrayList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_earn_more,container,false);
        initView();
        return binding.getRoot();
    }

    private void initView()
    {
        storeUserData = new StoreUserData(getActivity());
        spotsDialog = new CustomLoader(getActivity(),false);
        binding.ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Back pops the fragment back stack, returning to the screen beneath this
                // fragment.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        binding.bannerAdView.addView(AppUtil.getAdview(getActivity()));

        binding.recOffers.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is attached before getOffers so the reply has a target to notify. Until then
        // the list is empty and no rows are drawn.
        adapter = new OfferAdapter();
        binding.recOffers.setAdapter(adapter);

        getOffers();
    }

    /**
     * Runs on every view creation. Results replace what dataArrayList, which lives as long as the
     * fragment rather than the view, held before.
     */
    private void getOffers()
    {
        spotsDialog.showLoader();
        // Request code 10012 is sent with an empty parameter map. Both callbacks below dismiss the
        // loader first.
        new AddShow().handleCall(getActivity(), 10012, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(String o) {
                spotsDialog.dismissLoader();
                // The loader is dismissed before parsing so it closes on every reply. Status "1"
                // means success; any other value shows the server's msg as a toast while the
                // screen is still open.
                BigSpin_Offers offers = gson.fromJson(o,BigSpin_Offers.class);
                if(offers.getStatus().equals("1"))
                {
                    // Clearing before addAll makes each successful load replace the list. For
                    // example, 5 old offers and 3 new ones leave 3 rows, not 8.
                    dataArrayList.clear();
                    dataArrayList.addAll(offers.getData());
                    adapter.notifyDataSetChanged();
                }else if (getActivity() != null)
                {
                    Toast.makeText(getActivity(),offers.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String o) {
                // On failure only the loader closes. The list keeps whatever the last success
                // loaded, or stays empty.
                spotsDialog.dismissLoader();
            }
        });
    }

    /**
     * Only one view type exists, so every holder it receives is an OfferHolder and the cast in
     * onBindViewHolder holds.
     */
    private class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item,parent,false);
            return new OfferHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            OfferHolder offerHolder = (OfferHolder) holder;
            // The whole Data item is handed to the layout's offers variable, and the layout's own
            // bindings decide which fields appear.
            offerHolder.offerItemBinding.setOffers(dataArrayList.get(position));
        }

        @Override
        public int getItemCount() {
            return dataArrayList.size();
        }

        private class OfferHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            OfferItemBinding offerItemBinding;
            public OfferHolder(@NonNull View itemView)
            {
                super(itemView);
                offerItemBinding = DataBindingUtil.bind(itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view)
            {
                // The current adapter position picks the tapped offer. Its link is opened with
                // ACTION_VIEW, so the system chooses the app that handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dataArrayList.get(getAdapterPosition()).getLink())));
            }
        }
    }
}
