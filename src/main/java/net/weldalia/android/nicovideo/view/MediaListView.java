/*
 * Inflates media_list and connects the ListView with the given tag to an adapter over the list and
 * format array, plus an item click listener. getView returns the inflated root, and getItem reads
 * items back.
 */
package net.weldalia.android.nicovideo.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import net.weldalia.android.adapter.SimpleListAdapter;
import net.weldalia.android.listitem.StringLookup;
import net.weldalia.android.nicovideo.R;

/**
 * media_list.xml を管理するための軽量の独自クラス
 */
public final class MediaListView {

	private final SimpleListAdapter adapter;
	private final View root;
	
	public MediaListView(final Context context, final ArrayList list, final AdapterView.OnItemClickListener listener,
				final String tag, final String[] format) {
		this.adapter = new SimpleListAdapter(context, list, format);
		this.root = View.inflate(context, R.layout.media_list, null);
		final ListView v = (ListView) this.root.findViewWithTag(tag);
		v.setAdapter(this.adapter);
		v.setOnItemClickListener(listener);
	}
	
	public View getView() {
		return this.root;
	}

	public StringLookup getItem(final int position) {
		// The cast requires each list element to be a StringLookup; any other type throws
		// ClassCastException here.
		return (StringLookup) this.adapter.getItem(position);
	}

}
