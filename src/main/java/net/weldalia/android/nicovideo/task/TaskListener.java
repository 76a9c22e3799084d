package net.weldalia.android.nicovideo.task;

/**
 * No-op hooks that BaseTask calls: onStart before the background work and onResult after it.
 */
public class TaskListener {
	protected void onResult(ResultMap r) {
	}

	protected void onStart() {
	}
}
