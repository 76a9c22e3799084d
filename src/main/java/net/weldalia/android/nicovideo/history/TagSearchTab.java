/*
 * Tag search tab using SearchHistoryPage as controller and ValueSuffix; tabCategory is never
 * assigned, so it stays 0.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.PrefMenu;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class TagSearchTab extends BaseTab
{
    public TagSearchTab(ActivityBase activity)
    {
        tabSet = new TagTabSet();
        controller = new SearchHistoryPage(activity, this);
        optionsMenu = new PrefMenu();
        queryModifier = new ValueSuffix();
    }
}
