/*
 * Gives subclasses a KiipHelper built in onCreate with the host activity and this fragment as
 * listener; onCreate, onStart and onStop then forward to it. Before onCreate the helper is null.
 * showPoptart displays a Poptart through the helper's Kiip fragment.
 */
package com.app.bigspin.bigspin_basekiiputils;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import me.kiip.sdk.Poptart;

public abstract class BaseFragment1 extends Fragment implements KiipHelper.Listener {

    private KiipHelper mKiipHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKiipHelper = new KiipHelper(getActivity(), this);
        mKiipHelper.onCreate(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        mKiipHelper.onStart(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        mKiipHelper.onStop(getActivity());
    }

    public KiipHelper getKiipHelper() {
        return mKiipHelper;
    }

    public void showPoptart(final Poptart poptart) {
        mKiipHelper.getKiipFragment().showPoptart(poptart);
    }
}
