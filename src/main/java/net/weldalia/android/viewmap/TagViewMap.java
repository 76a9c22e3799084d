/*
 * Maps arbitrary keys to views and returns them cast to TextView; an unmapped key gives null.
 */
package net.weldalia.android.viewmap;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

public final class TagViewMap {
	
	private final HashMap views = new HashMap();
	
	public final void putView(Object key, View view) {
		views.put(key, view);
	}
	
	private View findView(Object key) {
		return (View) views.get(key);
	}
	
	public final TextView getTextView(Object key) {
		return (TextView) findView(key);
	}

}
