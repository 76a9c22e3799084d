/*
 * Configures category state: filter items CategoryOptions and SortFilter in that order, a
 * PagesOf32Calculator, the tag base URL resource, SortedTagFeedUrlBuilder, FilterTitleBuilder and
 * FeedIntentFactory.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class CategoryTabSet extends PageState
{
	public CategoryTabSet()
	{
            titleResId = R.string.title_category;
            items.add(new CategoryOptions());
            items.add(new SortFilter());
            pageCounter = new PagesOf32Calculator();
            categoryRes = R.string.url_nico_tag;
            urlBuilder = new SortedTagFeedUrlBuilder();
            titleBuilder = new FilterTitleBuilder();
            intentFactory = new FeedIntentFactory();
	}
}
