package net.taltaria.lottery.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    private static Map<String, String> map(List<NameValuePair> list) {
        Map<String, String> m = new HashMap<>();
        for (NameValuePair p : list) {
            m.put(p.getName(), p.getValue());
        }
        return m;
    }

    @Test
    public void commonParametersCarryTheSignedInUser() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Map<String, String> anon = map(CommonUtil.getCommonParametersWithUser(ctx));
        assertEquals("LB_AND", anon.get("from"));
        assertEquals("1", anon.get("version"));
        assertTrue(Long.parseLong(anon.get("codetime")) > 0);
        assertFalse(anon.containsKey("username"));

        PreferencesUtils.putString(ctx, "ip_17500", "10.1.2.3");
        PreferencesUtils.putString(ctx, "preference_login",
                "{\"status\":\"1\",\"user\":{\"uid\":\"7\",\"username\":\"zhang\",\"password\":\"secret\"}}");
        Map<String, String> m = map(CommonUtil.getCommonParametersWithUser(ctx));
        assertEquals("zhang", m.get("username"));
        assertEquals("10.1.2.3", m.get("ip"));
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest("secretAPP_SIGIN".getBytes("UTF-8"))));
        assertEquals(md5.substring(4, 14), m.get("password"));
    }
}
