/*
 * Hides the on-screen keyboard, using the window token of either the currently focused view or a
 * given EditText.
 */
package net.taltaria.lottery.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class WindowSoftInput {
	
	public static void hideSoftInput(Activity activity){
		InputMethodManager imm = (InputMethodManager)activity. getSystemService(Context.INPUT_METHOD_SERVICE);
		// 没有获得焦点的控件时无需隐藏
		if (activity.getCurrentFocus() == null) {
			return;
		}
		IBinder binder = activity.getCurrentFocus().getWindowToken();
		// HIDE_NOT_ALWAYS leaves the keyboard open when it was shown with SHOW_FORCED.
		imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Needs no focused view, because the token comes from the given EditText.
	 */
	public static void hideSoftInput(Activity activity, EditText editText) {
		InputMethodManager imm = (InputMethodManager)activity. getSystemService(Context.INPUT_METHOD_SERVICE);
		IBinder binder = editText.getWindowToken();
		imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
