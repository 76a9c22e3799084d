/*
 * Configures a filter on the sort parameter from one ranking sort entry array and its value array.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class RankingSortOptions extends FilterOptions {
	public RankingSortOptions() {
		paramName = "sort";
		entryResIds = new Integer[] { R.array.ranking_sort_entries2 };
		valueResIds = new Integer[] { R.array.ranking_sort_values2 };
		load();
	}
}
