package cn.alrovan.sdk.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PPPayActivityTest {

    /** A plugin screen as the billing plugin would hand it over: created by name, attached to its host in onCreate. */
    public static class PluginActivity extends Activity {
        static final List<String> calls = new ArrayList<String>();
        static Activity host;

        public void onCreate(Bundle savedInstanceState, Activity host) {
            PluginActivity.host = host;
            attachBaseContext(host.getBaseContext());
            calls.add("create");
        }

        @Override
        protected void onStart() {
            calls.add("start");
        }

        @Override
        protected void onResume() {
            calls.add("resume");
        }

        @Override
        protected void onPause() {
            calls.add("pause");
        }

        @Override
        protected void onStop() {
            calls.add("stop");
        }

        @Override
        protected void onDestroy() {
            calls.add("destroy");
        }
    }

    @Test
    public void hostsThePluginActivityNamedInTheExtra() {
        PluginActivity.calls.clear();
        Intent intent = new Intent().putExtra("CLASS_ACTIVITY", PluginActivity.class.getName());
        ActivityController<PPPayActivity> controller = Robolectric.buildActivity(PPPayActivity.class, intent).setup();
        assertSame(controller.get(), PluginActivity.host);
        assertTrue(controller.get().activity instanceof PluginActivity);
        controller.pause().stop().destroy();
        assertEquals("[create, start, resume, pause, stop, destroy]", PluginActivity.calls.toString());
    }

    @Test
    public void finishesWithoutAPluginClass() {
        assertTrue(Robolectric.buildActivity(PPPayActivity.class, new Intent()).create().get().isFinishing());
    }
}
