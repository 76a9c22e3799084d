/*
 * Mylist tab using tabCategory 0 of the mylist tab set, a MenuListPage, the preference menu, and
 * SortQuery, which appends "&sort=" plus the query and "&view=list".
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.PrefMenu;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class MylistTab extends BaseTab
{
    public MylistTab(ActivityBase activity)
    {
        tabSet = new MylistTabSet();
        tabCategory = 0;
        controller = new MenuListPage(activity, this);
        optionsMenu = new PrefMenu();
        queryModifier = new SortQuery();
    }
}
