/*
 * Builds list URLs with FeedUrls.listUrl: base + value + "?" + extension + "&sort=" + sort.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.VideoUri;

public final class SortFeedUrlBuilder extends FeedUrlBuilder {

	@Override
	public String buildUrl(VideoUri uriSpec, int categoryRes) {
		return FeedUrls.listUrl(uriSpec, categoryRes);
	}
}
