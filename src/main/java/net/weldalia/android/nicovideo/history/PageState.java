package net.weldalia.android.nicovideo.history;

import android.content.Intent;
import android.content.res.Resources;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.AppHolder;
import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;

/**
 * Subclasses must assign each builder they use. Any that is left null makes the delegating method
 * throw NullPointerException.
 */
public class PageState
{
	protected int titleResId;
	/**
	 * getItem casts entries to FilterOptions, so only such objects belong here.
	 */
	protected final ArrayList items = new ArrayList();

	protected FeedUrlBuilder urlBuilder;
	protected TitleBuilder titleBuilder;
	protected IntentFactory intentFactory;
	protected PageCounter pageCounter;

	protected int categoryIndex;

	public final Intent createIntent( VideoUri uri, ActivityBase activity, String path, UrlSuffix modifier )
	{
		return intentFactory.createIntent( uri, activity, path, modifier );
	}

	/**
	 * The title builder gets the localized title and the filter list.
	 */
	public final String buildTitle( VideoUri uri )
	{
		ArrayList filter = this.items;
		Resources resources = AppHolder.getResources();
		String string = resources.getString( titleResId );
		return titleBuilder.buildTitle( uri, string, filter );
	}

	/**
	 * Delegates to pageCounter, which must be set.
	 */
	public final int findPosition( VideoUri uri, int count )
	{
		return pageCounter.countPages( uri, count );
	}

	public final FilterOptions getItem( int index )
	{
		return (FilterOptions) items.get( index );
	}

	/**
	 * categoryIndex is passed as the builder's index.
	 */
	public final String buildUrl( VideoUri uri )
	{
		int index = categoryIndex;
		String url = urlBuilder.buildUrl( uri, index );
		return url;
	}
}
