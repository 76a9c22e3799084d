/*
 * Watch history tab: combines WatchHistoryTabSet state, a HistoryPage controller and the
 * preferences menu. HistoryDeleteAction casts its page to this HistoryPage.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.PrefMenu;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class WatchHistoryTab extends BaseTab {
	public WatchHistoryTab(ActivityBase activity) {
		tabSet = new WatchHistoryTabSet();
		controller = new HistoryPage(activity, this);
		optionsMenu = new PrefMenu();
	}
}
