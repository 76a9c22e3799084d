package net.weldalia.android.nicovideo.history;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.VideoUri;

/**
 * Title builder appending one segment per option via TitleParts.
 */
public final class FilterTitleBuilder extends TitleBuilder {
	@Override
	public String buildTitle(VideoUri url, String baseTitle, ArrayList<FilterOptions> options) {
		return TitleParts.buildTitle(url, baseTitle, options);
	}
}
