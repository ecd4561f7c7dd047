/*
 * Starts the main screen for a fresh account and checks two things: that it stores the starting
 * balance and fills its notification list, and that an update check shows an update dialog. The
 * update check is served by a local HTTP server, which the app is pointed at through the
 * appupdater.url system property. The test then polls for the dialog, because the reply arrives on
 * another thread.
 */
package com.app.bigspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.bigspin.bigspin_activity.BigSpin_MainActivity;
import com.app.bigspin.util.StoreUserData;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;

/** The main screen loads the balance and the notifications, and checks for an update. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void storesBalanceAndListsNotifications() {
        BigSpin_MainActivity main = TestSupport.startMain("g-1", "Asha").get();
        // A new account's balance is stored as the string "0".
        assertEquals("0", new StoreUserData(main).getString("coin"));
        // The list is laid out by hand so its rows exist; without this, getChildAt(0) would return
        // no row.
        RecyclerView list = TestSupport.laidOut(main.findViewById(R.id.rec_notifi));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Welcome to Big Spin! Spin the wheel every day to win coins.",
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = ("{\"latestVersion\":\"2.0\",\"latestVersionCode\":2,"
                + "\"url\":\"https://example.com/app\",\"releaseNotes\":[\"Fixes\"]}").getBytes("UTF-8");
        // Every path gets the same 200 reply with this JSON body, and the declared length matches
        // the bytes written.
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        System.setProperty("appupdater.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/update.json");
        try {
            TestSupport.startMain("g-7u", "Uma");
            AlertDialog update = null;
            // Polls up to 50 times at 100 ms, about five seconds, letting the looper deliver the
            // reply each time, and stops as soon as a dialog appears.
            for (int i = 0; i < 50 && update == null; i++) {
                Thread.sleep(100);
                TestSupport.idle();
                update = ShadowAlertDialog.getLatestAlertDialog();
            }
            assertNotNull("no dialog", update);
            assertEquals("Update available", shadowOf(update).getTitle().toString());
            assertEquals("Fixes", shadowOf(update).getMessage().toString());
        } finally {
            // The property and the server are cleared even when an assertion fails, so later tests
            // never reach this server.
            System.clearProperty("appupdater.url");
            server.stop(0);
        }
    }
}
