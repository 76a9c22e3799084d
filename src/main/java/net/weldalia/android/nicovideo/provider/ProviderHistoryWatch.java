/*
 * Exposes the history_watch table to other components as a content provider under its own
 * authority. Each operation opens the database through the helper and applies the caller's
 * selection to the whole table. It then reports the change through the content resolver so that
 * observing cursors can reload. Query results pass through a projection map that limits and
 * renames the columns a caller may request. Inserts return a URI built from the base content URI
 * and the new row id.
 */
package net.weldalia.android.nicovideo.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.HashMap;

public class ProviderHistoryWatch extends ContentProvider {

    private WatchHistoryOpenHelper dbHelper;
    private static String AUTHORITY = "net.weldalia.android.nicovideo.provider.history_watch";
    /**
     * Base for the URIs returned by insert; for example, row 7 becomes this URI with "/7"
     * appended.
     */
    private static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    private static UriMatcher uriMatcher;
    private static HashMap<String, String> projectionMap;


	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// The bare authority URI maps to code 1, and a numeric row path maps to code 2.
		uriMatcher.addURI(AUTHORITY, "", 1);
		uriMatcher.addURI(AUTHORITY, "/#", 2);
		projectionMap = new HashMap<String, String>();
		// Caller column names are translated through this map, and "Id" is an alias for _id. Once
		// a projection map is set, the query builder rejects any requested column that is not a
		// key here.
		projectionMap.put("Id", "_id");
		projectionMap.put("_id", "_id");
		projectionMap.put("video_id", "video_id");
		projectionMap.put("watch_time", "watch_time");
		projectionMap.put("title", "title");
	}

	@Override
    public boolean onCreate() {
        // Only builds the helper; the database file is opened or created on the first
        // getReadableDatabase or getWritableDatabase call.
        dbHelper = new WatchHistoryOpenHelper(this, getContext());
        return true;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {

        final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("history_watch");
        qb.setProjectionMap(projectionMap);

        final SQLiteDatabase database = dbHelper.getReadableDatabase();

        // The URI does not narrow the rows; only selection and selectionArgs filter the table.
        final Cursor cursor = qb.query(database, projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the requested URI on the cursor, so it hears notifyChange calls that insert,
        // update and delete make on that URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues initialValues) {

        final SQLiteDatabase sqlDB = dbHelper.getWritableDatabase();

        final long rowID = sqlDB.insert("history_watch", "NULL", initialValues);
        // SQLiteDatabase.insert returns -1 on failure, and autoincrement ids start at 1, so any
        // value below 1 means no row was written.
        if (rowID < 1) {
            throw new RuntimeException("Failed to insert row into " + uri);
        }

        // The URI is built from CONTENT_URI, not the caller's uri, so a row id of 12 gives the
        // base URI with "/12" appended.
        final Uri ret = ContentUris.withAppendedId(CONTENT_URI, rowID);

        getContext().getContentResolver().notifyChange(ret, null);

        return ret;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {

        final SQLiteDatabase database = dbHelper.getWritableDatabase();

        // A null selection deletes every row; count is the number of rows removed.
        final int count = database.delete("history_watch", selection, selectionArgs);

        // The change is reported on the caller's URI even when no row matched.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {

        final SQLiteDatabase database = dbHelper.getWritableDatabase();

        // count is the number of rows changed.
        final int count = database.update("history_watch", values, selection, selectionArgs);

        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

}
