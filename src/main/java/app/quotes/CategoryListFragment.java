/*
 * Loads every category that has quotes, with its quote count, on a background task and shows them
 * in a list, and opens a detail fragment for a tapped row. onCreateView inflates the layout and
 * calls initViews. That sets the current tab, creates the empty category list and starts
 * LoadCategoriesTask. The task clears the list, fills it from a grouped query off the main thread,
 * then binds a CategoryListAdapter built on the same list. onItemClick indexes that list by row
 * position, so rows exist to tap only after the task has finished.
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
import android.widget.ListView;

import ui.lists.CategoryListAdapter;
import app.search.MainFragment;
import com.galsarex.quotebook.R;
import database.QuoteDbHelper;
import model.Category;
import util.AppState;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows every category that has quotes, with its quote count. Tapping a row opens
 * CategoryDetailFragment for that category's id and name.
 */
public class CategoryListFragment extends MainFragment implements AdapterView.OnItemClickListener
{
    private ListView categoryListView;
    private ArrayList<Category> categories;
    private CategoryListAdapter adapter;
    private QuoteDbHelper dbHelper;
    private SQLiteDatabase database;
    private Cursor cursor;
    private CategoryDetailFragment quoteFragment;
    private Bundle args;

    ProgressDialog progressDialog;

    View rootView;

    int clickCount = 0;

    private LoadCategoriesTask loadTask;

    @Override public void onDestroyView()
    {
        super.onDestroyView();
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so cancelling here
        // keeps a late result from binding an adapter to a view that is being destroyed.
        if(loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            loadTask.cancel(true);
        }
    }

    private class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the query, so each load starts from an empty list.
            categories.clear();

        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            try { dbHelper = new QuoteDbHelper(mainActivity);
                              }
                              catch(IOException ioe) {
                ioe.printStackTrace();
            }
            database = dbHelper.getReadableDatabase();

            // The inner join drops categories with no quotes, and the count is taken per group of
            // names, so two categories sharing a name come back as one row; a category with 3
            // quotes yields one row (id, name, 3).
            String countQuery = "SELECT c.id, name, count(quote) as \"Total\" FROM Category as c JOIN Quotes as q ON q.cid = c.id GROUP BY name";
            cursor = database.rawQuery(countQuery, null);

            if(cursor != null && cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    // Column indexes follow the select order: 0 is id, 1 is name, 2 is the Total
                    // count.
                    categories.add(new Category(cursor.getInt(0), cursor.getString(1),
                            cursor.getInt(2)));
                }
            }
            // The cursor, database and helper are all closed before returning, so nothing from the
            // query outlives the task.
            cursor.close();
            database.close();
            dbHelper.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, which is why the toolbar and list view are
            // touched here and not in doInBackground.
            mainActivity.toolbarTitle.setText("Category");
            mainActivity.titleIcon.setImageResource(R.drawable.unpressed_categoryheader);
            adapter = new CategoryListAdapter(mainActivity, categories);
            categoryListView.setAdapter(adapter);
        }
    }


    public CategoryListFragment() {
        // Required empty public constructor
    }

    private void initViews()
    {
        // onItemClick places the quotes fragment on this tab.
        AppState.currentTab = AppState.TAB_CATEGORY;
        // Must run after rootView is inflated in onCreateView.
        categoryListView = rootView.findViewById(R.id.listView_category);
        categories = new ArrayList<Category>();
        loadTask = new LoadCategoriesTask();
        loadTask.execute();
        categoryListView.setOnItemClickListener(this);
    }


    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        quoteFragment = new CategoryDetailFragment();
        args = new Bundle();
        // The adapter is built on this same list, so a row position is also a valid index here.
        args.putInt("cid", categories.get(position).getId());
        args.putString("cname", categories.get(position).getName());
        quoteFragment.setArguments(args);
        // currentTab was set to the category tab in initViews, so the detail opens on this tab.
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
                                       Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.category_list_fragment, container, false);
        //Change notification bar color
        getActivity().getWindow().getDecorView()
                     .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getActivity().getWindow()
                     .setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        // The shared counter is incremented before logging, once each time this view is created.
        Log.e("cat_list_click", String.valueOf(++AppState.clickCount));
        //Initialier views
        initViews();

        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        return rootView;
    }
}
