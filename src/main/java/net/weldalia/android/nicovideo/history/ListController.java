/*
 * Page controller for a video list. It wires the details, play and share menu items, builds the
 * MovieListView in onCreate, and resolves which media URI to show. That URI comes from the
 * launching Intent, falling back to the one stored in the application. When the stored URI
 * matches, only the pager and empty view are updated from existing items. Otherwise
 * SelectionHandler starts an asynchronous load, which records the URI in the application.
 */
package net.weldalia.android.nicovideo.history;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.App0;
import net.weldalia.android.nicovideo.PageDialog;
import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;
import net.weldalia.android.nicovideo.view.MovieListView;

public final class ListController extends ListPageBase
{
	/**
	 * Total page count shown in the pager label; stays 1 until setPageCount is called.
	 */
	private int pageCount = 1;
	private final ControllerHolder keyHandler = new ControllerHolder( this );
	final SelectionHandler selectionHandler = new SelectionHandler();
	/**
	 * Set by onCreate, so getCurrentMedia returns null before that.
	 */
	VideoUri currentMedia;
	PageDialog pageDialog;

	public ListController( ActivityBase activity, BaseTab tab )
	{
		super( activity, tab );

		ShowDetailsAction detail = new ShowDetailsAction();
		DetailsMenuItem details = new DetailsMenuItem( detail );
		PlayMenuItem playMenuItem = new PlayMenuItem( new PlayAction() );
		SendIntentMenuItem share = new SendIntentMenuItem( new BrowserAction() );

		// The same three items, in the same order, serve both the options menu and the per-item
		// menu.
		actions.add( details );
		actions.add( playMenuItem );
		actions.add( share );

		itemActions.add( details );
		itemActions.add( playMenuItem );
		itemActions.add( share );

		// A plain row tap therefore plays the video.
		defaultAction = playMenuItem;
		labelProvider = new DefaultCallModeLabelProvider();
	}

	/**
	 * Relies on onCreate having set content to a MovieListView.
	 */
	@Override
	public final void onStart()
	{
		super.onStart();
		MovieListView listView = (MovieListView) content;
		listView.refresh();
	}

	public final void setPageCount( int count )
	{
		pageCount = count;
	}

	@Override
	public final void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		PagerClickListener pagerListener = new PagerClickListener( this, this );
		ActivityBase activity = this.activity;
		activity.setVolumeControlStream( AudioManager.STREAM_MUSIC );

		ListRefreshTask refreshTask = new ListRefreshTask( this );
		// The list view is backed by the application's shared item list, which is what lets a
		// recreated page reuse earlier results.
		ArrayList items = ( (App0) activity.getApplication() ).getItems();
		MovieListView listView = new MovieListView( activity, items, this, activity, pagerListener, "list",
				refreshTask );
		content = listView;

		View root = listView.getRoot();

		listView.setPagerVisibility( tab.visibility );

		// Routing and the title use the Intent's URI before the fallback below, so an Intent
		// without a URL gets the home tab title.
		VideoUri currentMedia = new VideoUri( activity.getIntent() );

		BaseTab routedTab = PageRouter.route( currentMedia, activity );
		activity.setUri( currentMedia.getUrl() );
		activity.setTitle( routedTab.getTitle( currentMedia ) );

		this.currentMedia = currentMedia;
		VideoUri videoUri = ( (App0) activity.getApplication() ).getVideoUri();

		// An Intent with no URL falls back to the application's stored VideoUri.
		if ( this.currentMedia.getUrl() == null )
		{
			this.currentMedia = videoUri;
		}

		String storedUrl = videoUri.getUrl();
		// A null stored URL never matches, so the first visit always takes the select branch and
		// loads.
		if ( storedUrl != null && storedUrl.equals( this.currentMedia.getUrl() ) )
		{
			// Same URI as last loaded: no network request, only the page number and empty-view
			// state are refreshed from the existing items.
			SelectionHandler.updateSearchState( this );
		}
		else
		{
			// A different URI starts a load task and stores this URI in the application.
			selectionHandler.select( this );
		}

		// Runs last, after the list view and title are fully set up.
		activity.setContentView( root );
	}

	public final int getPageCount()
	{
		return pageCount;
	}

	public final VideoUri getCurrentMedia()
	{
		return currentMedia;
	}
}
