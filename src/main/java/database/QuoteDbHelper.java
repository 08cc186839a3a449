package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import util.Prefs;

/**
 * The quote database: Author, Category, Quotes and favourite. It is filled once from the
 * tab-separated seed in assets, where a "#Table column..." line names the columns of the rows
 * below it.
 */
public class QuoteDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "quotebook.db";
    private static final String SEED = "quotes.tsv";
    // Columns as SearchResults reads them: 0 name, 1 quote count, 2 profession, 3 id, 4 image.
    private static final String AUTHORS = "SELECT authorname, count(q.id), profession, a.id, imagename "
            + "FROM Author AS a JOIN Quotes AS q ON q.aid = a.id ";

    private final Context context;
    private SQLiteDatabase database;

    public QuoteDbHelper(Context context) throws IOException {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Author (id INTEGER PRIMARY KEY, authorname TEXT, profession TEXT, imagename TEXT)");
        db.execSQL("CREATE TABLE Category (id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE Quotes (id INTEGER PRIMARY KEY, quote TEXT, aid INTEGER, cid INTEGER)");
        db.execSQL("CREATE TABLE favourite (qid INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Creates the database from the seed when it is not there yet. */
    public void prepareDatabase() throws IOException {
        if (context.getDatabasePath(DB_NAME).exists()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(SEED), StandardCharsets.UTF_8))) {
            db.beginTransaction();
            String table = null;
            String[] columns = null;
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                if (line.startsWith("#")) {
                    table = fields[0].substring(1);
                    columns = fields;
                    continue;
                }
                ContentValues values = new ContentValues();
                for (int i = 0; i < fields.length; i++) {
                    values.put(columns[i + 1], fields[i]);
                }
                db.insertOrThrow(table, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            if (db.inTransaction()) {
                db.endTransaction();
            }
            close();
        }
    }

    public void open() {
        database = getReadableDatabase();
    }

    public Cursor queryAuthors() {
        return database.rawQuery(AUTHORS + "GROUP BY a.id", null);
    }

    /** The authors whose name contains the text saved under the "search" preference. */
    public Cursor queryQuotes() {
        return database.rawQuery(AUTHORS + "WHERE authorname LIKE ? GROUP BY a.id",
                new String[]{"%" + Prefs.getString(context, "search", "") + "%"});
    }
}
