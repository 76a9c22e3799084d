/*
 * Tests watch history end to end. Rows inserted through the history content provider appear on the
 * watchHistory screen, where a tap plays or opens them depending on the call mode and the context
 * menu deletes them. The provider's update, delete and query are checked directly, and the
 * bookmarks screen is checked against a stub bookmarks provider.
 */
package net.weldalia.android.nicovideo;

import static net.weldalia.android.nicovideo.Screens.APP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Browser;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import net.weldalia.android.nicovideo.activity.ActivityMain;
import net.weldalia.android.nicovideo.activity.ActivityPlayer;
import net.weldalia.android.nicovideo.provider.ContentProviderActivity;
import net.weldalia.stubs.BrowserBookmarks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	private static final Uri HISTORY = Uri.parse("content://net.weldalia.android.nicovideo.provider.history_watch");

	/**
	 * Inserts one watch-history row with a full watch URL as video_id and a fixed watch time, and
	 * returns the new row's URI.
	 */
	private static Uri watched(ContentResolver resolver, String id, String title) {
		ContentValues values = new ContentValues();
		values.put("video_id", "http://www.nicovideo.jp/watch/" + id);
		values.put("watch_time", "2008-03-01 12:00");
		values.put("title", title);
		return resolver.insert(HISTORY, values);
	}

	/**
	 * Finds the row view by Android id, where Screens.rowText looks views up by tag.
	 */
	private static String rowText(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void insertedRowsShowAndPlayAndDelete() {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		watched(resolver, "sm1001", "音楽 踊ってみた その1");
		watched(resolver, "sm1002", "ゲーム ゆっくり解説 その2");
		ActivityMain history = Screens.start(APP + "?type=watchHistory");
		assertEquals("視聴履歴", history.getTitle().toString());
		ListView list = Screens.list(history);
		// Rows keep insertion order, so position 1 is the second insert; text1 shows the title and
		// text2 shows the video_id.
		assertEquals(2, list.getCount());
		assertEquals("ゲーム ゆっくり解説 その2", rowText(list, 1, android.R.id.text1));
		assertEquals("http://www.nicovideo.jp/watch/sm1002", rowText(list, 1, android.R.id.text2));

		Intent play = Screens.tap(history, list, 1);
		assertEquals(ActivityPlayer.class.getName(), play.getComponent().getClassName());
		// In the default call mode the tap opens ActivityPlayer, and the path keeps watch/sm1002
		// but on the uzgw.test host.
		assertEquals("http://uzgw.test/watch/sm1002", play.getStringExtra("path"));
		// After switching to SendIntent, the same tap sends a VIEW intent with the stored link
		// instead.
		VideoListTest.setCallMode(history, "SendIntent");
		Intent view = Screens.tap(history, list, 1);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.nicovideo.jp/watch/sm1002", view.getDataString());

		ContextMenu menu = new ContextMenuBuilder(history);
		history.onCreateContextMenu(menu, list, null);
		assertEquals(3, menu.size());
		// Selecting item 2004 on position 0 removes the first row, so the list then holds only the
		// second insert.
		history.onContextItemSelected(new RoboMenuItem(2004) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(list, 0, 0);
			}
		});
		// settle lets the main looper and background tasks finish before the count is read.
		Screens.settle();
		assertEquals(1, list.getCount());
		assertEquals("ゲーム ゆっくり解説 その2", rowText(list, 0, android.R.id.text1));
	}

	@Test
	public void providerUpdatesDeletesAndQueries() {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		Uri first = watched(resolver, "sm1001", "one");
		watched(resolver, "sm1002", "two");
		// The first insert gets id 1, so its URI is the table URI plus /1.
		assertEquals(HISTORY + "/1", first.toString());
		ContentValues values = new ContentValues();
		values.put("title", "renamed");
		// The update by _id and the delete by title each report one row changed.
		assertEquals(1, resolver.update(HISTORY, values, "_id = ?", new String[] { "1" }));
		assertEquals(1, resolver.delete(HISTORY, "title = ?", new String[] { "two" }));
		Cursor cursor = resolver.query(HISTORY, new String[] { "Id" }, "title = ?", new String[] { "renamed" }, null);
		// The title query finds the renamed row, _id 1, and nothing else.
		assertTrue(cursor.moveToFirst());
		assertEquals(1, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
		assertFalse(cursor.moveToNext());
		cursor = resolver.query(HISTORY, new String[] { "video_id", "title" }, null, null, null);
		assertTrue(cursor.moveToFirst());
		assertEquals("http://www.nicovideo.jp/watch/sm1001", cursor.getString(0));
		assertEquals("renamed", cursor.getString(1));
		// A null projection returns every column, and one row is left after the delete.
		cursor = resolver.query(HISTORY, null, null, null, null);
		assertEquals(1, cursor.getCount());
		assertTrue(cursor.moveToFirst());
		assertEquals("renamed", cursor.getString(cursor.getColumnIndexOrThrow("title")));
	}

	@Test
	public void bookmarksScreenListsFlaggedRowsOnly() {
		// The bookmarks stub provider is registered before inserting, so that
		// Browser.BOOKMARKS_URI resolves.
		BrowserBookmarks.register();
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		for (int i = 0; i < 3; i++) {
			ContentValues values = new ContentValues();
			values.put(Browser.BookmarkColumns.TITLE, "page " + i);
			values.put(Browser.BookmarkColumns.URL, "http://www.nicovideo.jp/watch/sm100" + i);
			// Row 1 is not flagged as a bookmark, so the screen lists rows 0 and 2, and position 1
			// shows page 2.
			values.put(Browser.BookmarkColumns.BOOKMARK, i == 1 ? 0 : 1);
			resolver.insert(Browser.BOOKMARKS_URI, values);
		}
		ContentProviderActivity activity = Robolectric.buildActivity(ContentProviderActivity.class).setup().get();
		// The list is the first child of the activity's content view.
		ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, list.getCount());
		assertEquals("page 2", rowText(list, 1, android.R.id.text1));
		assertEquals("http://www.nicovideo.jp/watch/sm1002", rowText(list, 1, android.R.id.text2));
	}
}
