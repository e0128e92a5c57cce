/*
 * Turns an exception from a server call into a short on-screen Toast message, picking the text by
 * the exception's type; a null exception gets the generic server-error text.
 */
package net.taltaria.lottery.util;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import net.taltaria.lottery.error.LotteryCredentialsException;
import net.taltaria.lottery.error.LotteryException;

public class NotificationsUtil {

	private static final String TAG = "NotificationsUtil";

	private static final boolean DEBUG = false;

	// This something bad happened when access server.
	public static void ToastReasonForFailure(Context context, Exception e) {
		if (e == null) {
			Toast.makeText(context, "服务器出现问题，请稍后再试！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Order matters: SocketTimeoutException is a SocketException and both are IOExceptions, so
		// the narrower checks must come first or their messages would never show.
		if (e instanceof SocketTimeoutException) {
			Toast.makeText(context, "服务器请求超时，请检查网络!", Toast.LENGTH_SHORT).show();
		} else if (e instanceof SocketException) {
			Toast.makeText(context, "服务器未响应，请检查网络!", Toast.LENGTH_SHORT).show();
		} else if (e instanceof IOException) {
			Toast.makeText(context, "没有可用的网络.", Toast.LENGTH_SHORT).show();
		} else if (e instanceof LotteryCredentialsException) {
			Toast.makeText(context, "授权失败.", Toast.LENGTH_SHORT).show();
		} else if (e instanceof LotteryException) {
			// Only this branch shows the exception's own message, and it uses the long duration
			// for it.
			if (e.getMessage() == null) {
				Toast.makeText(context, "Invalid Request", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(context, "服务器出现问题，请稍后再试！", Toast.LENGTH_SHORT).show();
		}
	}
}
