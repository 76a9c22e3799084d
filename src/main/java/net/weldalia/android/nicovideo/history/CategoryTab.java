/*
 * Category list tab with tabCategory 1, a MenuListPage controller, the preference options menu,
 * and SortPagedQuery for the sort and page suffix.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.PrefMenu;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class CategoryTab extends BaseTab
{
    public CategoryTab(ActivityBase activity)
    {
        tabSet = new CategoryTabSet();
        tabCategory = 1;
        controller = new MenuListPage(activity, this);
        optionsMenu = new PrefMenu();
        queryModifier = new SortPagedQuery();
    }
}
