/*
 * Builds new-arrival feed URLs with defaultSortTagUrl, so "__all" uses the base URL and other
 * values the tag base URL.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.VideoUri;

public final class NewArrivalFeedUrlBuilder extends FeedUrlBuilder {

	@Override
	public String buildUrl(VideoUri uriSpec, int categoryRes) {
		return FeedUrls.defaultSortTagUrl(uriSpec, categoryRes);
	}
}
