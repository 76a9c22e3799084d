package net.weldalia.android.nicovideo.history;

/**
 * Row action that opens the clicked video's link through a VIEW intent.
 */
public final class BrowserAction extends ItemAction {
	@Override
	public boolean invoke(ListPageBase page, int position) {
		return ItemActions.openLinkInBrowser(page, position);
	}
}
