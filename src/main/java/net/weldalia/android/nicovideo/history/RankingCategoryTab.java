/*
 * Builds the ranking-category tab: a MenuListPage over RankingTabSet, with the preferences menu.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.PrefMenu;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class RankingCategoryTab extends BaseTab
{
    public RankingCategoryTab(ActivityBase activity)
    {
        tabSet = new RankingTabSet();
        // tabCategory 1 lists CategoryGroupOptions, the second item RankingTabSet adds.
        tabCategory = 1;
        controller = new MenuListPage(activity, this);
        optionsMenu = new PrefMenu();
        // ListQueryBuilder modifies the queries here, where CategoryListTab uses ValueSuffix.
        queryModifier = new ListQueryBuilder();
    }
}
