package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.VideoUri;

public final class UrlBuilder extends FeedUrlBuilder
{
	/**
	 * The index is the page's categoryIndex.
	 */
	@Override
	public final String buildUrl( VideoUri uri, int index )
	{
		return FeedUrls.sortedTagUrl( uri, index );
	}
}
