/*
 * Static access to the running App0; getResources needs setApp to have run, which App0.onCreate
 * does.
 */
package net.weldalia.android.nicovideo;

import android.content.res.Resources;

public final class AppHolder {

	private static App0 app;
	
	public static App0 getApp() {
		return app;
	}
	
	public static void setApp(App0 sApp) {
		app = sApp;
	}
	
	public static Resources getResources() {
		return app.getResources();
	}

}
