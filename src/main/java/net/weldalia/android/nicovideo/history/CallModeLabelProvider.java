/*
 * Labels the tab with the call_mode value from the activity's default shared preferences, falling
 * back to "none" when that key has no value.
 */
package net.weldalia.android.nicovideo.history;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class CallModeLabelProvider extends TabLabelProvider
{
	@Override
	public final String getLabel(ActivityBase activity)
	{
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            return prefs.getString("call_mode", "none");
    }
}
