/*
 * Visible new-arrival feed tab on tabCategory 1 of the new-arrival set; one ListController is both
 * the list controller and the options menu handler's target.
 */
package net.weldalia.android.nicovideo.history;

import android.view.View;

import net.weldalia.android.nicovideo.MenuHandler;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class NewArrivalFeedTab extends BaseTab {
    public NewArrivalFeedTab(ActivityBase activity) {
        tabSet = new NewArrivalTabSet();
        tabCategory = 1;
        ListController listController = new ListController(activity, this);
        controller = listController;
        optionsMenu = new MenuHandler(listController);
        visibility = View.VISIBLE;
    }
}
