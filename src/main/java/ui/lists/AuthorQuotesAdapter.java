/*
 * Shows a list of author quotes in a RecyclerView, each row with the quote text and its 1-based
 * position. Each view holder registers itself as its row's click listener and forwards clicks to
 * the adapter, which passes the row view, adapter position and item id to the listener set through
 * setOnItemClickListener.
 */
package ui.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsarex.quotebook.R;

import java.util.ArrayList;

import model.AuthorQuoteItem;

public class AuthorQuotesAdapter extends RecyclerView.Adapter<AuthorQuotesAdapter.AuthorQuoteViewHolder> {

    /**
     * Static, so every instance of this adapter shares one listener and the last one set wins.
     */
    public static AdapterView.OnItemClickListener itemClickListener;
    Context context;
    private ArrayList<AuthorQuoteItem> quotes;

//constructor and initialization of data

    public AuthorQuotesAdapter(Context cx, ArrayList<AuthorQuoteItem> items) {
        super();
        context = cx;
        // Keeps the caller's list itself, so later changes to it show only after a notify call on
        // this adapter.
        quotes = items;
    }

    //inflate layout, create new view-holder object
    @SuppressLint("InflateParams")
    @Override
    public AuthorQuotesAdapter.AuthorQuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.author_quote_list_item, parent, false);
        return new AuthorQuoteViewHolder(view,this);
    }


    //binding data to view-holder object
    @Override
    public void onBindViewHolder(AuthorQuotesAdapter.AuthorQuoteViewHolder holder, int position) {
        holder.quoteView.setText(quotes.get(position).getQuote());
        // Numbering starts at 1, so position 0 shows "1".
        holder.indexView.setText(String.valueOf(position + 1));

    }

    public void notifyItemClicked(AuthorQuoteViewHolder viewHolder){
        // Must only run after a listener is set, since it is called without a null check; the
        // parent argument is always null, and the id is RecyclerView's no-id value unless stable
        // ids are enabled.
        itemClickListener.onItemClick(null, viewHolder.itemView,viewHolder.getAdapterPosition(),viewHolder.getItemId());
    }
//return total number of view items in the list
    @Override
    public int getItemCount() {
        return quotes.size();
    }
//setting item click listener

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        itemClickListener = listener;
    }


    // defines and fixes the view appearance for each item
    class AuthorQuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView quoteView ;
        TextView indexView ;

       AuthorQuotesAdapter adapter;

        public AuthorQuoteViewHolder(View itemView , AuthorQuotesAdapter adapter) {
            super(itemView);
            quoteView = itemView.findViewById(R.id.text_quote);
            indexView = itemView.findViewById(R.id.text_quote_index);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            adapter.notifyItemClicked(this);
        }
    }
}
