/*
 * Static handlers behind the list row actions, each taking the page and a row position. Each
 * handler casts the page to the concrete type it expects (MenuListPage, HistoryPage,
 * ListController or SearchHistoryPage), so passing another page type throws ClassCastException.
 * Play and browse paths read a URL or id from the row and start an Intent through the page's
 * activity. Search paths first reorder the search history view, then URL-encode the term, blank it
 * if it is on the exclude list, and let the page's tab build the Intent.
 */
package net.weldalia.android.nicovideo.history;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.weldalia.android.listitem.ListItemNico;
import net.weldalia.android.listitem.StringLookup;
import net.weldalia.android.listitem.StringMapItem;
import net.weldalia.android.nicovideo.ItemField;
import net.weldalia.android.nicovideo.R;
import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;
import net.weldalia.android.nicovideo.activity.ActivityDetail;
import net.weldalia.android.nicovideo.activity.ActivityPlayer;
import net.weldalia.android.nicovideo.view.CursorListView;
import net.weldalia.android.nicovideo.view.MediaListView;
import net.weldalia.android.nicovideo.view.MovieListView;
import net.weldalia.android.nicovideo.view.SearchListView;

public final class ItemActions
{
	/**
	 * Starts an ACTION_VIEW Intent, so the system picks whichever app handles the parsed URI.
	 */
	static void openUri( ListPageBase target, String uri )
	{
		Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( uri ) );
		target.activity.startActivity( intent );
	}

	private static void removeItem( int position, ListController target )
	{
		( (MovieListView) target.getContent() ).getItem( position );
	}

	/**
	 * Reads the ItemField.LINK value of the row at position; it is the input for both playLink and
	 * openLinkInBrowser.
	 */
	private static String getLinkUrl( ListController target, int position )
	{
		return ( (MovieListView) target.getContent() ).getItem( position ).get( ItemField.LINK );
	}

	/**
	 * Opens the row's "text2" value through the page's tab. The value is not URL-encoded here,
	 * unlike the two search paths.
	 */
	public static boolean openLinkedPage( ListPageBase target, int position )
	{
		// Casts here, so this action only works on a MenuListPage whose content is a
		// MediaListView.
		MenuListPage menuListPage = (MenuListPage) target;

		MediaListView listView = (MediaListView) menuListPage.content;
		BaseTab tab = menuListPage.tab;

		VideoUri uri = menuListPage.getUrl();
		ActivityBase activity = menuListPage.activity;

		StringLookup item = listView.getItem( position );

		String value = item.lookup( "text2" );

		// The suffix comes from the tab; CategoryListTab supplies a ValueSuffix.
		UrlSuffix suffix = tab.queryModifier;
		// The raw "text2" value goes in as the path, and the tab's intent factory decides how the
		// suffix is applied.
		Intent intent = tab.createIntent( uri, activity, value, suffix );
		activity.startActivity( intent );

		return true;
	}

	/**
	 * Replaces the leading url_nico_watch prefix with url_uz_watch2 and hands the result to
	 * ActivityPlayer as the "path" extra. The prefix is removed by length only, not by matching,
	 * so with a 10-character prefix the id keeps characters 10 onward. An id shorter than the
	 * prefix throws StringIndexOutOfBoundsException.
	 */
	private static void openWatchPage( ListPageBase listPage, String id )
	{
		Activity activity = listPage.activity;
		Intent intent = new Intent( activity, ActivityPlayer.class );

		Resources resources = activity.getResources();
		int length = resources.getString( R.string.url_nico_watch ).length();

		intent.putExtra( "path", resources.getString( R.string.url_uz_watch2 ) + id.substring( length ) );

		activity.startActivity( intent );
	}

	/**
	 * Reads the "video_id" column from the cursor row behind the HistoryPage list.
	 */
	static String getVideoId( ListPageBase listPage, int position )
	{
		HistoryPage page = (HistoryPage) listPage;
		CursorListView listView = ( (CursorListView) page.getContent() );
		return listView.getItem( position ).getString( "video_id" );
	}

	/**
	 * Sends the whole ListItemNico to ActivityDetail under the "item" extra rather than rebuilding
	 * it there.
	 */
	static boolean showDetails( ListPageBase page, int position )
	{
		ListController controller = (ListController) page;
		Activity activity = controller.activity;
		ListItemNico item = ( (MovieListView) controller.getContent() ).getItem( position );
		Intent intent = new Intent( activity, ActivityDetail.class );
		intent.putExtra( "item", item );
		activity.startActivity( intent );
		return true;
	}

	static boolean playLink( ListPageBase page, int position )
	{
		ListController controller = (ListController) page;
		openWatchPage( controller, getLinkUrl( controller, position ) );
		removeItem( position, controller );
		return true;
	}

	static boolean openLinkInBrowser( ListPageBase page, int position )
	{
		ListController controller = (ListController) page;
		openUri( controller, getLinkUrl( controller, position ) );
		removeItem( position, controller );
		return true;
	}

	/**
	 * The stored video_id must start with something as long as the watch prefix, because
	 * openWatchPage strips that many characters.
	 */
	static boolean playHistoryItem( ListPageBase page, int position )
	{
		HistoryPage historyPage = (HistoryPage) page;
		openWatchPage( historyPage, getVideoId( historyPage, position ) );
		return true;
	}

	static boolean openHistoryItemInBrowser( ListPageBase page, int position )
	{
		// Passes the stored video_id unchanged to openUri as the URI to view.
		openUri( page, getVideoId( page, position ) );
		return true;
	}

	// Moves the chosen search term to the top of the history and searches it again
	static boolean searchFromHistory( ListPageBase target, int position )
	{
		SearchHistoryPage page = (SearchHistoryPage) target;
		ActivityBase activity = page.activity;
		SearchListView listView = (SearchListView) page.getContent();

		StringMapItem item = listView.getItem( position );
		// Removing before adding keeps the term from appearing twice.
		listView.removeItem( item );
		listView.addItem( item );
		listView.scrollToTop();

		String q = item.get( "text1" );
		VideoUri uri = page.getUrl();

		// Encoding happens before the exclude check, so exclude entries are compared with the
		// encoded form. A match sends an empty path to the tab.
		String excluded = excludeSearchTerm( activity.getResources(), encodeUrl( q ) );
		BaseTab tab = page.tab;
		activity.startActivity( tab.createIntent( uri, activity, excluded, tab.queryModifier ) );
		return true;
	}

	/**
	 * Does nothing unless the clicked view's tag is "search_button"; a tag that is not a String
	 * throws ClassCastException.
	 */
	public static void onSearchClick( ListPageBase target, View view )
	{
		SearchHistoryPage page = (SearchHistoryPage) target;

		String id = (String) view.getTag();
		if ( "search_button".equals( id ) )
		{
			ActivityBase activity = page.activity;
			SearchListView listView = (SearchListView) page.getContent();

			String q = listView.getSearchText().getText().toString();

			int count = listView.getCount();

			// Drops an existing history row whose text equals the typed text exactly
			// (case-sensitive), so resubmitting a term moves it rather than duplicating it. Only
			// the first match is removed, and breaking right away also avoids iterating with a
			// stale count after removal.
			for ( int i = 0; i < count; i++ )
			{
				StringMapItem item = listView.getItem( i );
				String value = item.get( "text1" );
				if ( value.equals( q ) )
				{
					listView.removeItem( item );
					break;
				}
			}

			// An empty query is still recorded as a history row.
			StringMapItem item = new StringMapItem();
			item.put( "text1", q );
			listView.addItem( item );
			listView.scrollToTop();

			VideoUri uri = page.getUrl();

			q = encodeUrl( q );
			String excluded = excludeSearchTerm( activity.getResources(), q );
			BaseTab tab = page.tab;
			Intent intent = tab.createIntent( uri, activity, excluded, tab.queryModifier );
			activity.startActivity( intent );
		}
	}

	/**
	 * Returns "" when term equals any entry of R.array.search_exclude, else term unchanged. For
	 * example, an exclude list {"x"} turns "x" into "" and leaves "y" as "y".
	 */
	private static String excludeSearchTerm( Resources resources, String term )
	{
		String[] excludes = resources.getStringArray( R.array.search_exclude );
		for ( String search : excludes )
		{
			if ( term.equals( search ) )
				return "";
		}
		return term;
	}

	/**
	 * UTF-8 is always supported on the platform, so the catch branch is not reached in practice;
	 * if it were, null would be returned.
	 */
	static String encodeUrl( String q )
	{
		String encoded = null;
		try
		{
			encoded = URLEncoder.encode( q, "UTF-8" );
		}
		catch ( UnsupportedEncodingException e )
		{
			e.printStackTrace();
		}

		return encoded;
	}
}
