/*
 * Shows a searchable list of authors sorted into letter sections, with a tappable letter column
 * beside it, and opens an author's quotes when a row is picked. setupViews loads the author list.
 * buildIndexedList inserts one-letter heading rows and records where each letter group starts, and
 * buildSideIndex groups the same initials through computeSections and draws the letter column.
 * Touches on that column fill the static scrollX and scrollY, which scrollToSection turns into a
 * section and then into a list row. In the background, LoadDatabaseTask refills AppState.authors
 * from the database, LoadAuthorsTask then copies their names into the autocomplete suggestions,
 * and a typed search rebuilds the list after a delay.
 */
package app.quotes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galsarex.quotebook.R;
import com.galsarex.utils.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import database.QuoteDbHelper;
import app.model.Author;
import app.search.MainFragment;
import app.search.SearchResults;
import util.AppState;
import util.Prefs;

public class AuthorListFragment extends MainFragment implements View.OnClickListener {

    protected GestureDetector gestureDetector;
    protected Vector<Author> authors;
    protected int sideIndexHeight;
    private int sectionCount;
    /**
     * Static, so the last touch or scroll coordinates are shared by every instance of this
     * fragment; scrollToSection reads only scrollY.
     */
    protected static float scrollX;
    protected static float scrollY;
    protected TextView selectedIndexText;
    /**
     * How many sections are skipped between shown letters: an integer quotient stored as a double,
     * and left at its previous value when the division fails.
     */
    public double sectionStep;
    private QuoteDbHelper dbHelper;
    private SQLiteDatabase database;
    private Cursor cursor;
    private ListView listView;

    private ArrayAdapter<String> searchAdapter;
    private AutoCompleteTextView searchEditText;
    private List<String> searchNames;
    private ImageView searchButton;
    private ProgressDialog progressDialog;
    /**
     * Row count of the indexed list, heading rows included, used as the upper clamp in
     * scrollToSection.
     */
    protected int totalCount = 0;
    private int selectedPosition;
    AuthorQuotesFragment quotesFragment;
    Bundle args;

    View rootView;

    LinearLayout sideIndexLayout;
    /**
     * One {label, first index, last index} entry per letter group, built by computeSections.
     */
    private ArrayList<Object[]> sections = null;
    /**
     * Index in the plain author list where each letter group begins, one entry per group in list
     * order.
     */
    protected List<Integer> sectionStarts = new ArrayList<>();
    private List<String> sectionLabels = new ArrayList<String>();

    private AuthorAdapter adapter;
    /**
     * Hides the soft keyboard attached to the given window token; the flags value 0 adds no extra
     * conditions.
     */
    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * Moves the stored scroll position by each scroll step and jumps to the matching section while
     * both coordinates stay non-negative.
     */
    private class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the previous position minus the current one, so
            // subtracting them makes the stored coordinates follow the finger.
            AuthorListFragment.scrollX -= distanceX;
            AuthorListFragment.scrollY -= distanceY;
            if (AuthorListFragment.scrollX < 0 || AuthorListFragment.scrollY < 0)
                return super.onScroll(e1, e2, distanceX, distanceY);
            scrollToSection();
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    // Inserts a one-letter heading entry before each author whose initial differs from the previous one.
    private Vector<Author> buildIndexedList(Vector<Author> list) {
        Vector<Author> mapped = new Vector<>();
        // Starting from null makes the first author always open a group, since
        // equalsIgnoreCase(null) is false.
        String prevLetter = null;
        sectionStarts.clear();
        for (int i = 0; i < list.size(); i++) {
            Author author = list.elementAt(i);
            // Each name needs at least one character, as substring(0, 1) throws on an empty
            // string.
            String ch = author.getName().substring(0, 1);
            ch = ch.toLowerCase();
            if (!ch.equalsIgnoreCase(prevLetter)) {
                prevLetter = ch;
                // The heading row reuses the id, profession, quote count and image of the group's
                // first author, with only the uppercase letter as its name; the adapter recognises
                // it by that one-character name.
                mapped.add(new Author(author.getId(),
                        prevLetter.toUpperCase(),
                        author.getProfession(),
                        author.getQuoteCount(),
                        author.getImageName()
                ));
                // Stores i, the index in the input list, not in the mapped list; scrollToSection
                // adds the section number to skip the headings before it. For Adams, Ali, Bacon
                // this gives sectionStarts [0, 2] and rows [A, Adams, Ali, B, Bacon].
                sectionStarts.add(i);
            }
            mapped.add(author);
        }
        return mapped;
    }

    // Groups consecutive equal initials into {letter, start - 1, end} entries.
    private ArrayList<Object[]> computeSections(String[] array) {
        ArrayList<Object[]> tmp = new ArrayList<Object[]>();
        int size = array.length;
        // "" differs from every real initial, so the first element opens a group and adds a
        // placeholder {"", -1, -1}, which the removal at the end drops.
        String previousLetter = "";
        int previousIndex = 0;
        for (int i = 0; i < size; i++) {
            String section = array[i];
            // Letters that differ only in case fall into one group, labelled with the first
            // spelling seen.
            if (!section.equalsIgnoreCase(previousLetter)) {
                tmp.add(new Object[]{previousLetter, previousIndex - 1, i - 1});
                previousLetter = section;
                // previousIndex holds the group's start plus one, so the previousIndex - 1 stored
                // when the group closes is the start itself.
                previousIndex = i + 1;
            }
        }
        // Closes the last group. Example: ["A","A","B"] yields {"",-1,-1}, {"A",0,1}, {"B",2,2},
        // and after the placeholder is removed, [{A,0,1},{B,2,2}]; an empty array yields an empty
        // list.
        tmp.add(new Object[]{previousLetter, previousIndex - 1, size - 1});
        if (tmp.size() > 0)
            tmp.remove(0);
        return tmp;
    }

    /**
     * Rebuilds the list and the letter column from SearchResults.loadResults; runs at creation and
     * again after each non-empty search.
     */
    private void setupViews() {
        listView = rootView.findViewById(R.id.booksLV);
        selectedIndexText = rootView.findViewById(R.id.selectedIndex);

        authors = SearchResults.loadResults(mainActivity);
        Vector<Author> indexedAuthors = buildIndexedList(authors);
        totalCount = indexedAuthors.size();
        Log.e("totalListSize==>",""+totalCount);

        adapter = new AuthorAdapter(mainActivity, indexedAuthors);
        listView.setAdapter(adapter);
        // Sets the list's height so that it holds every row at once.
        fitListHeight(listView);

        sideIndexLayout = rootView.findViewById(R.id.sideIndex);
        // Setting a click listener makes the column clickable, so it keeps receiving the rest of a
        // touch gesture even though its touch listener returns false.
        sideIndexLayout.setOnClickListener(emptyClickListener);
        // getHeight can still be 0 before layout; buildSideIndex then falls back to the display
        // height.
        sideIndexHeight = sideIndexLayout.getHeight();
        gestureDetector = new GestureDetector(mainActivity,
                new SideIndexGestureListener());
        buildSideIndex();
    }

    protected View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    public void scrollToSection() {
        // A search with no match leaves no section to go to.
        if (sectionStarts.isEmpty()) return;
        // Spreads the sections over the column height minus a fixed 295 px. Example: a height of
        // 1295 with 20 sections gives 50 px each, so scrollY 130 picks section 2; results outside
        // the range are clamped to the first or last section.
        double pixelsPerSection = (sideIndexHeight - 295) / (double) sectionCount;
        int approxPosition = (int) (scrollY / pixelsPerSection);
        if (approxPosition < 0)
            approxPosition = 0;
        else if (approxPosition >= sectionStarts.size()) {
            approxPosition = sectionStarts.size() - 1;
        }
        // sections and sectionStarts come from the same authors with the same case-insensitive
        // grouping, so one index selects the same letter in both.
        selectedIndexText.setText(sections.get(approxPosition)[0].toString());
        selectedIndexText.setTextColor(getResources().getColor(R.color.colorPrimary));
        selectedIndexText.setTextSize(12);
        // Converts the group's start in the plain list into a row of the indexed list by adding
        // one heading row for each earlier section; section 1 of [0, 2] gives row 3, the B
        // heading.
        selectedPosition = sectionStarts.get(approxPosition) + approxPosition;
        if (selectedPosition > totalCount) {
            selectedPosition = totalCount;
        }
        listView.setSelection(selectedPosition);
    }

    public void buildSideIndex() {
        sideIndexHeight = sideIndexLayout.getHeight();
        if (sideIndexHeight == 0) {
            sideIndexHeight = mainActivity.getWindowManager()
                    .getDefaultDisplay().getHeight();
        }

        // Clears the labels of an earlier build, so that rebuilding after a search does not stack
        // them.
        sideIndexLayout.removeAllViews();
        sectionLabels.clear();
        String[] names = new String[authors.size()];
        Iterator<Author> iter = authors.iterator();
        int index = 0;
        while (iter.hasNext()) {
            Author next = iter.next();
            names[index++] = next.getName().substring(0, 1);
        }
        sections = computeSections(names);
        sectionCount = sections.size();

        // Allows one label per 25 px of height; the division is already an integer one.
        int maxNumItems = (int) Math.floor(sideIndexHeight / 25);
        int numLetters = sectionCount;

        // Halves the label count until it fits.
        while (numLetters > maxNumItems) {
            numLetters = numLetters / 2;
        }

        double sectionIndex = 1;
        try {
            // Integer division. Example: 500 px leaves room for 20 labels, so 26 sections halve to
            // 13, the step is 2, and labels come from sections 0, 2, ..., 24. With no sections,
            // numLetters is 0, the division throws, and sectionStep keeps its old value.
            sectionStep = sectionCount / numLetters;
        } catch (ArithmeticException e) {
            e.printStackTrace();
        }

        // sectionIndex counts from 1, hence the minus one when reading sections.
        while (sectionIndex <= sectionCount) {
            String label = sections.get((int) sectionIndex - 1)[0].toString();
            TextView currentItem = new TextView(mainActivity);
            currentItem.setText(label);
            currentItem.setTextColor(getResources().getColor(R.color.colorPrimary));
            currentItem.setTextSize(12);
            currentItem.setGravity(Gravity.CENTER);
            // A weight of 1 gives every label an equal share of the column height.
            currentItem.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // sectionLabels gets one entry per label actually shown.
            sectionLabels.add(label);
            sideIndexLayout.addView(currentItem);
            sectionIndex += sectionStep;
        }

        sideIndexLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch coordinates are relative to the column, so scrollY is the distance from
                // its top edge.
                AuthorListFragment.scrollX = event.getX();
                AuthorListFragment.scrollY = event.getY();
                scrollToSection();
                // Lifting the finger clears the floating letter.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    selectedIndexText.setText("");
                    selectedIndexText.setTextSize(12);
                }
                return false;
            }
        });
    }

    /**
     * Sizes the list to the summed height of all its rows plus dividers, so it shows every row
     * without scrolling itself; three 100 px rows with 2 px dividers give 304 px. The list's
     * layout params must be MarginLayoutParams for the cast to succeed.
     */
    public void fitListHeight(ListView mListView) {
        AuthorAdapter listAdapter = (AuthorAdapter) mListView.getAdapter();
        if (listAdapter == null)
            return;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(mListView.getWidth(), View.MeasureSpec.UNSPECIFIED);

        View view = null;
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Measures the rows one at a time through the adapter, which inflates a new view on
            // each call.
            view = listAdapter.getView(i, view, mListView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mListView.getLayoutParams();
        params.height = totalHeight + (mListView.getDividerHeight() * (listAdapter.getCount() - 1));
        mListView.setLayoutParams(params);
        mListView.requestLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_general, container, false);
        // A light status bar draws dark icons, to suit the coloured bar set next.
        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getActivity().getWindow().getDecorView().setSystemUiVisibility(flags);
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        Log.e("gen_author_click", String.valueOf(++AppState.clickCount));
        // Marks the author tab as both the current and the previous screen.
        AppState.currentTab=AppState.previousScreen=AppState.TAB_AUTHOR;

        searchEditText = rootView.findViewById(R.id.et_search);
        // Suggestions appear once two characters are typed.
        searchEditText.setThreshold(2);

        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        searchButton = rootView.findViewById(R.id.button_search);

        Prefs.putBoolean(mainActivity,"search_click",false);
        mainActivity.toolbarTitle.setText("Author");
        mainActivity.titleIcon.setImageResource(R.drawable.unpressed_authorheader);

        // Must run before the tasks and listeners below, since it creates the listView they attach
        // to and the adapter that LoadDatabaseTask notifies.
        setupViews();

        // execute runs tasks one after another on AsyncTask's shared serial executor, so
        // LoadAuthorsTask reads AppState.authors only after this task has filled it; each task's
        // onPreExecute still runs at once on the calling thread.
        new LoadDatabaseTask().execute();

        // Must exist before LoadAuthorsTask starts, because that task's onPreExecute clears it.
        searchNames=new ArrayList<>();
        new LoadAuthorsTask().execute();
        Prefs.putBoolean(mainActivity,"search_click",true);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change schedules its own run 700 ms later; earlier runs are not
                // cancelled.
                searchEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refreshes the suggestion names from AppState.authors.
                        searchNames.clear();
                        for (int i = 0; i < AppState.authors.size(); i++) {
                            searchNames.add(AppState.authors.get(i).getName());
                        }

                        if (!searchEditText.getText().toString().equals("")) {
                            Log.e("enter click", "click");
                            String txt = searchEditText.getText().toString();
                            // Stores the query under "search" before setupViews reloads the list.
                            Prefs.putString(mainActivity, "search", txt);
                            setupViews();
                            hideKeyboard(getActivity(), searchEditText.getWindowToken());
                        }
                    }
                }, 700);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                quotesFragment = new AuthorQuotesFragment();
                args = new Bundle();
                // position counts the heading rows, so the author is read from the list shown
                Author author = (Author) parent.getItemAtPosition(position);
                // For a heading row, this passes the id of the group's first author together with
                // the one-letter name.
                args.putInt("aid", author.getId());
                args.putString("aname", author.getName());
                quotesFragment.setArguments(args);
                mainActivity.showFragment(AppState.currentTab, quotesFragment, true);
                // clickCount cycles from 0 to 5, then wraps back to 0.
                if (clickCount == 5) {
                    clickCount = 0;
                } else {
                    clickCount++;
                }
            }
        });

        return rootView;
    }

    int clickCount = 0;

    @Override
    public void onClick(View v) {

    }

    /**
     * Draws heading rows and author rows from one list; any entry whose name is a single character
     * is shown as a heading.
     */
    public class AuthorAdapter extends BaseAdapter {

        private Activity activity;
        private Vector<Author> authors;
        private RequestOptions imageOptions;

        public AuthorAdapter(Activity mainActivity, Vector<Author> authors) {
            activity = mainActivity;
            this.authors = authors;
            imageOptions = new RequestOptions();
            imageOptions.centerCrop().placeholder(R.drawable.default_author);
        }

        @Override
        public int getCount() {
            return authors.size();
        }

        @Override
        public Object getItem(int position) {
            return authors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup listParent) {
            // A new row is inflated on every call and convertView is never reused, so the holder
            // is rebuilt each time.
            View view = activity.getLayoutInflater().inflate(R.layout.general_list_item, null);
            ViewHolder holder = new ViewHolder();

            holder.headingLayout = view.findViewById(R.id.headingLL);
            holder.itemLayout=view.findViewById(R.id.listitem_test);
            holder.headingText = view.findViewById(R.id.headingTV);

            holder.nameLayout = view.findViewById(R.id.nameLL);
            holder.divider = view.findViewById(R.id.view1);
            holder.authorImage = view.findViewById(R.id.image_1);
            holder.nameText = view.findViewById(R.id.text_1);
            holder.professionText = view.findViewById(R.id.text_2);
            holder.quoteCountText = view.findViewById(R.id.text_3);

            view.setTag(holder);

            if (position < authors.size()) {
                final Author author = authors.get(position);
                if (author != null && author.getName().length() == 1) {
                    holder.nameLayout.setVisibility(View.GONE);
                    holder.headingLayout.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.GONE);
                    holder.headingText.setText(String.valueOf(author.getName()));
                    holder.headingLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.nameLayout.setVisibility(View.VISIBLE);
                    holder.headingLayout.setVisibility(View.GONE);

                    // A null image name gets the bundled default picture; any other value loads a
                    // remote thumbnail named after the author.
                    if (author.getImageName() == null) {
                        holder.authorImage.setBackgroundResource(R.drawable.default_author);
                    } else {
                        // Trims the name, turns spaces into underscores and drops dots, so "J. R.
                        // Smith" becomes "J_R_Smith".
                        String thumbName = String.valueOf(author.getName()).trim().replace(" ","_").replace(".","");
                        // Glide center-crops the image and shows the default picture until the
                        // image arrives.
                        Glide.with(getContext())
                                .load(Uri.parse("http://media.example/quotebook/" +
                                        "AuthorThumb/" + thumbName + ".jpg"))
                                .apply(imageOptions)
                                .into(holder.authorImage);
                    }

                    holder.nameText.setText(String.valueOf(author.getName()));
                    holder.professionText.setText(String.valueOf(author.getProfession()));
                    holder.quoteCountText.setText(String.valueOf(author.getQuoteCount()));

                    // The row's name container handles taps itself and opens the same quotes
                    // screen as the list's item click.
                    View parent = (View) holder.nameText.getParent();
                    parent.setFocusable(true);
                    parent.setSelected(true);
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quotesFragment = new AuthorQuotesFragment();
                            args = new Bundle();
                            args.putInt("aid", author.getId());
                            args.putString("aname", author.getName());
                            quotesFragment.setArguments(args);
                            mainActivity.showFragment(AppState.currentTab, quotesFragment, true);
                        }
                    });
                }

                // Extra bottom padding on the last row only.
                if(position==authors.size()-1){
                    holder.itemLayout.setPadding(0,0,0,110);
                }
            }

            return view;
        }

        private class ViewHolder {
            TextView headingText;
            LinearLayout headingLayout;
            LinearLayout nameLayout;
            LinearLayout itemLayout;
            View divider;
            CircleImageView authorImage;
            TextView nameText;
            TextView professionText;
            TextView quoteCountText;
        }
    }

    /**
     * Reloads AppState.authors from the database off the main thread and asks the adapter to
     * redraw once done.
     */
    private class LoadDatabaseTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                dbHelper = new QuoteDbHelper(mainActivity);
            } catch (IOException e) {
                e.printStackTrace();
            }
            database = dbHelper.getReadableDatabase();
            // The inner join with Quotes returns only authors with at least one quote, one row per
            // author name with its quote count, and null columns get fixed defaults. Column order:
            // 0 name, 1 count, 2 profession, 3 id, 4 image.
            cursor = database.rawQuery("SELECT ifnull(authorname, 'Unknown'), ifnull(count(quote),'0'), ifnull(profession,'---'), a.id, ifnull(imagename, 'NoImage.jpg') FROM Author as a JOIN Quotes as q on q.aid = a.id GROUP BY authorname", null);
            while (cursor.moveToNext()) {
                // Arguments follow the Author constructor order: id, name, profession, quote
                // count, image name.
                Author obj = new Author(cursor.getInt(3),
                        cursor.getString(0), cursor.getString(2),
                        cursor.getInt(1), cursor.getString(4)
                );
                AppState.authors.add(obj);
            }

            // Closes the cursor, database and helper in the reverse order of opening.
            cursor.close();
            database.close();
            dbHelper.close();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared on the main thread before the background load appends to it.
            AppState.authors.clear();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies every loaded author name into searchNames in the background, then binds them as the
     * autocomplete suggestions.
     */
    private class LoadAuthorsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            for (int i = 0; i < AppState.authors.size(); i++) {
                searchNames.add(AppState.authors.get(i).getName());
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs when execute is called, before LoadDatabaseTask has finished.
            searchNames.clear();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            searchAdapter = new ArrayAdapter<>(mainActivity, R.layout.search_item, searchNames);
            searchEditText.setAdapter(searchAdapter);
        }
    }
}
