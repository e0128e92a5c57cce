package cn.alrovan.sdk.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PPPayTest {

    private final List<String> answers = new ArrayList<String>();
    private final PPResponse response = new PPResponse() {
        @Override
        public void OnResponse(int status, String data) {
            answers.add(status + ":" + data);
        }
    };
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        PaymentTestSupport.freshProcess();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void pay(String tranamt, HashMap<String, String> custom) {
        PPPay.startPay(activity, "M1", "A1", "C1", "P1", "O1", "U1", null, tranamt, "一注", "0", custom, "", response);
    }

    @Test
    public void goodOrderLoadsTheModulesAndIsAnsweredUnpaid() {
        HashMap<String, String> custom = new HashMap<String, String>();
        custom.put("idno", "x");
        pay("100", custom);

        assertEquals("[1:订单O1未支付]", answers.toString());
        assertTrue(PaymentLoader.loaded);
        File security = ModuleFileHelper.getCurrentFile();
        assertEquals("security.apk", security.getName());
        assertTrue(new File(security.getParentFile(), "dynmicload.apk").length() > 0);
        assertEquals(security.getPath(), ModuleFileHelper.readLibraryRecord());
        // the card holder fields go when no bank card is given
        assertTrue(custom.isEmpty());

        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(PPService.class.getName(), service.getComponent().getClassName());
        assertEquals("A1", service.getStringExtra("appid"));
        assertEquals("M1", service.getStringExtra("merid"));
        assertEquals("C1", service.getStringExtra("channelid"));
    }

    @Test
    public void badAmountShowsItsToastAndStops() {
        pay("0", new HashMap<String, String>());
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        pay("十元", new HashMap<String, String>());
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        assertTrue(answers.isEmpty());
        assertNull(PaymentLoader.getInstance());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }
}
