package com.app.bigspin;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.bigspin.bigspin_activity.BigSpin_MainActivity;
import com.app.bigspin.util.StoreUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the main screen loads the balance and the notifications. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void storesBalanceAndListsNotifications() {
        BigSpin_MainActivity main = TestSupport.startMain("g-1", "Asha").get();
        assertEquals("0", new StoreUserData(main).getString("coin"));
        RecyclerView list = main.findViewById(R.id.rec_notifi);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Welcome to Big Spin! Spin the wheel every day to win coins.",
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
    }
}
