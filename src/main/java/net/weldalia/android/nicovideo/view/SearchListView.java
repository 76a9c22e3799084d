/*
 * Inflates activity_search_list and connects its tagged ListView to an adapter over the list and
 * format array. It also finds the search field, message text and search button by tag. Callers
 * read the query through getSearchText, change the list with addItem or removeItem, and then call
 * refresh.
 */
package net.weldalia.android.nicovideo.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.weldalia.android.adapter.SimpleListAdapter;
import net.weldalia.android.listitem.StringMapItem;
import net.weldalia.android.nicovideo.R;

/**
 * activity_search_list.xml を管理するための軽量の独自クラス
 */
public final class SearchListView {

	private final SimpleListAdapter adapter;
	private final View root;
	private final ListView listView;
	private final EditText searchText;
	private final TextView messageView;

	public SearchListView(final Context context, final List list, final AdapterView.OnItemClickListener itemClickListener,
			final View.OnCreateContextMenuListener contextMenuListener, final View.OnClickListener buttonClickListener, final String tag,
			final String[] format) {

		this.adapter = new SimpleListAdapter(context, list, format);
		this.root = View.inflate(context, R.layout.activity_search_list, null);
		// The tag must match a ListView in activity_search_list, or the next line throws.
		this.listView = (ListView) this.root.findViewWithTag(tag);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(itemClickListener);
		this.listView.setOnCreateContextMenuListener(contextMenuListener);

		this.messageView = (TextView) this.root.findViewWithTag("message");
		this.searchText = (EditText) this.root.findViewWithTag("search_text");
		final Button searchButton = (Button) this.root.findViewWithTag("search_button");
		// The button itself is not kept; its clicks go only to the listener passed in.
		searchButton.setOnClickListener(buttonClickListener);
	}

	public View getRoot() {
		return this.root;
	}

	public StringMapItem getItem(final int position) {
		return (StringMapItem) this.adapter.getItem(position);
	}

	public void addItem(StringMapItem item) {
		// Inserting at index 0 puts the newest item first: adding C to A, B gives C, A, B.
		this.adapter.insert(item, 0);
	}

	@SuppressWarnings("unchecked")
	public List getItems() {
		return this.adapter.getItems();
	}

	public void removeItem(StringMapItem item) {
		this.adapter.remove(item);
	}

	public int getCount() {
		return this.adapter.getCount();
	}

	public void refresh() {
		this.adapter.notifyDataSetChanged();
	}

	public void scrollToTop() {
		// Selecting row 0 brings the list back to its first row, where addItem places new entries.
		this.listView.setSelection(0);
	}

	/**
	 * The field is an EditText returned as its TextView supertype, so EditText-only calls need a
	 * cast.
	 */
	public TextView getSearchText() {
		return this.searchText;
	}

	public TextView getMessageView() {
		return this.messageView;
	}

}
