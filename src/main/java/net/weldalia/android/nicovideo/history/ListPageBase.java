/*
 * Base controller for a list screen. It holds the activity, the tab, the current URL and the
 * content view that a subclass creates in onCreate. Context-menu selections go to the entry in
 * actions whose id matches the chosen item. Row clicks go to the entry in itemActions whose title
 * equals the labelProvider's label, and otherwise to defaultAction. Subclasses must set
 * labelProvider and defaultAction before any click arrives.
 */
package net.weldalia.android.nicovideo.history;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public class ListPageBase implements AdapterView.OnItemClickListener {
	protected final ArrayList<TabMenuEntry> actions = new ArrayList<TabMenuEntry>();
	protected final ArrayList<TabMenuEntry> itemActions = new ArrayList<TabMenuEntry>();
	protected final ActivityBase activity;
	private VideoUri currentUrl;
	protected final BaseTab tab;

	protected TabLabelProvider labelProvider;
	protected Object content;

	protected TabMenuEntry defaultAction;

	/**
	 * 指定されたタブセットによってコントローラを初期化する。
	 * @param activity アクティビティ
	 * @param tab タブセット
	 */
	public ListPageBase(ActivityBase activity, BaseTab tab) {
		this.activity = activity;
		this.tab = tab;
	}

	public void onStart() {
	}

	public void onCreate(Bundle bundle) {
	}

	// @{ コンテキストメニュー
	public final void createContextMenu(ContextMenu menu) {
		for(TabMenuEntry action : actions) {
			action.addToMenu(menu);
		}
	}

	public final void setUrl(VideoUri url) {
		currentUrl = url;
	}

	public final boolean onContextItemSelected(MenuItem item) {
		// The menu info must come from an adapter view, because the row position is read from it.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		int id = item.getItemId();
		boolean result = false;
		// The first entry with a matching id handles the selection. If no id matches, the method
		// returns false.
		for(TabMenuEntry menuItem : actions) {
			if(id == menuItem.getId()) {
				result = menuItem.handleSelection(this, info.position);
				break;
			}
		}
		return result;
	}

	public void onPause() {
	}

	public final VideoUri getUrl() {
		return currentUrl;
	}

	public final Object getContent() {
		return content;
	}

	// @{ インターフェース OnItemClickListener の実装

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// labelProvider must be non-null here. It is set in subclass constructors.
		String label = labelProvider.getLabel(activity);

		TabMenuEntry action = null;

		for(TabMenuEntry entry : itemActions) {
			if(label.equals(entry.getTitle())) {
				action = entry;
				break;
			}
		}

		// If no title matches the label, defaultAction is used. It must be set, or the next call
		// throws.
		if(action == null) {
			action = defaultAction;
		}

		action.handleSelection(this, position);
	}

}
