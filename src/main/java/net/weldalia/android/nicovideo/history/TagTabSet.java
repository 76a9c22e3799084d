package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class TagTabSet extends PageState
{
	public TagTabSet()
	{
            titleResId = R.string.title_tag;
            // SortFilter is the only item added; TagTab reads it at index 0, and filter URLs go
            // through ValueTitleBuilder.
            items.add(new SortFilter());
            pageCounter = new PagesOf32Calculator();
            categoryRes = R.string.url_nico_tag;
            urlBuilder = new SortedTagFeedUrlBuilder();
            titleBuilder = new ValueTitleBuilder();
            intentFactory = new FeedIntentFactory();
	}
}
