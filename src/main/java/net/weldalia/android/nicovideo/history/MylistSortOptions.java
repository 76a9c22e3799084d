/*
 * Configures a filter on the sort parameter from one mylist sort entry array and its value array,
 * then loads it.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class MylistSortOptions extends FilterOptions {
    public MylistSortOptions() {
        paramName = "sort";
        entryResIds = new Integer[] { R.array.sort_mylist_entries };
        valueResIds = new Integer[] { R.array.sort_mylist_values_new };
        load();
    }
}
