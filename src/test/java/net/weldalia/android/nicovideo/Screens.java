package net.weldalia.android.nicovideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.weldalia.android.nicovideo.activity.ActivityMain;

import org.robolectric.Robolectric;

/**
 * Test helper: starts screens the way the host does and reads what they show.
 */
public final class Screens {

	public static final String APP = "app://net.weldalia.android.nicovideo/";

	public static ActivityMain start(String uri) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		if (uri != null) {
			intent.putExtra("net.weldalia.URI", uri);
		}
		ActivityMain activity = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
		settle();
		return activity;
	}

	/** Runs the main looper until the background loads and thumbnails have come back. */
	public static void settle() {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				return;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static ListView list(Activity activity) {
		return (ListView) activity.getWindow().getDecorView().findViewWithTag("list");
	}

	public static String rowText(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewWithTag("text1")).getText().toString();
	}

	/** Taps a row and returns the intent it started. */
	public static Intent tap(Activity activity, ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}
}
