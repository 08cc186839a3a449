/*
 * Lists every quote of one category and opens a swipeable detail screen at the tapped quote. The
 * category id and name come from the fragment arguments. A background task joins the Quotes,
 * Author and Category tables for that id and fills two parallel collections from the same cursor
 * loop: categoryItems, which feeds the list adapter, and the static quotesList of string maps,
 * which is handed to QuoteDetailFragment2. Because both collections are filled in one pass, a
 * tapped list position indexes both. Destroying the view cancels a load that is still running.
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

import app.search.MainFragment;

import com.galsarex.quotebook.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import database.QuoteDbHelper;
import model.CategoryQuoteItem;
import util.AppState;
import ui.lists.CategoryDetailAdapter;

public class CategoryDetailFragment extends MainFragment implements AdapterView.OnItemClickListener {
    private int categoryId;
    private String categoryName = "";
    View rootView;
    private RecyclerView recyclerView;
    private CategoryDetailAdapter adapter;
    private ArrayList<CategoryQuoteItem> categoryItems;
    private QuoteDbHelper dbHelper;
    private SQLiteDatabase database;
    private Cursor cursor;
    private Bundle detailBundle;
    /**
     * Public scratch fields overwritten once per cursor row in the background task, so after a
     * load they hold the values of the last row read.
     */
    public String authorName, quoteText, quoteId, categoryText;
    ProgressDialog progressDialog;
    /**
     * Cycles through 0 to 5 on each item tap.
     */
    int itemIndex = 0;
    private LoadQuotesTask loadTask;
    /**
     * Shared with the detail screen and replaced by a fresh list on every load, in the same row
     * order as categoryItems.
     */
    public static ArrayList<HashMap<String, String>> quotesList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.category_detail_list_fragment, container, false);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        // Pre-increments the global click counter, so the logged value already includes this
        // screen.
        Log.e("sub_category_click", String.valueOf(++AppState.clickCount));

        initViews();
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        return rootView;
    }

    private void initViews() {

        // The caller must set the "cid" and "cname" arguments before the view is created, since
        // they are read here without a fallback.
        categoryId = getArguments().getInt("cid");
        categoryName = getArguments().getString("cname");
        AppState.currentScreen = AppState.categoryDetailScreen;
        recyclerView = rootView.findViewById(R.id.recyclerView_category_detail);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        recyclerView.setLayoutManager(layoutManager);
        categoryItems = new ArrayList<>();
        mainActivity.toolbarTitle.setText(categoryName);

        // Each view creation starts a new load, so returning to this screen re-queries the
        // category.
        loadTask = new LoadQuotesTask();
        loadTask.execute();
    }

    public void bindClickListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> arg, View view, int position, long id) {
        QuoteDetailFragment2 fragment = new QuoteDetailFragment2();
        Log.e("arr", quotesList.toString());
        fragment.quoteList = quotesList;

        detailBundle = new Bundle();
        // Position indexes categoryItems, which lines up with quotesList because both are appended
        // in the same loop.
        detailBundle.putInt("aid", categoryItems.get(position).getAuthorId());
        detailBundle.putString("aname", categoryItems.get(position).getAuthorName());
        detailBundle.putString("quote", categoryItems.get(position).getQuote());
        detailBundle.putInt("qid", categoryItems.get(position).getQuoteId());
        detailBundle.putString("cat_name", categoryItems.get(position).getCategoryName());
        // Lets the detail pager open on the tapped quote instead of the first one.
        detailBundle.putInt("current_index", position);
        fragment.setArguments(detailBundle);
        mainActivity.showFragment(AppState.currentTab, fragment, true);
        // Wraps after six taps, so the value runs 0, 1, 2, 3, 4, 5, then back to 0.
        if(itemIndex == 5){
            itemIndex = 0;
        }else{
            itemIndex++;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a task in the RUNNING state is cancelled, with interruption allowed.
        if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
    }

    private class LoadQuotesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread, so the old rows are gone before the background pass appends
            // new ones.
            categoryItems.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                dbHelper = new QuoteDbHelper(mainActivity);
            } catch (IOException e) {
                e.printStackTrace();
            }
            database = dbHelper.getReadableDatabase();
            // The column order is 0 quote id, 1 author id, 2 author name, 3 category name, 4 quote
            // text, and the constructor and map entries below read it in that order.
            cursor = database.rawQuery("SELECT q.id, a.id, authorname, name, quote FROM " +
                    "Quotes as q JOIN Author as a ON q.aid = a.id JOIN Category as c ON q.cid = c.id WHERE c.id=" + categoryId, null);
            quotesList = new ArrayList<>();
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    categoryItems.add(new CategoryQuoteItem(cursor.getInt(0), cursor.getInt(1),
                            cursor.getString(2), cursor.getString(3), cursor.getString(4)));

                    HashMap<String, String> list_item = new HashMap<String, String>();
                    // String.valueOf turns a null column into the text "null" rather than leaving
                    // a null map value.
                    quoteId = String.valueOf(cursor.getInt(0));
                    authorName = String.valueOf(cursor.getString(2));
                    categoryText = String.valueOf(cursor.getString(3));
                    quoteText = String.valueOf(cursor.getString(4));
                    list_item.put("quote_id", quoteId);
                    list_item.put("au_name", authorName);
                    list_item.put("cat_name", categoryText);
                    list_item.put("quote", quoteText);
                    quotesList.add(list_item);
                }
            }
            cursor.close();
            database.close();
            dbHelper.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The adapter and its click listener are attached only after loading finishes, so taps
            // cannot reach onItemClick before both lists are full.
            adapter = new CategoryDetailAdapter(mainActivity, categoryItems);
            recyclerView.setAdapter(adapter);
            bindClickListener();
        }
    }

}
