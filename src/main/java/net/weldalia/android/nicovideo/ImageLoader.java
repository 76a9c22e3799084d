/*
 * Background thread that downloads each queued URL over HTTP, decodes it into a bitmap, stores the
 * result in the owning BitmapCache and notifies the listener. Only the constructor adds a URL, so
 * each thread handles one image.
 */
package net.weldalia.android.nicovideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.weldalia.android.nicovideo.task.MessagePoster;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ImageLoader extends Thread {
	
	private final MessagePoster listener;
	private final ArrayList urls = new ArrayList();
	private BitmapCache cache;
	
	public ImageLoader(BitmapCache cache, String uri, MessagePoster listener) {
		this.cache = cache;
		this.urls.add(uri);
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		for (int i = 0, size = urls.size(); i < size; i++) {
			Bitmap image = null;
			// Any protocol or I/O error skips the rest of this step: nothing is cached and the
			// listener is not called.
			try {
				String uri = (String) urls.get(i);
				HttpClient client = new DefaultHttpClient();
				HttpEntity entity = client.execute(new HttpGet(uri)).getEntity();
				// An empty response stores null, which loadBitmap treats as a miss.
				if (entity == null) {
					image = null;
				} else {
					InputStream instream = entity.getContent();
					image = BitmapFactory.decodeStream(instream);
					instream.close();
				}
				// A fresh client is made for each URL and shut down here to release its
				// connections.
				client.getConnectionManager().shutdown();
				cache.bitmaps.put(uri, image);
				if (listener != null)
					listener.post();
			} catch (ClientProtocolException e) {
			} catch (IOException e) {
			}
		}
	}

}
