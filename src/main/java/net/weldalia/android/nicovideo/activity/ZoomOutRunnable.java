/*
 * Posted for portrait layouts: zooms the player WebView out one step, then scrolls to its top-left
 * corner.
 */
package net.weldalia.android.nicovideo.activity;

/**
 * プレイヤをズームアウトして先頭へスクロールします。
 */
final class ZoomOutRunnable implements Runnable {
	private ActivityPlayer player;

	ZoomOutRunnable(ActivityPlayer activity) {
		this.player = activity;
	}

	@Override
	public final void run() {
		player.webView.zoomOut();
		player.webView.scrollTo(0, 0);
	}
}
