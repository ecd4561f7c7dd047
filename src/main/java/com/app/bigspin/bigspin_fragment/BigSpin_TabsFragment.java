/*
 * Shows two tab labels over a frame and puts one child fragment in that frame at a time.
 * Subclasses give each tab's title and fragment by index 0 or 1; onCreateView sets the labels and
 * their taps, and showTab recolours the labels and swaps the child.
 */
package com.app.bigspin.bigspin_fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.bigspin.R;
import com.app.bigspin.databinding.FragmentTabsBinding;

/**
 * A screen with two tabs, each showing one child fragment below them.
 */
public abstract class BigSpin_TabsFragment extends Fragment {

    FragmentTabsBinding binding;

    /**
     * Asked with 0 and 1 only, once each per onCreateView.
     */
    abstract String getTabTitle(int tab);

    /**
     * Called on every showTab, so the child is built anew on each tap, even for the tab already
     * shown; the shown subclasses return a new fragment each time.
     */
    abstract Fragment getTab(int tab);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tabs, container, false);
        binding.txtTabOne.setText(getTabTitle(0));
        binding.txtTabTwo.setText(getTabTitle(1));
        binding.txtTabOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(0);
            }
        });
        binding.txtTabTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(1);
            }
        });
        // Only a fresh start picks tab 0 here; after recreation the child fragment manager brings
        // back its saved child itself.
        if (savedInstanceState == null) {
            showTab(0);
        }
        return binding.getRoot();
    }

    private void showTab(int tab) {
        // The selected tab is drawn in the accent colour, the other one in black.
        binding.txtTabOne.setTextColor(ContextCompat.getColor(getActivity(), tab == 0 ? R.color.colorAccent : R.color.black));
        binding.txtTabTwo.setTextColor(ContextCompat.getColor(getActivity(), tab == 1 ? R.color.colorAccent : R.color.black));
        getChildFragmentManager().beginTransaction().replace(R.id.frame_tabs, getTab(tab)).commit();
    }
}
