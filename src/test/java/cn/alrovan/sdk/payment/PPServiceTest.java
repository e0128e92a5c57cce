package cn.alrovan.sdk.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PPServiceTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        PaymentTestSupport.freshProcess();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void payUpdateAndStopReachThePluginWithTheKeptParams() {
        ServiceController<PPService> controller = Robolectric.buildService(PPService.class).create();
        SharedPreferences plugin = context.getSharedPreferences("cn_alrovan_sdk_billing", Context.MODE_PRIVATE);
        SharedPreferences kept = context.getSharedPreferences(PPService.PREFS_NAME, Context.MODE_PRIVATE);
        assertEquals("created", plugin.getString("state", null));

        PPPay.startPPService(context, "A1", "M1", "C1");
        controller.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1);
        assertEquals(PPService.COMMAND_PAY, plugin.getInt("command", 9));
        assertEquals("A1", plugin.getString("appid", null));
        assertEquals(1, kept.getInt("start_times", 0));

        // an update without ids runs with the ones kept in the service's preferences
        controller.withIntent(new Intent(context, PPService.class).putExtra("command", PPService.COMMAND_UPDATE)).startCommand(0, 2);
        assertEquals(PPService.COMMAND_UPDATE, plugin.getInt("command", 9));
        assertEquals("M1", plugin.getString("merid", null));
        assertEquals("C1", plugin.getString("channelid", null));
        assertEquals(1, kept.getInt("start_times", 0));

        controller.withIntent(new Intent(context, PPService.class).putExtra("command", PPService.COMMAND_STOP)).startCommand(0, 3);
        assertEquals("stopped", plugin.getString("state", null));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
