package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.PrefMenu;
import net.weldalia.android.nicovideo.activity.ActivityBase;

/**
 * The home menu, from the home tab set's item at index 0: a MenuListPage with the preferences
 * menu.
 */
public final class HomeTab extends BaseTab {
	public HomeTab(ActivityBase activity) {
		tabSet = new HomeTabSet();
		tabCategory = 0;
		controller = new MenuListPage(activity, this);
		optionsMenu = new PrefMenu();
	}
}
