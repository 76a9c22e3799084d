package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.VideoUri;

public final class RankingFeedUrlBuilder extends FeedUrlBuilder {

	@Override
	public String buildUrl(VideoUri uriSpec, int categoryRes) {
		// categoryRes is a string resource id for the base ranking URL.
		return FeedUrls.rankingUrl(uriSpec, categoryRes);
	}
}
