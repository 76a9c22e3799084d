/*
 * Page counter that reports one page whatever the URL or count, zero included.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.VideoUri;

public final class SinglePageCounter extends PageCounter {
	@Override
	public int countPages(VideoUri url, int count) {
		return 1;
	}
}
