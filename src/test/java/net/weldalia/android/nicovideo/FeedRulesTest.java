/*
 * Checks the feed rules against the FeedServer stub. FeedParser turns a tag feed into a channel
 * total and item fields, and fails on unknown paths or hosts. FeedUrls builds feed URLs from app
 * URIs and string resources, and the page counters round totals up to pages.
 */
package net.weldalia.android.nicovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import net.weldalia.android.listitem.ListItemNico;
import net.weldalia.android.nicovideo.history.DefaultPageCounter;
import net.weldalia.android.nicovideo.history.FeedUrls;
import net.weldalia.android.nicovideo.history.PagesOf32Calculator;
import net.weldalia.stubs.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedRulesTest {

	private static final String APP = Screens.APP;

	@Test
	public void parserReadsItemFieldsUploadTimeAndTotal() throws Exception {
		// loadFeed reads the feed from the FeedServer stub, which must be running first.
		FeedServer.start();
		ArrayList items = new ArrayList();
		ListItemNico channel = new ListItemNico();
		assertTrue(new FeedParser().loadFeed(items, channel,
				"http://www.nicovideo.jp/tag/音楽?rss=2.0&numbers=1&sort=f&order=&page=1"));
		assertEquals("6", channel.get(ItemField.TOTAL_RESULTS));
		assertEquals(6, items.size());
		ListItemNico item = (ListItemNico) items.get(0);
		assertEquals("音楽 実況プレイ その41", item.get(ItemField.TITLE));
		assertEquals("http://www.nicovideo.jp/watch/sm1041", item.get(ItemField.LINK));
		assertEquals("http://www.nicovideo.jp/thumb/sm1041", item.get(ItemField.THUMNAIL_URL));
		assertEquals("音楽の動画その41です。実況プレイ & もっと", item.get(ItemField.DESCRIPTION));
		assertEquals("14:35", item.get(ItemField.LENGTH));
		// DATE keeps the feed's own text, full-width colons included, while UPLOAD shortens it to
		// yy/MM/dd HH:mm without seconds.
		assertEquals("2008年02月24日 18：03：15", item.get(ItemField.DATE));
		assertEquals("08/02/24 18:03", item.get(ItemField.UPLOAD));
		assertEquals("5,631", item.get(ItemField.NUM_VIEW));
		// Tag feeds give no NUMBER field.
		assertEquals(null, item.get(ItemField.NUMBER));

		ArrayList missing = new ArrayList();
		// An unknown path and an unknown host both make loadFeed return false and leave the list
		// empty.
		assertFalse(new FeedParser().loadFeed(missing, channel, "http://www.nicovideo.jp/nothing"));
		assertFalse(new FeedParser().loadFeed(missing, channel, "http://unknown.host.test/tag/x"));
		assertEquals(0, missing.size());
	}

	@Test
	public void tagUrlsCarrySortOrderAndPage() {
		String base = "http://www.nicovideo.jp/tag/";
		int tag = R.string.url_nico_tag;
		// The sort value splits at its underscore: f_a gives sort=f and order=a, _a gives an empty
		// sort, and v, having no underscore, gives an empty order.
		assertEquals(base + "x?rss=2.0&numbers=1&sort=f&order=a&page=2",
				FeedUrls.sortedTagUrl(new VideoUri(APP + "?type=tag&value=x&sort=f_a&page=2"), tag));
		assertEquals(base + "x?rss=2.0&numbers=1&sort=&order=a&page=1",
				FeedUrls.sortedTagUrl(new VideoUri(APP + "?type=tag&value=x&sort=_a&page=1"), tag));
		assertEquals(base + "x?rss=2.0&numbers=1&sort=v&order=&page=1",
				FeedUrls.sortedTagUrl(new VideoUri(APP + "?type=tag&value=x&sort=v&page=1"), tag));
		// defaultSortTagUrl fixes sort=f and adds no order, and stays under the tag base when
		// value is not __all.
		assertEquals(base + "x?rss=2.0&numbers=1&sort=f&page=3",
				FeedUrls.defaultSortTagUrl(new VideoUri(APP + "?value=x&page=3"), R.string.url_nico_newarrival));
	}

	@Test
	public void allValueSwitchesToTheListBase() {
		// The value __all swaps the tag base for the resource's own list URL and drops the sort,
		// while any other value keeps /tag/<value>.
		assertEquals("http://www.nicovideo.jp/newarrival?rss=2.0&numbers=1&page=1",
				FeedUrls.defaultSortTagUrl(new VideoUri(APP + "?value=__all&page=1"), R.string.url_nico_newarrival));
		assertEquals("http://www.nicovideo.jp/recent?rss=2.0&numbers=1&page=4",
				FeedUrls.tagUrl(new VideoUri(APP + "?value=__all&page=4"), R.string.url_nico_recent));
		assertEquals("http://www.nicovideo.jp/tag/y?rss=2.0&numbers=1&page=4",
				FeedUrls.tagUrl(new VideoUri(APP + "?value=y&page=4"), R.string.url_nico_recent));
		// rankingUrl joins sort and value into the path: view/daily/ followed by music.
		assertEquals("http://www.nicovideo.jp/ranking/view/daily/music?rss=2.0",
				FeedUrls.rankingUrl(new VideoUri(APP + "?sort=view/daily/&value=music"), R.string.url_nico_ranking));
		// listUrl puts the mylist id in the path and passes sort as a parameter.
		assertEquals("http://www.nicovideo.jp/mylist/100?rss=2.0&numbers=1&sort=3",
				FeedUrls.listUrl(new VideoUri(APP + "?value=100&sort=3"), R.string.url_nico_mylist));
	}

	@Test
	public void pageCountersRoundUpAndFixAllAtTen() {
		PagesOf32Calculator pages = new PagesOf32Calculator();
		VideoUri tag = new VideoUri(APP + "?value=x");
		// Pages of 32 round up, with a minimum of one: 0 and 32 give 1, and 33 gives 2.
		assertEquals(1, pages.countPages(tag, 0));
		assertEquals(1, pages.countPages(tag, 32));
		assertEquals(2, pages.countPages(tag, 33));
		DefaultPageCounter counter = new DefaultPageCounter();
		// DefaultPageCounter reports 10 for __all whatever the total; for other values, 65 rounds
		// up to 3.
		assertEquals(10, counter.countPages(new VideoUri(APP + "?value=__all"), 5));
		assertEquals(3, counter.countPages(tag, 65));
	}
}
