/*
 * Contract for a context-menu entry: its title, id, how it adds itself, and selection handling.
 */
package net.weldalia.android.nicovideo.history;

import android.view.ContextMenu;

public interface TabMenuEntry {
	public String getTitle();
	public boolean handleSelection(ListPageBase controller, int index);
	public void addToMenu(ContextMenu contextMenu);
	public int getId();
}
