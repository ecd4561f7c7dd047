/*
 * Shows a static terms screen. onCreateView inflates its layout, wires the back button to pop the
 * fragment back stack and adds a banner ad.
 */
package com.app.bigspin.bigspin_fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.bigspin.R;
import com.app.bigspin.databinding.FragmentTncBinding;
import com.app.bigspin.util.AppUtil;
import com.app.bigspin.util.StoreUserData;

public class BigSpin_TermsConditionFragment extends Fragment {

    FragmentTncBinding binding;
    private StoreUserData storeUserData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tnc, container, false);
        storeUserData = new StoreUserData(getActivity());
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to the previous fragment on the activity's back stack.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // AppUtil.getAdview builds the banner view, which is added into the layout's bannerAdView
        // container each time the view is created.
        binding.bannerAdView.addView(AppUtil.getAdview(getActivity()));
        return binding.getRoot();
    }

}
