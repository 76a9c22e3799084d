/*
 * Context-menu entry with id 2004 that runs the given action; its text comes from titleRes, since
 * title is empty.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

final class DeleteMenuItem extends TabMenuEntryBase {
    public DeleteMenuItem(ItemAction selection) {
        groupId = 0;
        itemId = 2004;
        order = 0;
        titleRes = R.string.menu_delete;
        title = "";
        handler = selection;
    }
}
