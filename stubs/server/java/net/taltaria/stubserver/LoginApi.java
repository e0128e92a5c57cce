/* Stand-in server endpoints of one area: Login and registration. Part of stubs/server (see StubServer). */
package net.taltaria.stubserver;

import com.google.gson.reflect.TypeToken;

import net.taltaria.stubserver.StubServer.Reply;
import net.taltaria.stubserver.StubServer.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public class LoginApi {

    /** One account as the server keeps it (seeded from login/users.json); the forum finds its users here too. */
    public static class Account {
        public String uid, username, password, phone, email, realname, idcard, avatar;
        String skiptime, skiplivetime, pendingName, inviteCode;
        long regdate;
        /** asked to verify the phone (VerifyPhoneActivity) before posting in the forum again */
        boolean needverify;

        public String pendingName() {
            return pendingName;
        }
    }

    /** The server's state: accounts, the SMS codes sent per phone or e-mail, device logs. */
    public static class State {
        public final List<Account> accounts = new ArrayList<>();
        public final Map<String, String> sentCodes = new LinkedHashMap<>();
        public final List<Map<String, String>> deviceLogs = new ArrayList<>();
        private final Random random = new Random();
        private int nextUid = 2001;

        Account byName(String name) {
            for (Account a : accounts) {
                if (a.username.equals(name)) {
                    return a;
                }
            }
            return null;
        }

        Account byUid(String uid) {
            for (Account a : accounts) {
                if (a.uid.equals(uid)) {
                    return a;
                }
            }
            return null;
        }

        List<Account> byContact(String contact) {
            List<Account> list = new ArrayList<>();
            for (Account a : accounts) {
                if (contact != null && !contact.isEmpty() && (contact.equals(a.phone) || contact.equals(a.email))) {
                    list.add(a);
                }
            }
            return list;
        }

        /** The accounts a password reset asks about: those bound to the phone or e-mail typed, else the one of that name. */
        List<Account> forReset(String typed) {
            List<Account> list = byContact(typed);
            if (list.isEmpty() && typed != null && byName(typed) != null) {
                list.add(byName(typed));
            }
            return list;
        }

        /** Where the reset code goes: the phone or e-mail typed, or the one bound to the account of the name typed. */
        String codeTarget(String typed) {
            Account a = byContact(typed).isEmpty() && typed != null ? byName(typed) : null;
            return a == null ? typed : a.phone != null && !a.phone.isEmpty() ? a.phone : a.email == null ? "" : a.email;
        }

        String send(String contact) {
            String code = String.valueOf(100000 + random.nextInt(900000));
            sentCodes.put(contact, code);
            return code;
        }

        /** A sent code is good once. */
        boolean checkCode(String contact, String code) {
            if (code == null || contact == null || !code.equals(sentCodes.get(contact))) {
                return false;
            }
            sentCodes.remove(contact);
            return true;
        }
    }

    private static final Map<StubServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<StubServer, State>());

    /** The state of a running server (tests read the SMS code "sent" to a phone from it). */
    public static State state(StubServer s) {
        return STATES.get(s);
    }

    public static void register(StubServer s) {
        final State st = new State();
        st.accounts.addAll(StubServer.GSON.<List<Account>>fromJson(StubServer.data("login/users.json"),
                new TypeToken<List<Account>>() { }.getType()));
        STATES.put(s, st);

        s.on("/passport/apimobi/agreement.html", req -> Reply.html(StubServer.data("login/agreement.html")));
        s.on("/api/Login/login.html", req -> {
            Map<String, String> p = decode(req, "YOUR_LOGIN_API_KEY", "LECAI_LOGIN_API");
            String input = p.get("input");
            Account a = st.byName(input);
            if (a == null) {
                List<Account> found = st.byContact(input);
                if (found.size() > 1) {
                    Map<String, Object> r = fail("该手机号绑定了多个账号，请选择要登录的账号");
                    r.put("users", users(found));
                    return Reply.json(r);
                }
                a = found.isEmpty() ? null : found.get(0);
            }
            if (a == null || !a.password.equals(p.get("password"))) {
                return Reply.json(fail("用户名或密码错误<br />请重新输入"));
            }
            return Reply.json(loginReply(a, "登录成功"));
        });
        s.on("/api/Form/check.html", req -> {
            Map<String, String> p = decode(req, "<FORM_API_KEY>");
            String name = p.get("input");
            if (name == null || name.length() < 2 || name.length() > 16) {
                return Reply.json(result("-2", "用户名长度为2-16个字符"));
            }
            return Reply.json(st.byName(name) != null && "1".equals(p.get("unique"))
                    ? result("-1", "该用户名已被注册") : result("1", "用户名可以使用"));
        });
        s.on("/api/Regist/sendcode.html", req -> {
            Map<String, String> p = decode(req, "<REGIST_API_KEY>", "LECAI_REGIST_API");
            String phone = p.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Reply.json(fail("手机号格式错误"));
            }
            st.send(phone);
            return Reply.json(result("1", "验证码已发送"));
        });
        s.on("/api/Regist/regist.html", req -> {
            Map<String, String> p = decode(req, "<REGIST_API_KEY>");
            String name = p.get("username");
            if (name == null || name.isEmpty() || st.byName(name) != null) {
                return Reply.json(fail("该用户名已被注册"));
            }
            if (!st.checkCode(p.get("phone"), p.get("captcha"))) {
                return Reply.json(fail("短信验证码错误"));
            }
            if (!goodPassword(p.get("password"))) {
                return Reply.json(fail(PASSWORD_RULE));
            }
            Account a = new Account();
            a.uid = String.valueOf(st.nextUid++);
            a.username = name;
            a.password = p.get("password");
            a.phone = p.get("phone");
            a.email = "";
            a.realname = "";
            a.idcard = "";
            a.inviteCode = p.get("invite_code");
            a.regdate = System.currentTimeMillis() / 1000;
            st.accounts.add(a);
            return Reply.json(loginReply(a, "注册成功"));
        });
        s.on("/api/Devices/log.html", req -> {
            st.deviceLogs.add(decode(req, "LECAI_DEVICES_API"));
            return Reply.json(result("1", "ok"));
        });
        s.on("/api/appedit/realname", req -> {
            Map<String, String> p = decode(req, "LECAI_API");
            Account a = st.byUid(p.get("uid"));
            if (a == null) {
                return Reply.json(fail("请先登录"));
            }
            if (p.containsKey("mobile") && !st.checkCode(p.get("mobile"), p.get("sms"))) {
                return Reply.json(fail("短信验证码错误"));
            }
            if (p.containsKey("idcard") && !p.get("idcard").matches("\\d{15}|\\d{17}[\\dXx]")) {
                return Reply.json(fail("身份证号码无效"));
            }
            if (p.containsKey("mobile")) {
                a.phone = p.get("mobile");
            }
            if (p.containsKey("idcard")) {
                a.idcard = p.get("idcard");
                a.realname = p.get("realname");
            }
            return Reply.json(result("1", "认证成功"));
        });
        s.on("/api/appedit/nextskip", req -> {
            Account a = st.byUid(decode(req, "LECAI_API").get("uid"));
            if (a == null) {
                return Reply.json(fail("请先登录"));
            }
            a.skiptime = String.valueOf(System.currentTimeMillis() / 1000);
            a.skiplivetime = String.valueOf(24 * 3600);
            return Reply.json(result("1", "ok"));
        });
        s.on("/api/Edit/sendcode", req -> {
            Map<String, String> p = decode(req, "LECAI_EDIT_API");
            String phone = p.get("input");
            if (st.byUid(p.get("uid")) == null || phone == null || !phone.matches("1\\d{10}")) {
                return Reply.json(fail("手机号格式错误"));
            }
            st.send(phone);
            return Reply.json(result("1", "验证码已发送"));
        });
        s.on("/api/Edit/edit", req -> {
            Map<String, String> p = decode(req, "LECAI_EDIT_API");
            Account a = st.byUid(p.get("uid"));
            if (a == null || !st.checkCode(p.get("input"), p.get("captcha"))) {
                return Reply.json(fail("短信验证码错误"));
            }
            a.phone = p.get("input");
            return Reply.json(loginReply(a, "手机绑定成功"));
        });
        s.on("/api/Forgot/sendcode.html", req -> {
            Map<String, String> p = decode(req, "YOUR_FORGOT_API_KEY");
            String contact = p.containsKey("email") ? p.get("email") : p.get("phone");
            List<Account> found = st.forReset(contact);
            if (found.isEmpty()) {
                return Reply.json(fail("该手机号或邮箱没有绑定账号"));
            }
            if (st.codeTarget(contact).isEmpty()) {
                return Reply.json(fail("该账号没有绑定手机或邮箱"));
            }
            st.send(st.codeTarget(contact));
            Map<String, Object> r = result("1", "验证码已发送");
            r.put("users", users(found));
            return Reply.json(r);
        });
        s.on("/api/Forgot/setpass.html", req -> {
            Map<String, String> p = decode(req, "YOUR_FORGOT_API_KEY");
            String contact = p.containsKey("email") ? p.get("email") : p.get("phone");
            List<Account> found = st.forReset(contact);
            Account a = p.get("uid") != null ? st.byUid(p.get("uid")) : found.size() == 1 ? found.get(0) : null;
            if (a == null || !found.contains(a)) {
                return Reply.json(fail("账号不存在"));
            }
            if (!goodPassword(p.get("password"))) {
                return Reply.json(fail(PASSWORD_RULE));
            }
            if (!st.checkCode(st.codeTarget(contact), p.get("captcha"))) {
                return Reply.json(fail("验证码错误"));
            }
            a.password = p.get("password");
            return Reply.json(result("1", "密码修改成功"));
        });
        s.on("/api/Edit/editpwd", req -> {
            Map<String, String> p = decode(req, "LECAI_EDIT_API");
            Account a = st.byUid(p.get("uid"));
            if (a == null || !a.password.equals(p.get("oldpwd"))) {
                return Reply.json(fail("旧密码错误"));
            }
            if (p.get("pwd1") == null || !p.get("pwd1").equals(p.get("pwd2"))) {
                return Reply.json(fail("两次输入的新密码不一致"));
            }
            if (!goodPassword(p.get("pwd1"))) {
                return Reply.json(fail("新" + PASSWORD_RULE));
            }
            a.password = p.get("pwd1");
            return Reply.json(result("0", "密码修改成功"));
        });
        s.on("/api/Edit/get_edituname_status", req -> {
            Account a = st.byUid(decode(req, "LECAI_EDIT_API").get("uid"));
            return Reply.json(a != null && a.pendingName != null
                    ? result("1", "您已提交修改用户名为" + a.pendingName + "的申请") : result("0", "没有待审核的申请"));
        });
        s.on("/api/Edit/editusername", req -> {
            Map<String, String> p = decode(req, "LECAI_EDIT_API");
            Account a = st.byUid(p.get("uid"));
            String name = p.get("newname");
            if (a == null || !a.username.equals(p.get("oldname"))) {
                return Reply.json(fail("请重新登录"));
            }
            if (a.pendingName != null) {
                return Reply.json(fail("您已提交过申请，请等待审核"));
            }
            if (name == null || name.length() < 2 || name.length() > 16 || name.equals(a.username)) {
                return Reply.json(fail("新用户名长度为2-16个字符，且不能与原用户名相同"));
            }
            if (st.byName(name) != null) {
                return Reply.json(fail("该用户名已被使用"));
            }
            a.pendingName = name;
            return Reply.json(result("1", "提交成功"));
        });
        s.on("/api/Send/sendsmscode", req -> {
            Map<String, String> p = decode(req, "LECAI_EDIT_API");
            Account a = st.byUid(p.get("uid"));
            if (a == null || a.phone == null || a.phone.isEmpty() || !a.phone.equals(p.get("phone"))) {
                return Reply.json(fail("该手机号不是您绑定的手机"));
            }
            st.send(a.phone);
            return Reply.json(result("1", "验证码已发送"));
        });
        s.on("/api/Send/smscodecheck", req -> {
            Map<String, String> p = decode(req, "LECAI_EDIT_API");
            Account a = st.byUid(p.get("uid"));
            if (a == null || !st.checkCode(a.phone, p.get("captcha"))) {
                return Reply.json(fail("验证码错误"));
            }
            a.needverify = false;
            return Reply.json(result("1", "验证成功"));
        });
    }

    /** Decodes the code field with the first of the keys the callers of this endpoint pass that fits. */
    static Map<String, String> decode(Request req, String... keys) {
        for (String key : keys) {
            String code = req.param("code");
            if (code != null && AuthcodeCodec.decode(code, key) != null) {
                return req.decode(key);
            }
        }
        throw new IllegalArgumentException("code does not decode");
    }

    static final String PASSWORD_RULE = "密码长度至少8位，且至少包含数字、大写字母、小写字母、其他字符两种或以上";

    /** At least 8 characters of two or more kinds: digits, upper case, lower case, other characters. */
    static boolean goodPassword(String pw) {
        if (pw == null || pw.length() < 8) {
            return false;
        }
        int kinds = 0;
        for (String kind : new String[] {"\\d", "[A-Z]", "[a-z]", "[^0-9A-Za-z]"}) {
            kinds += pw.matches(".*" + kind + ".*") ? 1 : 0;
        }
        return kinds >= 2;
    }

    static Map<String, Object> result(String status, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("msg", msg);
        r.put("message", msg);
        return r;
    }

    static Map<String, Object> fail(String msg) {
        return result("-1", msg);
    }

    static List<Map<String, String>> users(List<Account> list) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Account a : list) {
            Map<String, String> u = new LinkedHashMap<>();
            u.put("uid", a.uid);
            u.put("username", a.username);
            out.add(u);
        }
        return out;
    }

    /** The login answer: the user (with the password the app signs later requests with) and the binding flags. */
    static Map<String, Object> loginReply(Account a, String msg) {
        Map<String, Object> r = result("1", msg);
        Map<String, String> u = new LinkedHashMap<>();
        u.put("uid", a.uid);
        u.put("username", a.username);
        u.put("phone", a.phone);
        u.put("password", a.password);
        r.put("uid", a.uid);
        r.put("user", u);
        r.put("phone", a.phone);
        r.put("realname", a.realname);
        r.put("needphone", a.phone == null || a.phone.isEmpty() ? "1" : "0");
        r.put("needrealname", a.realname == null || a.realname.isEmpty() ? "1" : "0");
        r.put("skipnext", "1");
        r.put("skiptime", a.skiptime);
        r.put("skiplivetime", a.skiplivetime);
        return r;
    }
}
