/*
 * Inflates media_list, finds the ListView with the given tag, and binds a cursor adapter that maps
 * the from columns to the to views. It also attaches the click and context-menu listeners. Callers
 * place getRoot on screen and read rows back with getItem.
 */
package net.weldalia.android.nicovideo.view;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import net.weldalia.android.adapter.CursorListAdapter;
import net.weldalia.android.listitem.CursorItem;
import net.weldalia.android.nicovideo.R;

/**
 * media_list.xml を管理するための軽量の独自クラス
 */
public final class CursorListView {

	private final CursorListAdapter adapter;
	private final View root;
	
	public CursorListView(final Context context, final Cursor cursor, final AdapterView.OnItemClickListener listener, 
			final View.OnCreateContextMenuListener contextMenuListener,
			final String tag, final String[] from, final int[] to) {
		this.adapter = new CursorListAdapter(context, cursor, from, to);
		this.root = View.inflate(context, R.layout.media_list, null);
		// The tag must name a ListView in media_list; if it does not, this returns null and the
		// next line throws NullPointerException.
		final ListView v = (ListView) this.root.findViewWithTag(tag);
		v.setAdapter(this.adapter);
		v.setOnItemClickListener(listener);
		v.setOnCreateContextMenuListener(contextMenuListener);
	}
	
	public View getRoot() {
		return this.root;
	}

	public CursorItem getItem(final int position) {
		// The position is the adapter's row index, as passed to the item click listener.
		return this.adapter.getItem(position);
	}

}
