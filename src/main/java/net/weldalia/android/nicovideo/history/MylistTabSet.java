/*
 * Configures mylist page state. It sets the title and category resources, one MylistSortOptions
 * entry and a SinglePageCounter, which gives one page for any count. It also sets
 * SortFeedUrlBuilder, ValueTitleBuilder and FeedIntentFactory.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class MylistTabSet extends PageState {
	public MylistTabSet() {
		this.titleResId = R.string.title_mylist;
		this.items.add(new MylistSortOptions());
		this.pageCounter = new SinglePageCounter();
		this.categoryRes = R.string.url_nico_mylist;
		this.urlBuilder= new SortFeedUrlBuilder();
		this.titleBuilder = new ValueTitleBuilder();
		this.intentFactory = new FeedIntentFactory();
	}
}
