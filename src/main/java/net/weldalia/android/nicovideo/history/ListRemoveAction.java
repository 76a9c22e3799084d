/*
 * Removes the clicked row from a SearchHistoryPage's in-memory list and refreshes the view. The
 * removal reaches the history file when the page's onPause saves the items.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.view.SearchListView;

public final class ListRemoveAction extends ItemAction {
	@Override
	public boolean invoke(ListPageBase page, int position) {
		SearchHistoryPage controller = (SearchHistoryPage)page;
		SearchListView listView = (SearchListView)controller.getContent();
		listView.getItems().remove(position);

		listView.refresh();
		return true;
	}
}
