/*
 * Holds the TextView tagged "empty" inside the given root so its visibility can be toggled; the
 * root must contain that tag.
 */
package net.weldalia.android.nicovideo.view;

import android.view.View;
import android.widget.TextView;

/**
 * EmptyView を管理するための軽量の独自クラス
 */
public final class EmptyView {

	private final TextView emptyView;
	
	public EmptyView(final View root) {
		this.emptyView = (TextView)root.findViewWithTag("empty");
	}

	public void setEmptyVisibility(final int visibility) {
		this.emptyView.setVisibility(visibility);		
	}

}
