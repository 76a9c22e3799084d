/*
 * Context-menu entry with id 2001 wrapping the given action; the menu shows titleRes, while
 * getTitle returns the literal Details.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

final class DetailsMenuItem extends TabMenuEntryBase {
    public DetailsMenuItem(ItemAction selection) {
        groupId = 0;
        itemId = 2001;
        order = 0;
        titleRes = R.string.menu_details;
        title = "Details";
        handler = selection;
    }
}
