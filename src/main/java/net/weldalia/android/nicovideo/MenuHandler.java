/*
 * Options menu that adds an update item, whose selection goes to SelectionHandler with the list
 * controller, and delegates preference items to PrefMenu.
 */
package net.weldalia.android.nicovideo;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import net.weldalia.android.nicovideo.history.ListController;
import net.weldalia.android.nicovideo.history.SelectionHandler;

public final class MenuHandler implements MenuCallback {
	
	private final ListController refresher;
	private final PrefMenu prefMenu;
	private final SelectionHandler updateMenu;
	
	public MenuHandler(ListController mRefresher) {
		refresher = mRefresher;
		prefMenu = new PrefMenu();
		updateMenu = new SelectionHandler();
	}
	
	@Override
	public final boolean createMenu(Menu menu) {
		final int groupId = 0;
		final int order = 0;
		// Id 1001 must match the check in handleMenuItem.
		final int menuUpdate = 1001;
		menu.add(groupId, menuUpdate, order, R.string.menu_update);
		prefMenu.createMenu(menu);
		return true;
	}

	@Override
	public final boolean handleMenuItem(MenuItem item, Activity activity) {
		// Only the update item's result is returned; any other id returns false even when PrefMenu
		// acts on it.
		boolean result = false;
		int itemId = item.getItemId();
		
		if (itemId == 1001) {
			result = updateMenu.select(refresher);
		} else {
			prefMenu.handleMenuItem(item, activity);
		}
		return result;
	}

}
