/*
 * Binds an item action to playing a watch-history row.
 */
package net.weldalia.android.nicovideo.history;

public final class HistoryPlayAction extends ItemAction
{
	@Override
	public final boolean invoke( ListPageBase page, int position )
	{
		return ItemActions.playHistoryItem( page, position );
	}
}
