/*
 * Configures home state with one HomeOptions item, plain titles and SiteIntentFactory; no page
 * counter, base URL or URL builder is assigned.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class HomeTabSet extends PageState
{
	public HomeTabSet()
	{
            titleResId = R.string.title_default;
            items.add(new HomeOptions());
            titleBuilder = new PlainTitleBuilder();
            intentFactory = new SiteIntentFactory();
	}
}
