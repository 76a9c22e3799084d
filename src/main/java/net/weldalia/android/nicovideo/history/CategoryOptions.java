/*
 * Configures a filter on the value parameter from one entry array and one value array, then loads
 * it.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class CategoryOptions extends FilterOptions {
	public CategoryOptions() {
		paramName = "value";
		entryResIds = new Integer[] { R.array.category_entries };
		valueResIds = new Integer[] { R.array.category_values_jp };
		load();
	}
}
