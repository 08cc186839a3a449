/*
 * Loads one author's quotes from the database when the view is built, shows them in a
 * RecyclerView, and opens the quote pager at the tapped row. One query fills two lists in the same
 * loop: AuthorQuoteItem objects for the adapter, and string maps in quotesList for the pager.
 * onItemClick indexes quotesList with the adapter position, which lines up only because both lists
 * grow row by row in step.
 */
package app.quotes;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsarex.quotebook.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import app.search.MainFragment;
import database.QuoteDbHelper;
import model.AuthorQuoteItem;
import ui.lists.AuthorQuotesAdapter;
import util.AppState;

/**
 * Lists the quotes of the author given by "aid" and "aname". A tap opens QuoteDetailFragment2 with
 * the whole list, at the tapped quote.
 */
public class AuthorQuotesFragment extends MainFragment implements AdapterView.OnItemClickListener {
    /**
     * Kept as a field rather than a local so onItemClick can reach the rows loaded in
     * onCreateView; the pager receives this same list object.
     */
    private final ArrayList<HashMap<String, String>> quotesList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.author_quotes_fragment, container, false);
        mainActivity.toolbarTitle.setText(getArguments().getString("aname"));
        ArrayList<AuthorQuoteItem> items = new ArrayList<>();
        // The fragment instance outlives its view, so a rebuilt view would otherwise append the
        // author's quotes a second time.
        quotesList.clear();
        try {
            QuoteDbHelper dbHelper = new QuoteDbHelper(mainActivity);
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            // The inner joins drop any quote whose category row is missing. Column 0 is the quote
            // id, 1 the author name, 2 the category name and 3 the quote text.
            Cursor cursor = database.rawQuery("SELECT q.id, authorname, name, quote FROM Quotes AS q "
                    + "JOIN Author AS a ON q.aid = a.id JOIN Category AS c ON q.cid = c.id WHERE a.id = ?",
                    new String[]{String.valueOf(getArguments().getInt("aid"))});
            while (cursor.moveToNext()) {
                items.add(new AuthorQuoteItem(cursor.getString(3)));
                HashMap<String, String> item = new HashMap<>();
                item.put("quote_id", String.valueOf(cursor.getInt(0)));
                item.put("au_name", cursor.getString(1));
                item.put("cat_name", cursor.getString(2));
                item.put("quote", cursor.getString(3));
                quotesList.add(item);
            }
            cursor.close();
            dbHelper.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView_author_quotes);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        AuthorQuotesAdapter adapter = new AuthorQuotesAdapter(mainActivity, items);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QuoteDetailFragment2 fragment = new QuoteDetailFragment2();
        fragment.quoteList = quotesList;
        HashMap<String, String> item = quotesList.get(position);
        Bundle args = new Bundle();
        args.putString("aname", item.get("au_name"));
        args.putString("quote", item.get("quote"));
        // The id went into the map as a string, so it is parsed back to an int here.
        args.putInt("qid", Integer.parseInt(item.get("quote_id")));
        args.putString("cat_name", item.get("cat_name"));
        args.putInt("current_index", position);
        fragment.setArguments(args);
        mainActivity.showFragment(AppState.currentTab, fragment, true);
    }
}
