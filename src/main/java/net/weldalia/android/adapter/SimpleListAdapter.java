/*
 * Shows StringLookup items in rows of listview_simple_item, writing one looked-up string for each
 * key into the TextView tagged with that key. A new row's TextViews are found once and kept in a
 * TagViewMap set as the row's tag, so recycled rows reuse them.
 */
package net.weldalia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import net.weldalia.android.listitem.StringLookup;
import net.weldalia.android.nicovideo.R;
import net.weldalia.android.viewmap.TagViewMap;

public final class SimpleListAdapter extends ArrayAdapter implements
    CursorListAdapterContract {

  private final int layoutResId;
  private final List items;
  private final LayoutInflater inflater;

  /**
   * Each key is both a view tag in the layout and a lookup key on every item; each key must match
   * a TextView tag, because getView calls setText without a null check.
   */
  private String[] keys;

  public SimpleListAdapter(final Context context, final List items, final String[] useKeys) {
    super(context, R.layout.listview_simple_item, items);
    this.items = items;
    this.layoutResId = R.layout.listview_simple_item;
    this.inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.keys = useKeys;
  }

  public List getItems() {
    return items;
  }

  @Override
  public View getView(final int position, final View convertView,
      final ViewGroup parent) {
    View view;
    TagViewMap viewHolder;
    if (convertView == null) {
      view = inflater.inflate(layoutResId, null);
      viewHolder = new TagViewMap();
      for (int i = 0, c = keys.length; i < c; i++) {
        final TextView tv = (TextView) view.findViewWithTag(keys[i]);
        viewHolder.putView(keys[i], tv);
      }
      view.setTag(viewHolder);
    } else {
      view = convertView;
      viewHolder = (TagViewMap) view.getTag();
    }
    // getItem reads the list passed to the superclass, so every item must implement StringLookup
    // or this cast fails.
    final StringLookup item = (StringLookup) getItem(position);
    for (int i = 0, c = keys.length; i < c; i++) {
      final String value = item.lookup(keys[i]);
      final TextView tv = viewHolder.getTextView(keys[i]);
      tv.setText(value);
    }
    return view;
  }

}
