/*
 * Filters the adapter by swapping its cursor. performFiltering gets a cursor from the adapter's
 * filterQueryProvider, or reuses the current one when no provider is set, and publishResults
 * installs it. On a swap the old cursor loses both adapter observers and is closed, and the new
 * cursor gains them, so the adapter keeps one registered cursor at a time. Android's Filter runs
 * performFiltering on a worker thread and publishResults on the UI thread.
 */
package net.weldalia.android.adapter;

import android.database.Cursor;
import android.widget.Filter;

final class CursorFilter extends Filter {

  private CursorListAdapter adapter;

  CursorFilter(final CursorListAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  public CharSequence convertResultToString(Object resultValue) {
    Cursor cursor = (Cursor) resultValue;
    if (cursor == null) {
      return "";
    }
    return cursor.toString();
  }

  @Override
  protected FilterResults performFiltering(CharSequence constraint) {
    Cursor cursor = adapter.cursor;
    if (adapter.filterQueryProvider != null) {
      cursor = adapter.filterQueryProvider.runQuery(constraint);
    }
    FilterResults results = new FilterResults();
    if (cursor != null) {
      results.count = cursor.getCount();
      results.values = cursor;
    } else {
      results.count = 0;
      results.values = null;
    }
    return results;
  }

  @Override
  protected void publishResults(CharSequence constraint, FilterResults results) {
    // When there is no query provider, the result is the current cursor, so this early return
    // keeps it from being closed and re-registered.
    Cursor oldCursor = adapter.cursor;
    if (results.values == oldCursor) {
      return;
    }
    Cursor newCursor = (Cursor) results.values;
    if (newCursor == adapter.cursor) {
      return;
    }
    if (adapter.cursor != null) {
      adapter.cursor.unregisterContentObserver(adapter.contentObserver);
      adapter.cursor.unregisterDataSetObserver(adapter.dataSetObserver);
      adapter.cursor.close();
    }
    adapter.cursor = newCursor;
    if (newCursor != null) {
      newCursor.registerContentObserver(adapter.contentObserver);
      newCursor.registerDataSetObserver(adapter.dataSetObserver);
      // The new cursor must have an _id column, because getItemId reads ids through rowIdColumn.
      adapter.rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
      adapter.cursorValid = true;
      adapter.notifyDataSetChanged();
    } else {
      adapter.rowIdColumn = -1;
      adapter.cursorValid = false;
      adapter.notifyDataSetInvalidated();
    }
  }
}
