package net.taltaria.lottery.utils;

import android.content.Context;

public class DPUtils {

    public static int dp2Px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
