/*
 * Lists the device browser's saved bookmarks. It queries the browser bookmarks provider when the
 * activity is created, then binds each row's title and URL to a two-line item in a ListView that
 * fills the screen.
 */
package net.weldalia.android.nicovideo.provider;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Browser;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class ContentProviderActivity extends Activity {

     @Override
     public void onCreate(final Bundle savedInstanceState) {
    	 
         super.onCreate(savedInstanceState);
         final ContentResolver contentResolver = getContentResolver();
         final String[] projection = new String[] { Browser.BookmarkColumns.BOOKMARK, Browser.BookmarkColumns.CREATED, Browser.BookmarkColumns.DATE, Browser.BookmarkColumns.FAVICON, Browser.BookmarkColumns.TITLE, Browser.BookmarkColumns.URL, Browser.BookmarkColumns.VISITS };
         // The bookmarks table also holds history entries, where the BOOKMARK flag is 0, so this
         // condition keeps only saved bookmarks.
         final String where = Browser.BookmarkColumns.BOOKMARK + " != 0";
         final Cursor cur = contentResolver.query(android.provider.Browser.BOOKMARKS_URI, projection, where, null, null);
         // The activity lifecycle then deactivates, requeries and closes the cursor, so it is not
         // closed by hand here.
         startManagingCursor(cur);

         final String[] from = new String[] { Browser.BookmarkColumns.TITLE, Browser.BookmarkColumns.URL };
         // The two arrays pair up by index: the title goes to text1 and the URL to text2.
         final int[] to = new int[] { android.R.id.text1, android.R.id.text2 };

         final SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cur, from, to);
         final ListView lv = new ListView(this);
         lv.setAdapter(adapter);
         setContentView(lv);
     }
}
