/*
 * Shows the quotes of one category in a RecyclerView, each row with the author prefixed by "~ ",
 * the quote text and its 1-based position. Clicks travel from the view holder's onClick to
 * notifyItemClicked, which hands the row view, adapter position and item id to the listener set
 * through setOnItemClickListener.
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

import model.CategoryQuoteItem;

public class CategoryDetailAdapter extends RecyclerView.Adapter<CategoryDetailAdapter.CategoryDetailViewHolder> {

    /**
     * Static: shared by all instances of this adapter, so setting it on one replaces it for every
     * other.
     */
    public static AdapterView.OnItemClickListener itemClickListener;
    Context context;
    private ArrayList<CategoryQuoteItem> quotes;

//constructor and initialization of data

    public CategoryDetailAdapter(Context cx, ArrayList<CategoryQuoteItem> items) {
        super();
        context = cx;
        // The list is held by reference; changes the caller makes to it need a notify call to
        // reach the screen.
        quotes = items;
    }

    //inflate layout, create new view-holder object
    @SuppressLint("InflateParams")
    @Override
    public CategoryDetailAdapter.CategoryDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_detail_list_item, parent, false);
        return new CategoryDetailViewHolder(view,this);
    }


    //binding data to view-holder object
    @Override
    public void onBindViewHolder(CategoryDetailAdapter.CategoryDetailViewHolder holder, int position) {
        // For an author named X the row reads "~ X".
        holder.authorView.setText("~ " + quotes.get(position).getAuthorName());
        holder.quoteView.setText(quotes.get(position).getQuote());
        // Shown as position + 1, so the third row, position 2, reads "3".
        holder.indexView.setText(String.valueOf(position + 1));
    }

    public void notifyItemClicked(CategoryDetailAdapter.CategoryDetailViewHolder viewHolder){
        // Needs a listener set first, as it is called without a null check; getAdapterPosition can
        // be NO_POSITION (-1) while the row is being removed.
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
    class CategoryDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView quoteView ;
        TextView authorView ;
        TextView indexView ;

       CategoryDetailAdapter adapter;

        public CategoryDetailViewHolder(View itemView , CategoryDetailAdapter adapter) {
            super(itemView);
            // All three ids must exist in category_detail_list_item, or binding fails on a null
            // view.
            authorView = itemView.findViewById(R.id.text_author_head);
            quoteView = itemView.findViewById(R.id.text_cat_quote);
            indexView = itemView.findViewById(R.id.text_cat_quote_index);

            this.adapter = adapter;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            adapter.notifyItemClicked(this);
        }
    }
}
