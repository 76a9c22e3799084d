/*
 * Gives static access to history_watch.db through one shared helper. Constructing an instance sets
 * that helper, and the static delete and query methods open the database through it.
 */
package net.weldalia.android.nicovideo.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class HistoryDatabase {

	private static HistoryWatchDbHelper helper;

	public HistoryDatabase(final Context context) {
		// Each new instance replaces the shared helper. The static methods throw
		// NullPointerException if no instance has been made yet.
		HistoryDatabase.helper = new HistoryWatchDbHelper(this, context);
	}

	public static int delete(final String table, final String whereClause, final String[] whereArgs) {
		final SQLiteDatabase database = helper.getReadableDatabase();
		return database.delete(table, whereClause, whereArgs);
	}

	public static Cursor query(final String sql) {
		final SQLiteDatabase database = helper.getReadableDatabase();
		// The SQL runs as written with no bound arguments.
		return database.rawQuery(sql, null);
	}

}
