/*
 * Forwards clicks from the SearchListView controls it is given to ItemActions.onSearchClick,
 * together with the owning page.
 */
package net.weldalia.android.nicovideo.history;

import android.view.View;

final class TopBarClickListener implements View.OnClickListener {
	private SearchHistoryPage page;

	TopBarClickListener(SearchHistoryPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		ItemActions.onSearchClick(page, view);
	}
}
