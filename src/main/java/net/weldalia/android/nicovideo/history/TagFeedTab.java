/*
 * Visible tag feed tab on tabCategory 1 of the tag set; a single ListController is the list
 * controller and the options MenuHandler's target.
 */
package net.weldalia.android.nicovideo.history;

import android.view.View;

import net.weldalia.android.nicovideo.MenuHandler;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class TagFeedTab extends BaseTab {
    public TagFeedTab(ActivityBase activity) {
        tabSet = new TagTabSet();
        tabCategory = 1;
        ListController listController = new ListController(activity, this);
        controller = listController;
        optionsMenu = new MenuHandler(listController);
        visibility = View.VISIBLE;
    }
}
