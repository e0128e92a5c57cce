import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;

/**
 * Starts the app as the Android host does: `mvn -q test -Dtest=AppStart [-Dactivity=<class>] [-Dextra.<name>=<text>]`.
 * Each extra.<name> property becomes a string extra of the first screen; "{server}" in it stands for the server's URL.
 * An extra.<name>@<class> property becomes a Serializable extra of that class, built from its JSON value with Gson.
 * The stand-in server runs on a free loopback port and the URL settings point the app at it; the
 * launcher activity (or the given one) opens, the main looper runs past the splash timer, the screens
 * it starts are opened in turn, and the screen in front is printed and drawn into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = AppTestSupport.startServer(app);
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            String name = System.getProperty("activity");
            if (name == null || name.isEmpty()) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
                name = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
            }
            for (String key : System.getProperties().stringPropertyNames()) {
                String value = key.startsWith("extra.") ? System.getProperty(key).replace("{server}", server.baseUrl()) : null;
                int at = key.indexOf('@');
                if (value != null && at > 0) { // extra.<name>@<class>=<JSON>: a Serializable built with Gson
                    intent.putExtra(key.substring(6, at), (Serializable) new Gson().fromJson(value, Class.forName(key.substring(at + 1))));
                } else if (value != null) {
                    intent.putExtra(key.substring(6), value);
                }
            }
            System.out.println("server: " + server.baseUrl() + "  application: " + app.getClass().getName());
            Activity front = open(Class.forName(name).asSubclass(Activity.class), intent);
            for (int hop = 0; hop < 5; hop++) {
                AppTestSupport.runFor(2500);
                Intent next = shadowOf(app).getNextStartedActivity();
                ComponentName c = next == null ? null : next.getComponent();
                if (c == null || !c.getPackageName().equals(app.getPackageName())) {
                    break;
                }
                front = open(Class.forName(c.getClassName()).asSubclass(Activity.class), next);
            }
            AppTestSupport.runFor(1000);
            print(front);
        } finally {
            server.stop();
        }
    }

    private static Activity open(Class<? extends Activity> cls, Intent intent) {
        System.out.println("open " + cls.getName());
        Activity a = Robolectric.buildActivity(cls, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        texts(a.getWindow().getDecorView(), "  ");
        return a;
    }

    private static void print(Activity front) throws Exception {
        System.out.println("=== in front: " + front.getClass().getName() + (front.isFinishing() ? " (finishing)" : ""));
        View decor = front.getWindow().getDecorView();
        texts(decor, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogView = null;
        if (dialog != null && dialog.isShowing()) {
            dialogView = dialog.getWindow().getDecorView();
            System.out.println("=== dialog:");
            texts(dialogView, "  ");
        }
        int w = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (dialogView != null) {
            canvas.drawColor(0x99000000);
            int dw = Math.min(w - 40, w * 9 / 10);
            dialogView.measure(View.MeasureSpec.makeMeasureSpec(dw, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            dialogView.layout(0, 0, dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
            canvas.save();
            canvas.translate((w - dialogView.getMeasuredWidth()) / 2f, (h - dialogView.getMeasuredHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen: " + out.getAbsolutePath() + " (" + w + "x" + h + ")");
    }

    private static void texts(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof WebView) {
            System.out.println(indent + "WebView: " + ((WebView) v).getUrl());
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), indent);
            }
        }
    }
}
