/*
 * Robolectric tests of the authors tab, opened through imageButton_1. It shows a list with a
 * heading row before each initial's authors, a letter index beside it, a search field that narrows
 * both, and an author's quotes screen that opens the quote pager. Helpers build rows straight from
 * the list adapter and send synthetic touches to the index.
 */
package app.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsarex.quote.Host;
import com.galsarex.quote.MainActivity1;
import com.galsarex.quotebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.AppState;

/** Jobs 6 and 7: the authors tab and an author's quotes. */
@RunWith(RobolectricTestRunner.class)
public class AuthorsTest {

    /**
     * Clicks the tab button, then casts the fragment Screens reports as shown; the cast fails the
     * test if another screen came up.
     */
    private static AuthorListFragment openAuthors(MainActivity1 main) {
        Host.click(main.findViewById(R.id.imageButton_1));
        return (AuthorListFragment) Screens.shown(main);
    }

    /**
     * Passing a null convertView makes the adapter build a fresh row for any position, whether it
     * is on screen or not.
     */
    private static View row(AuthorListFragment authors, int position) {
        ListView list = authors.getView().findViewById(R.id.booksLV);
        return list.getAdapter().getView(position, null, list);
    }

    private static String name(View row) {
        return Screens.text(row, R.id.text_1);
    }

    private static void touch(View view, int action, float y) {
        // Down time is 0, event time is now, x is fixed at 5 and meta state is 0; only the action
        // and the y position vary between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, y, 0));
    }

    @Test
    public void authorsAreListedAToZWithHeadingsAndAnIndex() {
        MainActivity1 main = Host.start();
        AuthorListFragment authors = openAuthors(main);
        assertEquals("Author", Host.text(main, R.id.toolbar_title));
        assertEquals(AppState.TAB_AUTHOR, AppState.currentTab);
        // 12 authors under 10 initials
        assertEquals(22, ((ListView) authors.getView().findViewById(R.id.booksLV)).getCount());

        // Row 0 is a heading: its heading layout is visible and its name layout gone, so heading
        // rows and author rows share one row layout.
        View heading = row(authors, 0);
        assertEquals("A", Screens.text(heading, R.id.headingTV));
        assertEquals(View.VISIBLE, heading.findViewById(R.id.headingLL).getVisibility());
        assertEquals(View.GONE, heading.findViewById(R.id.nameLL).getVisibility());

        View einstein = row(authors, 1);
        assertEquals("Albert Einstein", name(einstein));
        assertEquals("Scientist", Screens.text(einstein, R.id.text_2));
        // text_2 carries the profession and text_3 the quote count.
        assertEquals("3", Screens.text(einstein, R.id.text_3));
        ImageView thumb = einstein.findViewById(R.id.image_1);
        Host.idle();
        // getCreatedFromResId gives the resource the drawable was loaded from, here the default
        // author picture.
        assertEquals(R.drawable.default_author, shadowOf(thumb.getDrawable()).getCreatedFromResId());
        assertEquals("Aristotle", name(row(authors, 2)));
        assertEquals("B", Screens.text(row(authors, 3), R.id.headingTV));

        // the fifth letter of the index (L) lands on its heading row
        View index = authors.getView().findViewById(R.id.sideIndex);
        TextView bubble = authors.getView().findViewById(R.id.selectedIndex);
        assertEquals(10, ((android.view.ViewGroup) index).getChildCount());
        // Four and a half bands down is the middle of the fifth of ten equal bands. A
        // sideIndexHeight of 1295, say, gives bands of 100 and y = 450.
        float y = (float) ((authors.sideIndexHeight - 295) / 10.0 * 4.5);
        touch(index, MotionEvent.ACTION_DOWN, y);
        assertEquals("L", bubble.getText().toString());
        ListView list = authors.getView().findViewById(R.id.booksLV);
        // Rows 0 to 8 cover the first four initials, so L's heading is row 9, the row the list
        // selects.
        assertEquals("L", Screens.text(row(authors, 9), R.id.headingTV));
        assertEquals(9, list.getSelectedItemPosition());
        touch(index, MotionEvent.ACTION_UP, y);
        assertEquals("", bubble.getText().toString());
    }

    @Test
    public void searchSuggestsNamesAndNarrowsTheList() {
        MainActivity1 main = Host.start();
        AuthorListFragment authors = openAuthors(main);
        AutoCompleteTextView search = authors.getView().findViewById(R.id.et_search);
        assertEquals(12, search.getAdapter().getCount());
        assertEquals("Albert Einstein", search.getAdapter().getItem(0));

        search.setText("mar");
        Host.idle();
        ListView list = authors.getView().findViewById(R.id.booksLV);
        // "mar" matches Marcus Aurelius and Mark Twain regardless of case, giving one M heading
        // plus two name rows.
        assertEquals(3, list.getCount());
        assertEquals("Marcus Aurelius", name(row(authors, 1)));
        assertEquals("Mark Twain", name(row(authors, 2)));
        // the index now holds only M, and it lands on M's heading
        View index = authors.getView().findViewById(R.id.sideIndex);
        // With one letter left the index is a single band, so y = 1 lands on M.
        touch(index, MotionEvent.ACTION_DOWN, 1);
        assertEquals("M", Screens.text(authors, R.id.selectedIndex));
        assertEquals(0, list.getSelectedItemPosition());

        search.setText("zz");
        Host.idle();
        assertEquals(0, ((ListView) authors.getView().findViewById(R.id.booksLV)).getCount());
        // No assertion follows: touching the index of an empty list must just not throw.
        touch(index, MotionEvent.ACTION_DOWN, 1);
    }

    @Test
    public void anAuthorsQuotesAreNumberedAndOpenThePager() {
        MainActivity1 main = Host.start();
        AuthorListFragment authors = openAuthors(main);
        // Row 13 of the full, unfiltered list is Mark Twain.
        View twain = row(authors, 13);
        // Clicks the parent of the name text rather than the row itself.
        Host.click((View) twain.findViewById(R.id.text_1).getParent());
        AuthorQuotesFragment quotes = (AuthorQuotesFragment) Screens.shown(main);
        assertEquals("Mark Twain", Host.text(main, R.id.toolbar_title));
        RecyclerView list = quotes.getView().findViewById(R.id.recyclerView_author_quotes);
        assertEquals(3, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2", Screens.text(second, R.id.text_quote_index));
        String quote = Screens.text(second, R.id.text_quote);

        Host.click(second);
        assertTrue(Screens.shown(main) instanceof QuoteDetailFragment2);
        // Screens.page joins author, quote and category with "|"; the category is left unchecked
        // here.
        assertTrue(Screens.page(main).startsWith("~ Mark Twain|" + quote + "|#"));

        // Two back presses step back through the pager, then the quotes list.
        main.onBackPressed();
        Host.idle();
        assertTrue(Screens.shown(main) instanceof AuthorQuotesFragment);
        main.onBackPressed();
        Host.idle();
        assertTrue(Screens.shown(main) instanceof AuthorListFragment);

        // a tap beside the name reaches the list, which opens that row's author
        ListView rows = Screens.shown(main).getView().findViewById(R.id.booksLV);
        // Position 1 is the Albert Einstein row, under heading A.
        rows.performItemClick(null, 1, 1);
        Host.idle();
        assertEquals("Albert Einstein", Host.text(main, R.id.toolbar_title));
    }
}
