/*
 * Plays a video by loading a player page into a WebView and fitting that page to the screen
 * orientation. onCreate reads base URLs from resources, installs PlayerWebViewClient and records
 * screen dimensions in portrait terms. onResume reads the background colour and loads the page
 * from the "path" extra, or from the intent URI rebased onto the API URL. onPause swaps in a blank
 * asset page. When a page finishes or the orientation changes, updateLayoutForOrientation sets
 * margins through JavaScript, then zooms in for landscape or out for portrait after a delay.
 */
package net.weldalia.android.nicovideo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import net.weldalia.android.nicovideo.R;

/**
 * ニコニコ動画プレイヤの表示を行います。
 */
public class ActivityPlayer extends ActivityBase {

	private LinearLayout webContainer;
	/**
	 * Package-private like the URL and colour fields below; PlayerWebViewClient and the zoom
	 * runnables read it directly.
	 */
	WebView webView;

	/**
	 * APIゲートウェイのベースURL
	 */
	String gatewayUrl;

	/**
	 * APIリソースアクセスのベースURL
	 */
	private String uzWatchUrl;

	/**
	 * ニコニコ動画視聴ページのベースURL
	 */
	String nicoWatchUrl;

	/**
	 * ニコニコ動画リダイレクトページのベースURL
	 */
	String nicoRedirectUrl;

	/**
	 * 背景色情報。 プレイヤWebページ表示時のJavaScriptに渡されます。
	 */
	String bgColor;

	/**
	 * The last orientation laid out, so onConfigurationChanged redoes the layout only on an actual
	 * change.
	 */
	private int orientation;

	// プレイヤのマージン計算用の、縦表示時の画面幅と高さ
	private int baseWidth;
	/**
	 * Both values are held in portrait terms: in landscape, onCreate swaps the display's width and
	 * height.
	 */
	private int baseHeight;

	private final Handler handler = new Handler();

	void updateLayoutForOrientation(Configuration newConfigure) {
		if (newConfigure.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Example for a 480x800 screen: ratio 1.5 and zoomW 1.875 give zoomH ≈ 426.7. That
			// makes margin (426 - 320) / 2 = 53, sent as the second and fourth setMargin values.
			float ratio = (baseWidth / 320f);
			float zoomW = ratio * 1.25f;
			float zoomH = (baseHeight / zoomW);
			int margin = ((int) zoomH - 320) / 2;
			webView.loadUrl("javascript:setMargin('img_area','0','" + margin
					+ "','250','" + margin + "')");
			// The zoom runs 200 ms later through a Handler created on the activity's thread, after
			// the margin script has been queued.
			handler.postDelayed(new ZoomInRunnable(this), 200);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			float ratio = baseWidth / 320f;
			// 実機の解像度の比(ratio)から画像の縦方向の開始座標を計算する
			int top = ((int) (baseHeight / ratio) - 260) / 2;
			top = top - 10;
			webView.loadUrl("javascript:setMargin('img_area','" + top
					+ "','300','" + top + "','0')");
			handler.postDelayed(new ZoomOutRunnable(this), 200);


		}
		// This is recorded even when called from PlayerWebViewClient, so a later change to the
		// same orientation is skipped.
		orientation = newConfigure.orientation;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (orientation != newConfig.orientation) {
			updateLayoutForOrientation(newConfig);
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		Resources resources = this.getResources();
		gatewayUrl = resources.getString(R.string.url_uz_gw);
		uzWatchUrl = resources.getString(R.string.url_uz_watch2);

		nicoWatchUrl = resources.getString(R.string.url_nico_watch);
		nicoRedirectUrl = resources.getString(R.string.url_nico_redirect);

		webContainer = (LinearLayout) View.inflate(this, R.layout.nicoview,
				null);

		webView = (WebView) webContainer.findViewById(R.id.webview);

		// 一旦キャッシュをクリア
		webView.clearCache(true);
		webView.clearFormData();
		webView.clearHistory();

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new PlayerWebViewClient(this));
		settings.setPluginsEnabled(true);

		// プレイヤズーム有効化
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);

		// ブラウザキャッシュを無効化
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		Configuration configuration = getResources().getConfiguration();
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// In landscape the display's width is the long side, so it becomes baseHeight to keep
			// portrait terms.
			baseHeight = displayMetrics.widthPixels;
			baseWidth = displayMetrics.heightPixels;
		} else {
			baseWidth = displayMetrics.widthPixels;
			baseHeight = displayMetrics.heightPixels;
		}
		orientation = configuration.orientation;

		// WebView の初期ズーム率を明示的に指定する
		webView.setInitialScale(100);

		this.setContentView(webContainer);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This replaces the player page while the activity is paused; onResume loads the player
		// page again.
		webView.loadUrl("file:///android_asset/no_content.html");
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Read on every resume, so PlayerWebViewClient applies the current colour when the page
		// finishes.
		this.bgColor = sharedPreferences.getString("bg_color", "#ffffff");

		Intent intent = this.getIntent();

		String path = null;
		// 再生用のURLが渡されていればそれを使う
		path = intent.getStringExtra("path");

		// pathが無い場合はintentのURLから生成する
		if (path == null) {
			String url = intent.getDataString();
			// 視聴ページのベースURLをAPIのURLに置き換える
			int endIndex = nicoWatchUrl.length();
			// Only the length of nicoWatchUrl is used; the prefix itself is not checked. For data
			// nicoWatchUrl + "abc", the path is uzWatchUrl + "abc".
			path = uzWatchUrl + url.substring(endIndex);
		}
		webView.loadUrl(path);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
