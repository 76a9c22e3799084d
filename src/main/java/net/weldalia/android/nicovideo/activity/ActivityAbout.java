/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the "html_target" extra, under the
 * theme that ActivityBase picks. The WebView comes from the shared nicoview layout. Its cache,
 * form data and history are wiped, and it is set to run JavaScript and plugins, with zoom enabled
 * and caching off.
 */
package net.weldalia.android.nicovideo.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import net.weldalia.android.nicovideo.R;

public class ActivityAbout extends ActivityBase {
	private LinearLayout layout;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		layout = (LinearLayout) View.inflate(this, R.layout.nicoview, null);
		webView = (WebView) layout.findViewById(R.id.webview);

		// 一旦キャッシュをクリア
		webView.clearCache(true);
		webView.clearFormData();
		webView.clearHistory();

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginsEnabled(true);

		// ズーム有効化
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);

		// ブラウザキャッシュを無効化
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		String target = this.getIntent().getStringExtra("html_target");
		// Comparing against the literal first keeps a missing extra from throwing. An unknown or
		// absent target loads no page, so the WebView stays blank.
		if ("flash_ng".equals(target)) {
			webView.loadUrl("file:///android_asset/flash_ng.html");
		} else if ("flash_ok".equals(target)) {
			webView.loadUrl("file:///android_asset/flash_ok.html");
		} else if ("index".equals(target)) {
			webView.loadUrl("file:///android_asset/index.html");
		}
		// The layout is attached only after the page load has been requested.
		setContentView(layout);
	}
}
