/*
 * Strategy for turning a page spec and a base-URL string resource into a feed URL.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.VideoUri;

public abstract class FeedUrlBuilder {

	public abstract String buildUrl(VideoUri uriSpec, int categoryRes);
}
