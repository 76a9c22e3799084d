package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.VideoUri;

public final class DefaultPageCounter extends PageCounter {
	// Listing of everything always spans 10 pages; otherwise 32 items per page
	@Override
	public final int countPages(VideoUri uriSpec, int count) {
            int pages = 10;

            if (!"__all".equals(uriSpec.getValue()))
                pages = (count - 1) / 32 + 1;

            return pages;
	}
}
