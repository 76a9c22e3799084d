/*
 * Builds the movie_list screen from a single inflated root. It holds a ListView backed by an
 * adapter over the given list, a footer with a progress indicator and a button, a bottom pager and
 * an empty-state text. Callers change the list contents and then call refresh. They drive the
 * pager, footer and empty text through the methods that delegate to those parts. The MessagePoster
 * is passed straight to the adapter.
 */
package net.weldalia.android.nicovideo.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.weldalia.android.adapter.NicoListAdapter;
import net.weldalia.android.listitem.ListItemNico;
import net.weldalia.android.nicovideo.R;
import net.weldalia.android.nicovideo.task.MessagePoster;

/**
 * movie_list.xml を管理するための軽量の独自クラス
 */
public final class MovieListView {

	private final NicoListAdapter adapter;
	private final View root;
	private final PagerView pager;
	private final EmptyView emptyView;
	private final ListFooter footer;

	public MovieListView(final Activity activity, final ArrayList list, final AdapterView.OnItemClickListener listener,
			final View.OnCreateContextMenuListener contextMenuListener, final View.OnClickListener buttonClickListener, final String tag,
			final MessagePoster poster) {
		
		this.adapter = new NicoListAdapter(activity, list, poster);

		this.root = View.inflate(activity, R.layout.movie_list , null);
		
		final ListView v = (ListView) this.root.findViewWithTag(tag);
		
		// add footer
		this.footer = new ListFooter(activity);
		// The footer is added before setAdapter because older Android versions throw
		// IllegalStateException when addFooterView comes after it.
		v.addFooterView(this.footer.getRoot());

		v.setAdapter(this.adapter);
		v.setOnItemClickListener(listener);
		v.setOnCreateContextMenuListener(contextMenuListener);
		v.setTextFilterEnabled(true);
		v.setFastScrollEnabled(true);
		
		// PagerView and EmptyView look up "bottom", "prev", "page", "next" and "empty" inside this
		// same root, so movie_list must contain those tags.
		this.pager = new PagerView(this.root, buttonClickListener);
		this.emptyView = new EmptyView(this.root);
	}

	public View getRoot() {
		return this.root;
	}

	public ListItemNico getItem(final int position) {
		// Since only a footer is added, click positions match adapter indexes for the items. The
		// footer's own position equals getCount and is not an item.
		return (ListItemNico) this.adapter.getItem(position);
	}

	public void updatePage(final String page, final String total) {
		this.pager.setPage(page, total);
	}

	@SuppressWarnings("unchecked")
	public List getItems() {
		return this.adapter.getItems();
	}

	public void setPagerVisibility(final int visibility) {
		this.pager.setBottomVisibility(visibility);
	}

	public int getCount() {
		return this.adapter.getCount();
	}


	public void setEmptyVisibility(final int visibility) {
		this.emptyView.setEmptyVisibility(visibility);
	}


	public void refresh() {
		// Call this after changing the list given to the constructor, so the ListView redraws its
		// rows.
		this.adapter.notifyDataSetChanged();
	}


	public void setFooterVisibility(final int visibility) {
		this.footer.setProgressVisibility(visibility);
	}


	public void hideFooter() {
		this.footer.hideButton();
	}

}
