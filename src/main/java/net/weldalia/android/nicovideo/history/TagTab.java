/*
 * Tag list tab on tabCategory 0 of the tag set, with a MenuListPage, the preference menu and
 * SortPagedQuery for sort and page suffixes.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.PrefMenu;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class TagTab extends BaseTab
{
    public TagTab(ActivityBase activity)
    {
        tabSet = new TagTabSet();
        tabCategory = 0;
        controller = new MenuListPage(activity, this);
        optionsMenu = new PrefMenu();
        queryModifier = new SortPagedQuery();
    }
}
