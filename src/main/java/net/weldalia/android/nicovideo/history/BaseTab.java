/*
 * Adapts a tab to the activity lifecycle and menus by delegating every call to objects that each
 * subclass constructor assigns. tabSet answers page counts, intents, titles, URLs and filter
 * lists; controller handles list creation, context menus, clicks, resume and pause; optionsMenu
 * builds and handles the options menu. The methods are final, so subclasses differ only in which
 * objects they plug in.
 */
package net.weldalia.android.nicovideo.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import net.weldalia.android.listitem.StringMapItem;
import net.weldalia.android.nicovideo.MenuCallback;
import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public abstract class BaseTab {
    protected PageState tabSet;
    /**
     * Passed to tabSet.getItem to pick the filter behind getListItems; tabs that never assign it
     * use 0.
     */
    protected int tabCategory;
    protected ListPageBase controller;
    protected MenuCallback optionsMenu;
    protected UrlSuffix queryModifier;
    public int visibility;

    public BaseTab() {
    }

    public final int getPageCount(VideoUri uriSpec, int count) {
        int pageCount = tabSet.countPages(uriSpec, count);
        // Clamps the result to at least one page, so a counter returning 0 or -3 still yields 1.
        if (pageCount <= 0)
            pageCount = 1;
        return pageCount;
    }

    public final Intent createIntent(VideoUri uriSpec, ActivityBase activity,
            String query, UrlSuffix modifier) {
        return tabSet.createIntent(uriSpec, activity, query, modifier);
    }

    public final CharSequence getTitle(VideoUri uriSpec) {
        return tabSet.buildTitle(uriSpec);
    }

    public final ArrayList getListItems() {
        ArrayList list = new ArrayList();

        FilterOptions filter = tabSet.getItem(tabCategory);
        // Entries go under key text1 and values under text2, both into the same list.
        StringMapItem.fillList(list, "text1", filter.getEntries());
        StringMapItem.fillList(list, "text2", filter.getValues());

        return list;
    }

    public final void onCreate(Bundle savedInstance) {
        controller.onCreate(savedInstance);
    }

    public final void onCreateContextMenu(ContextMenu contextMenu) {
        controller.createContextMenu(contextMenu);
    }

    public final void onItemClick(AdapterView adapterView, View view, int index,
            long id) {
        controller.onItemClick(adapterView, view, index, id);
    }

    public final boolean onCreateOptionsMenu(Menu menu) {
        return optionsMenu.createMenu(menu);
    }

    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Routes options selections to the controller's context-item handler; handleMenuItem is
        // the route to optionsMenu.
        return controller.onContextItemSelected(menuItem);
    }

    public final boolean handleMenuItem(MenuItem menuItem, Activity activity) {
        return optionsMenu.handleMenuItem(menuItem, activity);
    }

    public final String getUrl(VideoUri uriSpec) {
        return tabSet.buildUrl(uriSpec);
    }

    public final void onResume() {
        controller.onStart();
    }

    public final void onPause() {
        controller.onPause();
    }

    public final void refresh(VideoUri uriSpec) {
        controller.setUrl(uriSpec);
    }
}
