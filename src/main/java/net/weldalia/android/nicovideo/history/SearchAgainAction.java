/*
 * Item action that hands the controller and selected index to ItemActions.searchFromHistory.
 */
package net.weldalia.android.nicovideo.history;

public final class SearchAgainAction extends ItemAction {
    @Override
    public boolean invoke(ListPageBase controller, int selectionIndex) {
        return ItemActions.searchFromHistory(controller, selectionIndex);
    }
}
