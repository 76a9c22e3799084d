/*
 * Registered under the browser authority; the helper creates the bookmarks table when the database
 * is first opened.
 */
package net.weldalia.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Stand-in for the browser's bookmark provider (authority "browser"), another program: keeps
 * bookmarks in SQLite and answers queries with the asked columns, the selection and _id.
 */
public final class BrowserBookmarks extends ContentProvider {

	private SQLiteOpenHelper helper;

	/** Registers the provider under the browser's authority. */
	public static BrowserBookmarks register() {
		return Robolectric.setupContentProvider(BrowserBookmarks.class, "browser");
	}

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "browser_bookmarks.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("create table bookmarks (_id integer primary key autoincrement, title text, url text,"
						+ " visits integer default 0, date integer, created integer, bookmark integer default 0, favicon blob)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String[] columns = null;
		if (projection != null) {
			List<String> list = new ArrayList<>(Arrays.asList(projection));
			if (!list.contains("_id")) {
				list.add(0, "_id");
			}
			columns = list.toArray(new String[0]);
		}
		return helper.getReadableDatabase().query("bookmarks", columns, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert("bookmarks", null, values));
	}

	/**
	 * Update and delete always return 0 and change nothing here, whereas the browser's provider
	 * changes the matching rows.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
