/*
 * Sets up a visible category feed tab on the category tab set, tabCategory 2, with one
 * ListController serving as both list controller and the options menu's target.
 */
package net.weldalia.android.nicovideo.history;

import android.view.View;

import net.weldalia.android.nicovideo.MenuHandler;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class CategoryFeedTab extends BaseTab {
    public CategoryFeedTab(ActivityBase activity) {
        tabSet = new CategoryTabSet();
        tabCategory = 2;
        ListController listController = new ListController(activity, this);
        controller = listController;
        optionsMenu = new MenuHandler(listController);
        visibility = View.VISIBLE;
    }
}
