/*
 * Configures the feed-style tab for the "recent" type with a visible pager.
 */
package net.weldalia.android.nicovideo.history;

import android.view.View;

import net.weldalia.android.nicovideo.MenuHandler;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class RecentFeedTab extends BaseTab
{
	public RecentFeedTab( ActivityBase activity )
	{
		// tabSet and tabCategory are assigned before this tab is handed to the new ListController.
		tabSet = new RecentTabSet();
		tabCategory = 0;

		ListController listController = new ListController( activity, this );
		controller = listController;
		optionsMenu = new MenuHandler( listController );
		// ListController.onCreate passes tab.visibility to the list's pager.
		visibility = View.VISIBLE;
	}
}
