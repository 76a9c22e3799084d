package net.weldalia.android.nicovideo.history;

import android.view.View;

import net.weldalia.android.nicovideo.MenuHandler;
import net.weldalia.android.nicovideo.activity.ActivityBase;

/**
 * Videos of a mylist, shown by a ListController that its menu handler also drives; visibility is
 * GONE.
 */
public final class MylistFeedTab extends BaseTab {
	public MylistFeedTab(ActivityBase activity) {
		tabSet = new MylistTabSet();
		tabCategory = 1;
		ListController listController = new ListController(activity, this);
		controller = listController;
		optionsMenu = new MenuHandler(listController);
		visibility = View.GONE;
	}
}
