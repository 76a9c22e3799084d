/*
 * Deletes the clicked row's record from the "history_watch" table by its "_id". It then requeries
 * the row's cursor so the list drops the row. The page must be a HistoryPage whose content is a
 * CursorListView.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.listitem.CursorItem;
import net.weldalia.android.nicovideo.provider.HistoryDatabase;
import net.weldalia.android.nicovideo.view.CursorListView;

public final class HistoryDeleteAction extends ItemAction {
	@Override
	public boolean invoke(ListPageBase page, int position) {
		HistoryPage controller = (HistoryPage)page;

		CursorListView view = (CursorListView)controller.getContent();
		CursorItem item = view.getItem(position);
		String[] args = new String[] { item.getString("_id") };
		HistoryDatabase.delete("history_watch", "_id = ?", args);

		// Requery after the delete so the cursor no longer returns the removed record.
		item.requery();
		return true;
	}
}
