/*
 * Exercises the main screen's invite and earn-more buttons, the exit on back, and the boom-menu
 * entries for notifications, rate us, profile, logout, offers and terms. Each test starts main for
 * a new account through TestSupport. Most tests then read the fragment shown in frame_container
 * once the interstitial is closed. The list helper lays out a RecyclerView so its rows are bound
 * before they are read, and text reads a TextView inside a row or view.
 */
package com.app.bigspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.bigspin.bigspin_activity.BigSpin_ExitActivity;
import com.app.bigspin.bigspin_activity.BigSpin_LoginActivity;
import com.app.bigspin.bigspin_activity.BigSpin_MainActivity;
import com.app.bigspin.bigspin_fragment.BigSpin_TermsConditionFragment;
import com.app.bigspin.bigspin_helper.TextDrawable;
import com.app.bigspin.util.Constants;
import com.app.bigspin.util.StoreUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;


/** Main screen buttons and boom-menu entries. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Finds the list in the fragment's view and lays it out, so getChildAt returns bound rows.
     */
    private static RecyclerView list(Fragment f, int id) {
        return TestSupport.laidOut(f.getView().findViewById(id));
    }

    /**
     * Reads the text of the TextView with the given id under the given view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void inviteShowsCopiesAndSharesCode() {
        BigSpin_MainActivity main = TestSupport.startMain("g-91", "Ivan").get();
        // The invite tap passes through an interstitial; shown closes it and returns the invite
        // fragment.
        main.findViewById(R.id.iv_invite).performClick();
        View v = TestSupport.shown(main).getView();
        // The code is shown with a space after each character, so BS1001, the code given to this
        // test's first account, reads "B S 1 0 0 1 ".
        assertEquals("B S 1 0 0 1 ", text(v, R.id.txt_referral_code));
        // Copy places the plain code, without spaces, on the clipboard.
        v.findViewById(R.id.txt_copy_code).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("BS1001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The other-share option sends an ACTION_SEND text in which the code follows a colon and
        // ends a line.
        v.findViewById(R.id.iv_other).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(":BS1001\n"));
    }

    @Test
    public void notificationsScreenListsServerNotifications() {
        BigSpin_MainActivity main = TestSupport.startMain("g-92", "Nora").get();
        // The notifications fragment lists the same three notifications as main's own list; the
        // third row holds the wallet notice and its date string exactly as given.
        RecyclerView list = list(TestSupport.menu(main, "Notification"), R.id.rv_notification_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Redeem your coins to Paypal or Paytm from the wallet.", text(list.getChildAt(2), R.id.txt_title));
        assertEquals("2024-01-15", text(list.getChildAt(2), R.id.txt_date));
    }

    @Test
    public void rateUsOpensStoreAppElseWebPage() {
        BigSpin_MainActivity main = TestSupport.startMain("g-93", "Raj").get();
        TestSupport.tapMenu(main, "Rate us");
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        // No store app: the market:// intent finds no activity and the web page opens instead.
        shadowOf(main.getApplication()).checkActivities(true);
        // Only the web URL gets a ResolveInfo. With activity checks on, the market start therefore
        // fails and the screen falls back to this page.
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://play.google.com/store/apps/details?id=" + main.getPackageName()));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        TestSupport.tapMenu(main, "Rate us");
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileShowsStoredUserWithLetterAvatar() {
        // Native graphics mode is set on this test so that drawing the avatar yields real pixels
        // for the pixel check.
        BigSpin_MainActivity main = TestSupport.startMain("g-94", "Priya").get();
        View v = TestSupport.menu(main, "Profile").getView();
        assertEquals("0", text(v, R.id.txt_coin));
        assertEquals("Priya", text(v, R.id.txt_name));
        assertEquals("priya@example.com", text(v, R.id.txt_email));
        ImageView avatar = v.findViewById(R.id.img_user_profile);
        assertTrue(avatar.getDrawable() instanceof TextDrawable);
        // Non-empty bounds show that the drawable was sized to the view.
        assertTrue(!avatar.getDrawable().getBounds().isEmpty());
        // Drawn: the top of the round avatar holds its colour.
        Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(drawn));
        // Samples the centre column one eighth of the way down, which lies inside a round avatar.
        // A non-zero alpha there means the circle was painted.
        assertTrue(Color.alpha(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 8)) > 0);
        // A stored name that is empty still gets an avatar.
        new StoreUserData(main).setString("name", "");
        // The profile is opened again, so the fragment reads the changed name.
        v = TestSupport.menu(main, "Profile").getView();
        assertTrue(((ImageView) v.findViewById(R.id.img_user_profile)).getDrawable() instanceof TextDrawable);
    }

    @Test
    public void logoutClearsUserAndOpensLogin() {
        BigSpin_MainActivity main = TestSupport.startMain("g-95", "Leo").get();
        // The boom-menu entry is found by its content description.
        TestSupport.tapMenu(main, "Logout");
        TestSupport.idle();
        StoreUserData data = new StoreUserData(main);
        // After logout, both user_id and the login flag read back as empty strings.
        assertEquals("", data.getString("user_id"));
        assertEquals("", data.getString(Constants.IS_LOGED_IN));
        assertEquals(BigSpin_LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void earnMoreOpensOtherAppStorePage() {
        BigSpin_MainActivity main = TestSupport.startMain("g-96", "Emma").get();
        // Earn more opens a store page through a VIEW intent whose id query parameter names
        // another app's package.
        main.findViewById(R.id.iv_earn_more).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.big.news.app", store.getData().getQueryParameter("id"));
    }

    @Test
    public void exitConfirmedShowsAdThenExitScreen() {
        BigSpin_MainActivity main = TestSupport.startMain("g-97", "Omar").get();
        // The confirm dialog is read after 200 ms of looper time.
        main.onBackPressed();
        TestSupport.idleFor(200);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming shows an interstitial; once it is closed and 600 ms pass, the exit screen
        // starts and main finishes.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.closeAd();
        TestSupport.idleFor(600);
        assertEquals(BigSpin_ExitActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void offersListedAndTapOpensLink() {
        BigSpin_MainActivity main = TestSupport.startMain("g-98", "Olga").get();
        RecyclerView list = list(TestSupport.menu(main, "Offers"), R.id.rec_offers);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Lucky Cards", text(list.getChildAt(1), R.id.txt_name));
        // Tapping the second row opens its link through a VIEW intent.
        list.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/offers/cards", open.getDataString());
        // Back to the offers from another screen: the same three rows.
        TestSupport.menu(main, "Terms");
        // Popping the terms fragment brings back the offers fragment. Its list is looked up again
        // because the view is rebuilt, and the count must still be three, so a reload that
        // appended rows would fail here.
        main.getSupportFragmentManager().popBackStackImmediate();
        TestSupport.idle();
        assertEquals(3, list(main.getSupportFragmentManager().findFragmentById(R.id.frame_container), R.id.rec_offers).getAdapter().getItemCount());
    }

    @Test
    public void termsOpensAndBackPopsIt() {
        BigSpin_MainActivity main = TestSupport.startMain("g-99", "Tara").get();
        Fragment terms = TestSupport.menu(main, "Terms");
        assertTrue(terms instanceof BigSpin_TermsConditionFragment);
        // The terms back arrow pops the fragment, leaving frame_container with no fragment at all.
        terms.getView().findViewById(R.id.iv_back).performClick();
        TestSupport.idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }
}
