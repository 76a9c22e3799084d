/*
 * Per-page settings holder that delegates title, URL, page-count and Intent building to strategy
 * objects assigned by subclasses. Subclasses fill titleResId, the filter list and whichever
 * builders they need in their constructors. A builder left null makes its matching method throw
 * NullPointerException.
 */
package net.weldalia.android.nicovideo.history;

import android.content.Intent;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.AppHolder;
import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public class PageState
{
	protected int titleResId;
	/**
	 * Holds FilterOptions instances; getItem casts each element, and index must be below the list
	 * size.
	 */
	protected final ArrayList items = new ArrayList();

	protected FeedUrlBuilder urlBuilder;
	protected TitleBuilder titleBuilder;
	protected IntentFactory intentFactory;
	protected PageCounter pageCounter;

	protected int categoryRes;

	/**
	 * The tab's createIntent calls in ItemActions end up here when the tab forwards to its
	 * PageState.
	 */
	public final Intent createIntent( VideoUri uri, ActivityBase activity, String path, UrlSuffix modifier )
	{
		return intentFactory.createIntent( uri, activity, path, modifier );
	}

	/**
	 * The title builder gets the localized title and the filter list.
	 */
	public final String buildTitle( VideoUri uri )
	{
		return titleBuilder.buildTitle( uri, AppHolder.getResources().getString( titleResId ), items );
	}

	public final int countPages( VideoUri uri, int count )
	{
		return pageCounter.countPages( uri, count );
	}

	public final FilterOptions getItem( int index )
	{
		return (FilterOptions) items.get( index );
	}

	/**
	 * categoryRes is passed to the builder.
	 */
	public final String buildUrl( VideoUri uri )
	{
		return urlBuilder.buildUrl( uri, categoryRes );
	}
}
