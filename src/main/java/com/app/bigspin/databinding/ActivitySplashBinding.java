/*
 * Binds no child views and has no fields; the constructor only passes the root to ViewDataBinding.
 */
package com.app.bigspin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

// Binding of res/layout/activity_splash.xml.
public class ActivitySplashBinding extends ViewDataBinding {
    public ActivitySplashBinding(View root) {
        super(root);
    }
}
