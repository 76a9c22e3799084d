package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.PrefMenu;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class DefaultTab extends BaseTab
{
    public DefaultTab(ActivityBase activity)
    {
        tabSet = new MylistSettings();
        tabCategory = 0;
        controller = new TagListPage(activity, this);
        optionsMenu = new PrefMenu();
        // SortQuery adds no page parameter, unlike the SortPagedQuery used by TagTab.
        queryModifier = new SortQuery();
    }
}
