/*
 * Shows a single quote with its author and category, all read from the fragment's arguments when
 * its view is created.
 */
package app.quotes;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galsarex.quotebook.R;

public class QuoteDetailFragment extends Fragment {

    TextView authorNameText, quoteText, categoryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          View single_quote = inflater.inflate(R.layout.single_quote_items, container, false);

        authorNameText = single_quote.findViewById(R.id.text_head_author_name);
        quoteText = single_quote.findViewById(R.id.text_main_quote);
        categoryText = single_quote.findViewById(R.id.quote_category);

        // The fragment must be given arguments holding au_name, cat_name and quote; with none set,
        // getArguments returns null and the reads below fail.
        Bundle args = getArguments();

        args.getInt("quote_id");
        String authorName = args.getString("au_name");
        String categoryName = args.getString("cat_name");
        String quote = args.getString("quote");
        args.getInt("total_pages");

        Log.e("title", "title" + authorName);
        Log.e("img_url_string", "img_url_string" + quote);

        // The author is shown after "~ " and the category after "#".
        authorNameText.setText("~ " + authorName);
        quoteText.setText(quote);
        categoryText.setText("#" + categoryName);

        return single_quote;
    }
}
