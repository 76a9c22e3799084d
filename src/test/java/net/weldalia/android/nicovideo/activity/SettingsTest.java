/*
 * Covers the preferences and what depends on them. ActivitySetting shows summaries, and screens
 * stopped while bg_color changes reopen with the same intent. The test also checks the call_mode
 * default set at application start, the About assets and the debug lines a list load logs.
 * Preferences are the test application's default shared ones, written with commit so each change
 * is in place before the next step.
 */
package net.weldalia.android.nicovideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.webkit.WebView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.weldalia.android.nicovideo.App0;
import net.weldalia.android.nicovideo.R;
import net.weldalia.android.nicovideo.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * Resolves colorBackground from the activity's theme, so two activities can be compared by
	 * their theme.
	 */
	private static int background(Activity activity) {
		TypedValue value = new TypedValue();
		activity.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
		return value.data;
	}

	@Test
	public void settingsShowSummariesAndReopenOnBackgroundChange() {
		ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
		// The default values show as their labels, a white background and play mode.
		assertEquals("白", setting.findPreference("bg_color").getSummary().toString());
		assertEquals("再生", setting.findPreference("call_mode").getSummary().toString());
		// Changing bg_color while the settings screen is open relabels it and restarts the screen,
		// which starts itself again and finishes so the new theme applies.
		prefs().edit().putString("bg_color", "#000000").commit();
		assertEquals("黒", setting.findPreference("bg_color").getSummary().toString());
		assertEquals(ActivitySetting.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		assertTrue(setting.isFinishing());
	}

	@Test
	public void screenReopensOnRestartWithItsUriAndTheNewTheme() {
		String uri = Screens.APP + "?type=category";
		ActivityController<?> controller = Screens.launch(uri);
		Activity light = (Activity) controller.get();
		// A stop and restart with unchanged settings starts nothing.
		controller.pause().stop();
		controller.restart();
		assertNull(shadowOf(light).getNextStartedActivity());

		prefs().edit().putString("bg_color", "#000000").commit();
		// After bg_color changes, the restart reopens ActivityMain on the same URI and finishes
		// the old one, and the new instance resolves a different background.
		controller.stop().restart();
		Intent reopen = shadowOf(light).getNextStartedActivity();
		assertEquals(uri, Screens.uri(reopen));
		assertTrue(light.isFinishing());
		Activity dark = Robolectric.buildActivity(ActivityMain.class, reopen).setup().get();
		assertTrue(background(light) != background(dark));
	}

	@Test
	public void reopenedScreensKeepWhatTheyWereOpenedWith() {
		// Both screens are stopped before the change, so each restart must rebuild its screen from
		// the first intent: the About html_target extra and the player's view data.
		Intent index = new Intent().putExtra("html_target", "index");
		Intent watch = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.nicovideo.jp/watch/sm1002"));
		ActivityController<ActivityAbout> about = Robolectric.buildActivity(ActivityAbout.class, index).setup();
		ActivityController<ActivityPlayerIntent> player = Robolectric.buildActivity(ActivityPlayerIntent.class, watch).setup();
		about.pause().stop();
		player.pause().stop();
		prefs().edit().putString("bg_color", "#000000").commit();
		about.restart();
		Intent reopen = shadowOf(about.get()).getNextStartedActivity();
		Activity reopened = Robolectric.buildActivity(ActivityAbout.class, reopen).setup().get();
		assertEquals("file:///android_asset/index.html", shadowOf((WebView) reopened.findViewById(R.id.webview)).getLastLoadedUrl());
		player.restart();
		reopen = shadowOf(player.get()).getNextStartedActivity();
		// The reopen intent is built into ActivityPlayerIntent again and held as an
		// ActivityPlayer, its parent, to reach webView.
		ActivityPlayer replayed = Robolectric.buildActivity(ActivityPlayerIntent.class, reopen).setup().get();
		assertEquals("http://uzgw.test/watch/sm1002", shadowOf(replayed.webView).getLastLoadedUrl());
	}

	@Test
	public void firstStartSetsCallModeByApiLevelWhenMissing() {
		App0 app = (App0) RuntimeEnvironment.getApplication();
		// The application's start has already set Play; a second onCreate keeps a value that is
		// already there.
		assertEquals("Play", prefs().getString("call_mode", null));
		prefs().edit().putString("call_mode", "Details").commit();
		app.onCreate();
		assertEquals("Details", prefs().getString("call_mode", null));
		prefs().edit().remove("call_mode").commit();
		// Setting SDK to 7 makes onCreate see an old API level and choose SendIntent; the finally
		// puts the real level back so later tests are unaffected.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", "7");
		try {
			app.onCreate();
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", String.valueOf(Build.VERSION.SDK_INT));
		}
		assertEquals("SendIntent", prefs().getString("call_mode", null));
	}

	@Test
	public void aboutPagesLoadTheirAsset() throws Exception {
		for (String target : new String[] { "index", "flash_ok", "flash_ng" }) {
			Intent intent = new Intent().putExtra("html_target", target);
			Activity about = Robolectric.buildActivity(ActivityAbout.class, intent).setup().get();
			Activity dialog = Robolectric.buildActivity(ActivityAboutDialog.class, intent).setup().get();
			String url = "file:///android_asset/" + target + ".html";
			assertEquals(url, shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
			assertEquals(url, shadowOf((WebView) dialog.findViewById(R.id.webview)).getLastLoadedUrl());
			try (InputStream page = about.getAssets().open(target + ".html")) {
				assertTrue(page.read() > 0);
			}
		}
	}

	@Test
	public void listLoadWritesTheLog() {
		// Loading a tag list logs debug lines under the tag Uz from the selection handler, the
		// parser and the background task.
		Screens.start(Screens.APP + "?type=tag&value=料理&sort=f&page=1&view=list");
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Uz")) {
			if (item.type == Log.DEBUG) {
				messages.add(item.msg);
			}
		}
		// The expected URL keeps 料理 as raw text, not encoded, and carries an empty order
		// parameter.
		String url = "http://www.nicovideo.jp/tag/料理?rss=2.0&numbers=1&sort=f&order=&page=1";
		assertTrue(messages.toString(), messages.contains("[ Uz / SelectionHandler / onSelected ] " + url));
		assertTrue(messages.contains("[ Uz / FeedParser / parse ] url: " + url));
		assertTrue(messages.contains("[ Uz / NicoListTask / doInBackground ] call"));
	}
}
