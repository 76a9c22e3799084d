/*
 * Runs one app session and prints what it shows. The app's files are restored from
 * target/launcher-data, and ActivityMain starts on the given URI, with an optional search run
 * next. Then the title, the message, the pager text when shown and every list row are printed,
 * before the session ends and the files are saved back.
 */
package net.weldalia.android.nicovideo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import net.weldalia.android.nicovideo.activity.ActivityMain;
import net.weldalia.stubs.BrowserBookmarks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app on Robolectric, its host here: mvn -B test -Dtest=Launcher -Duri='app://...'
 * (no uri: the launcher start). -Dsearch=term types a term into a search page and searches it.
 * The app's files are kept in target/launcher-data between runs, as a device keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		// Bookmark screens need the stub bookmarks provider.
		BrowserBookmarks.register();
		File kept = new File("target/launcher-data");
		kept.mkdirs();
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		// Restoring before launch lets the app read what earlier runs saved.
		copy(kept, files);

		String uri = System.getProperty("uri");
		// An empty -Duri counts as none, which gives the launcher start.
		ActivityController<ActivityMain> controller = Screens.launch(uri == null || uri.isEmpty() ? null : uri);
		Screens.settle();
		Activity activity = controller.get();
		View root = activity.getWindow().getDecorView();
		String search = System.getProperty("search");
		// The search runs only when the shown page has a search_text field.
		if (search != null && root.findViewWithTag("search_text") != null) {
			((TextView) root.findViewWithTag("search_text")).setText(search);
			root.findViewWithTag("search_button").performClick();
			Screens.settle();
		}

		System.out.println("title: " + activity.getTitle());
		print(root, "message");
		View page = root.findViewWithTag("page");
		// The page text is printed only while that view is shown.
		if (page != null && page.isShown()) {
			print(root, "page");
		}
		ListView list = Screens.list(activity);
		ListAdapter adapter = list.getAdapter();
		// Unwrapping drops header and footer views, so only data rows are printed.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			StringBuilder row = new StringBuilder();
			// Each row prints its TextViews in depth-first order, each one preceded by " | ".
			texts(adapter.getView(i, null, list), row);
			System.out.println("row " + (i + 1) + ":" + row);
		}
		// The activity goes through pause, stop and destroy before the copy back, so files written
		// in those steps are kept.
		controller.pause().stop().destroy();
		copy(files, kept);
	}

	private static void print(View root, String tag) {
		View view = root.findViewWithTag(tag);
		if (view instanceof TextView) {
			System.out.println(tag + ": " + ((TextView) view).getText());
		}
	}

	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView) {
			out.append(" | ").append(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), out);
			}
		}
	}

	private static void copy(File from, File to) throws Exception {
		to.mkdirs();
		// Only plain files are copied; subdirectories are skipped and existing targets are
		// replaced.
		for (File file : from.listFiles()) {
			if (file.isFile()) {
				Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}
}
