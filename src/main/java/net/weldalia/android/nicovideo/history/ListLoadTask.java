/*
 * Drives a movie list through a load. onStart empties the list and the image cache, refreshes,
 * shows the footer and hides the empty view. onResult reads "list" and "total" from the result and
 * sets the host's page count. It then replaces the items in place, hides the footer and updates
 * the search state. Both callbacks need the host's content to be a MovieListView.
 */
package net.weldalia.android.nicovideo.history;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.weldalia.android.nicovideo.AppHolder;
import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;
import net.weldalia.android.nicovideo.task.ResultMap;
import net.weldalia.android.nicovideo.task.TaskListener;
import net.weldalia.android.nicovideo.view.MovieListView;

final class ListLoadTask extends TaskListener {
	private SelectionHandler selectionHandler;
	private final ListController host;

	public ListLoadTask(SelectionHandler selectionHandler, ListController host) {
		this.selectionHandler = selectionHandler;
		this.host = host;
	}

	@Override
	protected void onStart() {
		MovieListView listView = (MovieListView)host.getContent();

		listView.getItems().clear();

		// The image cache is cleared together with the list.
		AppHolder.getApp().getImageCache().clear();

		listView.refresh();
		listView.hideFooter();
		listView.setFooterVisibility(View.VISIBLE);
		listView.setEmptyVisibility(View.GONE);
	}

	@Override
	protected void onResult(ResultMap result) {
		ActivityBase activity = host.activity;
		VideoUri currentUrl = host.getCurrentMedia();
		MovieListView listView = (MovieListView)host.getContent();

		List items = (ArrayList)result.get("list");
		// "total" must be present as an Integer; if it is missing, intValue throws.
		int totalCount = ((Integer)result.get("total")).intValue();
		
		// The page count is chosen by the router for the current URL. For example, a 32-per-page
		// counter turns a total of 70 into 3 pages.
		int pageCount = PageRouter.route(currentUrl, activity).getPageCount(currentUrl, totalCount);

		host.setPageCount(pageCount);

		List current = listView.getItems();

		// The view's own list is cleared and refilled rather than swapped, so the view keeps
		// showing the same list object.
		current.clear();
		current.addAll(items);

		listView.refresh();
		listView.hideFooter();
		listView.setFooterVisibility(View.GONE);

		SelectionHandler.updateSearchState(host);
	}
}
