/*
 * Menu entry titled "History", with group, item, order and title resource all zero, that carries
 * the given action as its handler.
 */
package net.weldalia.android.nicovideo.history;

final class HistoryMenuItem extends TabMenuEntryBase {
    public HistoryMenuItem(ItemAction handler) {
        this.groupId = 0;
        this.itemId = 0;
        this.order = 0;
        this.titleRes = 0;
        this.title = "History";
        this.handler = handler;
    }
}
