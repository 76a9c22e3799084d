/*
 * Handles pager clicks, choosing the branch by the clicked view's String tag. "prev" and "next"
 * step one page within 1..pageCount. "page" opens a PageDialog, "button1" jumps to the typed
 * number and "button2" only closes the dialog. A jump rebuilds the app URL from the current type,
 * value, sort and new page, stores it as owner.currentMedia and sets it on the activity. It then
 * asks owner's selection handler to select controller. State is read from owner only.
 */
package net.weldalia.android.nicovideo.history;

import android.view.View;

import net.weldalia.android.nicovideo.PageDialog;
import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;

final public class PagerClickListener implements View.OnClickListener {
	private final ListController controller;
	private ListController owner;

	public PagerClickListener(ListController owner, ListController controller) {
		this.owner = owner;
		this.controller = controller;
	}

	/**
	 * A URL without a page counts as page 1. A non-numeric page throws NumberFormatException.
	 */
	private static int pageNumber(VideoUri part) {
		String value = part.getPage();
		if(value == null)
			value = "1";
		return Integer.parseInt(value);
	}

	private void goToPage(VideoUri currentUrl, int page) {
		ListController host = owner;
		ActivityBase activity = host.activity;

		StringBuilder buffer = new StringBuilder();
		buffer.append("app://net.weldalia.android.nicovideo/?type=");
		buffer.append(currentUrl.getType());
		buffer.append("&value=");
		buffer.append(currentUrl.getValue());
		buffer.append("&sort=");
		buffer.append(currentUrl.getSort());
		buffer.append("&page=");
		buffer.append(page);

		String url = buffer.toString();

		// currentMedia is replaced before select so that later reads of it see the new page.
		host.currentMedia = new VideoUri(url);

		activity.setUri(url);
		host.selectionHandler.select(controller);
	}

	@Override
	public void onClick(View view) {
		// Every clicked view must carry a non-null String tag, or the equals calls below throw.
		String key = (String)view.getTag();
		ListController host = owner;
		if(key.equals("prev")) {
			int pageCount = host.getPageCount();
			// With one page or none, the pager buttons do nothing.
			if(pageCount > 1) {
				VideoUri currentUrl = host.currentMedia;
				int page = pageNumber(currentUrl) - 1;
				// On page 1, prev gives 0 and nothing happens; on page 3 it moves to 2.
				if(page > 0) {
					goToPage(currentUrl, page);
				}
			}
		} else if(key.equals("next")) {
			int pageCount = host.getPageCount();
			if(pageCount > 1) {
				VideoUri currentUrl = host.currentMedia;
				int page = pageNumber(currentUrl) + 1;
				// On page 5 of 5, next gives 6, which exceeds 5, so nothing happens.
				if(page <= pageCount) {
					goToPage(currentUrl, page);
				}
			}
		} else if(key.equals("page")) {
			int pageCount = host.getPageCount();
			if(pageCount > 1) {
				// Kept in pageDialog so button1 and button2 can read and dismiss the same dialog.
				host.pageDialog = new PageDialog(host.activity, this);
				host.pageDialog.show();
			}
		} else if("button1".equals(key)) {
			host.pageDialog.dismiss();
			String text = host.pageDialog.getText();
			// Only a null text defaults to page 1.
			if(text == null) {
				text = "1";
			}
			// Non-numeric text makes parseInt throw. The empty catch swallows it, so the dialog
			// just closes.
			try {
				int number = Integer.parseInt(text);
				goToPage(host.currentMedia, number);
			} catch(Exception e) {
			}
		} else if("button2".equals(key)) {
			host.pageDialog.dismiss();
		}
	}
}
