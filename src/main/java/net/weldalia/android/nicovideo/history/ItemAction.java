/*
 * Base for row actions. invoke acts on the row at position in the given page and returns a boolean
 * result.
 */
package net.weldalia.android.nicovideo.history;

public abstract class ItemAction {
	public abstract boolean invoke(ListPageBase page, int position);
}
