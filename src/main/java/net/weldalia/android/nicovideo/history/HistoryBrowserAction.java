/*
 * Binds an item action to opening a watch-history row in the browser.
 */
package net.weldalia.android.nicovideo.history;

public final class HistoryBrowserAction extends ItemAction
{
	@Override
	public final boolean invoke( ListPageBase page, int position )
	{
		return ItemActions.openHistoryItemInBrowser( page, position );
	}
}
