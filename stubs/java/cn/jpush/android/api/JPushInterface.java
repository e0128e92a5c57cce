/* Stand-in for the push service client cn.jpush (not served by any registry): plain, it registers nothing and reaches no host. */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static void init(Context context) {
        Log.i("JPushInterface", "push stand-in: init " + context.getPackageName());
    }
}
