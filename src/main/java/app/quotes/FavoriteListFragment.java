/*
 * Loads the favourite quotes, with author and category names, on a background task and keeps them
 * in two parallel forms: FavoriteQuote objects for the RecyclerView adapter and a static list of
 * string maps for the detail screen. onCreateView inflates the layout and calls initViews. That
 * sets the favourite tab, gives the RecyclerView a linear layout manager and starts
 * LoadFavoritesTask. When the task finishes, it binds FavoriteQuotesAdapter, and refresh makes
 * this fragment the adapter's click listener. A tap hands QuoteDetailFragment2 the tapped quote's
 * fields, its index and the shared map list.
 */
package app.quotes;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.lists.FavoriteQuotesAdapter;
import app.search.MainFragment;
import com.galsarex.quotebook.R;
import database.QuoteDbHelper;
import model.FavoriteQuote;
import util.AppState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists favourite quotes. Tapping one opens QuoteDetailFragment2 with the whole favourites list and
 * the tapped index, so the detail view can move through the list.
 */
public class FavoriteListFragment extends MainFragment implements AdapterView.OnItemClickListener
{
    private RecyclerView recyclerView;
    private QuoteDbHelper dbHelper;
    private SQLiteDatabase database;
    private Cursor cursor;
    private ArrayList<FavoriteQuote> favorites;
    private FavoriteQuotesAdapter adapter;
    private QuoteDetailFragment2 quoteFragment;
    private Bundle args;

    public String quoteId;
    public String authorName;
    public String categoryName;
    public String quoteText;
    int clickCount = 0;
    private LoadFavoritesTask loadTask;
    View rootView;
    ProgressDialog progressDialog;

    static public ArrayList<HashMap<String, String>> favoriteMaps;

    @Override public void onDestroyView()
    {
        super.onDestroyView();
        // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so a finished load
        // never binds an adapter to a view being destroyed.
        if(loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            loadTask.cancel(true);
        }
    }

    private class LoadFavoritesTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the query, so a reload does not append to earlier
            // results.
            favorites.clear();
        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            try { dbHelper = new QuoteDbHelper(mainActivity); }
                              catch(IOException ioe) {
                ioe.printStackTrace();
            }
            database = dbHelper.getReadableDatabase();

            // All joins are inner, so a quote appears only when it has an author, a category and a
            // favourite row. ifnull turns a null category name into 'Unknown'. Columns come back
            // as quote id, quote text, author name, category name.
            String selectQuery = "SELECT q.id, q.quote, authorname, ifnull(name, 'Unknown') FROM Author AS a " +
                    "JOIN Category as c ON q.cid = c.id " +
                    "JOIN Quotes AS q ON q.aid = a.id " +
                    "JOIN favourite as f ON q.id = f.qid" ;

            cursor = database.rawQuery(selectQuery, null);
            // A fresh list is assigned on every load, and the field is static, so any holder of
            // the old reference keeps the old data.
            favoriteMaps = new ArrayList<>(); //Maps for the fav list

            if(cursor != null && cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    // Each row adds one FavoriteQuote and one map in the same order, so index i in
                    // favorites and in favoriteMaps is the same quote.
                    favorites.add(new FavoriteQuote(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3)));

                    //Maps
                    HashMap<String, String> map = new HashMap<>();
                    // These public fields are overwritten on each row and end up holding the last
                    // row's values. A null author or text passes through String.valueOf(Object)
                    // and becomes the text "null".
                    quoteId = String.valueOf(cursor.getInt(0));
                    authorName = String.valueOf(cursor.getString(2));
                    categoryName = String.valueOf(cursor.getString(3));
                    quoteText = String.valueOf(cursor.getString(1));

                    map.put("quote_id", quoteId);
                    map.put("au_name", authorName);
                    map.put("cat_name", categoryName);
                    map.put("quote", quoteText);

                    favoriteMaps.add(map);
                }
            }
            // The cursor, database and helper are closed here, so nothing from the query stays
            // open after the task.
            cursor.close();
            database.close();
            dbHelper.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            mainActivity.toolbarTitle.setText("Favorite Quotes");
            mainActivity.titleIcon.setImageResource(R.drawable.unpressed_favoriteheader);
            // The adapter is created only here, after the query.
            adapter = new FavoriteQuotesAdapter(mainActivity, favorites);
            recyclerView.setAdapter(adapter);
            // Must follow the adapter's creation, because refresh calls a method on the adapter.
            refresh();
        }
    }

    public FavoriteListFragment() {
        // Required empty public constructor
    }

    private void initViews() {
        AppState.currentTab = AppState.TAB_FAVORITE;
        recyclerView = rootView.findViewById(R.id.recyclerView_favorite);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        favorites = new ArrayList<FavoriteQuote>();
        loadTask = new LoadFavoritesTask();
        loadTask.execute();
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        quoteFragment = new QuoteDetailFragment2();
        Log.e("arr", favoriteMaps.toString());
        // current_index is the tapped position within this shared list.
        quoteFragment.quoteList = favoriteMaps;
        args = new Bundle();
        args.putString("aname", favorites.get(position).getAuthorName());
        args.putString("quote", favorites.get(position).getQuote());
        args.putInt("qid", favorites.get(position).getId());
        args.putString("cat_name", favorites.get(position).getCategoryName());
        args.putString("status_fav","one");
        // Because both lists were filled in the same order, this position is also the tapped
        // quote's index in favoriteMaps.
        args.putInt("current_index", position);


        quoteFragment.setArguments(args);
        // currentTab was set to the favourite tab in initViews, so the detail opens on this tab.
        mainActivity.showFragment(AppState.currentTab, quoteFragment, true);

        //Click counter cycles from 0 to 5
        if(clickCount==5)
        {
          clickCount=0;
        }
        else
        {
           clickCount+=1;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.favorite_list_fragment, container, false);
        getActivity().getWindow().getDecorView()
                     .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getActivity().getWindow()
                     .setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        // The shared counter is incremented before logging, once each time this view is created.
        Log.e("fav_list_click", String.valueOf(++AppState.clickCount));
        initViews();


        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        return rootView;
    }

   public void refresh() {
        // A RecyclerView has no item-click listener of its own, so onItemClick runs only after the
        // adapter is given this fragment; onPostExecute calls this once the adapter exists.
        adapter.setOnItemClickListener(this);
    }
}
