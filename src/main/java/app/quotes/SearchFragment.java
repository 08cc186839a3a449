/*
 * Shows a searchable list of quotes read from a local SQLite database. When the view is created,
 * setupViews finds the widgets and attaches their listeners, then calls loadQuotes. loadQuotes
 * runs a fixed query, fills the shared quotes list and the static searchResultMaps, binds a
 * RecyclerView and a GridView to those results, and picks a random result for the featured quote
 * card. Typing in the search field posts a delayed query that refills the same lists and rebinds
 * only the grid; the second input field filters the RecyclerView adapter in place. Tapping a
 * result passes searchResultMaps and the tapped row's fields to a detail fragment, and
 * AppState.searchCompleted decides whether a pending delayed search still runs.
 */
package app.quotes;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsarex.quotebook.R;

import ui.lists.OnQuoteClickListener;
import ui.lists.QuoteArrayAdapter;
import ui.lists.SearchResultsAdapter;
import app.search.MainFragment;
import database.QuoteDbHelper;
import model.Author;
import util.AppState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class SearchFragment extends MainFragment implements View.OnClickListener, AdapterView.OnItemClickListener,

        OnQuoteClickListener {
    /**
     * These hold the fields of the last row read from a cursor; each result loop overwrites them
     * before copying them into that row's map.
     */
    public String quoteId;
    public String authorName;
    public String quoteText;
    public String categoryName;
    /**
     * Static, so every instance shares it. Each query replaces it with a new list of maps keyed
     * quote_id, au_name, cat_name and quote, in the same order as quotes.
     */
    public static ArrayList<HashMap<String,String>> searchResultMaps;
    View rootView;
    private ImageView searchButton;
    private GridView gridView;
    /**
     * Created once in setupViews and cleared, not replaced, before each query; the click handlers
     * index it with adapter positions, so its order must match what the adapters show.
     */
    private ArrayList<Author> quotes;
    private EditText searchEdit;
    private QuoteArrayAdapter gridAdapter;
    private QuoteDbHelper dbHelper;
    private SQLiteDatabase database;
    private Cursor cursor;
    String lastQuery;
    boolean isSubmitted;
    /**
     * Heights in pixels for the RecyclerView: itemsHeight is the estimated content height and
     * extraHeight is a limit raised in steps; updateListHeight applies the smaller of the two.
     */
    int itemsHeight = 0;
    int extraHeight = 0;
    /**
     * Counts opened detail screens from 0 to 5, then wraps back to 0, so one cycle is six taps.
     */
    int pageCounter = 0;
    ProgressDialog loadingDialog;

    EditText inputSearch;
    private RecyclerView recyclerView;
    private SearchResultsAdapter quoteAdapter;

    TextView dayQuoteView, dayAuthorView, dayCatNameView, noResultView;

    QuoteDetailFragment2 detailFragment;
    FragmentTransaction transaction;
    Bundle args;
    private ScrollView scrollView;

    /**
     * Adds 443 for each loaded quote and then 400 to the current itemsHeight instead of replacing
     * it. For 10 quotes one call adds 4430 + 400 = 4830, and an empty list still adds 400.
     */
    private void computeContentHeight() {
        //accumulates the content height of the loaded items

        for (int i = 0; i < quotes.size(); i++)
            itemsHeight += 443;

        itemsHeight += 400;

    }

    /*
    Hides the keyboard
     */
    public static void hideKeyboard(Context context, IBinder windowToken) {
        // Static so the listeners in this class can call it with any context; a flags value of 0
        // asks for no special hide behaviour.
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * Runs once from setupViews. The patterns in this query are fixed text, not user input. It
     * also sets AppState.searchCompleted to true, so any delayed search still waiting will return
     * without running.
     */
    private void loadQuotes() {
        quotes.clear();
        try {
            // On IOException only the stack trace is printed, and execution continues with
            // whatever dbHelper held before.
            dbHelper = new QuoteDbHelper(getActivity());
        } catch (IOException e) {
            e.printStackTrace();
        }

        database = dbHelper.getReadableDatabase();
        // Of these patterns only authorname like '%a%' matches a substring at any position, so any
        // author name containing the letter a matches; SQLite LIKE ignores ASCII case. The other
        // patterns need spaces around the letter. Group by quote keeps one row per distinct quote
        // text.
        cursor = database.rawQuery("select a.id, a.authorname, q.quote, c.name, q.id from Quotes as q join Category as c on c.id = q.cid join Author a on q.aid = a.id " +
                        "where " +
                        "authorname like '% a ' or " +
                        "authorname like ' a %' or " +
                        "authorname like '%a%' or " +
                        "authorname like ' a ' or " +
                        "name like ' a %' or " +
                        "name like '% a ' or " +
                        "name like ' a ' or " +
                        "name like '% a %' or " +
                        "quote like ' a %' or " +
                        "quote like '% a ' or " +
                        "quote like ' a ' or " +
                        "quote like '% a %' " +
                        " group by quote",
                null);

        // A new list, not a cleared one, so a detail fragment that already holds the previous list
        // keeps its old results.
        searchResultMaps = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0)
            while (cursor.moveToNext()) {
                // Columns are read by index: 0 author id, 1 author name, 2 quote, 3 category name,
                // 4 quote id. Author receives them in the order 0, 1, 2, 4, 3.
                quotes.add(new Author(cursor.getInt(0), cursor.getString(1), cursor.getString(2),cursor.getInt(4),cursor.getString(3)));
                Log.e("aid",String.valueOf(cursor.getInt(0)));
                Log.e("qid",String.valueOf(cursor.getInt(4)));
                HashMap<String,String> temp = new HashMap<>();
                quoteId = String.valueOf(cursor.getInt(4));
                authorName = String.valueOf(cursor.getString(1));
                categoryName = String.valueOf(cursor.getString(3));
                quoteText = String.valueOf(cursor.getString(2));
                temp.put("quote_id",quoteId);
                temp.put("au_name",authorName);
                temp.put("cat_name",categoryName);
                temp.put("quote",quoteText);
                searchResultMaps.add(temp);

            }
        // The cursor, database and helper are closed before any view is updated; the adapters
        // receive the values already copied into quotes.
        cursor.close();

        database.close();

        dbHelper.close();

        AppState.searchCompleted = true;

        // Assign adapter to RecyclerView
        quoteAdapter = new SearchResultsAdapter(getActivity(), quotes);

        // Taps on RecyclerView items come back through onQuoteClick below.
        quoteAdapter.setOnQuoteClickListener(SearchFragment.this);
        recyclerView.setAdapter(quoteAdapter);
        // The order matters: itemsHeight must be raised before updateListHeight takes the minimum.
        // With 3 quotes itemsHeight becomes 1729 and the first height is 1729; with 20 quotes it
        // becomes 9260 and the first height is capped at 4430.
        computeContentHeight();
        updateListHeight();




            // The GridView gets its own adapter over the same quotes list, and its taps go to
            // onItemClick.
            gridAdapter = new QuoteArrayAdapter(getActivity(), R.layout.search_list_item, quotes);
            gridView.setAdapter(gridAdapter);


            gridAdapter.notifyDataSetChanged();
            // The no-result label is shown only when the grid adapter has zero items.
            if ((searchEdit.getText().toString() != null) && (gridAdapter.getCount() == 0)) {
                noResultView.setVisibility(View.VISIBLE);
            } else noResultView.setVisibility(View.GONE);

            gridView.setFastScrollEnabled(true);
            // Any change in the grid's scroll state, including the start of a drag, hides the
            // keyboard.
            gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
                public void onScrollStateChanged(AbsListView view,
                                                 int scrollState) {
                    hideKeyboard(getActivity(), searchEdit.getWindowToken());

                }

                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
                }
            });
            gridAdapter.notifyDataSetChanged();


        // The guard is needed because Random.nextInt throws for a bound of 0. With 7 results the
        // index is 0 to 6; with none, the featured card keeps its previous text.
        if (quotes.size()!=0) {
            Random r = new Random();
            int dayQuoteIndex = r.nextInt(quotes.size());
            dayCatNameView.setText("#" + quotes.get(dayQuoteIndex).getCategoryName());
            dayQuoteView.setText(quotes.get(dayQuoteIndex).getQuote());
            dayAuthorView.setText("~ " + quotes.get(dayQuoteIndex).getAuthorName());
        }
    }


    /**
     * Must run before loadQuotes, which it calls near its end. loadQuotes needs the views found
     * here and the quotes list created just before that call.
     */
    private void setupViews() {
         scrollView = rootView.findViewById(R.id.scrollView);
         // Each time the ScrollView reaches its exact bottom, the height limit grows by 4430
         // (4430, then 8860 and so on) until it passes itemsHeight; from then on the height stays
         // at itemsHeight.
         scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
             @Override
             public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                 // Grab the last child placed in the ScrollView, we need it to determinate the bottom position.
                 View view = scrollView.getChildAt(scrollView.getChildCount() - 1);

                 // Calculate the scrolldiff
                 int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                 // if diff is zero, then the bottom has been reached and the list may grow
                 if (diff == 0) {
                     updateListHeight();
                 }
             }
         });
        inputSearch=rootView.findViewById(R.id.inputSearch);
        recyclerView = rootView.findViewById(R.id.recycleview);
        // A two-column grid for the RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(mainActivity,2);
        recyclerView.setLayoutManager(layoutManager);
        dayCatNameView = rootView.findViewById(R.id.text_dayof_cat_name);
        dayQuoteView = rootView.findViewById(R.id.text_dayof_quote);
        dayAuthorView = rootView.findViewById(R.id.text_dayof_author_name);
        noResultView = rootView.findViewById(R.id.no_result);

        searchEdit = rootView.findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(getActivity(), searchEdit.getWindowToken());
                    isSubmitted = true;
                }
                isSubmitted = false;
                // Returning false tells the framework the action was not consumed, so its default
                // handling still runs.
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(final Editable s) {

                // Every edit clears the flag and posts its own runnable, and none is cancelled.
                // When several are queued, the first to run does the search and sets the flag, and
                // the later ones return at once unless a newer edit has cleared it again.
                AppState.searchCompleted = false;

                lastQuery = searchEdit.getText().toString();

                        // the search runs 700 ms after the text changed, once per pending change
                        searchEdit.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Example: typing l then o quickly posts two runnables. When the
                                // first runs, the edit o has cleared the flag, so it searches for
                                // lo and sets the flag; the second then returns here.
                                if (AppState.searchCompleted) return;

                                // The text is read when the runnable runs, not when it was posted.
                                // An empty field skips the database and shows the no-result label,
                                // but leaves quotes and both adapters unchanged.
                                if ((searchEdit.getText().toString() != null) && !searchEdit.getText().toString().isEmpty()) {
                                    quotes.clear();

                                    try {
                                        dbHelper = new QuoteDbHelper(getActivity());
                                    } catch (IOException db_ie) {
                                        db_ie.printStackTrace();
                                    }
                                    database = dbHelper.getReadableDatabase();
                                    String query = searchEdit.getText().toString();
                                    // The typed text is passed as bound arguments, so it is not
                                    // spliced into the SQL, but % or _ in it still act as LIKE
                                    // wildcards. The twelve placeholders take the twelve strings
                                    // in order, four each for authorname, name and quote. Only
                                    // %query% matches anywhere; for query love the first pattern
                                    // is '% love ', which needs a space before the word and one
                                    // after it.
                                    cursor = database.rawQuery("select a.id, a.authorname, " +
                                                    "q.quote, c.name, q.id " +
                                                    "from Quotes as q " +
                                                    "join Category as c on c.id = q.cid " +
                                                    "join Author a on q.aid = a.id " +
                                                    "where authorname like ? " +
                                                    "or authorname like ? " +
                                                    "or authorname like ? " +
                                                    "or authorname like ? " +
                                                    "or name like ? " +
                                                    "or name like ? " +
                                                    "or name like ? " +
                                                    "or name like ? " +
                                                    "or quote like ? " +
                                                    "or quote like ? " +
                                                    "or quote like ? " +
                                                    "or quote like ? " +
                                                    "group by quote",
                                            new String[]{
                                                    "% " + query + " ",
                                                    " " + query + " %",
                                                    "%" + query + "%",
                                                    " " + query + " ",
                                                    " " + query + " %",
                                                    "% " + query + " ",
                                                    " " + query + " ",
                                                    "% " + query + " %",
                                                    " " + query + " %",
                                                    "% " + query + " ",
                                                    " " + query + " ",
                                                    "% " + query + " %"});

                                    // Replaced rather than cleared, so detail fragments opened
                                    // earlier keep their own list.
                                    searchResultMaps = new ArrayList<>();
                                    if ((cursor != null) && (cursor.getCount() > 0))
                                        while (cursor.moveToNext()) {
                                            quotes.add(new Author(cursor.getInt(0), cursor.getString(1), cursor.getString(2),cursor.getInt(4),cursor.getString(3)));
                                            Log.e("aid",String.valueOf(cursor.getInt(0)));
                                            Log.e("qid",String.valueOf(cursor.getInt(4)));
                                            HashMap<String,String> temp = new HashMap<>();
                                            quoteId = String.valueOf(cursor.getInt(4));
                                            authorName = String.valueOf(cursor.getString(1));
                                            categoryName = String.valueOf(cursor.getString(3));
                                            quoteText = String.valueOf(cursor.getString(2));
                                            temp.put("quote_id",quoteId);
                                            temp.put("au_name",authorName);
                                            temp.put("cat_name",categoryName);
                                            temp.put("quote",quoteText);
                                            searchResultMaps.add(temp);
                                        }
                                    cursor.close();

                                    database.close();

                                    dbHelper.close();

                                    AppState.searchCompleted = true;

                                    // Only the GridView is rebound on this path. Nothing here
                                    // touches quoteAdapter, recyclerView, the height fields or the
                                    // featured card.
                                    gridAdapter = new QuoteArrayAdapter(getActivity(), R.layout.search_list_item, quotes);
                                    gridView.setAdapter(gridAdapter);


                                    gridAdapter.notifyDataSetChanged();
                                    if ((searchEdit.getText().toString() != null) && (gridAdapter.getCount() == 0)) {
                                        noResultView.setVisibility(View.VISIBLE);
                                    } else noResultView.setVisibility(View.GONE);

                                    gridView.setFastScrollEnabled(true);
                                    // setOnScrollListener replaces the listener set by an earlier
                                    // run, so only one is attached at a time.
                                    gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
                                        public void onScrollStateChanged(AbsListView view,
                                                                         int scrollState) {
                                            hideKeyboard(getActivity(), searchEdit.getWindowToken());

                                        }

                                        public void onScroll(AbsListView view, int firstVisibleItem,
                                                             int visibleItemCount, int totalItemCount) {
                                        }
                                    });
                                    gridAdapter.notifyDataSetChanged();

                                } else {
                                    // The flag is set here too, so other runnables still queued
                                    // for the same empty text return early.
                                    AppState.searchCompleted = true;
                                    noResultView.setVisibility(View.VISIBLE);
                                }
                            }
                        }, 700);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        searchButton = rootView.findViewById(R.id.button_search);
        // gridView is found after the text watcher is registered. The watcher only reaches it from
        // a runnable posted with a 700 ms delay.
        gridView = rootView.findViewById(R.id.listview_1);
        //Default title and header image
        mainActivity.toolbarTitle.setText("Quote's Book");
        mainActivity.titleIcon.setImageResource(R.drawable.unpressed_quotesheader);

        // Must exist before the next call, because loadQuotes clears it and fills it.
        quotes = new ArrayList<>();
        searchButton.setOnClickListener(this);
        gridView.setOnItemClickListener(this);

        loadQuotes();

        // Filters the RecyclerView adapter on each keystroke with the text lowercased in the
        // device locale. This runs apart from searchEdit, which queries the database, and the null
        // check covers any call made before an adapter is set.
        inputSearch.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                if (quoteAdapter != null) {
                    String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
                    quoteAdapter.filter(text);
                }
            }

            public void afterTextChanged(Editable arg0) {
            }

            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }
        });
    }
        /**
         * Each call raises the limit by 4430 pixels, which is ten rows at the 443 per row used
         * above. It then sets the height to min(itemsHeight, extraHeight), so the list never grows
         * past the estimated content.
         */
        private void updateListHeight() {
            //grows the height limit of the list by a fixed step
            extraHeight += 4430;
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Math.min(itemsHeight, extraHeight)));
        }


    @Override
    public void onQuoteClick(int position, View view, String text, boolean isSearch) {
        // Only taps whose view id is LinThumb open the detail screen; all other views fall through
        // without effect.
        switch (view.getId()) {
            case R.id.LinThumb:

                hideKeyboard(getActivity(), searchEdit.getWindowToken());
                detailFragment = new QuoteDetailFragment2();
                Log.e("searcharray", String.valueOf(searchResultMaps.toString()));
                // The detail fragment gets this list by direct field assignment before its
                // arguments are set. current_index below is the row's position in this list.
                detailFragment.quoteList = searchResultMaps;
                args = new Bundle();
                // position indexes quotes directly, so the tapped item must sit at the same
                // position in quotes.
                args.putInt("aid", quotes.get(position).getAuthorId());
                args.putString("aname", quotes.get(position).getAuthorName());
                args.putString("quote", quotes.get(position).getQuote());
                args.putInt("qid", quotes.get(position).getQuoteId());
                args.putString("cat_name", quotes.get(position).getCategoryName());
                transaction = mainActivity.getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                args.putInt("current_index", position);
                detailFragment.setArguments(args);
                mainActivity.showFragment(AppState.currentTab, detailFragment, true);
                // Marks that a detail screen was opened from search, and sits next to the counter
                // update that follows.
                AppState.searchOpen = 1;
                // With pageCounter at 5 the tap resets it to 0; otherwise it goes up by one, so
                // the values cycle 0 to 5.
                if (pageCounter == 5) {
                    pageCounter = 0;
                } else {
                    pageCounter++;
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        hideKeyboard(getActivity(), searchEdit.getWindowToken());
        detailFragment = new QuoteDetailFragment2();
        Log.e("searcharray", String.valueOf(searchResultMaps.toString()));
        detailFragment.quoteList = searchResultMaps;
        args = new Bundle();
        args.putInt("aid", quotes.get(position).getAuthorId());
        args.putString("aname", quotes.get(position).getAuthorName());
        args.putString("quote", quotes.get(position).getQuote());
        args.putInt("qid", quotes.get(position).getQuoteId());
        args.putString("cat_name", quotes.get(position).getCategoryName());
        transaction = mainActivity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        args.putInt("current_index", position);
        detailFragment.setArguments(args);
        mainActivity.showFragment(AppState.currentTab, detailFragment, true);
        if (pageCounter == 5) {
            pageCounter = 0;
        } else {
            pageCounter++;
        }
        AppState.searchOpen = 1;
    }

    /**
     * Runs setupViews, and with it the first query, every time the view is created, so coming back
     * to this fragment runs the query again and rebuilds both adapters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_search, container, false);

        // setSystemUiVisibility replaces the whole flag set with this single flag, which asks for
        // dark status bar icons.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        // Counts view creations rather than taps, and the value is only logged here.
        AppState.clickCount++;
        Log.e("search_click", String.valueOf(AppState.clickCount));

        // The chained assignment sets both currentTab and previousScreen to the home tab.
        AppState.previousScreen = AppState.currentTab = AppState.TAB_HOME;
        setupViews();
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("Loading...");
        // With cancelable set to false, the back button does not dismiss the dialog while it is
        // shown.
        loadingDialog.setCancelable(false);
        return rootView;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }
}
