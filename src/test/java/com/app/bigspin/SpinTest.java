/*
 * Checks the spin screen opened from main. One spin spends a spin, credits the coins won and opens
 * the thank-you screen. The last spin locks the wheel with a countdown and an alarm whose receiver
 * posts a notification. A rewarded ad gives three spins and ends the lock, and a lock also ends
 * once its stored start time is old enough. openSpin sets today's spin count before opening the
 * screen, and reopenSpin pops the screen and opens it again to read the count it shows.
 */
package com.app.bigspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.app.bigspin.bigspin_activity.BigSpin_MainActivity;
import com.app.bigspin.bigspin_activity.BigSpin_ThankYouActivity;
import com.app.bigspin.util.Constants;
import com.app.bigspin.util.MyAlarmReceiver;
import com.app.bigspin.util.StoreUserData;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Spinning the wheel, the spin lock with its alarm, and the rewarded spins. */
@RunWith(RobolectricTestRunner.class)
public class SpinTest {

    /** Opens the spin screen from main with today's spins set to the given count. */
    private static BigSpin_MainActivity openSpin(String id, String name, int spins) {
        BigSpin_MainActivity main = TestSupport.startMain(id, name).get();
        // The count is stored under SPIN_COUNT joined with TODAY_DATE, which startMain sets to
        // today's date, so the screen reads this value.
        new StoreUserData(main).setInt(Constants.SPIN_COUNT + Constants.TODAY_DATE, spins);
        main.findViewById(R.id.iv_spin).performClick();
        TestSupport.closeAd();
        // Opening the spin screen shows an interstitial, which is closed here before 600 ms of
        // looper time.
        TestSupport.idleFor(600);
        return main;
    }

    /** Taps the arrow and lets the wheel turn until the interstitial shows. */
    private static void spin(BigSpin_MainActivity main) {
        main.findViewById(R.id.spin_arrow).performClick();
        // Four seconds of looper time let the wheel stop and the interstitial show.
        TestSupport.idleFor(4000);
    }

    @Test
    public void spinSpendsOneAndCreditsSpinBonus() throws Exception {
        BigSpin_MainActivity main = openSpin("g-spin", "Ravi", 10);
        StoreUserData data = new StoreUserData(main);
        spin(main);
        // One spin takes the count from 10 to 9.
        assertEquals(9, data.getInt(Constants.SPIN_COUNT + Constants.TODAY_DATE));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.closeAd();
        assertEquals(BigSpin_ThankYouActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        String coin = data.getString("coin");
        // The win is random, so the test only checks that it is one of 0, 1, 3, 5 or 10 and that
        // the last credit names the same amount.
        assertTrue(coin, Arrays.asList("0", "1", "3", "5", "10").contains(coin));
        assertEquals("Spin Bonus " + coin, EarnTaskTest.lastCredit(main));
    }

    @Test
    public void lastSpinLocksAndRewardedVideoGivesThree() throws Exception {
        BigSpin_MainActivity main = openSpin("g-lock", "Lena", 1);
        StoreUserData data = new StoreUserData(main);
        // The time is read before the spin because the alarm is checked against the wall clock:
        // 600000 ms is ten minutes, with 5 s of slack.
        long now = System.currentTimeMillis();
        spin(main);
        TickerView txtSpin = main.findViewById(R.id.txt_spin);
        // The countdown shows as 0m:ss, for example 09:59, so it stays under ten minutes.
        assertTrue(txtSpin.getText(), txtSpin.getText().matches("0\\d:\\d\\d"));
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertEquals(now + 600000, alarm.getTriggerAtMs(), 5000);
        PendingIntent operation = alarm.operation;
        assertEquals(MyAlarmReceiver.class.getName(),
                shadowOf(operation).getSavedIntent().getComponent().getClassName());
        // Firing the alarm's PendingIntent runs the receiver, which posts the ready notification.
        operation.send();
        TestSupport.idle();
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Your spins are ready. Spin now!",
                shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));
        TestSupport.closeAd();

        // With no spins left, the arrow opens a dialog offering a rewarded video. Tapping and then
        // closing the ad, then pressing OK, credits three spins.
        main.findViewById(R.id.spin_arrow).performClick();
        Dialog getSpin = ShadowDialog.getLatestDialog();
        getSpin.findViewById(R.id.iv_earn_spin).performClick();
        TestSupport.tapAd();
        TestSupport.closeAd();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_ok).performClick();
        assertEquals(3, data.getInt(Constants.SPIN_COUNT + Constants.TODAY_DATE));
        assertEquals("3", txtSpin.getText());
        // The rewarded spins end the lock: no alarm, and a reopened screen shows them, not a countdown.
        assertNull(shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
        assertEquals("3", reopenSpin(main));
    }

    @Test
    public void lockRunsOutWhileAwayFromTheSpinScreen() {
        BigSpin_MainActivity main = openSpin("g-away", "Ada", 1);
        spin(main);
        TestSupport.closeAd();
        TestSupport.idle();
        main.findViewById(R.id.iv_back).performClick();
        // 601000 ms is ten minutes plus one second, just past the lock.
        TestSupport.idleFor(601000);
        // The app reads the wall clock, which the looper's clock does not move.
        new StoreUserData(main).setString("timerMilliGame", "" + (System.currentTimeMillis() - 601000));
        // With the lock over, the reopened screen shows a count of 10.
        assertEquals("10", reopenSpin(main));
    }

    /** Leaves the spin screen, opens it again and returns its spin count a second later. */
    private static String reopenSpin(BigSpin_MainActivity main) {
        // Popping the back stack removes the spin fragment before it is opened again from main.
        main.getSupportFragmentManager().popBackStackImmediate();
        main.findViewById(R.id.iv_spin).performClick();
        TestSupport.closeAd();
        // 1.6 s of looper time lets the interstitial close and the ticker settle on its value.
        TestSupport.idleFor(1600);
        return ((TickerView) main.findViewById(R.id.txt_spin)).getText();
    }
}
