/*
 * Shows quote search results in a RecyclerView, each card with category, quote and author and a
 * background tint cycling through seven colors by position. filter rebuilds the shown list from a
 * snapshot taken at construction, keeping items whose quote contains the lowercased query, and
 * refreshes the whole list. A tap on a card's container calls the OnQuoteClickListener, if one is
 * set, with the position and a flag marking it as a search click.
 */
package ui.lists;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galsarex.quotebook.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.Author;

public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.SearchViewHolder> {

    OnQuoteClickListener listener=null;

    Context context;
  public   List<Author> quotes;
    /**
     * Snapshot copied from the starting items; filter always rebuilds quotes from this copy, never
     * from the current quotes.
     */
    List<Author> allQuotes = new  ArrayList<>();

    public SearchResultsAdapter(Context cx, List<Author> items) {
        super();
        context = cx;
        // quotes is the caller's own list, so filter changes that list in place.
        quotes = items;
        allQuotes.addAll(quotes);

    }
public void filter(String charText)
{ charText = charText.toLowerCase(Locale.getDefault());
    // Cleared first; matching reads allQuotes, a separate list, so the search source stays intact.
    quotes.clear();
    Log.e("chartext..","..."+charText.length());
    // An empty query restores every item.
    if(charText.length()==0)
    {
        quotes.addAll(allQuotes);
    }
    else
    {
        for(Author item: allQuotes)
        {
            // Case-insensitive substring match: query "Hope" becomes "hope" and matches a quote
            // containing "Hopeful".
            if(item.getQuote().toLowerCase(Locale.getDefault()).contains(charText))
                quotes.add(item);
        }
    }

    // Refreshes all rows, since the filtered list may differ anywhere.
    notifyDataSetChanged();
}

    @Override
    public void onBindViewHolder(SearchResultsAdapter.SearchViewHolder holder, final int position) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int width = (metrics.widthPixels / 3);
        int height = width - 50;
        params.height = height;
        params.width = width;

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // position is fixed at bind time, so a row moved without rebinding reports its
                    // old position; the text argument is always empty.
                    listener.onQuoteClick(position, v, "", true);
                }
            }
        });
        holder.categoryView.setText("#" + quotes.get(position).getCategoryName());
        holder.quoteView.setText(quotes.get(position).getQuote());
        holder.authorView.setText("~ " + quotes.get(position).getAuthorName());
        int color=0;
        // Cycles every seven rows, so position 9 gives 9 % 7 = 2 and list_color3.
        switch (position % 7) {
            case 0:
                color = R.color.list_color1;
                break;
            case 1:
                color = R.color.list_color2;
                break;
            case 2:
                color = R.color.list_color3;
                break;
            case 3:
                color = R.color.list_color4;
                break;
            case 4:
                color = R.color.list_color5;
                break;
            case 5:
                color = R.color.list_color6;
                break;
            case 6:
                color = R.color.list_color7;
                break;
            default:
                break;
        }

        holder.container.setBackgroundTintList(ContextCompat.getColorStateList(context,color));




    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_list_item, parent, false);
        return new SearchViewHolder(itemView);
    }

   public class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView quoteView, authorView, categoryView;
        RelativeLayout container;

        public SearchViewHolder(View itemView) {
            super(itemView);
            quoteView = itemView.findViewById(R.id.text_search_quote);
            authorView = itemView.findViewById(R.id.text_search_author_name);
            categoryView = itemView.findViewById(R.id.text_search_cat_name);
            container = itemView.findViewById(R.id.LinThumb);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    public void setOnQuoteClickListener(OnQuoteClickListener listener) {
        this.listener = listener;
    }
}
