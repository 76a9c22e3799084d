/*
 * Builds a dialog from the page_dialog layout with a text field plus OK and Cancel buttons, and
 * lets the caller show it, read the entered text and dismiss it.
 */
package net.weldalia.android.nicovideo;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

public final class PageDialog {
	
	private final EditText input;
	private final Dialog dialog;
	
	public PageDialog(Activity context, View.OnClickListener listener) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.page_dialog, null);
		
		input = (EditText) dialogView.findViewWithTag("edit_text");
		
		Button button1 = (Button) dialogView.findViewWithTag("button1");
		button1.setText(R.string.text_ok);
		// Both buttons share one listener, which must tell them apart by the clicked view.
		button1.setOnClickListener(listener);
			
		Button button2 = (Button) dialogView.findViewWithTag("button2");
		button2.setText(R.string.text_cancel);
		button2.setOnClickListener(listener);
		
		dialog = new Dialog(context);
		// Window features must be requested before setContentView; the icon is set only when the
		// feature is granted.
		boolean featureApplied = dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		if (featureApplied) {
			dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon);
		}
		dialog.setContentView(dialogView);
		dialog.setTitle(R.string.text_page_choice);
	}
	
	public final void show() {
		dialog.show();
	}
	
	public final String getText() {
		return input.getText().toString();
	}
	
	public final void dismiss() {
		dialog.dismiss();
	}

}
