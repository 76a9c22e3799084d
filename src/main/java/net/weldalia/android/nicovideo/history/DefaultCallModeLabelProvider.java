/*
 * Returns the stored call_mode preference from the activity's default shared preferences as the
 * tab label, or "none" if the key is unset.
 */
package net.weldalia.android.nicovideo.history;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class DefaultCallModeLabelProvider extends TabLabelProvider {

	@Override
	public final String getLabel(ActivityBase activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		return prefs.getString("call_mode", "none");
	}
}
