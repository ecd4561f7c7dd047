/*
 * Drives the main screen through two earning flows under Robolectric and checks results in
 * preferences, views and a JSON copy of server state. credits parses the db entry of the
 * admodule_server preferences file and returns the credit list of the account named by current;
 * lastCredit formats that list's last entry. Simulated time is advanced to pass the one-hour lock
 * and the thirty-second waits.
 */
package com.app.bigspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.bigspin.bigspin_activity.BigSpin_ImpressionActivity;
import com.app.bigspin.bigspin_activity.BigSpin_ImpressionCounterActivity;
import com.app.bigspin.bigspin_activity.BigSpin_MainActivity;
import com.app.bigspin.util.Constants;
import com.app.bigspin.util.StoreUserData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The daily ad task with its one-hour timer, and rate and earn. */
@RunWith(RobolectricTestRunner.class)
public class EarnTaskTest {

    /** The signed-in account's credits on the server. */
    static JSONArray credits(Context context) throws Exception {
        JSONObject db = new JSONObject(context.getSharedPreferences("admodule_server", 0).getString("db", ""));
        return db.getJSONObject("accounts").getJSONObject(db.getString("current")).getJSONArray("credits");
    }

    /** Title and amount of the signed-in account's last credit on the server. */
    static String lastCredit(Context context) throws Exception {
        JSONArray credits = credits(context);
        // With no credits the index is -1 and getJSONObject throws.
        JSONObject last = credits.getJSONObject(credits.length() - 1);
        // Title Click Bonus with amount 50 gives "Click Bonus 50".
        return last.getString("title") + " " + last.get("amount");
    }

    @Test
    public void dailyTaskCountsImpressionsPaysClickThenLocksForAnHour() throws Exception {
        BigSpin_MainActivity main = TestSupport.startMain("g-task", "Mira").get();
        StoreUserData data = new StoreUserData(main);
        // Both counters are keyed by name plus Constants.TODAY_DATE; getInt gives 0 for a key
        // never set.
        String views = "impression_count" + Constants.TODAY_DATE, clicks = "ad_clicked" + Constants.TODAY_DATE;
        // Starting at 19, one more ad view brings the count to 20.
        data.setInt(views, 19);
        main.findViewById(R.id.iv_daily_task1).performClick();
        Intent task = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<BigSpin_ImpressionCounterActivity> cc =
                Robolectric.buildActivity(BigSpin_ImpressionCounterActivity.class, task).setup();
        BigSpin_ImpressionCounterActivity counter = cc.get();

        counter.findViewById(R.id.earn_now_button).performClick();
        TestSupport.closeAd();
        Intent wait = shadowOf(counter).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(BigSpin_ImpressionActivity.class, wait).setup().get();
        TestSupport.idleFor(11500);
        assertTrue(screen.isFinishing());
        // The waiting screen was built apart from the counter, so its result code is passed back
        // by hand.
        shadowOf(counter).receiveResult(wait, shadowOf(screen).getResultCode(), null);
        assertEquals(20, data.getInt(views));
        assertEquals("20", ((TextView) counter.findViewById(R.id.tv_impression_count)).getText().toString());

        counter.findViewById(R.id.earn_now_button).performClick();
        TestSupport.tapAd();
        // The counter stays paused for 30 s of simulated time after the ad tap; only then are a
        // click count of 1 and a 50-coin Click Bonus credit expected.
        cc.pause();
        TestSupport.idleFor(30000);
        assertEquals(1, data.getInt(clicks));
        assertEquals("Click Bonus 50", lastCredit(main));
        cc.resume();
        assertTrue(counter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(counter).getResultCode());

        // Handing RESULT_OK to main starts the one-hour timer, during which another tap only shows
        // the come-back message.
        shadowOf(main).receiveResult(task, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.timer).getVisibility());
        main.findViewById(R.id.iv_daily_task1).performClick();
        assertEquals("Please come back after timer complete.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // 3,600,000 ms is 60 × 60 × 1000, one hour; after it the timer hides and both counters
        // read 0.
        TestSupport.idleFor(3600000);
        assertEquals(View.GONE, main.findViewById(R.id.timer).getVisibility());
        assertEquals(0, data.getInt(views));
        assertEquals(0, data.getInt(clicks));
    }

    @Test
    public void rateAndEarnPaysOnlyAfterThirtySecondsAway() throws Exception {
        ActivityController<BigSpin_MainActivity> mc = TestSupport.startMain("g-rate", "Nia");
        BigSpin_MainActivity main = mc.get();
        main.findViewById(R.id.iv_rate_earn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        // 20 s paused then 20 s resumed is 40 s in total, yet no single pause reaches 30 s, so no
        // coin is added.
        mc.pause();
        TestSupport.idleFor(20000);
        mc.resume();
        TestSupport.idleFor(20000);
        assertEquals("0", new StoreUserData(main).getString("coin"));

        main.findViewById(R.id.iv_rate_earn).performClick();
        // A single 30 s pause earns 1 coin, its toast and a Rate Bonus credit of 1.
        mc.pause();
        TestSupport.idleFor(30000);
        assertEquals("1 coins added", ShadowToast.getTextOfLatestToast());
        assertEquals("1", new StoreUserData(main).getString("coin"));
        assertEquals("Rate Bonus 1", lastCredit(main));
    }
}
