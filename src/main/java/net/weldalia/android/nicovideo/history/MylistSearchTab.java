/*
 * Mylist search tab: combines the mylist tab set with a SearchHistoryPage controller, the
 * preferences menu and a ValueSuffix query modifier.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.PrefMenu;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class MylistSearchTab extends BaseTab {
	public MylistSearchTab(ActivityBase activity) {
		tabSet = new MylistTabSet();
		controller = new SearchHistoryPage(activity, this);
		optionsMenu = new PrefMenu();
		queryModifier = new ValueSuffix();
	}
}
