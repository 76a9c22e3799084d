/*
 * Drives the tag and mylist search screens of ActivityMain and checks the URI each search starts.
 * The history list grows newest first and is kept apart for each type. The test also checks that
 * this history is saved to a file by pause, capped, moved up on reuse and deleted from the context
 * menu. Every screen comes from Screens.start, so background loads have settled before any
 * assertion.
 */
package net.weldalia.android.nicovideo;

import static net.weldalia.android.nicovideo.Screens.APP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.weldalia.android.nicovideo.activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * Types the term into the view tagged search_text and clicks search_button, then returns the
	 * intent the click queued, or null if it started none.
	 */
	private static Intent search(Activity page, String term) {
		View root = page.getWindow().getDecorView();
		((TextView) root.findViewWithTag("search_text")).setText(term);
		root.findViewWithTag("search_button").performClick();
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void tagSearchOpensTheTermAndListsItFirst() {
		ActivityMain page = Screens.start(APP + "?type=tag");
		assertEquals("タグ検索", page.getTitle().toString());
		assertEquals("検索するタグを入力してください", Screens.text(page, "message"));
		assertEquals("タグ", ((TextView) page.getWindow().getDecorView().findViewWithTag("search_text")).getHint().toString());
		// The first search only puts a term in the history, so the second one, 料理, must show above
		// it at row 0.
		search(page, "猫");
		Intent intent = search(page, "料理");
		assertEquals(ActivityMain.class.getName(), intent.getComponent().getClassName());
		// The term is percent-encoded as UTF-8 into the value parameter.
		assertEquals(APP + "?type=tag&value=%E6%96%99%E7%90%86", Screens.uri(intent));
		ListView list = Screens.list(page);
		assertEquals("料理", Screens.rowText(list, 0));
		assertEquals("猫", Screens.rowText(list, 1));

		// The URI opens the term's sort choices, eight rows, and the title joins the base title
		// and the value with a slash.
		ActivityMain sorts = Screens.start(Screens.uri(intent));
		assertEquals("タグ検索/料理", sorts.getTitle().toString());
		assertEquals(8, Screens.count(Screens.list(sorts)));
	}

	@Test
	public void twoWordTagSearchListsVideosWithBothTags() {
		Intent intent = search(Screens.start(APP + "?type=tag"), "料理 猫");
		// The space between the two words becomes +, the form encoding of a space.
		assertEquals(APP + "?type=tag&value=%E6%96%99%E7%90%86+%E7%8C%AB", Screens.uri(intent));
		ActivityMain sorts = Screens.start(Screens.uri(intent));
		// Tapping the first sort row opens the video list, and each of its two rows has a title
		// that starts with both tags.
		ActivityMain videos = Screens.start(Screens.uri(Screens.tap(sorts, Screens.list(sorts), 0)));
		ListView list = Screens.list(videos);
		assertEquals(2, Screens.count(list));
		for (int i = 0; i < 2; i++) {
			assertTrue(Screens.rowText(list, i).startsWith("料理 猫 "));
		}
	}

	@Test
	public void mylistSearchOpensItsSortRows() {
		ActivityMain page = Screens.start(APP + "?type=mylist");
		assertEquals("マイリストの番号を入力してください", Screens.text(page, "message"));
		Intent intent = search(page, "200");
		assertEquals(APP + "?type=mylist&value=200", Screens.uri(intent));
		ActivityMain sorts = Screens.start(Screens.uri(intent));
		assertEquals("登録が新しい順", Screens.rowText(Screens.list(sorts), 0));
	}

	@Test
	public void historyIsSavedCappedReadBackSearchedAgainAndDeleted() throws Exception {
		ActivityController<ActivityMain> controller = Screens.launch(APP + "?type=tag");
		ActivityMain page = controller.get();
		for (int i = 1; i <= 21; i++) {
			search(page, "term" + i);
		}
		// Repeating term20 moves it to the top instead of adding a row, so the list holds 21
		// distinct terms.
		search(page, "term20");
		assertEquals(21, Screens.count(Screens.list(page)));
		// The file is read right after pause, so it must be written by then; it keeps only the 20
		// newest, which drops term1, with term20 first and term21 second.
		controller.pause();
		List<String> lines = new ArrayList<>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(page.openFileInput("tag_history.txt")));
		for (String line; (line = reader.readLine()) != null;) {
			lines.add(line);
		}
		assertEquals(20, lines.size());
		assertEquals("term20", lines.get(0));
		assertEquals("term21", lines.get(1));

		ActivityMain again = Screens.start(APP + "?type=tag");
		ListView list = Screens.list(again);
		assertEquals(20, Screens.count(list));
		// After reopening, the rows run term20, term21, term19, term18, so row 3 is term18;
		// tapping it searches again and moves it to the top without growing the list.
		Intent intent = Screens.tap(again, list, 3);
		assertEquals(APP + "?type=tag&value=term18", Screens.uri(intent));
		assertEquals("term18", Screens.rowText(list, 0));
		assertEquals(20, Screens.count(list));

		// Menu id 2004 at position 0 removes term18 from the history, which leaves 19 rows headed
		// by term20.
		again.onContextItemSelected(new RoboMenuItem(2004) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(list, 0, 0);
			}
		});
		assertEquals(19, Screens.count(list));
		assertEquals("term20", Screens.rowText(list, 0));

		// A blank term still starts a search, with an empty value; the mylist screen reads its own
		// history, which is empty.
		assertEquals(APP + "?type=tag&value=", Screens.uri(search(again, " ")));
		assertEquals(0, Screens.count(Screens.list(Screens.start(APP + "?type=mylist"))));
	}
}
