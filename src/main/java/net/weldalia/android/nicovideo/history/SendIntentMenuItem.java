/*
 * Entry with item id 2003, titled by R.string.menu_nico_site. The id must differ from the other
 * entries in the same actions list.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

final class SendIntentMenuItem extends TabMenuEntryBase {
    public SendIntentMenuItem(ItemAction handler) {
        this.groupId = 0;
        this.itemId = 2003;
        this.order = 0;
        this.titleRes = R.string.menu_nico_site;
        this.title = "SendIntent";
        this.handler = handler;
    }
}
