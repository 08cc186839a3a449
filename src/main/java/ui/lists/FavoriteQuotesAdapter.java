/*
 * Shows favorite quotes in a RecyclerView, each row with the quote text and the author name
 * prefixed by " ~". A view holder listens for clicks on its own row and forwards them through the
 * adapter's notifyItemClicked to the listener set with setOnItemClickListener, passing the row
 * view, adapter position and item id.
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

import model.FavoriteQuote;

public class FavoriteQuotesAdapter extends RecyclerView.Adapter<FavoriteQuotesAdapter.FavoriteViewHolder> {
    /**
     * Static, so one listener is shared by every instance of this adapter; the most recent
     * setOnItemClickListener call wins.
     */
    public static AdapterView.OnItemClickListener itemClickListener;
    Context context;
    private ArrayList<FavoriteQuote> quotes;

//constructor and initialization of data

    public FavoriteQuotesAdapter(Context cx, ArrayList<FavoriteQuote> items) {
        super();
        context = cx;
        // Holds the passed list by reference, not a copy.
        quotes = items;
    }

    //inflate layout, create new view-holder object
    @SuppressLint("InflateParams")
    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_list_item,parent,false);
        return new FavoriteViewHolder(view,this);
    }


    //binding data to view-holder object
    @Override
    public void onBindViewHolder(FavoriteQuotesAdapter.FavoriteViewHolder holder, int position) {
        holder.quoteView.setText(quotes.get(position).getQuote());
        // An author named X reads " ~X", with the leading space kept.
        holder.authorView.setText(" ~" + quotes.get(position).getAuthorName());
    }

    public void notifyItemClicked(FavoriteViewHolder viewHolder){
        // A listener must be set before any row is clicked, since it is called without a null
        // check; the AdapterView argument is always null.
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
    class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView quoteView ;
        TextView authorView ;
        FavoriteQuotesAdapter adapter;

        public FavoriteViewHolder(View itemView , FavoriteQuotesAdapter adapter) {
            super(itemView);
            quoteView = itemView.findViewById(R.id.text_favorite_quote);
            authorView = itemView.findViewById(R.id.text_favorite_author_name);
            this.adapter = adapter;
            // Registers the holder itself as the click handler, so one handler per row lasts for
            // the holder's life across rebinds.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
adapter.notifyItemClicked(this);
        }
    }
}
