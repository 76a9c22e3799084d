/*
 * Gives the fixed label Menu regardless of the activity passed in.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class MenuLabelProvider extends TabLabelProvider {
	@Override
	public final String getLabel(ActivityBase activity) {
		return "Menu";
	}
}
