/*
 * Keeps calendars, events and reminders in memory for the calendar authority, one list of rows per
 * table, with each row a ContentValues copy carrying an "_id". insert and delete choose the table
 * from the first path segment of the URI, and query returns that table's rows as a MatrixCursor.
 * Tests register it through Robolectric and read the rows back through table().
 */
package app.detail.listener;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's calendar for the tests (Robolectric has none): calendars, events and reminders kept
 * in memory under the provider's authority, each row a map of its values with an "_id".
 */
public class CalendarStandIn extends ContentProvider {

    public static final String AUTHORITY = "com.android.calendar";

    /**
     * Keyed by the first path segment, in the order tables are first touched. The map is public so
     * tests can read or seed rows directly.
     */
    public final Map<String, List<ContentValues>> tables = new LinkedHashMap<>();
    /**
     * One counter serves all tables, starting at 1, so ids are unique across calendars, events and
     * reminders.
     */
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    public List<ContentValues> table(String name) {
        // Any name the provider or a test touches gets an empty list on first use; querying an
        // unknown table therefore yields a cursor with only an "_id" column and no rows.
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection, arguments and sort order are ignored, and the whole table is
        // returned.
        List<ContentValues> rows = table(uri.getPathSegments().get(0));
        List<String> columns = new ArrayList<>();
        columns.add("_id");
        for (ContentValues row : rows) {
            // The cursor's columns are "_id" followed by every key found in any row, in order of
            // first appearance; a row lacking a column gets null there.
            for (String key : row.keySet()) if (!columns.contains(key)) columns.add(key);
        }
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
        for (ContentValues row : rows) {
            Object[] values = new Object[columns.size()];
            for (int i = 0; i < values.length; i++) values[i] = row.get(columns.get(i));
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<ContentValues> rows = table(uri.getPathSegments().get(0));
        long id = nextId++;
        // The stored row is a separate ContentValues, with the new id added on top of the caller's
        // values.
        ContentValues row = new ContentValues(values);
        row.put("_id", id);
        rows.add(row);
        // The query part of the URI is dropped before the id is appended, so inserting into the
        // events URI returns the events path ending in /1 for the first row.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The id comes from the last path segment and the table from the first; selection is
        // ignored, and the result counts the rows actually removed (0 if none match).
        long id = ContentUris.parseId(uri);
        List<ContentValues> rows = table(uri.getPathSegments().get(0));
        int before = rows.size();
        rows.removeIf(row -> row.getAsLong("_id") == id);
        return before - rows.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates change nothing and report zero rows.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
