package com.app.bigspin.bigspin_basekiiputils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Owns one KiipHelper per activity and forwards onCreate, onStart and onStop to it, as BaseFragment1 does
 * for fragments.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity implements KiipHelper.Listener {

    private KiipHelper mKiipHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKiipHelper = new KiipHelper(this, this);
        mKiipHelper.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mKiipHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mKiipHelper.onStop(this);
    }
}
