/*
 * Posted for landscape layouts: zooms the player WebView in one step, then scrolls to its top-left
 * corner.
 */
package net.weldalia.android.nicovideo.activity;

/**
 * プレイヤをズームインして先頭へスクロールします。
 */
final class ZoomInRunnable implements Runnable {
	private ActivityPlayer player;

	ZoomInRunnable(ActivityPlayer activity) {
		this.player = activity;
	}

	@Override
	public final void run() {
		player.webView.zoomIn();
		player.webView.scrollTo(0, 0);
	}
}
