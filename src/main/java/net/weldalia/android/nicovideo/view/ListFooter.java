/*
 * Inflates list_footer and keeps its progress indicator and button, found by the tags
 * "footer_progress" and "footer_button". A list can then show loading progress or drop the button.
 */
package net.weldalia.android.nicovideo.view;

import android.content.Context;
import android.view.View;

import net.weldalia.android.nicovideo.R;

/**
 * list_footer.xml を管理するための軽量の独自クラス
 */
public final class ListFooter {

	private final View root;
	private final View progressBar;
	private final View button;
	
	public ListFooter(final Context context) {

		this.root = View.inflate(context, R.layout.list_footer, null);
		this.progressBar = this.root.findViewWithTag("footer_progress");
		this.button = this.root.findViewWithTag("footer_button");
	}


	public void hideButton() {
		// Uses GONE rather than INVISIBLE, so the button stops taking up space in the footer.
		this.button.setVisibility(View.GONE);		
	}

	public void setProgressVisibility(final int visibility) {
		this.progressBar.setVisibility(visibility);		
	}

	public View getRoot() {
		return this.root;
	}

}
