/*
 * Prints the home screen after a full start: the toolbar title, the quote of the day with its
 * author and category, and how many quotes the grid lists. It asserts nothing, so it fails only if
 * the start itself fails.
 */
package com.galsarex.quote;

import android.widget.GridView;

import com.galsarex.quotebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The host's start (README): runs the app from LauncherActivity and prints its home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity1 main = Host.start();
        System.out.println("== " + Host.text(main, R.id.toolbar_title));
        System.out.println("Quote of the day: " + Host.text(main, R.id.text_dayof_quote));
        System.out.println("  " + Host.text(main, R.id.text_dayof_author_name) + "  "
                + Host.text(main, R.id.text_dayof_cat_name));
        System.out.println("Quotes listed: " + ((GridView) main.findViewById(R.id.listview_1)).getCount());
    }
}
