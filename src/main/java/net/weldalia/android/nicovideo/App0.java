/*
 * Application object that, on startup, installs LogWriter as the ReporterFactory prototype,
 * creates the shared image cache, publishes itself through AppHolder and fills in a missing
 * call_mode preference. It also keeps the item list and current VideoUri shared across screens.
 */
package net.weldalia.android.nicovideo;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import net.weldalia.android.log.LogWriter;
import net.weldalia.reporting.ReporterFactory;

public class App0 extends Application {
	
	private BitmapCache imageCache;	
	private final ArrayList items = new ArrayList();
	/**
	 * The starting URI carries no query, so every parsed parameter is null.
	 */
	private VideoUri videoUri = new VideoUri("app://net.weldalia.android.nicovideo/");
	
	public final ArrayList getItems() {
		return items;
	}
	
	public final void setVideoUri(VideoUri videoUri) {
		this.videoUri = videoUri;
	}
	
	public final VideoUri getVideoUri() {
		return videoUri;
	}
	
	public final BitmapCache getImageCache() {
		return imageCache;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Logger
		ReporterFactory.setPrototype(new LogWriter());
		imageCache = new BitmapCache();
		AppHolder.setApp(this);
		// call_mode設定が消えていたらバージョンに応じて設定する
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing key reads as the default none, so both an absent value and a stored none
		// trigger setup.
		boolean addPref = pref.getString("call_mode", "none").equals("none");
		try {
			if (addPref) {
				String ver = Build.VERSION.SDK;
				int verNum = Integer.parseInt(ver);
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
				// API level 8 or later gets Play; older releases get SendIntent.
				if (verNum >= Build.VERSION_CODES.FROYO) {
					editor.putString("call_mode", "Play");
				} else {
					editor.putString("call_mode", "SendIntent");
				}
				editor.commit();
			}
		} catch (Exception ex) {}
	}

}
