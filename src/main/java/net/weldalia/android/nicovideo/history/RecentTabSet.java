/*
 * Configures recent state: one CategoryFilter item, DefaultPageCounter, the recent base URL and
 * tagUrl-based URLs, where "__all" uses that base and other values the tag base URL.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class RecentTabSet extends PageState {
    public RecentTabSet() {
        titleResId = R.string.title_recent;
        items.add(new CategoryFilter());
        pageCounter = new DefaultPageCounter();
        categoryRes = R.string.url_nico_recent;
        urlBuilder = new TagFeedUrlBuilder();
        titleBuilder = new FilterTitleBuilder();
        intentFactory = new FeedIntentFactory();
    }
}
