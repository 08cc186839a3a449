/*
 * Builds a sorted list of Author objects from the quote database and picks the query by the
 * "search_click" preference: authors when it is false or unset, quotes when it is true. Each
 * branch closes the cursor and the helper before sorting in Author's natural order.
 */
package app.search;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.Vector;

import database.QuoteDbHelper;
import app.model.Author;
import util.Prefs;

public class SearchResults {

	public static Vector<Author> loadResults(Context mContext) {
		Vector<Author>array=new Vector<Author>();
		try {
			if(!Prefs.getBoolean(mContext, "search_click",false)){
				QuoteDbHelper qdh=new QuoteDbHelper(mContext);
				qdh.open();
				Cursor c=qdh.queryAuthors();
				Log.e("enter search", "enter author");
				c.moveToFirst();
				// The do-while reads a row before it advances, so this check keeps an empty cursor
				// from being read.
				if(c.getCount()!=0){
					do{
						Author a=new Author();
						// Columns used: 0 name, 1 count, 2 description, 3 id, 4 image, the same in
						// both branches.
						a.setId(c.getInt(3));
						a.setName(c.getString(0));
						a.setDescription(c.getString(2));
						a.setCount(c.getInt(1));
						a.setImage(c.getString(4));
						array.add(a);
					}while(c.moveToNext());
				}
				c.deactivate();
				c.close();
				qdh.close();

				Collections.sort(array);
			}else{
				QuoteDbHelper qdh=new QuoteDbHelper(mContext);
				qdh.open();
				Cursor c=qdh.queryQuotes();
				Log.e("enter search", "enter search");
				c.moveToFirst();
				if(c.getCount()!=0){
					do{
						Author a=new Author();
						a.setId(c.getInt(3));
						a.setName(c.getString(0));
						a.setDescription(c.getString(2));
						a.setCount(c.getInt(1));
						a.setImage(c.getString(4));
						array.add(a);
					}while(c.moveToNext());
				}
				c.deactivate();
				c.close();
				qdh.close();
				Collections.sort(array);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} 	
		// After an IOException the list comes back empty or partly filled, and unsorted.
		return array;
	}
}
