// Stand-in for the Kiip SDK's entry point: init makes the shared instance; sessions start and end at once
// with no reward (a null Poptart).
package me.kiip.sdk;

import android.app.Application;

public class Kiip {
    private static Kiip instance;

    public interface Callback<T> {
        void onFinished(Kiip kiip, T result);

        void onFailed(Kiip kiip, Exception e);
    }

    // No Kiip server here: the app's key and secret go nowhere.
    public static Kiip init(Application application, String appKey, String appSecret) {
        instance = new Kiip();
        return instance;
    }

    public static Kiip getInstance() {
        return instance;
    }

    public void startSession(Callback<Poptart> callback) {
        callback.onFinished(this, null);
    }

    public void endSession(Callback<Void> callback) {
        callback.onFinished(this, null);
    }
}
