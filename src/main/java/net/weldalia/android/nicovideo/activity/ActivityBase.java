/*
 * Applies a light or dark theme from the "bg_color" preference when an activity is created. On
 * restart, it recreates the activity if that preference changed in the meantime. onCreate records
 * the value it applied in savedBgColors, and onRestart compares the current value against that
 * record.
 */
package net.weldalia.android.nicovideo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.HashMap;

public class ActivityBase extends Activity {
	/**
	 * Subclasses set this through setUri, and it is handed to the recreated activity as the
	 * "net.weldalia.URI" extra.
	 */
	private String uri;

	// 作成時の設定値を保持
	private HashMap savedBgColors;

	public final void setUri(String uri) {
		this.uri = uri;
	}

	public ActivityBase() {
		savedBgColors = new HashMap();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		String bgColor = sharedPreferences.getString("bg_color", "#ffffff");
		// Only the exact default "#ffffff" gives the light theme; any other value gives the black
		// one.
		if ("#ffffff".equals(bgColor)) {
			this.setTheme(android.R.style.Theme_Light);
		} else {
			this.setTheme(android.R.style.Theme_Black);
		}
		savedBgColors.put("bg_color", bgColor);
	}

	@Override
	public void onRestart() {
		super.onRestart();

		// 色の設定が作成時から変わっていればActivityを再作成する。
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		String bgColor = sharedPreferences.getString("bg_color", "#ffffff");
		if (!bgColor.equals(savedBgColors.get("bg_color"))) {
			// 保存値が null の時もActivityを再生成
			Intent intent = new Intent(this, this.getClass());
			// 起動時のデータとパラメータを引き継ぐ。
			intent.setData(getIntent().getData());
			// The new instance gets the original data URI and all original extras, so it reopens
			// the same content.
			intent.putExtras(getIntent());
			// 保存しているURIをパラメータに渡す。
			intent.putExtra("net.weldalia.URI", uri);
			// アニメーションなし
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
			finish();
		}
	}
}
