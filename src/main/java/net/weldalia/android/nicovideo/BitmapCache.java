/*
 * In-memory bitmap cache keyed by URL whose misses are filled in the background by ImageLoader
 * threads, which write into bitmaps directly.
 */
package net.weldalia.android.nicovideo;

import android.graphics.Bitmap;

import java.util.HashMap;

import net.weldalia.android.nicovideo.task.MessagePoster;
import net.weldalia.http.PageFetcher;

public final class BitmapCache {
	
	private final PageFetcher fetcher = new PageFetcher();
	private final HashMap pending = new HashMap();
	final HashMap bitmaps = new HashMap();
		
	/**
	 * 引数指定のURLにより画像を取得する。キャッシュにある場合はそこから、無い場合は新規取得し、キャッシュする
	 */
	public final Bitmap loadBitmap(String uri, MessagePoster poster) {
		// On a miss this returns null at once; the poster is told when the load ends so the caller
		// can ask again.
		final Bitmap image = (Bitmap) bitmaps.get(uri);
		if (image != null) {
			return image;
		} else {
			ImageLoader loader = new ImageLoader(this, uri, poster);
			loader.start();
			return null;
		}
	}
	
	public final void clear() {
		bitmaps.clear();
	}

}
