package net.taltaria.lottery.modules.loginregister.activity;

import net.taltaria.stubserver.LoginApi;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;

/** Base of this area's screen tests: a fresh stand-in server per test, and a look at its accounts. */
public abstract class LoginServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer(LoginFlow.context());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected LoginApi.Account account(String name) {
        for (LoginApi.Account a : LoginApi.state(server).accounts) {
            if (a.username.equals(name)) {
                return a;
            }
        }
        return null;
    }

    protected String sentCode(String contact) {
        return LoginApi.state(server).sentCodes.get(contact);
    }

    /** A code that is not the one sent. */
    protected String wrongCode(String contact) {
        return "000000".equals(sentCode(contact)) ? "111111" : "000000";
    }
}
