/*
 * Search history screen for mylist or tag searches. onCreate records the URL type and loads the
 * history file for it. It builds a SearchListView with a top-bar listener and sets the message and
 * hint for the type. Row clicks search again, and the context menu removes rows. onPause writes
 * the current items back through the same store, so onCreate must have run first.
 */
package net.weldalia.android.nicovideo.history;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedList;

import net.weldalia.android.nicovideo.R;
import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;
import net.weldalia.android.nicovideo.view.SearchListView;

public final class SearchHistoryPage extends ListPageBase {
	/**
	 * The store holds this page so that it can read searchType when choosing the file.
	 */
	private final HistoryFileStore historyStore = new HistoryFileStore(this);

	String searchType;

	public SearchHistoryPage(ActivityBase activity, BaseTab tab) {
		super(activity, tab);

		DeleteMenuItem deleteMenu = new DeleteMenuItem(new ListRemoveAction());
		HistoryMenuItem historyMenu = new HistoryMenuItem(new SearchAgainAction());

		actions.add(deleteMenu);
		itemActions.add(historyMenu);

		defaultAction = historyMenu;
		labelProvider = new HistoryLabelProvider();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		VideoUri url = getUrl();
		String type = url.getType();
		// Set before load, because HistoryFileStore may read this field instead of the argument.
		searchType = type;
		ActivityBase activity = this.activity;

		HistoryFileStore store = historyStore;
		LinkedList history;

		LinkedList list = (LinkedList)store.load(activity, type);
		// A missing or unreadable file yields null, and the page starts with an empty history.
		if(list == null) {
			history = new LinkedList();
		} else {
			history = list;
		}
		String[] keys = new String[] { "text1" };
		View.OnClickListener listener = new TopBarClickListener(this);

		// The same activity is passed twice, as the context and as a listener argument.
		SearchListView listView = new SearchListView(activity, history, this, activity, listener, "list", keys);
		content = listView;

		// モードの設定
		if("mylist".equals(type)) {
			listView.getMessageView().setText(R.string.mes_search_mylist);
			listView.getSearchText().setHint(R.string.hint_search_mylist);
		} else if("tag".equals(type)) {
			listView.getMessageView().setText(R.string.mes_search_tag);
			listView.getSearchText().setHint(R.string.hint_search_tag);
		}

		View root = listView.getRoot();

		activity.setTitle(tab.getTitle(url));
		activity.setContentView(root);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Saves the on-screen items, including any rows removed by ListRemoveAction, so edits
		// persist after the page leaves the foreground.
		historyStore.save(activity, searchType, ((SearchListView)content).getItems());
	}
}
