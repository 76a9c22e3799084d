/*
 * Configures a filter whose request parameter is "value", listing the combined "all" and category
 * choices.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class CategoryFilter extends FilterOptions
{
	public CategoryFilter()
	{
		paramName = "value";
		// The "all" arrays come first, so after load() the all-categories strings precede the
		// per-category ones in both the entries and values arrays.
		entryResIds = new Integer[] { R.array.category_all_entries, R.array.category_entries };
		valueResIds = new Integer[] { R.array.category_all_values_jp, R.array.category_values_jp };
		load();
	}
}
