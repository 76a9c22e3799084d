/*
 * Hooks the player WebView. After each page finishes, it sets the page background from bgColor and
 * reapplies the layout for the current orientation. Every navigation request is claimed by
 * returning true. Gateway URLs are rebased onto the watch URL, and they, like unrelated URLs, are
 * sent out as ACTION_VIEW intents while the player finishes.
 */
package net.weldalia.android.nicovideo.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PlayerWebViewClient extends WebViewClient {
	private ActivityPlayer player;

	PlayerWebViewClient(ActivityPlayer activity) {
		this.player = activity;
	}

	@Override
	public final void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// ページの背景色を設定
		player.webView.loadUrl("javascript:(function() { " +
				"document.bgColor = '" + player.bgColor + "';})()");

		Configuration newConfigure = player.getResources().getConfiguration();
		player.updateLayoutForOrientation(newConfigure);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A null URL is claimed with no further action.
		if (url == null) {
			return true;
		}
		
		/*
		 * ニコニコ動画視聴ページとリダイレクトページ以外は Intent を投げ、
		 * 呼び出し元を終了する。
		 */
		
		// 1. 視聴ページスタート
		if (url.startsWith(player.nicoWatchUrl)) {
			// Watch and redirect URLs match here and get no action. As in every branch, true is
			// returned, which tells the WebView not to load the URL itself.
			;
			// 2. リダイレクトページ
		} else if (url.startsWith(player.nicoRedirectUrl)) {
			;
			// 3. ゲートウェイページ(視聴ページのURLに変換して起動)
		} else if (url.startsWith(player.gatewayUrl)) {
			int gatewayLength = player.gatewayUrl.length();
			// For gatewayUrl + "abc", this gives nicoWatchUrl + "abc".
			url = player.nicoWatchUrl + url.substring(gatewayLength);
			// Clears any remembered default activities of this package, so the system does not
			// route the view request straight back to this app by a saved choice.
			player.getPackageManager().clearPackagePreferredActivities(player.getPackageName());
			Intent targetIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
			player.startActivity(targetIntent);
			player.finish();
		// 4. 関係のないページ
		} else {
			Intent targetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			player.startActivity(targetIntent);
			player.finish();
		}
		return true;
	}
}
