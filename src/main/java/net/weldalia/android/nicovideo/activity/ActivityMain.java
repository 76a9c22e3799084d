/*
 * Hosts a list screen whose behaviour comes from a BaseTab that PageRouter picks from the launch
 * intent's VideoUri. onCreate builds the VideoUri and records its URL with setUri, so ActivityBase
 * can pass it on if the activity is recreated. It then routes to a tab. Later menu, context menu,
 * item click, pause and resume callbacks forward to that tab.
 */
package net.weldalia.android.nicovideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.history.BaseTab;
import net.weldalia.android.nicovideo.history.PageRouter;

/**
 * ニコニコ動画リスト表示およびナビゲーションを担当するクラスです。
 */
public class ActivityMain extends ActivityBase implements
		AdapterView.OnItemClickListener {

	private BaseTab tab;

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// 基底クラス呼び出し
		super.onContextItemSelected(item);
		// The base result is discarded; the tab's answer alone decides whether the item was
		// handled. Context items go to the tab's onOptionsItemSelected, while option items go to
		// handleMenuItem.
		return tab.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		VideoUri videoUri = new VideoUri(intent);
		setUri(videoUri.getUrl());
		// tab must be set here, before any forwarded callback runs, since each of them
		// dereferences it.
		this.tab = PageRouter.route(videoUri, this);
		this.tab.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// The view and menu info are not forwarded; only the menu is, and only the tab adds
		// entries.
		this.tab.onCreateContextMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// 基底クラス呼び出し
		super.onCreateOptionsMenu(menu);
		return this.tab.onCreateOptionsMenu(menu);
	}

	/**
	 * リストがクリックされたときの動作です。
	 * 
	 * @param parent
	 *            親要素
	 * @param view
	 *            対象リスト
	 * @param position
	 *            選択項目
	 * @param row
	 *            選択項目の行ID
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long row) {
		this.tab.onItemClick(parent, view, position, row);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// 基底クラス呼び出し
		super.onOptionsItemSelected(item);
		// This activity is passed along, so the tab can act on it, e.g. to start other activities.
		return this.tab.handleMenuItem(item, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.tab.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.tab.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
