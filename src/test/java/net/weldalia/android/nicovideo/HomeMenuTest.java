/*
 * Checks the home menu. Started with no URI, it shows eight entries, and a tap either reopens
 * ActivityMain with a type URI or, for the site row, sends a VIEW intent for the site root.
 */
package net.weldalia.android.nicovideo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import net.weldalia.android.nicovideo.activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

	@Test
	public void homeMenuListsEntriesAndOpensEachType() {
		ActivityMain home = Screens.start(null);
		assertEquals("メニュー", home.getTitle().toString());
		ListView list = Screens.list(home);
		assertEquals(8, list.getCount());
		assertEquals("ランキング", Screens.rowText(list, 0));
		assertEquals("サイトを開く", Screens.rowText(list, 7));

		// Row 4 leads to a new ActivityMain carrying only type=tag.
		Intent tag = Screens.tap(home, list, 4);
		assertEquals(ActivityMain.class.getName(), tag.getComponent().getClassName());
		assertEquals("app://net.weldalia.android.nicovideo/?type=tag", Screens.uri(tag));

		Intent site = Screens.tap(home, list, 7);
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.nicovideo.jp/", site.getDataString());
	}
}
