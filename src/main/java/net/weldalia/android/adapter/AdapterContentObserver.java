/*
 * Re-runs the adapter's cursor query whenever the cursor reports a content change, and records in
 * cursorValid whether that requery succeeded.
 */
package net.weldalia.android.adapter;

import android.database.ContentObserver;
import android.os.Handler;

final class AdapterContentObserver extends ContentObserver {

  private CursorListAdapter adapter;

  public AdapterContentObserver(final CursorListAdapter adapter) {
    super(new Handler());
    this.adapter = adapter;
  }

  @Override
  public boolean deliverSelfNotifications() {
    return true;
  }

  @Override
  public void onChange(boolean selfChange) {
    // A requery runs only while data is marked valid and the cursor is present and still open.
    if (adapter.dataValid && adapter.cursor != null
        && adapter.cursor.isClosed() == false) {
      adapter.cursorValid = adapter.cursor.requery();
    }
  }
}
