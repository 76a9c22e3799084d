/*
 * Exposes the cursor's current row as a StringLookup, reading a column's string by column name;
 * requery refreshes the underlying cursor.
 */
package net.weldalia.android.listitem;

import android.database.Cursor;

public final class CursorItem implements StringLookup {
	
	private Cursor cursor;

	public CursorItem(Cursor cursor) {
		this.cursor = cursor;
	}
	
	@Override
	public final String lookup(Object key) {
		return getString((String) key);
	}

	public final String getString(String key) {
		return cursor.getString(cursor.getColumnIndex(key));
	}
	
	public final void requery() {
		cursor.requery();
	}

}
