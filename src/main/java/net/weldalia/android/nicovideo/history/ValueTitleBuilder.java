package net.weldalia.android.nicovideo.history;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.VideoUri;

public final class ValueTitleBuilder extends TitleBuilder {

	@Override
	public String buildTitle(VideoUri uriSpec, String baseTitle, ArrayList options) {
		// Tag and mylist pages put the searched value in the title, then the first option.
		return TitleParts.buildValueTitle(uriSpec, baseTitle, options);
	}
}
