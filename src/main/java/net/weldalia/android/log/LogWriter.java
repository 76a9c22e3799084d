/*
 * Reporter that sends messages to the Android log under the tag Uz, formatted as "[ Uz / prefix /
 * tag ] message"; report logs at info level and write at debug level.
 */
package net.weldalia.android.log;

import android.util.Log;

import net.weldalia.reporting.Reporter;

public final class LogWriter extends Reporter {

	private String prefix;
	
	private String formatMessage(String tag, String message) {
		StringBuilder builder = new StringBuilder();
		builder.append("[ ");
		builder.append("Uz");
		builder.append(" / ");
		builder.append(prefix);
		builder.append(" / ");
		builder.append(tag);
		builder.append(" ] ");
		builder.append(message);
		return builder.toString();
	}

	@Override
	public final void initialize(String tag) {
		// The prefix stays null until this runs, and is printed as null before then.
		prefix = tag;
	}

	@Override
	public final void report(String tag, String message) {
		String log = formatMessage(tag, message);
		Log.i("Uz", log);
	}

	@Override
	public final void write(String tag, String message) {
		String log = formatMessage(tag, message);
		Log.d("Uz", log);
	}

}
