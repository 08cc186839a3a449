/*
 * Robolectric tests of the home tab, a SearchFragment with a grid of search results, a
 * RecyclerView of quote cards and a quote of the day. The two fields act differently: et_search
 * queries the grid and shows a no-result banner, while inputSearch filters the cards in place.
 * Tapping a grid row or a card opens QuoteDetailFragment2 on the home tab's stack.
 */
package app.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsarex.quote.Host;
import com.galsarex.quote.MainActivity1;
import com.galsarex.quotebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.Author;
import ui.lists.SearchResultsAdapter;
import util.AppState;

/** Jobs 3, 4 and 5: home, search and filter, opening a quote from home. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Reads the card adapter's public quotes list directly, so the expected Author object comes
     * from the cards even when a test clicks the grid.
     */
    private static Author gridItem(SearchFragment home, int position) {
        RecyclerView cards = home.getView().findViewById(R.id.recycleview);
        return ((SearchResultsAdapter) cards.getAdapter()).quotes.get(position);
    }

    @Test
    public void homeShowsAQuoteOfTheDayAndTheLoadedQuotes() {
        MainActivity1 main = Host.start();
        SearchFragment home = (SearchFragment) Screens.shown(main);
        GridView grid = home.getView().findViewById(R.id.listview_1);
        RecyclerView cards = home.getView().findViewById(R.id.recycleview);
        // Grid and cards start with the same 30 loaded quotes.
        assertEquals(30, grid.getCount());
        assertEquals(30, cards.getAdapter().getItemCount());
        assertEquals("Quote's Book", Host.text(main, R.id.toolbar_title));

        String quote = Screens.text(home, R.id.text_dayof_quote);
        boolean listed = false;
        // The quote of the day must be one of the 30 loaded; its author label carries a "~ "
        // prefix and its category label a "#" prefix.
        for (int i = 0; i < 30; i++) {
            Author a = gridItem(home, i);
            if (a.getQuote().equals(quote)) {
                listed = true;
                assertEquals("~ " + a.getAuthorName(), Screens.text(home, R.id.text_dayof_author_name));
                assertEquals("#" + a.getCategoryName(), Screens.text(home, R.id.text_dayof_cat_name));
            }
        }
        assertTrue(listed);

        // each card is tinted by its position, seven colours in turn
        View card = cards.findViewHolderForAdapterPosition(1).itemView;
        ColorStateList tint = card.getBackgroundTintList();
        assertEquals(main.getColor(R.color.list_color2), tint.getDefaultColor());
        // 30 cards of 443 + 400 exceed the first step of 4430
        assertEquals(4430, cards.getLayoutParams().height);
    }

    @Test
    public void searchShowsMatchesOrNoResult() {
        MainActivity1 main = Host.start();
        SearchFragment home = (SearchFragment) Screens.shown(main);
        GridView grid = home.getView().findViewById(R.id.listview_1);
        View noResult = home.getView().findViewById(R.id.no_result);
        EditText search = home.getView().findViewById(R.id.et_search);

        search.setText("love");
        Host.idle();
        // Both matches contain " love " with spaces around it, so each holds the whole word.
        assertEquals(2, grid.getCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(((android.widget.TextView) grid.getAdapter().getView(i, null, grid)
                    .findViewById(R.id.text_search_quote)).getText().toString().contains(" love "));
        }
        assertEquals(View.GONE, noResult.getVisibility());

        search.setText("zebra");
        Host.idle();
        // No match empties the grid and turns the hidden banner visible.
        assertEquals(0, grid.getCount());
        assertEquals(View.VISIBLE, noResult.getVisibility());

        // a cleared field searches nothing
        search.setText("");
        Host.idle();
        assertEquals(0, grid.getCount());
        assertEquals(View.VISIBLE, noResult.getVisibility());
    }

    @Test
    public void filterNarrowsTheCardsAndClearingBringsThemBack() {
        MainActivity1 main = Host.start();
        SearchFragment home = (SearchFragment) Screens.shown(main);
        RecyclerView cards = home.getView().findViewById(R.id.recycleview);
        EditText filter = home.getView().findViewById(R.id.inputSearch);

        // Upper-case JOURNEY still finds the lower-case word, so the filter ignores case.
        filter.setText("JOURNEY");
        Host.idle();
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals("The journey of a thousand miles begins with one step.", gridItem(home, 0).getQuote());

        // Clearing the filter restores all 30 cards, unlike a cleared search field, which leaves
        // the grid empty.
        filter.setText("");
        Host.idle();
        assertEquals(30, cards.getAdapter().getItemCount());
    }

    @Test
    public void gridRowAndCardOpenThePagerAtThatQuote() {
        MainActivity1 main = Host.start();
        SearchFragment home = (SearchFragment) Screens.shown(main);
        // Taken from the cards before clicking grid row 4, so the check relies on both lists
        // holding the same order.
        Author fifth = gridItem(home, 4);
        ((GridView) home.getView().findViewById(R.id.listview_1)).performItemClick(null, 4, 0);
        Host.idle();
        assertTrue(Screens.shown(main) instanceof QuoteDetailFragment2);
        assertEquals("~ " + fifth.getAuthorName() + "|" + fifth.getQuote() + "|#" + fifth.getCategoryName(),
                Screens.page(main));
        // searchOpen becomes 1, and the home stack holds two entries: the home screen and the
        // pager.
        assertEquals(1, AppState.searchOpen);
        assertEquals(2, AppState.tabStacks.get(AppState.TAB_HOME).size());

        main.onBackPressed();
        Host.idle();
        // Re-reads the shown fragment after going back instead of reusing the earlier reference.
        home = (SearchFragment) Screens.shown(main);
        Author second = gridItem(home, 1);
        RecyclerView cards = home.getView().findViewById(R.id.recycleview);
        // Clicks the card's LinThumb child, not the card root.
        Host.click(cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.LinThumb));
        assertTrue(Screens.shown(main) instanceof QuoteDetailFragment2);
        assertTrue(Screens.page(main).contains("|" + second.getQuote() + "|"));
    }
}
