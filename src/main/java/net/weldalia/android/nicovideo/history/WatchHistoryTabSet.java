/*
 * Settings for the watch-history page: its title resource and a single home filter.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class WatchHistoryTabSet extends PageState
{
	public WatchHistoryTabSet()
	{
		titleResId = R.string.title_watch_history;
		items.add( new HomeOptions() );

		// The title is built from the localized title string and the single HomeOptions entry.
		titleBuilder = new PlainTitleBuilder();
	}
}
