package util;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import app.model.Author;

/**
 * App-wide navigation and screen state. Each tab keeps its own fragment stack in tabStacks, keyed
 * by a TAB_ name; currentTab names the tab whose root screen was shown last.
 */
public final class AppState {
    public static final String TAB_AUTHOR = "author";
    public static final String TAB_CATEGORY = "category";
    public static final String TAB_HOME = "home";
    public static final String TAB_FAVORITE = "favorite";

    /** Screen markers; setting currentScreen never changes the tab. */
    public static final String categoryDetailScreen = "category_detail";
    public static final String quoteDetailScreen = "quote_detail";

    public static final HashMap<String, Stack<Fragment>> tabStacks = new HashMap<>();
    public static String currentTab = TAB_HOME;
    public static String previousScreen;
    public static String currentScreen;

    /** Counts screen openings and list clicks, for the logs. */
    public static int clickCount = 0;
    /** 1 while a quote opened from the home tab is shown. */
    public static int searchOpen = 0;
    public static boolean searchCompleted = false;
    public static final List<Author> authors = new ArrayList<>();

    private AppState() {
    }
}
