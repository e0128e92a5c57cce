package net.taltaria.lottery.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A progress overlay over an activity's content: showInView puts it up (touches below are blocked),
 * dismissDelay takes it down shortly after.
 */
public class SVProgressHUD {
    public enum Style { PROGRESS }

    private static final String TAG = "SVProgressHUD";

    public static void showInView(Context context, Style style, String text) {
        if (!(context instanceof Activity)) return;
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        if (content == null || content.findViewWithTag(TAG) != null) return;
        FrameLayout overlay = new FrameLayout(context);
        overlay.setTag(TAG);
        overlay.setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0xCC000000);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        box.addView(new ProgressWheel(context), new LinearLayout.LayoutParams(size, size));
        if (text != null) {
            TextView tv = new TextView(context);
            tv.setTextColor(Color.WHITE);
            tv.setText(text);
            box.addView(tv);
        }
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static boolean isShowing(Context context) {
        if (!(context instanceof Activity)) return false;
        View content = ((Activity) context).findViewById(android.R.id.content);
        return content != null && content.findViewWithTag(TAG) != null;
    }

    public static void dismiss(Context context) {
        if (!(context instanceof Activity)) return;
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        View overlay = content == null ? null : content.findViewWithTag(TAG);
        if (overlay != null) content.removeView(overlay);
    }

    public static void dismissDelay(final Context context) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss(context);
            }
        }, 300);
    }
}
