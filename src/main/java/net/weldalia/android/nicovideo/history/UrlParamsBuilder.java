package net.weldalia.android.nicovideo.history;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.VideoUri;

/**
 * Filter URL builder appending one path segment per option via UrlParams.
 */
public final class UrlParamsBuilder extends FilterUrlBuilder {
	@Override
	public String buildFilterUrl(VideoUri url, String baseUrl, ArrayList<FilterOptions> options) {
		return UrlParams.buildUrl(url, baseUrl, options);
	}
}
