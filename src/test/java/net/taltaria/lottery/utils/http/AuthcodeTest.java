package net.taltaria.lottery.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import net.taltaria.stubserver.AuthcodeCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthcodeTest {

    @Test
    public void serverDecodesWhatTheAppEncodes() {
        String plain = "from=LB_AND&version=1&username=%E5%BC%A0%E4%B8%89&codetime=1700000000000";
        String code = Authcode.Encode(plain, "LECAI_API");
        assertEquals(plain, AuthcodeCodec.decode(code, "LECAI_API"));
        assertNull("another key does not decode", AuthcodeCodec.decode(code, "LECAI_LOGIN_API"));
        assertNotEquals("each encoding differs", code, Authcode.Encode(plain, "LECAI_API"));
    }
}
