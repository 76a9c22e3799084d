/*
 * Maps enum constants of one type to views and returns them cast to TextView or ImageView.
 */
package net.weldalia.android.viewmap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.EnumMap;

public final class EnumViewMap {
	
	private EnumMap views;

	public EnumViewMap(Class elementType) {
		views = new EnumMap(elementType);
	}
	
	public final void putView(Enum key, View view) {
		views.put(key, view);
	}
	
	private View findView(Enum key) {
		return (View) views.get(key);
	}
	
	/**
	 * Returns null for an unmapped key; a view of another class throws ClassCastException.
	 */
	public final TextView getTextView(Enum key) {
		return (TextView) findView(key);
	}
	
	public final ImageView getImageView(Enum key) {
		return (ImageView) findView(key);
	}

}
