/*
 * Shows one quote at a time in a ViewPager built from the list the caller places in quoteList,
 * opening on the "current_index" argument. Each page is a QuoteDetailFragment whose arguments come
 * from one map of that list. The header image is fetched with Glide from a path built from the
 * author name. The id of the visible quote is kept in Prefs under "pager_qid", and its favourite
 * state under "status" as "one" or "zero". LoadFavouriteStatusTask sets that state when the screen
 * opens and on every page change, and ToggleFavouriteTask reads it when the star is tapped to
 * decide between delete and insert. The share button sends the current page's quote text and
 * author.
 */
package app.quotes;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.search.MainFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galsarex.quotebook.R;

import database.QuoteDbHelper;
import util.AppState;
import util.Prefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class QuoteDetailFragment2 extends MainFragment implements View.OnClickListener {

    /**
     * Track the currently selected page and are read by the share action, so they must be updated
     * on every page change.
     */
    String authorName, quoteText;
    QuotePagerAdapter pagerAdapter;
    ViewPager viewPager;
    View rootView;
    private ImageButton favoriteButton, shareButton;
    /**
     * Runs 0 through 10 and then restarts at 0.
     */
    int pageCounter = 0;
    ImageView headerImage, backImage;
    ProgressDialog progressDialog;
    private ContentValues values;
    private Cursor cursor;
    private QuoteDbHelper dbHelper;
    private SQLiteDatabase database;
    private String favouriteStatus;
    /**
     * Must be assigned by the caller before onCreateView, because its entries are copied into the
     * pager adapter there.
     */
    public ArrayList<HashMap<String, String>> quoteList;
    private int startIndex;
    private int quoteId;
    private String author = "", quote = "", categoryName = "";
    private RequestOptions imageOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.quote_detail_screen, container, false);
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.primaryColor));
        // Clears only the light-status-bar flag by ANDing with its complement, so every other
        // visibility flag already set is kept.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ++AppState.clickCount;
        // Resets the shared status before the first lookup, so the star shows empty until the
        // query answers.
        Prefs.putString(mainActivity, "status", "zero");

        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Loading...");

        quoteId = getArguments().getInt("qid");
        author = getArguments().getString("aname");
        quote = getArguments().getString("quote");
        categoryName = getArguments().getString("cat_name");
        favouriteStatus = getArguments().getString("status_fav");
        startIndex = getArguments().getInt("current_index");
        quoteText = quote;
        authorName = author;

        AppState.currentScreen = AppState.quoteDetailScreen;

        favoriteButton = rootView.findViewById(R.id.image_button_favorite);
        shareButton = rootView.findViewById(R.id.image_button_share);
        backImage = rootView.findViewById(R.id.ImgDetailBack);
        headerImage = rootView.findViewById(R.id.ImgDetailHader);

        mainActivity.toolbar.setVisibility(View.GONE);

        FragmentManager fm = mainActivity.getSupportFragmentManager();
        viewPager = rootView.findViewById(R.id.pager);
        pagerAdapter = new QuotePagerAdapter(fm);

        // The adapter gets its own list that holds the same map objects, so its page count does
        // not depend on the caller's list afterwards.
        pagerAdapter.items = new ArrayList<HashMap<String, String>>();
        pagerAdapter.items.addAll(quoteList);

        viewPager.setAdapter(pagerAdapter);
        // The first page's stored id and favourite lookup are set up explicitly further down
        // instead of through the page listener.
        viewPager.setCurrentItem(startIndex);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.onBackPressed();
            }
        });

        imageOptions = new RequestOptions();

        // The author name becomes a file name by trimming, turning spaces into underscores and
        // dropping dots; for example, "J. R. Smith" becomes "J._R._Smith" and then "J_R_Smith".
        String imageAvailableName = String.valueOf(author).trim().replace(" ", "_").replace(".","");
        Glide
                .with(getContext())
                .load(Uri.parse("http://images.example/quotebook/AuthorDetailImage/" + imageAvailableName + ".jpg"))
                .apply(imageOptions)
                .into(headerImage);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(final int position) {
                Log.e("index_position", String.valueOf(position));

                // The map keys "quote_id", "au_name", "cat_name" and "quote" match those written
                // by the category list screen.
                HashMap<String, String> values = pagerAdapter.items.get(position);

                String quoteId = values.get("quote_id");
                // The stored id is what both database tasks read, so it must be written before the
                // status lookup below starts.
                Prefs.putInt(mainActivity, "pager_qid", Integer.parseInt(quoteId));

                authorName = values.get("au_name");
                quoteText = values.get("quote");

                String imageAvailableName = String.valueOf(authorName).trim().replace(" ", "_").replace(".","");
                Glide
                        .with(getContext())
                        .load(Uri.parse("http://images.example/quotebook/AuthorDetailImage/" + imageAvailableName + ".jpg"))
                        .apply(imageOptions)
                        .into(headerImage);

                // Wraps after eleven selections: 0, 1, …, 10, then 0.
                if (pageCounter == 10) {
                    pageCounter = 0;
                } else {
                    pageCounter++;
                }

                Log.e("pager_qid", quoteId);

                // Starts a fresh lookup for the newly stored id, because the star must reflect the
                // quote now on screen.
                new LoadFavouriteStatusTask().execute();

            }
        });

        // Does for the starting page what onPageSelected does for later pages, storing its id and
        // then loading its favourite state.
        HashMap<String, String> values = pagerAdapter.items.get(startIndex);
        String quoteId = values.get("quote_id");
        Prefs.putInt(mainActivity, "pager_qid", Integer.parseInt(quoteId));

        new LoadFavouriteStatusTask().execute();

        favoriteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        return rootView;
    }

    class QuotePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<HashMap<String, String>> items;

        public QuotePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(final int position) {

            Fragment fragment = new QuoteDetailFragment();
            Bundle bundle = new Bundle();
            // Page numbers are 1-based, so position 0 becomes page 1 and, with total_pages, shows
            // as 1 of N.
            bundle.putInt("current_page", position + 1);

            HashMap<String, String> values = this.items.get(position);

            String quote_id = values.get("quote_id");
            String quote_author = values.get("au_name");
            String cat_name = values.get("cat_name");
            String quote_str = values.get("quote");

            Log.e("adapter_array", String.valueOf(values));
            bundle.putInt("total_pages", items.size());
            Log.e("total page", String.valueOf(items.size()));
            // The id was produced from an int column, so parsing it back succeeds.
            bundle.putInt("quote_id", Integer.parseInt(quote_id));
            bundle.putString("au_name", quote_author);
            bundle.putString("cat_name", cat_name);
            bundle.putString("quote", quote_str);

            fragment.setArguments(bundle);
            return fragment;
        }
    }

    // Reads whether the quote stored under "pager_qid" is a favourite and updates the star icon.
    class LoadFavouriteStatusTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Log.e("isfav called", "isfav");
                dbHelper = new QuoteDbHelper(mainActivity);
            } catch (IOException e) {
                e.printStackTrace();
            }

            database = dbHelper.getReadableDatabase();
            Log.e("class pager_qid", String.valueOf(Prefs.getInt(mainActivity, "pager_qid", 1)));
            // EXISTS returns a single row holding 1 if a favourite row has this qid and 0
            // otherwise; if "pager_qid" was never stored, id 1 is checked.
            cursor = database.rawQuery("select exists (select 1 from favourite where qid="
                    + Prefs.getInt(mainActivity, "pager_qid", 1) + ")", null);

            Log.e("pager_qid query", "select exists (select 1 from favourite where qid="
                    + Prefs.getInt(mainActivity, "pager_qid", 1) + ")");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Only the text "1" counts as a favourite; 0 or null both lead to "zero".
                    if (cursor.getString(0) != null && cursor.getString(0).equals("1")) {
                        Log.e("pager_qid query result", cursor.getString(0));
                        Prefs.putString(mainActivity, "status", "one");
                        Log.e("cursor moving pager_qid", Prefs.getString(mainActivity, "status", ""));
                    } else {
                        Prefs.putString(mainActivity, "status", "zero");
                    }
                }
            } else {
                Prefs.putString(mainActivity, "status", "zero");
            }
            cursor.close();
            database.close();
            dbHelper.close();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after the background write, so it reads the status that was
            // just stored.
            if (Prefs.getString(mainActivity, "status", "").equals("one")) {
                favoriteButton.setImageResource(R.drawable.filled_star);
            } else {
                favoriteButton.setImageResource(R.drawable.favorite_empty);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_button_favorite:
                new ToggleFavouriteTask().execute();
                break;
            case R.id.image_button_share:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Produces the quote, a newline, then a tilde and the author, for example "Be
                // kind\n~Ann".
                String shareBody = quoteText + "\n" + "~" + authorName;
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                intent.setType("text/plain");
                mainActivity.startActivity(Intent.createChooser(intent, "Share..."));
                break;
        }
    }

    // Adds or removes the current quote from the favourite table depending on the stored status.
    private class ToggleFavouriteTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                dbHelper = new QuoteDbHelper(mainActivity);
            } catch (IOException e) {
                e.printStackTrace();
            }
            database = dbHelper.getWritableDatabase();

            // "one" means the current quote is already a favourite, so its row is deleted; any
            // other value inserts a new row. This depends on the status lookup having finished for
            // the same "pager_qid".
            if (Prefs.getString(mainActivity, "status", "").equals("one")) {
                database.delete(
                        "favourite",
                        "qid = ?",
                        new String[]{String.valueOf(Prefs.getInt(mainActivity, "pager_qid", 1))}
                );
                Prefs.putString(mainActivity, "status", "zero");
                Log.e("one set data", Prefs.getString(mainActivity, "status", ""));
                Prefs.putInt(mainActivity, "pager_qid", Prefs.getInt(mainActivity, "pager_qid", 1));

                Log.e("one delete set data", "favouriteqid = ?"
                        + new String[]{Prefs.getInt(mainActivity, "pager_qid", 1).toString()});

            } else {
                values = new ContentValues();
                values.put("qid", Prefs.getInt(mainActivity, "pager_qid", 1));

                Log.e("zero insert set data", Prefs.getInt(mainActivity, "pager_qid", 1).toString());
                // Throws SQLException if the insert is rejected, instead of returning -1 as insert
                // does.
                database.insertOrThrow("favourite", null, values);

                Prefs.putInt(mainActivity, "pager_qid", Prefs.getInt(mainActivity, "pager_qid", 1));

                // Flips the stored status to match the table, so the next tap takes the delete
                // branch.
                Prefs.putString(mainActivity, "status", "one");
                Log.e("zero set data", Prefs.getString(mainActivity, "status", ""));
                values.clear();

            }
            database.close();
            dbHelper.close();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (Prefs.getString(mainActivity, "status", "").equals("one")) {
                Log.e("one onclick", Prefs.getString(mainActivity, "status", ""));
                favoriteButton.setImageResource(R.drawable.filled_star);
            } else {
                favoriteButton.setImageResource(R.drawable.favorite_empty);
                Log.e("zero onclick", Prefs.getString(mainActivity, "status", ""));
                // On the favourites tab, removing a favourite pops this screen off that tab's
                // stack.
                if (AppState.currentTab.equals(AppState.TAB_FAVORITE)) {
                    mainActivity.popFragment(AppState.currentTab);
                }
            }
        }
    }

}
