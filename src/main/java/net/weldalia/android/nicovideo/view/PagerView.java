/*
 * Controls the bottom page bar: previous and next arrows around a "current / total" label, all
 * sharing one click listener. The arrows start hidden. setPage then shows or hides each arrow by
 * comparing the page strings.
 */
package net.weldalia.android.nicovideo.view;

import android.view.View;
import android.widget.TextView;

/**
 * ページャー(下部)を管理するためのクラス
 */
public final class PagerView {

	private final View bottomBar;
	private final TextView prevButton;
	private final TextView pageText;
	private final TextView nextButton;

	public PagerView(final View root, final View.OnClickListener clickListener ) {
		this.bottomBar = root.findViewWithTag("bottom");
		this.prevButton = (TextView) root.findViewWithTag("prev");
		this.pageText = (TextView) root.findViewWithTag("page");
		this.nextButton = (TextView) root.findViewWithTag("next");
		
		this.prevButton.setOnClickListener(clickListener);
		this.pageText.setOnClickListener(clickListener);
		// One listener serves all three views, so it has to tell them apart by the clicked view.
		this.nextButton.setOnClickListener(clickListener);		

		// Both arrows stay hidden until setPage first runs.
		this.prevButton.setVisibility(View.INVISIBLE);
		this.nextButton.setVisibility(View.INVISIBLE);
	}

	public void setBottomVisibility(final int visibility) {
		this.bottomBar.setVisibility(visibility);
	}


	public void setPage(final String currentPage, final String totalPage) {
		// For example, page "3" of "10" shows the text "3 / 10".
		this.pageText.setText(new StringBuilder(String.valueOf(currentPage)).append(" / ").append(totalPage).toString());
		
		int flag = View.VISIBLE;
		// Pages are compared as text. Page "1" hides prev, and "3" of "3" hides next, so "1" of
		// "1" hides both.
		if ("1".equals(currentPage)) {	// 先頭ページ
			flag = View.INVISIBLE;
		}
		this.prevButton.setVisibility(flag);

		flag = View.VISIBLE;
		if (totalPage.equals(currentPage)) {	// 末尾ページ
			flag = View.INVISIBLE;
		}
		this.nextButton.setVisibility(flag);

	}

}
