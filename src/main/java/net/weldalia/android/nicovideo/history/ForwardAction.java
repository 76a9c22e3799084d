package net.weldalia.android.nicovideo.history;

/**
 * Row action that opens the clicked entry; kind carries the row position.
 */
public final class ForwardAction extends ItemAction {
	@Override
	public boolean invoke(ListPageBase page, int kind) {
		return ItemActions.showDetails(page, kind);
	}
}
