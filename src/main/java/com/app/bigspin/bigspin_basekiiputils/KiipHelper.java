/*
 * Runs one Kiip session per start and stop of its activity and passes each outcome to the listener
 * given at construction: onStart asks the shared Kiip instance to start a session, and onStop asks
 * it to end one.
 */
package com.app.bigspin.bigspin_basekiiputils;

import android.app.Activity;

import me.kiip.sdk.Kiip;
import me.kiip.sdk.KiipFragmentCompat;
import me.kiip.sdk.Poptart;

/**
 * Starts a Kiip session when its activity starts and ends it when it stops, reporting both to the listener.
 */
public class KiipHelper {

    public interface Listener {
        void onStartSession(KiipHelper helper, Poptart poptart, Exception e);

        void onEndSession(KiipHelper helper, Exception e);
    }

    private final Listener mListener;
    private KiipFragmentCompat mKiipFragment;

    public KiipHelper(Activity activity, Listener listener) {
        mListener = listener;
    }

    public void onCreate(Activity activity) {
        mKiipFragment = new KiipFragmentCompat();
    }

    /**
     * The result comes later through the callback: on success the listener gets the Poptart with a
     * null exception, and on failure a null Poptart and the exception.
     */
    public void onStart(Activity activity) {
        Kiip.getInstance().startSession(new Kiip.Callback<Poptart>() {
            @Override
            public void onFinished(Kiip kiip, Poptart poptart) {
                mListener.onStartSession(KiipHelper.this, poptart, null);
            }

            @Override
            public void onFailed(Kiip kiip, Exception e) {
                mListener.onStartSession(KiipHelper.this, null, e);
            }
        });
    }

    public void onStop(Activity activity) {
        Kiip.getInstance().endSession(new Kiip.Callback<Void>() {
            @Override
            public void onFinished(Kiip kiip, Void result) {
                mListener.onEndSession(KiipHelper.this, null);
            }

            @Override
            public void onFailed(Kiip kiip, Exception e) {
                mListener.onEndSession(KiipHelper.this, e);
            }
        });
    }

    /**
     * Null until onCreate has run; each onCreate call replaces it with a new fragment.
     */
    public KiipFragmentCompat getKiipFragment() {
        return mKiipFragment;
    }
}
