/*
 * Walks ActivityMain through its video lists as a user would. Choice pages for ranking, category,
 * new arrivals, recent, tag sorts and mylist sorts each have rows that open the next URI. The test
 * then checks the list rows, the pager, the tap modes, the menus, the thumbnails and the detail
 * screen. Counts and titles come from the feeds of the server that Screens.launch starts. Each
 * step goes through Screens.start or Screens.settle, since loads run on AsyncTasks and thumbnail
 * threads and nothing can be read until they finish.
 */
package net.weldalia.android.nicovideo;

import static net.weldalia.android.nicovideo.Screens.APP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import net.weldalia.android.nicovideo.activity.ActivityDetail;
import net.weldalia.android.nicovideo.activity.ActivityMain;
import net.weldalia.android.nicovideo.activity.ActivityPlayer;
import net.weldalia.android.nicovideo.activity.ActivitySetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

	/**
	 * A list-view tag page for 話題 with sort f on page 1; its feed fills two pages, 32 rows and
	 * then 8.
	 */
	private static final String TOPICAL = APP + "?type=tag&value=話題&sort=f&page=1&view=list";

	/**
	 * Taps the row and starts a fresh ActivityMain on the URI that the tap put into the intent.
	 */
	private static ActivityMain open(Activity from, int row) {
		return Screens.start(Screens.uri(Screens.tap(from, Screens.list(from), row)));
	}

	@Test
	public void rankingListsVideosByPointsWithoutPager() {
		ActivityMain sorts = Screens.start(APP + "?type=ranking");
		assertEquals(8, Screens.count(Screens.list(sorts)));
		Intent intent = Screens.tap(sorts, Screens.list(sorts), 4);
		// Row 4 picks the fav/total/ ranking over all categories, and the tap adds value=all and
		// view=list.
		assertEquals(APP + "?type=ranking&sort=fav/total/&value=all&view=list", Screens.uri(intent));
		ActivityMain ranking = Screens.start(Screens.uri(intent));
		ListView list = Screens.list(ranking);
		// A ranking has no pages: all 46 rows come at once and the bottom bar is GONE, while each
		// row shows its points in text3 and a second count in text4.
		assertEquals(46, Screens.count(list));
		assertEquals("スポーツ 演奏してみた その12", Screens.rowText(list, 0));
		assertEquals("176,868 points", Screens.rowText(list, 0, "text3"));
		assertEquals("84,920", Screens.rowText(list, 0, "text4"));
		assertEquals(View.GONE, ranking.getWindow().getDecorView().findViewWithTag("bottom").getVisibility());
	}

	@Test
	public void rankingByCategoryGroupListsThatGroupOnly() {
		ActivityMain groups = Screens.start(APP + "?type=ranking&sort=fav/total/");
		assertEquals(12, Screens.count(Screens.list(groups)));
		assertEquals("科学・技術", Screens.rowText(Screens.list(groups), 3));
		// Row 3 is the science and technology group, and its value g_tech limits the ranking to
		// the ten titles of that group.
		ActivityMain ranking = open(groups, 3);
		assertEquals(APP + "?type=ranking&sort=fav/total/&value=g_tech&view=list", Screens.uri(ranking.getIntent()));
		ListView list = Screens.list(ranking);
		assertEquals(10, Screens.count(list));
		for (int i = 0; i < 10; i++) {
			String title = Screens.rowText(list, i);
			assertTrue(title, title.startsWith("科学") || title.startsWith("技術部"));
		}
	}

	@Test
	public void categoryThenSortListsTaggedVideos() {
		ActivityMain categories = Screens.start(APP + "?type=category");
		assertEquals(8, Screens.count(Screens.list(categories)));
		ActivityMain sorts = open(categories, 0);
		// The title grows by one level per step, with the category screen's base title, a slash,
		// then the chosen category.
		assertEquals("カテゴリ/音楽", sorts.getTitle().toString());
		assertEquals("投稿が新しい順", Screens.rowText(Screens.list(sorts), 2));
		// Row 2 of the sorts is newest upload first, and its six videos fit on one page, so the
		// pager reads 1 / 1.
		ActivityMain videos = open(sorts, 2);
		ListView list = Screens.list(videos);
		assertEquals(6, Screens.count(list));
		assertEquals("音楽 実況プレイ その41", Screens.rowText(list, 0));
		assertEquals("1 / 1", Screens.text(videos, "page"));
	}

	@Test
	public void newArrivalsOfAllAndOfACategory() {
		ActivityMain choices = Screens.start(APP + "?type=newarrival");
		assertEquals(9, Screens.count(Screens.list(choices)));
		// Row 0 covers every category with value __all; the pager label shows the current page
		// over the page count, here the first of ten.
		ActivityMain all = open(choices, 0);
		assertEquals(APP + "?type=newarrival&value=__all&page=1&view=list", Screens.uri(all.getIntent()));
		assertEquals(32, Screens.count(Screens.list(all)));
		assertEquals("動物 作ってみた その46", Screens.rowText(Screens.list(all), 0));
		assertEquals("1 / 10", Screens.text(all, "page"));

		// Row 5 narrows the new arrivals to one category, which has six videos.
		ActivityMain cooking = open(choices, 5);
		assertEquals(6, Screens.count(Screens.list(cooking)));
		assertEquals("料理 猫 その45", Screens.rowText(Screens.list(cooking), 0));
	}

	@Test
	public void recentListsByLastCommentAndPages() {
		ActivityMain choices = Screens.start(APP + "?type=recent");
		ActivityMain all = open(choices, 0);
		assertEquals("スポーツ ゆっくり解説 その44", Screens.rowText(Screens.list(all), 0));
		// Page 2 is opened straight from its URI, without going through the pager.
		ActivityMain second = Screens.start(APP + "?type=recent&value=__all&page=2&view=list");
		assertEquals(14, Screens.count(Screens.list(second)));
		assertEquals("2 / 10", Screens.text(second, "page"));
	}

	@Test
	public void tagListHasTwoPagesAndAscendingSort() {
		ActivityMain first = Screens.start(TOPICAL);
		assertEquals("タグ検索/話題/投稿が新しい順", first.getTitle().toString());
		assertEquals(32, Screens.count(Screens.list(first)));
		assertEquals("1 / 2", Screens.text(first, "page"));

		ActivityMain sorts = Screens.start(APP + "?type=tag&value=話題");
		// Row 3 of the sorts is oldest upload first, so the list starts with その1.
		ActivityMain oldest = open(sorts, 3);
		assertEquals("音楽 踊ってみた その1", Screens.rowText(Screens.list(oldest), 0));
	}

	@Test
	public void mylistListsItsVideosInTheAskedOrder() {
		ActivityMain sorts = Screens.start(APP + "?type=mylist&value=100");
		assertEquals(5, Screens.count(Screens.list(sorts)));
		// Row 1 orders the mylist with sort=0, and the test pins the first and the last of its
		// five videos to check that order.
		ActivityMain videos = open(sorts, 1);
		assertEquals(APP + "?type=mylist&value=100&sort=0&view=list", Screens.uri(videos.getIntent()));
		ListView list = Screens.list(videos);
		assertEquals(5, Screens.count(list));
		assertEquals("料理 実況プレイ その5", Screens.rowText(list, 0));
		assertEquals("動物 作ってみた その22", Screens.rowText(list, 4));
	}

	@Test
	public void pagerMovesByPrevNextAndTheDialog() {
		ActivityMain tag = Screens.start(TOPICAL);
		View root = tag.getWindow().getDecorView();
		// Each pager click reloads in the background, so settle comes before the page label is
		// read; next moves from 1 / 2 to 2 / 2 and shows the 8 remaining rows.
		root.findViewWithTag("next").performClick();
		Screens.settle();
		assertEquals("2 / 2", Screens.text(tag, "page"));
		assertEquals(8, Screens.count(Screens.list(tag)));
		root.findViewWithTag("prev").performClick();
		Screens.settle();
		assertEquals("1 / 2", Screens.text(tag, "page"));

		// Clicking the page label opens a dialog, and text that is not a number closes it on
		// button1 and leaves the page as it was.
		root.findViewWithTag("page").performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(android.R.id.content).findViewWithTag("edit_text")).setText("two");
		dialog.findViewById(android.R.id.content).findViewWithTag("button1").performClick();
		Screens.settle();
		assertFalse(dialog.isShowing());
		assertEquals("1 / 2", Screens.text(tag, "page"));

		root.findViewWithTag("page").performClick();
		dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(android.R.id.content).findViewWithTag("edit_text")).setText("2");
		dialog.findViewById(android.R.id.content).findViewWithTag("button1").performClick();
		Screens.settle();
		assertEquals("2 / 2", Screens.text(tag, "page"));

		root.findViewWithTag("page").performClick();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(android.R.id.content).findViewWithTag("button2").performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rowTapFollowsCallModeAndTheContextMenuOffersAll() {
		ActivityMain tag = Screens.start(TOPICAL);
		ListView list = Screens.list(tag);
		String watch = "http://www.nicovideo.jp/watch/sm1040";

		// With the default call mode a tap opens the player, and the path extra names the same
		// watch id on the uzgw.test host.
		Intent play = Screens.tap(tag, list, 0);
		assertEquals(ActivityPlayer.class.getName(), play.getComponent().getClassName());
		assertEquals("http://uzgw.test/watch/sm1040", play.getStringExtra("path"));

		// In SendIntent mode the site's own watch URL is sent with ACTION_VIEW to any viewer.
		setCallMode(tag, "SendIntent");
		Intent view = Screens.tap(tag, list, 0);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(watch, view.getDataString());

		setCallMode(tag, "Details");
		assertEquals(ActivityDetail.class.getName(), Screens.tap(tag, list, 0).getComponent().getClassName());

		// The context menu offers three actions: 2002 plays, 2003 sends the site URL, and 2001
		// opens the details with the row in the item extra; row 1 is sm1039.
		ContextMenu menu = new ContextMenuBuilder(tag);
		tag.onCreateContextMenu(menu, list, null);
		assertEquals(3, menu.size());
		tag.onContextItemSelected(contextItem(2002, list, 1));
		assertEquals("http://uzgw.test/watch/sm1039", shadowOf(tag).getNextStartedActivity().getStringExtra("path"));
		tag.onContextItemSelected(contextItem(2003, list, 1));
		assertEquals("http://www.nicovideo.jp/watch/sm1039", shadowOf(tag).getNextStartedActivity().getDataString());
		tag.onContextItemSelected(contextItem(2001, list, 1));
		assertNotNull(shadowOf(tag).getNextStartedActivity().getParcelableExtra("item"));
	}

	@Test
	public void optionsMenuUpdatesTheListAndOpensPreferences() {
		ActivityMain tag = Screens.start(TOPICAL);
		RoboMenu menu = new RoboMenu(tag);
		tag.onCreateOptionsMenu(menu);
		assertEquals(2, menu.size());
		// Item 1001 reloads, so the list empties at once and refills only after settle; item 10
		// opens the settings.
		shadowOf(tag).clickMenuItem(1001);
		assertEquals(0, Screens.count(Screens.list(tag)));
		Screens.settle();
		assertEquals(32, Screens.count(Screens.list(tag)));
		shadowOf(tag).clickMenuItem(10);
		assertEquals(ActivitySetting.class.getName(), shadowOf(tag).getNextStartedActivity().getComponent().getClassName());

		// With no URI the home screen gets a single menu item.
		ActivityMain home = Screens.start(null);
		RoboMenu homeMenu = new RoboMenu(home);
		home.onCreateOptionsMenu(homeMenu);
		assertEquals(1, homeMenu.size());
	}

	@Test
	public void thumbnailArrivesAndTheListRedraws() {
		ActivityMain tag = Screens.start(TOPICAL);
		ListView list = Screens.list(tag);
		App0 app = (App0) tag.getApplication();
		// Clearing the cache makes getView fetch the thumbnail; when it arrives the adapter
		// notifies its observers, and a second getView shows a BitmapDrawable that is now cached
		// under the thumbnail URL.
		app.getImageCache().clear();
		int[] redraws = { 0 };
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				redraws[0]++;
			}
		});
		list.getAdapter().getView(0, null, list);
		Screens.settle();
		assertTrue(redraws[0] > 0);
		ImageView image = (ImageView) list.getAdapter().getView(0, null, list).findViewWithTag("image");
		assertTrue(image.getDrawable() instanceof BitmapDrawable);
		assertNotNull(app.getImageCache().loadBitmap("http://www.nicovideo.jp/thumb/sm1040", null));
	}

	@Test
	public void detailScreenShowsTheVideosFields() {
		ActivityMain tag = Screens.start(TOPICAL);
		setCallMode(tag, "Details");
		Intent intent = Screens.tap(tag, Screens.list(tag), 0);
		// Details mode puts the row into the intent, so ActivityDetail can be built from it
		// directly; counts come out with thousands separators and the length as minutes:seconds.
		ActivityDetail detail = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
		assertEquals("技術部 作ってみた その40", Screens.text(detail, "title"));
		assertEquals("技術部の動画その40です。作ってみた & もっと", Screens.text(detail, "description"));
		assertEquals("3:56", Screens.text(detail, "length"));
		assertEquals("08/02/22 21:20 投稿", Screens.text(detail, "date"));
		assertEquals("再生: 72,902", Screens.text(detail, "total_view"));
		assertEquals("コメント: 15,820", Screens.text(detail, "total_res"));
		assertEquals("マイリスト: 3,212", Screens.text(detail, "total_mylist"));
	}

	/**
	 * commit writes at once, so the next tap already reads the new mode.
	 */
	static void setCallMode(Activity activity, String mode) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("call_mode", mode).commit();
	}

	/**
	 * Builds a context item whose menu info points at the given row, as a long press on the list
	 * would supply.
	 */
	private static RoboMenuItem contextItem(int id, ListView list, int position) {
		return new RoboMenuItem(id) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(list, position, position);
			}
		};
	}
}
