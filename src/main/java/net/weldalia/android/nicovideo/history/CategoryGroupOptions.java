/*
 * Configures a filter on the value parameter from three entry id arrays and three value id arrays
 * given in matching order, then calls load once both are assigned.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class CategoryGroupOptions extends FilterOptions {
    public CategoryGroupOptions() {
        paramName = "value";
        entryResIds = new Integer[] { R.array.category_all_entries,
                R.array.category_group_entries, R.array.category_entries };
        valueResIds = new Integer[] { R.array.category_all_values_en,
                R.array.category_group_values_en, R.array.category_values_en };
        load();
    }
}
