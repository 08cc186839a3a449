/*
 * Callback for a tap on a quote row, given its position, view, text and whether the tap came from
 * search results.
 */
package ui.lists;

import android.view.View;

public interface OnQuoteClickListener {

    void onQuoteClick(int pos, View view, String text, boolean isSearch);
}
