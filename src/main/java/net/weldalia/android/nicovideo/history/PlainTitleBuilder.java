package net.weldalia.android.nicovideo.history;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.VideoUri;

/**
 * Title builder that ignores the options and returns the base title as is.
 */
public final class PlainTitleBuilder extends TitleBuilder {
	@Override
	public String buildTitle(VideoUri url, String baseTitle, ArrayList<FilterOptions> options) {
		return baseTitle;
	}
}
