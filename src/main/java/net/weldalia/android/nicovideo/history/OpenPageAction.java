/*
 * Row action that passes the page and position to ItemActions.openLinkedPage and returns its
 * result.
 */
package net.weldalia.android.nicovideo.history;

public final class OpenPageAction extends ItemAction {
	@Override
	public boolean invoke(ListPageBase page, int position) {
		return ItemActions.openLinkedPage(page, position);
	}
}
