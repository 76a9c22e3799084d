/*
 * Relays the cursor's data-set events to the adapter, setting cursorValid before notifying, so
 * getCount and getItem (which read that flag) already see the new state.
 */
package net.weldalia.android.adapter;

import android.database.DataSetObserver;

final class AdapterDataSetObserver extends DataSetObserver {

  private CursorListAdapter adapter;

  AdapterDataSetObserver(final CursorListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onChanged() {
    adapter.cursorValid = true;
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onInvalidated() {
    adapter.cursorValid = false;
    adapter.notifyDataSetInvalidated();
  }
}
