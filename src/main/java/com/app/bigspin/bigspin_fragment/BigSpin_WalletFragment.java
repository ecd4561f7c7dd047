package com.app.bigspin.bigspin_fragment;

import android.support.v4.app.Fragment;

/**
 * Wallet: redeem now and the redeem history, as two tabs.
 */
public class BigSpin_WalletFragment extends BigSpin_TabsFragment {

    @Override
    String getTabTitle(int tab) {
        return tab == 0 ? "Redeem Now" : "Redeem History";
    }

    @Override
    Fragment getTab(int tab) {
        return tab == 0 ? new BigSpin_RedeemNowFragment() : new BigSpin_ReddemHistoryFragment();
    }
}
