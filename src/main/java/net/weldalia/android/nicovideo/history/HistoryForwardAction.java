package net.weldalia.android.nicovideo.history;

/**
 * Row action that opens the clicked history entry through ItemActions.
 */
public final class HistoryForwardAction extends ItemAction {
	@Override
	public boolean invoke(ListPageBase page, int position) {
		return ItemActions.openLinkInBrowser(page, position);
	}
}
