/*
 * Binds the rows of a database cursor into two-line list rows, copying each named column's string
 * into the view whose id sits at the same array index. The cursor, its validity flags and its
 * observers are shared with AdapterContentObserver, AdapterDataSetObserver and CursorFilter, which
 * change them directly. getCount, getItem, getItemId and getView all check cursorValid before they
 * read the cursor.
 */
package net.weldalia.android.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.FilterQueryProvider;
import android.widget.Filterable;
import android.widget.TextView;

import net.weldalia.android.listitem.CursorItem;

public final class CursorListAdapter extends BaseAdapter implements
    Filterable, CursorListAdapterContract {

  protected AdapterContentObserver contentObserver;
  /**
   * Field initializers run before the constructor body, so this observer already exists when the
   * constructor registers it.
   */
  protected DataSetObserver dataSetObserver = new AdapterDataSetObserver(this);
  protected Cursor cursor;
  /**
   * Whether the cursor may be read; it is cleared on invalidation, on a failed requery, or when
   * the filter installs a null cursor.
   */
  protected boolean cursorValid;
  /**
   * Set true in the constructor; the content observer requeries only while it is true.
   */
  protected boolean dataValid;
  /**
   * Index of the _id column, or -1 when there is no cursor.
   */
  protected int rowIdColumn;
  private CursorFilter filter;
  protected FilterQueryProvider filterQueryProvider;
  private LayoutInflater inflater;
  private String[] columnNames;
  private int[] viewIds;
  /**
   * View ids that are not found in this layout give null entries in the row tag, and getView skips
   * those.
   */
  private int layoutResId = android.R.layout.simple_list_item_2;

  public CursorListAdapter(final Context context, final Cursor cursor,
      final String[] columns, final int[] to) {
    super();
    this.inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.columnNames = columns;
    this.viewIds = to;
    this.cursor = cursor;
    boolean cursorPresent = cursor != null;
    this.dataValid = true;
    this.cursorValid = cursorPresent;
    this.rowIdColumn = cursorPresent ? cursor.getColumnIndexOrThrow("_id")
        : -1;
    this.contentObserver = new AdapterContentObserver(this);
    if (cursorPresent) {
      cursor.registerContentObserver(contentObserver);
      cursor.registerDataSetObserver(dataSetObserver);
    }
  }


  @Override
  public CursorItem getItem(final int position) {
    CursorItem item = null;
    if (cursorValid && cursor != null) {
      cursor.moveToPosition(position);
      item = new CursorItem(cursor);
    }
    return item;
  }

  @Override
  public int getCount() {
    if (cursorValid && cursor != null) {
      return cursor.getCount();
    }
    return 0;
  }

  @Override
  public Filter getFilter() {
    if (filter == null) {
      filter = new CursorFilter(this);
    }
    return filter;
  }

  @Override
  public long getItemId(int position) {
    if (cursorValid && cursor != null) {
      // A position the cursor cannot move to gives id 0 instead of an exception.
      if (cursor.moveToPosition(position)) {
        return cursor.getLong(rowIdColumn);
      } else {
        return 0;
      }
    } else {
      return 0;
    }
  }


  @Override
  public View getView(final int position, final View convertView,
      final ViewGroup parent) {
    if (cursorValid == false) {
      throw new IllegalStateException(
          "this should only be called when the cursor is valid");
    }
    if (cursor.moveToPosition(position) == false) {
      throw new IllegalStateException("couldn't move cursor to position "
          + position);
    }
    View view;
    if (convertView == null) {
      view = inflater.inflate(this.layoutResId, parent, false);
      // the row's tag holds its target views, in the order of viewIds
      View[] views = new View[viewIds.length];
      for (int i = 0, c = views.length; i < c; i++) {
        views[i] = view.findViewById(this.viewIds[i]);
      }
      view.setTag(views);
    } else {
      view = convertView;
    }

    View[] viewHolder = (View[]) view.getTag();

    for (int i = 0, c = viewIds.length; i < c; i++) {
      View v = viewHolder[i];
      if (v != null) {
        // Columns are looked up by name on every bind; a missing column leaves that view
        // untouched, so a recycled row keeps its earlier text.
        int columnIndex = cursor.getColumnIndex(columnNames[i]);
        if (columnIndex < 0) {
          continue;
        }
        String text = cursor.getString(columnIndex);
        // A null column value is shown as empty text.
        if (text == null) {
          text = "";
        }
        if (v instanceof TextView) {
          ((TextView) v).setText(text);
        }
      }
    }
    return view;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

}
