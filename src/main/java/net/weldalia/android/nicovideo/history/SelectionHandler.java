/*
 * Drives a list page's content after routing: it either refreshes pager and empty-view state from
 * already loaded items or starts a background load for the page's current URI.
 * ListController.onCreate chooses between the two, and the stored application URI is what
 * separates them.
 */
package net.weldalia.android.nicovideo.history;

import android.view.View;

import net.weldalia.android.nicovideo.App0;
import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;
import net.weldalia.android.nicovideo.view.MovieListView;
import net.weldalia.android.nicovideo.task.NicoListTask;
import net.weldalia.android.nicovideo.task.ResultMap;
import net.weldalia.reporting.Reporter;
import net.weldalia.reporting.ReporterFactory;

public final class SelectionHandler
{
	private Reporter logger = ReporterFactory.reporterFor( this );

	public static void updateSearchState( ListController target )
	{
		MovieListView listView = (MovieListView) target.getContent();

		VideoUri uri = target.getCurrentMedia();
		// Page count is turned into its decimal string for the pager label.
		String pageLabel = target.getPageCount() + "";

		String value = uri.getPage();
		// A URI without a page parameter is shown as page 1.
		if ( value == null )
		{
			value = "1";
		}

		listView.updatePage( value, pageLabel );
		int length = listView.getCount();
		// The empty view shows only when the list has zero rows; for example, 0 rows gives VISIBLE
		// and 3 gives GONE.
		int visibility = length > 0 ? View.GONE : View.VISIBLE;
		listView.setEmptyVisibility( visibility );
	}

	/**
	 * Always returns true; the result list arrives later through ListLoadTask.
	 */
	public final boolean select( ListController target )
	{
		VideoUri uri = target.getCurrentMedia();
		ActivityBase activity = target.activity;
		BaseTab tab = PageRouter.route( uri, activity );

		// The tab builds the service URL, so the same URI can map to different requests per tab
		// type.
		String serviceUrl = tab.getUrl( uri );
		logger.write( "onSelected", serviceUrl );

		ResultMap params = new ResultMap();
		params.put( "uri", serviceUrl );

		App0 application = (App0) activity.getApplication();
		// Storing the URI before the load lets a recreated ListController see a matching URL and
		// skip reloading.
		application.setVideoUri( uri );

		// Runs the fetch off the UI thread with the service URL under the "uri" key.
		new NicoListTask( new ListLoadTask( this, target ) ).execute( params );
		return true;
	}
}
