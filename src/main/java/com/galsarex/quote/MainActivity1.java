/*
 * Hosts the main screen: a toolbar with an overflow popup, a bottom bar of four tab buttons, one
 * frame that shows a single fragment, and banner and interstitial ads. Each tab keeps its history
 * in a Stack in the static AppState.tabStacks map, keyed by tab name. showFragment pushes onto a
 * stack and swaps the fragment in, popFragment shows the entry beneath the top, and onBackPressed
 * chooses between them. A tab button first shows an interstitial, and the icons, stacks and
 * fragment change only when that ad's onAdClosed runs.
 */
package com.galsarex.quote;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ads.AdCallback;
import app.ads.AdsHelper;
import app.quotes.AuthorListFragment;
import app.quotes.CategoryListFragment;
import app.quotes.FavoriteListFragment;
import app.quotes.SearchFragment;

import com.galsarex.quotebook.R;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Stack;

import util.AppState;
import util.Prefs;

public class MainActivity1 extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * setCancelable(false) means Back cannot dismiss this dialog while it is shown.
     */
    ProgressDialog loadingDialog;

    public RelativeLayout toolbar;
    public ImageView titleIcon, moreIcon;
    public TextView toolbarTitle;


    ImageButton authorButton;
    ImageButton categoryButton;
    ImageButton homeButton;
    ImageButton favoriteButton;
    RelativeLayout bottomBar;


    /**
     * Counts completed tab switches modulo six. Each onAdClosed handler adds one and resets to 0
     * after 5, so from the start it reads 1, 2, 3, 4, 5, 0.
     */
    int tabClickCount = 0;

    /**
     * Holds this Activity so anonymous listeners and the menu handlers can use it without a
     * qualified this.
     */
    Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        // The layout must be inflated before initViews, because every findViewById there reads
        // from it.
        setContentView(R.layout.quote_page_frame);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        // initViews creates the tab stacks and shows the home fragment. It must run before
        // anything reads AppState.tabStacks.
        initViews();
        initServices();
        // The bottom bar is the container that AdsHelper.showBanner fills.
        bottomBar = findViewById(R.id.Bottom);

        loadingDialog = new ProgressDialog(MainActivity1.this, R.style.AppCompatAlertDialogStyle);
        loadingDialog.setMessage("Loading....");
        loadingDialog.setCancelable(false);

        // Ads are requested only when AdsHelper reports a network. When offline, no interstitial
        // is loaded and no banner is placed.
        if(AdsHelper.isNetworkAvailable(this)){
            AdsHelper.loadInterstitial(this);
            AdsHelper.showBanner(this,bottomBar);
        }



    }

    private void initServices(){
        initStartAppSdk();
        initExtras();
    }

    private void initExtras() {
    }

    private void initStartAppSdk(){
        // Starts the StartApp SDK with the app id held by AdsHelper. Turning test ads off requests
        // live ads.
        StartAppSDK.init(this, AdsHelper.appId);
        StartAppSDK.setTestAdsEnabled(false);
    }


    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setTitle("");
        toolbarTitle = findViewById(R.id.toolbar_title);
        titleIcon = findViewById(R.id.titalicon);
        moreIcon = findViewById(R.id.ImgMore);
        authorButton = findViewById(R.id.imageButton_1);
        categoryButton = findViewById(R.id.imageButton_2);
        homeButton = findViewById(R.id.imageButton_3);
        favoriteButton = findViewById(R.id.imageButton_4);
        // Home starts with its pressed icon because the home tab's SearchFragment is the first
        // fragment shown.
        authorButton.setImageDrawable(getResources().getDrawable(R.drawable.unpressed_author));
        categoryButton.setImageDrawable(getResources().getDrawable(R.drawable.unpressed_category));
        homeButton.setImageDrawable(getResources().getDrawable(R.drawable.pressed_home));
        favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.unpressed_favorite));
        // These fresh stacks replace any left in the static map. They must exist before
        // showFragment below, which calls get(...).push and would fail on a missing key.
        AppState.tabStacks.put(AppState.TAB_AUTHOR, new Stack<Fragment>());
        AppState.tabStacks.put(AppState.TAB_CATEGORY, new Stack<Fragment>());
        AppState.tabStacks.put(AppState.TAB_HOME, new Stack<Fragment>());
        AppState.tabStacks.put(AppState.TAB_FAVORITE, new Stack<Fragment>());
        showFragment(AppState.TAB_HOME, new SearchFragment(), true);
        authorButton.setOnClickListener(this);
        categoryButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        // The more icon opens the popup menu anchored to itself.
        moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(moreIcon);
            }
        });
    }

    /**
     * Shows the entry just below the top of the tab's stack and then pops the top, so the stack
     * needs at least two entries. Example: [Search, Authors, Detail] has size 3, elementAt(1) is
     * Authors, Detail is popped and Authors replaces it in frame_container.
     */
    public void popFragment(String currentTab){
        Fragment fragment = AppState.tabStacks.get(currentTab).elementAt(AppState.tabStacks.get(currentTab).size() - 2);
        AppState.tabStacks.get(currentTab).pop();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        transaction.commit();
    }

    /**
     * Pushes the fragment onto the named tab's stack when shouldAdd is true, then replaces
     * whatever occupies frame_container. With shouldAdd false the fragment is shown but not
     * recorded. A null fragment is ignored, and the tab name must be a key created in initViews.
     */
    public void showFragment(String currentTabName, Fragment fragment, boolean shouldAdd){
        if (fragment == null) {
            return;
        }
        if (shouldAdd) {
            AppState.tabStacks.get(currentTabName).push(fragment);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment);
        ft.commit();
    }

    /**
     * Checks run in order: an open search resets to a fresh home search, a one-entry stack asks
     * whether to leave, an empty stack restarts home, and anything else shows the previous entry.
     * The size checks must come before popFragment, which reads the entry at size minus two.
     */
    @Override
    public void onBackPressed() {
        if (AppState.searchOpen == 1) {
            // Closing search clears the current tab's stack but pushes the new SearchFragment onto
            // the home stack. The flag is reset so the next Back follows the stack rules.
            AppState.tabStacks.get(AppState.currentTab).clear();
            showFragment(AppState.TAB_HOME, new SearchFragment(), true);
            toolbar.setVisibility(View.VISIBLE);
            AppState.searchOpen = 0;
            return;
        }

        Log.e(" CURRENT_TAB Size=>", "" + AppState.tabStacks.get(AppState.currentTab).size());

        if (AppState.tabStacks.get(AppState.currentTab).size() == 1) {
            // Yes finishes this Activity and then ends the process. No uses the same listener,
            // which has no case for it, so the dialog simply closes.
            DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            finish();
                            System.exit(0);
                            break;
                    }
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog);
            builder.setMessage("Are you sure, You want to exit?").setPositiveButton("Yes", exitListener).setNegativeButton("No", exitListener).show();
            return;
        }

        // Reached only with an empty stack. The new SearchFragment is pushed onto the home stack,
        // not onto the current one.
        if (AppState.tabStacks.get(AppState.currentTab).size() == 0) {
            AppState.tabStacks.get(AppState.currentTab).clear();
            showFragment(AppState.TAB_HOME, new SearchFragment(), true);
            toolbar.setVisibility(View.VISIBLE);
            return;
        }
        popFragment(AppState.currentTab);
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Before any tab is handled, AppState.clickCount is logged and saved as a string under the
        // "add_click" preference.
        Log.e("mainactivity_click", String.valueOf(AppState.clickCount));
        Prefs.putString(this , "add_click",String.valueOf(AppState.clickCount));

        switch (view.getId()) {
            case R.id.imageButton_1:
                // The tab change is deferred to onAdClosed, so nothing switches until AdsHelper
                // calls that callback.
                AdsHelper.showInterstitial(this, new AdCallback() {
                    @Override
                    public void onAdClosed() {

                        // Only the chosen tab gets its pressed icon, and the other three are reset
                        // to unpressed.
                        authorButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.pressed_author));
                        categoryButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.unpressed_category));
                        homeButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.unpressed_home));
                        favoriteButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this,R.drawable.unpressed_favorite));
                        // The stack cleared is the one for AppState.currentTab, while the new
                        // fragment goes onto the author stack. This class never assigns
                        // currentTab.
                        AppState.tabStacks.get(AppState.currentTab).clear();
                        showFragment(AppState.TAB_AUTHOR, new AuthorListFragment() , true);
                        toolbar.setVisibility(View.VISIBLE);
                        if (tabClickCount == 5) {
                            tabClickCount = 0;
                        } else {
                            tabClickCount = tabClickCount + 1;
                        }

                    }
                });
                break;
            case R.id.imageButton_2:
                AdsHelper.showInterstitial(this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        authorButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.unpressed_author));
                        categoryButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.pressed_category));
                        homeButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.unpressed_home));
                        favoriteButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.unpressed_favorite));
                        AppState.tabStacks.get(AppState.currentTab).clear();
                        showFragment(AppState.TAB_CATEGORY, new CategoryListFragment(), true);
                        toolbar.setVisibility(View.VISIBLE);
                        if (tabClickCount == 5) {
                            tabClickCount = 0;
                        } else {
                            tabClickCount = tabClickCount + 1;
                        }
                    }
                });
                break;
            case R.id.imageButton_3:
                // Choosing home always pushes a new SearchFragment rather than showing the earlier
                // one again.
                AdsHelper.showInterstitial(this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        authorButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.unpressed_author));
                        categoryButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.unpressed_category));
                        homeButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.pressed_home));
                        favoriteButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.unpressed_favorite));
                        AppState.tabStacks.get(AppState.currentTab).clear();
                        showFragment(AppState.TAB_HOME, new SearchFragment(), true);
                        toolbar.setVisibility(View.VISIBLE);
                        if (tabClickCount == 5) {
                            tabClickCount = 0;
                        } else {
                            tabClickCount = tabClickCount + 1;
                        }
                    }
                });
                break;
            case R.id.imageButton_4:
                AdsHelper.showInterstitial(this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        authorButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.unpressed_author));
                        categoryButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.unpressed_category));
                        homeButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.unpressed_home));
                        favoriteButton.setImageDrawable(ContextCompat.getDrawable(MainActivity1.this, R.drawable.pressed_favorite));
                        AppState.tabStacks.get(AppState.currentTab).clear();
                        showFragment(AppState.TAB_FAVORITE, new FavoriteListFragment(), true);
                        toolbar.setVisibility(View.VISIBLE);
                        if (tabClickCount == 5) {
                            tabClickCount = 0;
                        } else {
                            tabClickCount = tabClickCount + 1;
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * For ShareApp, opens a chooser with a plain-text message holding the app name and a store
     * link built from the package name. MoreApps is consumed with no action, and other items go to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.ShareApp:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Try this awesome application " + getResources().getString(R.string.app_name) + " .click the link to download now+ http://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Share using"));
                return true;

            case R.id.MoreApps:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles items from the popup built in showPopup and returns false for every item, handled or
     * not. Invite shares the app name as subject and a store link as text, and any exception is
     * only printed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_invite) {
            try {
                String appName = activity.getString(R.string.app_name);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, appName);
                intent.putExtra(Intent.EXTRA_TEXT, "Download " + appName + "- https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(Intent.createChooser(intent, "Share Application"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.action_rate) {
            try {
                // The market: scheme needs an installed store app. Without one, startActivity
                // throws; the exception is caught and a toast reports it.
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(activity, "Unable to find the Market app!", Toast.LENGTH_SHORT).show();

            }
        }
        return false;

    }

    /**
     * Sets the "windowchanged" preference to true every time the window gains focus. Losing focus
     * writes nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Prefs.putBoolean(this,"windowchanged",true);
            Log.e("enter" , "enter");
        }
    }


    /**
     * Wraps this Activity in a light dialog theme so the popup takes that look. It sets this
     * Activity as the item listener, inflates R.menu.main, and shows the popup anchored to v.
     */
    public void showPopup(View v) {
        ContextThemeWrapper ctw = new ContextThemeWrapper( this, R.style.Theme_AppCompat_Light_Dialog);
        PopupMenu menu = new PopupMenu(ctw, v);
        MenuInflater inflater = menu.getMenuInflater();
        menu.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.main, menu.getMenu());
        menu.show();
    }
}
