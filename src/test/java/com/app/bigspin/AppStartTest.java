/*
 * Finds the launcher activity through the package manager, starts it under Robolectric and checks
 * the splash screen's effects: it sets Constants.TODAY_DATE, stores a spin count of 10 under the
 * day's key, and once its ad is closed starts BigSpin_LoginActivity.
 */
package com.app.bigspin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.bigspin.bigspin_activity.BigSpin_LoginActivity;
import com.app.bigspin.util.Constants;
import com.app.bigspin.util.StoreUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The launcher activity from the manifest starts the app and leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void splashGetsDateSeedsSpinsShowsAdThenOpensLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the launch intent, so the test follows whatever activity the
        // manifest marks as launcher.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        TestSupport.idle();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(today, Constants.TODAY_DATE);
        // The key is spin_count followed by today's yyyy-MM-dd date.
        assertEquals(10, new StoreUserData(context).getInt(Constants.SPIN_COUNT + today));

        TestSupport.closeAd();
        TestSupport.idleFor(500);
        assertEquals(BigSpin_LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
