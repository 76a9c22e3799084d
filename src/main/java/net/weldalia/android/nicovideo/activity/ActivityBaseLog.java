/*
 * Traces an activity's lifecycle, menu, key, touch and window callbacks. Each override passes its
 * own name to log and then calls the Activity implementation with the same arguments. It returns
 * that result unchanged, so behaviour matches a plain Activity. log can show the name as a short
 * toast, send it to the Reporter with the tag "Called", or both, according to two flags. An
 * activity extending this class gains the tracing with no other changes.
 */
package net.weldalia.android.nicovideo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import net.weldalia.reporting.Reporter;
import net.weldalia.reporting.ReporterFactory;

/**
 * 個別Activity解析のためのログ出力クラス
 */
public class ActivityBaseLog extends Activity {
	/**
	 * Obtained from ReporterFactory for this instance when the object is constructed; each traced
	 * name goes to it as report(name, "Called").
	 */
	private Reporter logger = ReporterFactory.reporterFor(this);
	/**
	 * Gates the toast channel; it starts false.
	 */
	private boolean toastEnabled = false;
	/**
	 * Gates the Reporter channel; it starts false. While both flags keep their initial values, log
	 * produces no output at all.
	 */
	private boolean logEnabled = false;

	/**
	 * The two channels are checked independently, so one call can produce both a toast and a
	 * report entry.
	 */
	private void log(String s) {
		if (toastEnabled) {
			// The activity itself serves as the Context for the toast, and show queues it for
			// display.
			Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
		}
		if (logEnabled) {
			logger.report(s, "Called");
		}
	}

	@Override
	protected void onApplyThemeResource(Resources.Theme theme, int resid,
			boolean first) {
		log("onApplyThemeResource");
		super.onApplyThemeResource(theme, resid, first);
	}

	@Override
	protected void onChildTitleChanged(Activity childActivity,
			CharSequence title) {
		log("onChildTitleChanged");
		super.onChildTitleChanged(childActivity, title);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		log("onConfigurationChanged");
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onContentChanged() {
		log("onContentChanged");
		super.onContentChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Unlike most overrides here, onCreate calls super first and logs afterwards, so its entry
		// is produced only after the Activity base setup has run.
		super.onCreate(savedInstanceState);
		log("onCreate");
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		log("onCreateContextMenu");
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public CharSequence onCreateDescription() {
		log("onCreateDescription");
		return super.onCreateDescription();
	}

	@Override
	public Dialog onCreateDialog(int id) {
		log("onCreateDialog");
		return super.onCreateDialog(id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		log("onCreateOptionsMenu");
		// Value-returning overrides hand back exactly what Activity returns, so whether a menu is
		// shown or an event counts as consumed is unchanged.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		log("onCreatePanelMenu");
		return super.onCreatePanelMenu(featureId, menu);
	}

	@Override
	public View onCreatePanelView(int featureId) {
		log("onCreatePanelView");
		return super.onCreatePanelView(featureId);
	}

	@Override
	public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
		log("onCreateThumbnail");
		return super.onCreateThumbnail(outBitmap, canvas);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		log("onCreateView");
		return super.onCreateView(name, context, attrs);
	}

	@Override
	protected void onDestroy() {
		log("onDestroy");
		// onDestroy logs before calling super, so the entry is produced while the activity has not
		// yet been torn down.
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		log("onKeyDown");
		// Key handlers log every call, so with output enabled, each key press and each auto-repeat
		// yields its own entry.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		log("onKeyMultiple");
		return super.onKeyMultiple(keyCode, repeatCount, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		log("onKeyUp");
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onLowMemory() {
		log("onLowMemory");
		super.onLowMemory();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		log("onMenuItemSelected");
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		log("onMenuOpened");
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		log("onNewIntent");
		super.onNewIntent(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		log("onOptionsItemSelected");
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onOptionsMenuClosed(Menu menu) {
		log("onOptionsMenuClosed");
		super.onOptionsMenuClosed(menu);
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		log("onPanelClosed");
		super.onPanelClosed(featureId, menu);
	}

	@Override
	protected void onPause() {
		log("onPause");
		super.onPause();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		log("onPostCreate");
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		log("onPostResume");
		super.onPostResume();
	}

	@Override
	public void onPrepareDialog(int id, Dialog dialog) {
		log("onPrepareDialog");
		super.onPrepareDialog(id, dialog);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		log("onPrepareOptionsMenu");
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		log("onPreparePanel");
		return super.onPreparePanel(featureId, view, menu);
	}

	@Override
	public void onRestart() {
		log("onRestart");
		super.onRestart();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		log("onRestoreInstanceState");
		// super still restores the saved view state; only the trace is added.
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		log("onResume");
		super.onResume();
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		log("onRetainNonConfigurationInstance");
		return super.onRetainNonConfigurationInstance();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		log("onSaveInstanceState");
		// super still writes view state into outState, so saving works as in a plain Activity.
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onSearchRequested() {
		log("onSearchRequested");
		return super.onSearchRequested();
	}

	@Override
	protected void onStart() {
		log("onStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		log("onStop");
		super.onStop();
	}

	@Override
	public void onTitleChanged(CharSequence title, int color) {
		log("onTitleChanged");
		super.onTitleChanged(title, color);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		log("onTouchEvent");
		// Activity calls this for touch events that no view consumed, so it can log many times
		// during a single gesture.
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		log("onTrackballEvent");
		return super.onTrackballEvent(event);
	}

	@Override
	public void onUserInteraction() {
		// This runs for every key, touch and trackball event dispatched to the activity, so it is
		// logged alongside the specific handler's entry.
		log("onUserInteraction");
		super.onUserInteraction();
	}

	@Override
	public void onUserLeaveHint() {
		log("onUserLeaveHint");
		super.onUserLeaveHint();
	}

	@Override
	public void onWindowAttributesChanged(
			WindowManager.LayoutParams params) {
		log("onWindowAttributesChanged");
		super.onWindowAttributesChanged(params);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		log("onWindowFocusChanged");
		super.onWindowFocusChanged(hasFocus);
	}
}
