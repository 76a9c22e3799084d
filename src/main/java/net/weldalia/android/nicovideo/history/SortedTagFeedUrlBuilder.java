package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.VideoUri;

public final class SortedTagFeedUrlBuilder extends FeedUrlBuilder
{
	/**
	 * categoryRes is the page state's categoryRes, a string resource id.
	 */
	@Override
	public final String buildUrl( VideoUri uri, int categoryRes )
	{
		return FeedUrls.sortedTagUrl( uri, categoryRes );
	}
}
