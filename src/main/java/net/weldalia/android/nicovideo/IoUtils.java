package net.weldalia.android.nicovideo;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

	/**
	 * Closes the stream, if any; an error on close is ignored.
	 */
	public static void close(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
	}

}
