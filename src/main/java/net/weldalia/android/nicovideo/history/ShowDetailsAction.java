package net.weldalia.android.nicovideo.history;

/**
 * Row action that shows the clicked video's details.
 */
public final class ShowDetailsAction extends ItemAction {
	@Override
	public boolean invoke(ListPageBase page, int position) {
		return ItemActions.showDetails(page, position);
	}
}
