package net.weldalia.android.nicovideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import net.weldalia.android.nicovideo.activity.ActivityMain;
import net.weldalia.stubs.FeedServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test helper: starts screens the way the host does and reads what they show.
 */
public final class Screens {

	public static final String APP = "app://net.weldalia.android.nicovideo/";

	/** AsyncTasks handed to the executor and not yet finished, their results posted. */
	private static final AtomicInteger tasks = new AtomicInteger();

	public static ActivityMain start(String uri) {
		ActivityMain activity = launch(uri).get();
		settle();
		return activity;
	}

	/** Starts ActivityMain with the URI, the feed server running, and hands back its controller. */
	public static ActivityController<ActivityMain> launch(String uri) {
		try {
			FeedServer.start();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// Counts each task on its way through AsyncTask's own serial executor, so settle sees it
		// even while the pool hands it to a thread.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			tasks.incrementAndGet();
			AsyncTask.SERIAL_EXECUTOR.execute(() -> {
				try {
					task.run();
				} finally {
					tasks.decrementAndGet();
				}
			});
		});
		Intent intent = new Intent(Intent.ACTION_MAIN);
		if (uri != null) {
			intent.putExtra("net.weldalia.URI", uri);
		}
		return Robolectric.buildActivity(ActivityMain.class, intent).setup();
	}

	/** Runs the main looper until the background loads and thumbnail loaders have finished. */
	public static void settle() {
		for (int i = 0; i < 2000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean loading = tasks.get() > 0;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				loading |= thread instanceof ImageLoader && thread.isAlive();
			}
			if (!loading && shadowOf(Looper.getMainLooper()).isIdle()) {
				return;
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public static ListView list(Activity activity) {
		return (ListView) activity.getWindow().getDecorView().findViewWithTag("list");
	}

	public static String rowText(ListView list, int position) {
		return rowText(list, position, "text1");
	}

	public static String rowText(ListView list, int position, String tag) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewWithTag(tag)).getText().toString();
	}

	/** Rows of the list, its footer left out. */
	public static int count(ListView list) {
		return list.getCount() - list.getFooterViewsCount();
	}

	public static String text(Activity activity, String tag) {
		return ((TextView) activity.getWindow().getDecorView().findViewWithTag(tag)).getText().toString();
	}

	public static String uri(Intent intent) {
		return intent.getStringExtra("net.weldalia.URI");
	}

	/** Taps a row and returns the intent it started. */
	public static Intent tap(Activity activity, ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}
}
