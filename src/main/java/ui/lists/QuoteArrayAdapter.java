/*
 * Fills a list view with Author rows using a layout chosen by the caller, showing the category
 * with "#", the quote, and the author with "~ ". Rows are inflated only when no recycled view is
 * given; the found text views are kept in a holder stored as the view's tag and read back on
 * reuse. The row count comes from the same list passed to the ArrayAdapter constructor.
 */
package ui.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galsarex.quotebook.R;

import java.util.ArrayList;

import model.Author;

public class QuoteArrayAdapter extends ArrayAdapter<Author> {

    Context context;
    private ArrayList<Author> quotes;
    private int layoutResId;

    public QuoteArrayAdapter(Context cx, int layoutResourceId,  ArrayList<Author> items) {
        super(cx,layoutResourceId ,items);
        context = cx;
        quotes = items;
        // The layout passed here must contain the three text ids looked up in getView.
        layoutResId =  layoutResourceId;
    }



    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView , final ViewGroup parent) {
        View rowView = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

       QuoteViewHolder viewHolder = null;

       if(rowView == null)
       {
           rowView = inflater.inflate(layoutResId, null);
           viewHolder = new QuoteViewHolder();
           viewHolder.quoteView = rowView.findViewById(R.id.text_search_quote);
           viewHolder.authorView = rowView.findViewById(R.id.text_search_author_name);
           viewHolder.categoryView = rowView.findViewById(R.id.text_search_cat_name);
           rowView.setTag(viewHolder);
       }
       else
       {
           viewHolder = (QuoteViewHolder) convertView.getTag();

       }
       try {
            // A category named Love shows as "#Love".
            viewHolder.categoryView.setText("#" + quotes.get(position).getCategoryName());
            viewHolder.quoteView.setText(quotes.get(position).getQuote());
            viewHolder.authorView.setText("~ " + quotes.get(position).getAuthorName());

        }catch(Exception ignored){}
        return rowView;
    }

class QuoteViewHolder{
    TextView quoteView ;
    TextView authorView ;
    TextView categoryView;
}

    @Override
    public Author getItem(int arg0) {
        return null;
    }

    @Override
    public int getCount() {
        // Reads the list kept here, which is the same object handed to super.
        return quotes.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

}
