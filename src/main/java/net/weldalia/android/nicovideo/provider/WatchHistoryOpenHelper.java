/*
 * Opens the same history_watch.db file at version 1 on behalf of the content provider. When the
 * file is new, it creates the history_watch table with the same columns.
 */
package net.weldalia.android.nicovideo.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class WatchHistoryOpenHelper extends SQLiteOpenHelper {

	private ProviderHistoryWatch provider;

	public WatchHistoryOpenHelper(final ProviderHistoryWatch p, final Context context) {
		// The name and version match HistoryWatchDbHelper. Whichever helper opens the file first
		// runs onCreate, and the other then finds the table already there.
		super(context, "history_watch.db", null, 1);
		this.provider = p;
	}

	@Override
	public final void onCreate(final SQLiteDatabase db) {
		// テーブル初期化
		final StringBuilder sb = new StringBuilder();
		// Same table and database file as HistoryWatchDbHelper, so the history screen shows these rows.
		sb.append("create table ").append("history_watch").append(" ( ");
		sb.append("_id").append(" integer primary key autoincrement");
		sb.append(",").append("video_id").append(" text not null");
		sb.append(",").append("watch_time").append(" text");
		sb.append(",").append("title").append(" text");
		sb.append(")");
		// Runs once for each new database file.
		db.execSQL(sb.toString());
	}

	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
	}

}
