/*
 * New-arrival list tab on tabCategory 0 with a MenuListPage, the preference menu and ValueQuery,
 * which appends the query as value with page 1.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.PrefMenu;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class NewArrivalListTab extends BaseTab {

	public NewArrivalListTab(ActivityBase activity) {
		tabSet = new NewArrivalTabSet();
		tabCategory = 0;
		controller = new MenuListPage(activity, this);
		optionsMenu = new PrefMenu();
		queryModifier = new ValueQuery();
	}
}
