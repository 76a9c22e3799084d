/*
 * Strategy that turns a page spec and an item count into a page count.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.VideoUri;

public abstract class PageCounter {
    public abstract int countPages(VideoUri uriSpec, int count);
}
