/*
 * Builds tag feed URLs with FeedUrls.tagUrl, which adds the page number but no sort parameter.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.VideoUri;

public final class TagFeedUrlBuilder extends FeedUrlBuilder {

	@Override
	public String buildUrl(VideoUri uriSpec, int categoryRes) {
		return FeedUrls.tagUrl(uriSpec, categoryRes);
	}
}
