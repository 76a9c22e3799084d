/*
 * Configures ranking state: RankingSortOptions then CategoryGroupOptions as items, a
 * SinglePageCounter, the ranking base URL, rankingUrl-based URLs (base + sort + value + "?" + rss
 * extension), filter titles and feed intents.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class RankingTabSet extends PageState {
    public RankingTabSet() {
        titleResId = R.string.title_ranking;
        items.add(new RankingSortOptions());
        items.add(new CategoryGroupOptions());
        pageCounter = new SinglePageCounter();
        categoryRes = R.string.url_nico_ranking;
        urlBuilder = new RankingFeedUrlBuilder();
        titleBuilder = new FilterTitleBuilder();
        intentFactory = new FeedIntentFactory();
    }
}
