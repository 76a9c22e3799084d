/*
 * Checks which URL ActivityPlayer and ActivityPlayerIntent load into their WebView and the blank
 * page they load on pause. It also checks the margin script run when a page finishes in each
 * orientation, and where the WebViewClient sends clicked links. The test sits in the activity
 * package so it can read the webView field directly.
 */
package net.weldalia.android.nicovideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	/**
	 * The URL most recently loaded into the player's WebView, including javascript: calls.
	 */
	private static String loaded(ActivityPlayer player) {
		return shadowOf(player.webView).getLastLoadedUrl();
	}

	@Test
	public void playerLoadsPathOrWatchUrlAndBlanksOnPause() {
		Intent intent = new Intent().putExtra("path", "http://uzgw.test/watch/sm1001");
		ActivityController<ActivityPlayer> player = Robolectric.buildActivity(ActivityPlayer.class, intent).setup();
		assertEquals("http://uzgw.test/watch/sm1001", loaded(player.get()));
		player.pause();
		// Pausing swaps the video page for a bundled blank asset.
		assertEquals("file:///android_asset/no_content.html", loaded(player.get()));

		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.nicovideo.jp/watch/sm1002"));
		// A site watch link resolves to ActivityPlayerIntent, which loads the same id from the
		// uzgw.test host.
		assertEquals(ActivityPlayerIntent.class.getName(),
				RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
		ActivityPlayerIntent fromLink = Robolectric.buildActivity(ActivityPlayerIntent.class, view).setup().get();
		assertEquals("http://uzgw.test/watch/sm1002", loaded(fromLink));
	}

	@Test
	public void pageFinishedSetsMarginsForTheOrientation() {
		Intent intent = new Intent().putExtra("path", "http://uzgw.test/watch/sm1001");
		ActivityPlayer portrait = Robolectric.buildActivity(ActivityPlayer.class, intent).setup().get();
		// onPageFinished is called by hand, and the player answers with a setMargin script whose
		// four values differ between portrait and landscape.
		shadowOf(portrait.webView).getWebViewClient().onPageFinished(portrait.webView, "http://uzgw.test/watch/sm1001");
		assertEquals("javascript:setMargin('img_area','95','300','95','0')", loaded(portrait));

		// +land changes the qualifiers only for activities built afterwards, so only the second
		// player is in landscape.
		RuntimeEnvironment.setQualifiers("+land");
		ActivityPlayer landscape = Robolectric.buildActivity(ActivityPlayer.class, intent).setup().get();
		shadowOf(landscape.webView).getWebViewClient().onPageFinished(landscape.webView, "http://uzgw.test/watch/sm1001");
		assertEquals("javascript:setMargin('img_area','0','28','250','28')", loaded(landscape));
	}

	@Test
	public void linksStayOnWatchPagesAndLeaveOtherwise() {
		Intent intent = new Intent().putExtra("path", "http://uzgw.test/watch/sm1001");
		ActivityPlayer player = Robolectric.buildActivity(ActivityPlayer.class, intent).setup().get();
		PlayerWebViewClient client = (PlayerWebViewClient) shadowOf(player.webView).getWebViewClient();
		// Watch and redirect links stay inside the WebView: both return true and start no
		// activity.
		assertTrue(client.shouldOverrideUrlLoading(player.webView, "http://www.nicovideo.jp/watch/sm1003"));
		assertTrue(client.shouldOverrideUrlLoading(player.webView, "http://www.nicovideo.jp/redirect?id=1"));
		assertNull(shadowOf(player).getNextStartedActivity());

		// A gw link becomes the site's watch URL, sent with ACTION_VIEW, and the player finishes;
		// any other link goes to a viewer unchanged.
		client.shouldOverrideUrlLoading(player.webView, "http://uzgw.test/gw/sm1004");
		Intent watch = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, watch.getAction());
		assertEquals("http://www.nicovideo.jp/watch/sm1004", watch.getDataString());
		assertTrue(player.isFinishing());

		client.shouldOverrideUrlLoading(player.webView, "http://example.com/page");
		assertEquals("http://example.com/page", shadowOf(player).getNextStartedActivity().getDataString());
	}
}
