/*
 * Fills a classic list view with one row per category, showing its name and count. getView
 * inflates a row only when no recycled view is offered, stores the found text views in a holder
 * attached as the view's tag, and reads that holder back on reuse so findViewById runs once per
 * row view.
 */
package ui.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsarex.quotebook.R;

import java.util.ArrayList;

import model.Category;

public class CategoryListAdapter extends BaseAdapter {

    Context context;
    private ArrayList<Category> categories;


    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView , ViewGroup parent) {
        View rowView = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

       CategoryViewHolder viewHolder = null;

       if(rowView == null)
       {
           // No parent is given, so layout attributes on the row's root are not applied by the
           // inflater.
           rowView = inflater.inflate(R.layout.category_list_item, null);
           viewHolder = new CategoryViewHolder();
           viewHolder.countView = rowView.findViewById(R.id.text_cat_count);
           viewHolder.nameView = rowView.findViewById(R.id.text_cat_name);
           rowView.setTag(viewHolder);
       }
       else
       {
           // Relies on every recycled view having come from this method with a holder as its tag.
           viewHolder = (CategoryViewHolder) convertView.getTag();

       }

        viewHolder.countView.setText(String.valueOf(categories.get(position).getCount()));
        viewHolder.nameView.setText(categories.get(position).getName());

        return rowView;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    public CategoryListAdapter(Context cx, ArrayList<Category> items) {
       super();
        context = cx;
        categories = items;
    }

 class CategoryViewHolder{
     TextView nameView ;
     TextView countView ;}


}
