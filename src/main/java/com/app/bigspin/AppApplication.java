/*
 * Installs multidex when the base context attaches, then initialises the Kiip SDK with the stored
 * key and secret once the application is created.
 */
package com.app.bigspin;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.app.bigspin.util.Constants;

import me.kiip.sdk.Kiip;

public class AppApplication extends MultiDexApplication
{

    @Override
    public void onCreate() {
        super.onCreate();
        Kiip.init(this, Constants.Kiip_key, Constants.Kipp_Secret);
    }

    /// fOR INSTALLING DEX..
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the extra dex files are installed before
        // Kiip.init is called.
        MultiDex.install(base);
    }
}
