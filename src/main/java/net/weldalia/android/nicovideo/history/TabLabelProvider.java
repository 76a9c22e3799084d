/*
 * Strategy returning a tab's label text for the given activity.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.activity.ActivityBase;

public abstract class TabLabelProvider {
	public abstract String getLabel(ActivityBase activity);
}
