/*
 * Ranking feed tab on tabCategory 2 of the ranking set, hidden with View.GONE; one ListController
 * serves both the list and its MenuHandler.
 */
package net.weldalia.android.nicovideo.history;

import android.view.View;

import net.weldalia.android.nicovideo.MenuHandler;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class RankingFeedTab extends BaseTab {
    public RankingFeedTab(ActivityBase activity) {
        tabSet = new RankingTabSet();
        tabCategory = 2;
        ListController listController = new ListController(activity, this);
        controller = listController;
        optionsMenu = new MenuHandler(listController);
        visibility = View.GONE;
    }
}
