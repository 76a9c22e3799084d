/*
 * Menu part that adds a preferences item and opens the settings activity when that item is chosen.
 */
package net.weldalia.android.nicovideo;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import net.weldalia.android.nicovideo.activity.ActivitySetting;

public final class PrefMenu implements MenuCallback {
	
	private MenuHolder holder;
	
	public PrefMenu() {
		holder = new MenuHolder(this);
	}

	@Override
	public final boolean createMenu(Menu menu) {
		final int groupId = 0;
		final int order = 0;
		// Id 10 must match the check in handleMenuItem and stay distinct from other menu ids such
		// as 1001.
		final int menuPref = 10;
		menu.add(groupId, menuPref, order, R.string.menu_pref);
		return true;
	}

	@Override
	public final boolean handleMenuItem(MenuItem item, Activity activity) {
		boolean result = false;
		int itemId = item.getItemId();
		
		if (itemId == 10) {
			activity.startActivity(new Intent(activity, ActivitySetting.class));
			result = true;
		}
		return result;
	}

}
