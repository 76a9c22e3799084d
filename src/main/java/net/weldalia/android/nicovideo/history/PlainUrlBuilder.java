package net.weldalia.android.nicovideo.history;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.VideoUri;

/**
 * Filter URL builder that ignores the options and returns the base URL as is.
 */
public final class PlainUrlBuilder extends FilterUrlBuilder {
	@Override
	public String buildFilterUrl(VideoUri url, String baseUrl, ArrayList<FilterOptions> options) {
		return baseUrl;
	}
}
