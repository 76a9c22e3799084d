/*
 * Ranking list tab on tabCategory 0 with a MenuListPage, the preference menu and SortAllQuery, so
 * query v appends "&sort=v&value=all&view=list".
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.PrefMenu;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class RankingTab extends BaseTab
{
    public RankingTab(ActivityBase activity)
    {
        tabSet = new RankingTabSet();
        tabCategory = 0;
        controller = new MenuListPage(activity, this);
        optionsMenu = new PrefMenu();
        queryModifier = new SortAllQuery();
    }
}
