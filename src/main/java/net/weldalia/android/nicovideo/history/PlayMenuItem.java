/*
 * Play entry with item id 2002. onContextItemSelected runs the first entry whose id matches, so
 * this id must differ from the other entries in the same list.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

final class PlayMenuItem extends TabMenuEntryBase {
    public PlayMenuItem(ItemAction handler) {
        this.groupId = 0;
        this.itemId = 2002;
        this.order = 0;
        this.titleRes = R.string.menu_play;
        this.title = "Play";
        this.handler = handler;
    }
}
