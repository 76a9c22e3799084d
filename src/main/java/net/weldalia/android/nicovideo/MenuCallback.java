/*
 * Contract for objects that add options-menu entries and handle the selected item.
 */
package net.weldalia.android.nicovideo;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

public interface MenuCallback {
	
	boolean createMenu(Menu menu);
	
	boolean handleMenuItem(MenuItem item, Activity activity);

}
