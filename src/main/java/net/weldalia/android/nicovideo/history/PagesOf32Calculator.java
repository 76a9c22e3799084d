/*
 * Rounds up by 32 per page: a count of 32 gives 1 page, 33 gives 2 and 64 gives 2. A count of 0
 * also gives 1, since -1/32 truncates to 0.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.VideoUri;

public final class PagesOf32Calculator extends PageCounter {
	@Override
	public int countPages(VideoUri url, int count) {
		return (count - 1) / 32 + 1;
	}
}
