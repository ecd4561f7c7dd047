package com.app.bigspin.bigspin_fragment;

import android.support.v4.app.Fragment;

/**
 * The leaderboard and the previous winners, as two tabs.
 */
public class BigSpin_LeaderWinnerFragment extends BigSpin_TabsFragment {

    @Override
    String getTabTitle(int tab) {
        return tab == 0 ? "Leaderboard" : "Previous Winners";
    }

    @Override
    Fragment getTab(int tab) {
        return tab == 0 ? new BigSpin_LeaderBoardFragment() : new BigSpin_PreviousWinnerFragment();
    }
}
