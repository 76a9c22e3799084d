/*
 * Shows a list of ListItemNico entries in rows inflated from listview_nico_item, filling a
 * thumbnail and six text views from item fields. Each row's views are found once by tag through
 * the ViewId enum and cached in an EnumViewMap stored as the row's tag, so recycled rows skip the
 * lookups. Thumbnails come from the bitmap cache held by the application holder. When an item has
 * no URL or the cache returns no bitmap, a background drawable is shown instead.
 */
package net.weldalia.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.weldalia.android.listitem.ListItemNico;
import net.weldalia.android.nicovideo.AppHolder;
import net.weldalia.android.nicovideo.BitmapCache;
import net.weldalia.android.nicovideo.ItemField;
import net.weldalia.android.nicovideo.R;
import net.weldalia.android.nicovideo.task.MessagePoster;
import net.weldalia.android.viewmap.EnumViewMap;

public final class NicoListAdapter extends ArrayAdapter implements
    CursorListAdapterContract {

  private final BitmapCache bitmapCache;
  private final int layoutResId;
  /**
   * The same list given to the ArrayAdapter superclass; getView reads rows from it directly.
   */
  private final List items;
  private final LayoutInflater inflater;
  private final MessagePoster poster;


  public List getItems() {
    return items;
  }

  @Override
  public View getView(final int position, final View convertView,
      final ViewGroup parent) {
    EnumViewMap viewHolder;
    View view;
    if (convertView == null) {
      // The row is inflated with no parent, so the layout parameters of the layout's root are not
      // applied.
      view = inflater.inflate(layoutResId, null);
      viewHolder = new EnumViewMap(ViewId.class);
      // Each ViewId's tag is searched once per new row; findViewWithTag returns null for a tag the
      // layout lacks.
      for (ViewId id : ViewId.values()) {
        viewHolder
            .putView(id, view.findViewWithTag(id.getTag()));
      }
      view.setTag(viewHolder);
    } else {
      view = convertView;
      viewHolder = (EnumViewMap) view.getTag();
    }

    ListItemNico item = (ListItemNico) items.get(position);
    if (item != null) {
      ImageView imageView = viewHolder.getImageView(ViewId.IMAGE);
      if (imageView != null) {
        String imageUrl = item.get(ItemField.THUMNAIL_URL);
        if (imageUrl != null) {
          // A null bitmap falls back to the same background drawable as a missing URL.
          Bitmap image = bitmapCache.loadBitmap(imageUrl, poster);
          if (image != null) {
            imageView.setImageBitmap(image);
          } else {
            imageView.setImageResource(R.drawable.background);
          }
        } else {
          imageView.setImageResource(R.drawable.background);
        }
      }

      TextView textView = viewHolder.getTextView(ViewId.TEXT1);
      if (textView != null) {
        String videoInfo = item.get(ItemField.TITLE);
        if (videoInfo != null) {
          textView.setText(videoInfo);
        } else {
          // A missing title shows a full-width ideographic space rather than empty text.
          textView.setText("\u3000");
        }
      }

      textView = viewHolder.getTextView(ViewId.TEXT2);
      if (textView != null) {
        String videoTime = item.get(ItemField.LENGTH);
        if (videoTime != null) {
          textView.setText(videoTime);
        } else {
          // A missing length shows a placeholder shaped like minutes:seconds.
          textView.setText("--:--");
        }
      }

      textView = viewHolder.getTextView(ViewId.TEXT3);
      if (textView != null) {
        // TEXT3 uses NUMBER first, then UPLOAD, then a single space.
        String num = item.get(ItemField.NUMBER);
        if (num != null) {
          textView.setText(num);
        } else {
          String dateTime = item.get(ItemField.UPLOAD);
          if (dateTime != null) {
            textView.setText(dateTime);
          } else {
            textView.setText(" ");
          }
        }
      }

      textView = viewHolder.getTextView(ViewId.TEXT4);
      if (textView != null) {
        // TEXT4 to TEXT6 each use their NUM_ field first and then the matching TOTAL_ field; when
        // both are null the view is given null.
        String num = item.get(ItemField.NUM_VIEW);
        if (num == null) {
          num = item.get(ItemField.TOTAL_VIEW);
        }
        textView.setText(num);
      }

      textView = viewHolder.getTextView(ViewId.TEXT5);
      if (textView != null) {
        String num = item.get(ItemField.NUM_RES);
        if (num == null) {
          num = item.get(ItemField.TOTAL_RES);
        }
        textView.setText(num);
      }

      textView = viewHolder.getTextView(ViewId.TEXT6);
      if (textView != null) {
        String num = item.get(ItemField.NUM_MYLIST);
        if (num == null) {
          num = item.get(ItemField.TOTAL_MYLIST);
        }
        textView.setText(num);
      }
    }

    return view;
  }

  /**
   * poster is handed to every loadBitmap call; the bitmap cache itself comes from the
   * application holder.
   */
  public NicoListAdapter(final Context context, final List items,
      final MessagePoster poster) {

    // The layout id is also passed to ArrayAdapter, although getView here inflates the layout
    // itself.
    super(context, R.layout.listview_nico_item, items);
    this.items = items;
    this.layoutResId = R.layout.listview_nico_item;
    this.inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.bitmapCache = AppHolder.getApp().getImageCache();

    this.poster = poster;
  }

}
