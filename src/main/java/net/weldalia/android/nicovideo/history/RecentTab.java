/*
 * Recent list tab on tabCategory 0 of the recent set, with a MenuListPage, the preference menu and
 * ValueQuery for the value and page suffix.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.PrefMenu;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class RecentTab extends BaseTab
{
    public RecentTab(ActivityBase activity)
    {
        tabSet = new RecentTabSet();
        tabCategory = 0;
        controller = new MenuListPage(activity, this);
        optionsMenu = new PrefMenu();
        queryModifier = new ValueQuery();
    }
}
