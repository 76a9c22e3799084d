/*
 * The only MenuTabItem is both the only label-matched entry and the default, so every click ends
 * at OpenPageAction. The view is built in onCreate because it reads getUrl for the title. setUrl
 * must run first, and getContent stays null until then.
 */
package net.weldalia.android.nicovideo.history;

import android.os.Bundle;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.activity.ActivityBase;
import net.weldalia.android.nicovideo.view.MediaListView;

/**
 * Lists the items its tab set supplies; every row click runs OpenPageAction.
 */
public final class MenuListPage extends ListPageBase {
	public MenuListPage(ActivityBase activity, BaseTab tab) {
		super(activity, tab);

		MenuTabItem menuItem = new MenuTabItem(new OpenPageAction());
		itemActions.add(menuItem);
		this.defaultAction = menuItem;
		this.labelProvider = new MenuLabelProvider();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		activity.setTitle(tab.getTitle(getUrl()));
		ArrayList menuItems = tab.getListItems();
		String[] keys = new String[] { "text1" };

		// Each row shows the "text1" entry of the corresponding tab item.
		MediaListView listView = new MediaListView(activity, menuItems, this, "list", keys);
		content = listView;
		activity.setContentView(listView.getView());
	}
}
