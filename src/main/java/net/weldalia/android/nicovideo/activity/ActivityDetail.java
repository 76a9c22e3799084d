/*
 * Displays one video's details from a ListItemNico passed as the "item" parcelable extra. The
 * media_detail layout is inflated, and its views are found by tag. They are filled with the item's
 * fields and with a thumbnail from the application's BitmapCache, and the layout is then set as
 * content.
 */
package net.weldalia.android.nicovideo.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.weldalia.android.listitem.ListItemNico;
import net.weldalia.android.nicovideo.App0;
import net.weldalia.android.nicovideo.BitmapCache;
import net.weldalia.android.nicovideo.ItemField;
import net.weldalia.android.nicovideo.R;

public class ActivityDetail extends ActivityBase {
	private TextView titleView, descriptionView, lengthView, dateView, viewCountView, commentCountView, mylistCountView;
	private ImageView thumbView;
	private View detailView;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application object supplies the shared bitmap cache used for the thumbnail.
		BitmapCache cache = ((App0) getApplication()).getImageCache();

		ListItemNico item = getIntent().getParcelableExtra("item");
		detailView = View.inflate(this, R.layout.media_detail, null);
		
		// Views are looked up by tag strings, not ids, so the tags in media_detail must match
		// these names exactly.
		titleView = (TextView)detailView.findViewWithTag("title");
		descriptionView = (TextView)detailView.findViewWithTag("description");
		lengthView = (TextView)detailView.findViewWithTag("length");
		dateView = (TextView)detailView.findViewWithTag("date");
		viewCountView = (TextView)detailView.findViewWithTag("total_view");
		commentCountView = (TextView)detailView.findViewWithTag("total_res");
		mylistCountView = (TextView)detailView.findViewWithTag("total_mylist");
		thumbView = (ImageView)detailView.findViewWithTag("thumb");

		Bitmap bitmap = cache.loadBitmap(item.get(ItemField.THUMNAIL_URL), null);

		Resources resources = this.getResources();
		String lbView = resources.getString(R.string.text_view);
		String lbComment = resources.getString(R.string.text_comment);
		String lbMylist = resources.getString(R.string.text_mylist);
		String lbUpload = resources.getString(R.string.text_upload);

		String upload = item.get(ItemField.UPLOAD);
		// The text_upload label is appended after the upload value, not prefixed.
		String dateTimeString = upload + lbUpload;

		titleView.setText(item.get(ItemField.TITLE));
		descriptionView.setText(item.get(ItemField.DESCRIPTION));
		lengthView.setText(item.get(ItemField.LENGTH));
		dateView.setText(dateTimeString);

		// The choice rests on TOTAL_VIEW alone. When it is non-null, TOTAL_VIEW, TOTAL_RES and
		// TOTAL_MYLIST are all shown; otherwise the three NUM_ fields are. Each count follows its
		// label, e.g. lbView + "1234".
		if (item.get(ItemField.TOTAL_VIEW) != null) {
			viewCountView.setText(lbView + item.get(ItemField.TOTAL_VIEW));
			commentCountView.setText(lbComment + item.get(ItemField.TOTAL_RES));
			mylistCountView.setText(lbMylist + item.get(ItemField.TOTAL_MYLIST));
		} else {
			// String concatenation turns a null field into the word "null" after the label.
			viewCountView.setText(lbView + item.get(ItemField.NUM_VIEW));
			commentCountView.setText(lbComment + item.get(ItemField.NUM_RES));
			mylistCountView.setText(lbMylist + item.get(ItemField.NUM_MYLIST));
		}

		thumbView.setImageBitmap(bitmap);
		setContentView(detailView);
    }
}
