/*
 * Configures the home filter from one entry array and one value array, with no parameter name
 * assigned.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.R;

public final class HomeOptions extends FilterOptions {
    public HomeOptions() {
        entryResIds = new Integer[] { R.array.home_entries };
        valueResIds = new Integer[] { R.array.home_values };
        load();
    }
}
