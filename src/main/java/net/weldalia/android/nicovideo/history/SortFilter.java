/*
 * Configures a filter whose request parameter is "sort", loaded from a single entry array and a
 * single value array.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class SortFilter extends FilterOptions
{
	public SortFilter()
	{
		paramName = "sort";
		entryResIds = new Integer[] { R.array.sort_entries };
		valueResIds = new Integer[] { R.array.sort_values_new };
		load();
	}
}
