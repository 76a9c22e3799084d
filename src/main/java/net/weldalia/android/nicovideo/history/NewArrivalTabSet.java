/*
 * Configures new-arrival state: a single CategoryFilter item, DefaultPageCounter (10 pages for
 * "__all", else 32 per page, so 65 items give 3), the new-arrival base URL and
 * defaultSortTagUrl-based feed URLs.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class NewArrivalTabSet extends PageState {
    public NewArrivalTabSet() {
        titleResId = R.string.title_newarrival;
        items.add(new CategoryFilter());
        pageCounter = new DefaultPageCounter();
        categoryRes = R.string.url_nico_newarrival;
        urlBuilder = new NewArrivalFeedUrlBuilder();
        titleBuilder = new FilterTitleBuilder();
        intentFactory = new FeedIntentFactory();
    }
}
