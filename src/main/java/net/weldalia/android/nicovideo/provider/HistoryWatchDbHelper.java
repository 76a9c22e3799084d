/*
 * Opens history_watch.db at schema version 1. When the file is first created, it builds the
 * history_watch table with an autoincrement _id, a required video_id, and optional watch_time and
 * title text columns.
 */
package net.weldalia.android.nicovideo.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class HistoryWatchDbHelper extends SQLiteOpenHelper {

    private HistoryDatabase owner;

	public HistoryWatchDbHelper(final HistoryDatabase h, final Context context) {
		super(context, "history_watch.db", null, 1);
		this.owner = h;
	}

	@Override
	public final void onCreate(final SQLiteDatabase db) {
		// テーブル初期化
		final StringBuilder sb = new StringBuilder();
		sb.append("create table ").append("history_watch").append(" ( ");
		sb.append("_id").append(" integer primary key autoincrement");
		sb.append(",").append("video_id").append(" text not null");
		sb.append(",").append("watch_time").append(" text");
		sb.append(",").append("title").append(" text");
		sb.append(")");
		// This runs only when the database file does not exist yet; an existing file keeps its
		// table as it is.
		db.execSQL(sb.toString());
	}

	/**
	 * While the version stays at 1 no upgrade is triggered, and a higher version would leave the
	 * schema unchanged here.
	 */
	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
	}

}
