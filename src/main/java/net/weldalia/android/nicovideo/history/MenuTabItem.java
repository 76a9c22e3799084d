/*
 * Menu entry with id 0 and titleRes 0 that runs the given action; getTitle returns Menu.
 */
package net.weldalia.android.nicovideo.history;

final class MenuTabItem extends TabMenuEntryBase {
    public MenuTabItem(ItemAction selection) {
        groupId = 0;
        itemId = 0;
        order = 0;
        titleRes = 0;
        title = "Menu";
        handler = selection;
    }
}
