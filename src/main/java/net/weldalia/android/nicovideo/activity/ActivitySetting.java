/*
 * Shows the preference screen from R.xml.pref under the theme chosen by "bg_color". It keeps each
 * list preference's summary showing its chosen entry and restarts itself when the colour changes.
 * The theme is set before super.onCreate, so the screen is drawn with it. Summaries are filled for
 * every stored key at creation, then updated for each key reported while the screen is resumed.
 */
package net.weldalia.android.nicovideo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import java.util.Iterator;
import java.util.Map;

import net.weldalia.android.nicovideo.App0;
import net.weldalia.android.nicovideo.R;

/**
 * アプリケーション設定用アクティビティです。 このアクティビティはプリファレンス設定画面を表示する単純なクラスです。
 */
public class ActivitySetting extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * The summary becomes the entry label at the index of the stored value, which falls back to
	 * "00000000" when nothing is stored. A key with no preference on screen makes findPreference
	 * return null; that, like any non-list preference, fails instanceof and is left unchanged.
	 */
	private void updateSummary(SharedPreferences sharedPreferences, String key) {
		Preference pref = findPreference(key);
		if ((pref instanceof ListPreference)) {
			ListPreference listPref = (ListPreference) pref;
			listPref.setSummary(listPref.getEntries()[listPref
					.findIndexOfValue(sharedPreferences.getString(key,
							"00000000"))]);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// アプリケーション設定からテーマの適用
		App0 app = (App0)getApplication();
		// The application context and, later, the activity give the same default preferences for
		// this package.
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(app);
		String bgColor = sharedPreferences.getString("bg_color", "#ffffff");
		if ("#ffffff".equals(bgColor)) {
			this.setTheme(android.R.style.Theme_Light);
		} else {
			this.setTheme(android.R.style.Theme_Black);
		}			
		// Call after applying the theme
		super.onCreate(savedInstanceState);

		// リスト表示の黒ずみ除去
		getListView().setCacheColorHint(Color.TRANSPARENT);

		addPreferencesFromResource(R.xml.pref);

		// 各項目のサマリー表示をプリファレンス値にあわせて更新
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Only keys already stored are visited, so preferences never written keep the summary from
		// the XML.
		Map map = defaultSharedPreferences.getAll();
		Iterator keyitr = map.keySet().iterator();
		while (keyitr.hasNext()) {
			String key = (String) keyitr.next();
			updateSummary(defaultSharedPreferences, key);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		/*
		 * SharedPreferencesの変更通知を解除
		 */
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		/*
		 * SharedPreferencesの変更通知を受け取るようにする
		 */
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		updateSummary(sharedPreferences, key);
		// Starting a fresh ActivitySetting and finishing this one runs onCreate again, which
		// applies the other theme.
		if ("bg_color".equals(key)) {
			// 背景色が変わったらActivityを再作成する
			Intent intent = new Intent(this, ActivitySetting.class);
			// アニメーション無し
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
			finish();
		}
	}
}
