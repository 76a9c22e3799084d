/*
 * Marker interface that groups this package's list adapters under ListAdapter.
 */
package net.weldalia.android.adapter;

import android.widget.ListAdapter;

public interface CursorListAdapterContract extends ListAdapter {

}
