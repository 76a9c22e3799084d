package net.weldalia.android.nicovideo.history;

import android.view.View;

import net.weldalia.android.nicovideo.MenuHandler;
import net.weldalia.android.nicovideo.activity.ActivityBase;

/**
 * Tab set at index 1, backed by a ListController that its menu handler also drives; visibility is
 * GONE.
 */
public final class TagTabSet2 extends BaseTab {
	public TagTabSet2(ActivityBase activity) {
		tabSet = new MylistSettings();
		tabCategory = 1;
		ListController listController = new ListController(activity, this);
		controller = listController;
		optionsMenu = new MenuHandler(listController);
		visibility = View.GONE;
	}
}
