/*
 * Implements menu entries from fields that each subclass constructor fills: ids and order go to
 * the context menu, and handler runs on selection.
 */
package net.weldalia.android.nicovideo.history;

import android.view.ContextMenu;

public abstract class TabMenuEntryBase implements TabMenuEntry {
    protected int groupId;
    protected int itemId;
    protected int order;
    protected int titleRes;
    protected String title;
    protected ItemAction handler;

    public TabMenuEntryBase() {
    }

    @Override
    public final int getId() {
        return itemId;
    }

    @Override
    public final void addToMenu(ContextMenu contextMenu) {
        // The menu shows titleRes; the title field reaches callers only through getTitle.
        contextMenu.add(groupId, itemId, order, titleRes);
    }

    @Override
    public final boolean handleSelection(ListPageBase controller,
            int selectionIndex) {
        return handler.invoke(controller, selectionIndex);
    }

    @Override
    public final String getTitle() {
        return title;
    }
}
