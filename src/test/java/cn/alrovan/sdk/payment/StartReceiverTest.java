package cn.alrovan.sdk.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartReceiverTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        PaymentTestSupport.freshProcess();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void bootCompletedRunsTheUpdateCommand() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PPService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(PPService.class, started).create().startCommand(0, 1);
        assertEquals(PPService.COMMAND_UPDATE, app.getSharedPreferences("cn_alrovan_sdk_billing", Context.MODE_PRIVATE).getInt("command", 9));
    }

    @Test
    public void sdkUpdateRunsThePaymentAgain() {
        final List<String> answers = new ArrayList<String>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PPPay.startPay(activity, "M1", "A1", "C1", "P1", "O7", "U1", "", "5", "一注", "1", new HashMap<String, String>(), "", new PPResponse() {
            @Override
            public void OnResponse(int status, String data) {
                answers.add(status + ":" + data);
            }
        });
        app.sendBroadcast(new Intent("cn.alrovan.sdk.payment.ACTION_SDK_UPDATE").setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertEquals("[1:订单O7未支付, 1:订单O7未支付]", answers.toString());
    }
}
