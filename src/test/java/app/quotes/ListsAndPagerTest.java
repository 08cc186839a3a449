/*
 * Robolectric tests of the category tab (imageButton_2), the favourites tab (imageButton_4) and
 * the quote pager with its star and share buttons. Category rows open a quote list whose rows open
 * QuoteDetailFragment2, and starring there adds the quote to the favourites list. Un-starring from
 * a pager opened from favourites returns to that list, while un-starring from a category's pager
 * keeps the pager open. Helpers read the star's drawable resource and walk the category list by
 * name.
 */
package app.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsarex.quote.Host;
import com.galsarex.quote.MainActivity1;
import com.galsarex.quotebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Jobs 8, 9 and 10: categories, favourites and the quote pager. */
@RunWith(RobolectricTestRunner.class)
public class ListsAndPagerTest {

    /**
     * Returns the resource the favourite button's drawable was loaded from, so favorite_empty and
     * filled_star can be told apart.
     */
    private static int star(MainActivity1 main) {
        return shadowOf(((ImageButton) main.findViewById(R.id.image_button_favorite)).getDrawable())
                .getCreatedFromResId();
    }

    /** Opens the category tab, then the category with this name; returns its quote list. */
    private static RecyclerView openCategory(MainActivity1 main, String name) {
        Host.click(main.findViewById(R.id.imageButton_2));
        ListView list = Screens.shown(main).getView().findViewById(R.id.listView_category);
        // Clicks every row whose name equals the argument, then idles once before reading the
        // shown screen.
        for (int i = 0; i < list.getCount(); i++) {
            if (Screens.text(list.getAdapter().getView(i, null, list), R.id.text_cat_name).equals(name)) {
                list.performItemClick(null, i, 0);
            }
        }
        Host.idle();
        // The quote list is looked up in whatever screen shows after the click.
        return Screens.shown(main).getView().findViewById(R.id.recyclerView_category_detail);
    }

    @Test
    public void categoriesWithCountsListTheirQuotes() {
        MainActivity1 main = Host.start();
        Host.click(main.findViewById(R.id.imageButton_2));
        ListView list = Screens.shown(main).getView().findViewById(R.id.listView_category);
        Map<String, String> counts = new HashMap<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            counts.put(Screens.text(row, R.id.text_cat_name), Screens.text(row, R.id.text_cat_count));
        }
        // Map equality ignores order, so this checks exactly five categories, each with its count
        // as shown text.
        assertEquals(Map.of("Life", "9", "Wisdom", "7", "Love", "6", "Friendship", "6", "Success", "6"), counts);

        RecyclerView quotes = openCategory(main, "Friendship");
        assertTrue(Screens.shown(main) instanceof CategoryDetailFragment);
        assertEquals("Friendship", Host.text(main, R.id.toolbar_title));
        assertEquals(6, quotes.getAdapter().getItemCount());
        View second = quotes.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2", Screens.text(second, R.id.text_cat_quote_index));
        // Quote rows show the author with a "~ " prefix, which the pager page repeats verbatim
        // below.
        assertTrue(Screens.text(second, R.id.text_author_head).startsWith("~ "));

        Host.click(second);
        assertTrue(Screens.shown(main) instanceof QuoteDetailFragment2);
        assertEquals(Screens.text(second, R.id.text_author_head) + "|"
                + Screens.text(second, R.id.text_cat_quote) + "|#Friendship",
                Screens.page(main));
    }

    @Test
    public void starAddsToFavouritesAndUnstarThereGoesBack() {
        MainActivity1 main = Host.start();
        View first = openCategory(main, "Love").findViewHolderForAdapterPosition(0).itemView;
        String quote = Screens.text(first, R.id.text_cat_quote);
        // Drops the "~ " prefix to leave the bare author name.
        String author = Screens.text(first, R.id.text_author_head).substring(2);
        Host.click(first);
        assertEquals(R.drawable.favorite_empty, star(main));
        Host.click(main.findViewById(R.id.image_button_favorite));
        assertEquals(R.drawable.filled_star, star(main));

        // On the favourites tab the starred quote is the only row.
        Host.click(main.findViewById(R.id.imageButton_4));
        assertEquals("Favorite Quotes", Host.text(main, R.id.toolbar_title));
        RecyclerView favourites = Screens.shown(main).getView().findViewById(R.id.recyclerView_favorite);
        assertEquals(1, favourites.getAdapter().getItemCount());
        View row = favourites.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(quote, Screens.text(row, R.id.text_favorite_quote));
        // Favourite rows prefix the author with " ~", unlike the "~ " of category rows.
        assertEquals(" ~" + author, Screens.text(row, R.id.text_favorite_author_name));

        Host.click(row);
        assertTrue(Screens.shown(main) instanceof QuoteDetailFragment2);
        assertEquals(R.drawable.filled_star, star(main));
        Host.click(main.findViewById(R.id.image_button_favorite));
        // Opened from favourites, un-starring leaves the pager and shows the list, now empty.
        assertTrue(Screens.shown(main) instanceof FavoriteListFragment);
        favourites = Screens.shown(main).getView().findViewById(R.id.recyclerView_favorite);
        assertEquals(0, favourites.getAdapter().getItemCount());
    }

    @Test
    public void swipeMovesStarAndShareToTheNextQuote() {
        MainActivity1 main = Host.start();
        RecyclerView quotes = openCategory(main, "Success");
        // The second row's texts are read before the click replaces the screen.
        String next = Screens.text(quotes.findViewHolderForAdapterPosition(1).itemView, R.id.text_cat_quote);
        String nextAuthor = Screens.text(quotes.findViewHolderForAdapterPosition(1).itemView, R.id.text_author_head);
        Host.click(quotes.findViewHolderForAdapterPosition(0).itemView);
        Host.click(main.findViewById(R.id.image_button_favorite));
        assertEquals(R.drawable.filled_star, star(main));

        ViewPager pager = main.findViewById(R.id.pager);
        // Paging to index 1 shows the second quote, and the star follows it: only the first was
        // starred.
        pager.setCurrentItem(1);
        Host.idle();
        assertEquals(nextAuthor + "|" + next + "|#Success", Screens.page(main));
        assertEquals(R.drawable.favorite_empty, star(main));

        Host.click(main.findViewById(R.id.image_button_share));
        // getNextStartedActivity yields the chooser, which wraps the share intent in EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the quote, a newline, "~" and the author name without its "~ "
        // prefix.
        assertEquals(next + "\n~" + nextAuthor.substring(2), share.getStringExtra(Intent.EXTRA_TEXT));

        // un-starring on another tab keeps the pager; the back image goes back to the category's quotes
        pager.setCurrentItem(0);
        Host.idle();
        // Back on the first quote, which is still starred, this click removes the star.
        Host.click(main.findViewById(R.id.image_button_favorite));
        assertTrue(Screens.shown(main) instanceof QuoteDetailFragment2);
        assertEquals(R.drawable.favorite_empty, star(main));
        Host.click(main.findViewById(R.id.ImgDetailBack));
        assertTrue(Screens.shown(main) instanceof CategoryDetailFragment);
    }
}
