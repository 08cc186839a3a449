/*
 * Drives the app under Robolectric from its splash through the main screen: the tab buttons, the
 * fragment stack AppState keeps per tab, Back handling with its exit dialog, ads depending on the
 * network, and the popup and options menus. Most tests begin with Host.start, which resets
 * AppState.searchOpen, runs the splash, opens MainActivity1 with the intent it started and idles
 * the looper. Tests then read the fragment in frame_container and the drawable resource each tab
 * button was created from. AppState is static, so assertions rely on the state Host.start leaves
 * behind.
 */
package com.galsarex.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.galsarex.quotebook.R;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import app.ads.AdsHelper;
import app.quotes.CategoryDetailFragment;
import app.quotes.CategoryListFragment;
import app.quotes.FavoriteListFragment;
import app.quotes.QuoteDetailFragment2;
import app.quotes.SearchFragment;
import database.QuoteDbHelper;
import util.AppState;

/** Jobs 1, 2, 11 and 12: start, main screen and tabs, Back, the menu. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    static Fragment shown(MainActivity1 main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * Returns the resource id the button's drawable was created from, so tests compare against
     * R.drawable values rather than images.
     */
    static int image(MainActivity1 main, int buttonId) {
        return shadowOf(((ImageButton) main.findViewById(buttonId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void splashPreparesTheDatabaseAndOpensHome() {
        ActivityController<LauncherActivity> closed = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity splash = closed.get();
        // The splash window is full screen, and before its two-second delay runs the database file
        // does not exist yet.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(splash.getDatabasePath(QuoteDbHelper.DB_NAME).exists());
        // this splash is closed within its two seconds, and opens nothing
        closed.pause().stop().destroy();

        // Host.start idles the main looper for two seconds; the destroyed splash still starts
        // nothing, while the new run creates the database and leaves SearchFragment as the only
        // entry of the home tab's stack.
        MainActivity1 main = Host.start();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(main.getDatabasePath(QuoteDbHelper.DB_NAME).exists());
        assertTrue(shown(main) instanceof SearchFragment);
        assertEquals(1, AppState.tabStacks.get(AppState.TAB_HOME).size());
    }

    @Test
    public void tabTapShowsItsListAndPressedImage() {
        MainActivity1 main = Host.start();
        assertEquals(R.drawable.pressed_home, image(main, R.id.imageButton_3));
        assertEquals(R.drawable.unpressed_category, image(main, R.id.imageButton_2));

        // Tapping category swaps the two images, sets currentTab and the toolbar title, and shows
        // the category list.
        Host.click(main.findViewById(R.id.imageButton_2));
        assertTrue(shown(main) instanceof CategoryListFragment);
        assertEquals(AppState.TAB_CATEGORY, AppState.currentTab);
        assertEquals(R.drawable.pressed_category, image(main, R.id.imageButton_2));
        assertEquals(R.drawable.unpressed_home, image(main, R.id.imageButton_3));
        assertEquals("Category", Host.text(main, R.id.toolbar_title));

        Host.click(main.findViewById(R.id.imageButton_4));
        assertTrue(shown(main) instanceof FavoriteListFragment);
        assertEquals(R.drawable.pressed_favorite, image(main, R.id.imageButton_4));
        // the tab left behind keeps no stack
        assertTrue(AppState.tabStacks.get(AppState.TAB_CATEGORY).isEmpty());
        // Repeated taps on the already shown home tab must leave tabClickCount at zero.
        for (int i = 0; i < 4; i++) {
            Host.click(main.findViewById(R.id.imageButton_3));
        }
        assertEquals(0, main.tabClickCount);
    }

    @Test
    public void adsOnlyWithANetwork() {
        MainActivity1 online = Host.start();
        // Robolectric reports an active network by default, so a Banner is added as the second
        // child of Bottom and AdsHelper gets an interstitial.
        assertTrue(((ViewGroup) online.findViewById(R.id.Bottom)).getChildAt(1) instanceof Banner);
        assertNotNull(AdsHelper.interstitialAd);

        // The static field is cleared first so that only the offline activity could set it again;
        // with no active network, Bottom keeps its one child and no interstitial is made.
        AdsHelper.interstitialAd = null;
        ConnectivityManager cm = (ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity1 offline = Robolectric.buildActivity(MainActivity1.class).setup().get();
        assertEquals(1, ((ViewGroup) offline.findViewById(R.id.Bottom)).getChildCount());
        assertNull(AdsHelper.interstitialAd);
    }

    @Test
    public void backPopsTheTabThenAsksToExit() {
        MainActivity1 main = Host.start();
        Host.click(main.findViewById(R.id.imageButton_2));
        // Tapping the first category pushes CategoryDetailFragment on the category tab; the first
        // Back pops it, and the next Back, with one fragment left, opens the exit dialog.
        CategoryListFragment list = (CategoryListFragment) shown(main);
        ((android.widget.ListView) list.getView().findViewById(R.id.listView_category))
                .performItemClick(null, 0, 0);
        Host.idle();
        assertTrue(shown(main) instanceof CategoryDetailFragment);

        main.onBackPressed();
        Host.idle();
        assertTrue(shown(main) instanceof CategoryListFragment);

        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only dismisses the dialog, and the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // This SecurityManager turns System.exit into a SecurityException so the test JVM keeps
        // running, and its empty checkPermission allows installing it and restoring the previous
        // manager in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Host.idle();
        } catch (SecurityException expected) {
            // the app ends its process after finishing
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAfterAQuoteFromHomeShowsAFreshHome() {
        MainActivity1 main = Host.start();
        SearchFragment home = (SearchFragment) shown(main);
        ((android.widget.GridView) home.getView().findViewById(R.id.listview_1)).performItemClick(null, 2, 0);
        Host.idle();
        assertTrue(shown(main) instanceof QuoteDetailFragment2);
        assertEquals(1, AppState.searchOpen);

        main.onBackPressed();
        Host.idle();
        assertEquals(0, AppState.searchOpen);
        assertTrue(shown(main) instanceof SearchFragment);
        assertTrue(shown(main) != home);
        assertEquals(View.VISIBLE, main.toolbar.getVisibility());
        assertEquals(1, AppState.tabStacks.get(AppState.TAB_HOME).size());
    }

    @Test
    public void backOnAnEmptyStackReseedsHome() {
        MainActivity1 main = Host.start();
        // With the home stack emptied by hand, Back puts a SearchFragment back as its only entry
        // instead of asking to exit.
        AppState.tabStacks.get(AppState.TAB_HOME).clear();
        main.onBackPressed();
        Host.idle();
        assertTrue(shown(main) instanceof SearchFragment);
        assertEquals(1, AppState.tabStacks.get(AppState.TAB_HOME).size());
    }

    @Test
    public void menuInvitesRatesAndShares() {
        MainActivity1 main = Host.start();
        Host.click(main.findViewById(R.id.ImgMore));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(2, popup.getMenu().size());

        // Invite starts a chooser wrapping a share intent with subject "Quote Book" and text
        // ending in the app's store id.
        main.onMenuItemClick(popup.getMenu().findItem(R.id.action_invite));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent invite = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Quote Book", invite.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.galsarex.quotebook"));

        // With checkActivities on, starting an intent that nothing resolves throws, and the rate
        // item shows a toast instead; it is turned off before a resolver is added.
        shadowOf(main.getApplication()).checkActivities(true);
        main.onMenuItemClick(popup.getMenu().findItem(R.id.action_rate));
        assertEquals("Unable to find the Market app!", ShadowToast.getTextOfLatestToast());
        shadowOf(main.getApplication()).checkActivities(false);

        Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.galsarex.quotebook"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Registering a handler for the market URI lets the rate item start it, with the same data
        // URI.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(market, store);
        main.onMenuItemClick(popup.getMenu().findItem(R.id.action_rate));
        assertEquals(market.getData(), shadowOf(main).getNextStartedActivity().getData());

        // The options menu handles ShareApp with a chooser whose wrapped text contains "Quote
        // Book", and also consumes MoreApps.
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(R.id.ShareApp)));
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Quote Book"));
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(R.id.MoreApps)));
    }
}
