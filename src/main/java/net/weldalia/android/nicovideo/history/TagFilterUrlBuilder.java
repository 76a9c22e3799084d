package net.weldalia.android.nicovideo.history;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.VideoUri;

public final class TagFilterUrlBuilder extends FilterUrlBuilder {

	@Override
	public String buildFilterUrl(VideoUri uriSpec, String cats, ArrayList vals) {
		// Tag pages build filter URLs through UrlParams instead of UrlParamsBuilder.
		return UrlParams.buildValueUrl(uriSpec, cats, vals);
	}
}
