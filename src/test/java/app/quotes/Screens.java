/*
 * Reads what the running app shows from its fragment manager and views: the fragment in the main
 * container, the quote pager's current page as one "|"-joined string, and the text of any
 * TextView. The page lookup matches the pager's zero-based current item against each attached
 * QuoteDetailFragment's one-based "current_page" argument.
 */
package app.quotes;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galsarex.quote.MainActivity1;
import com.galsarex.quotebook.R;

/** Test helper: what the running app shows. */
final class Screens {
    private Screens() {
    }

    static Fragment shown(MainActivity1 main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The quote pager's current page, as "~ author|quote|#category". */
    static String page(MainActivity1 main) {
        int current = ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Item 0 of the pager matches the fragment whose "current_page" is 1, hence the "+ 1".
            if (f instanceof QuoteDetailFragment && f.getArguments().getInt("current_page") == current + 1) {
                return text(f, R.id.text_head_author_name) + "|" + text(f, R.id.text_main_quote) + "|"
                        + text(f, R.id.quote_category);
            }
        }
        // Reached when no attached QuoteDetailFragment carries the current page number.
        throw new AssertionError("no page shown at " + current);
    }

    static String text(Fragment f, int id) {
        return text(f.getView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
