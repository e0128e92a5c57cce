/* Stand-in server endpoints of one area: Forum. Part of stubs/server (see StubServer).
 * Seeded from data/bbs/forum.json. Every path lives under the API base (".../api/bbs/..."; a doubled
 * slash is allowed), plus: api/monitor/getuserwhitelist (JSON array of uids allowed to post without a
 * phone), bbs/avatar.php and bbs/attachment/<n> (images), home/ad/appad.php, and the search host
 * ("/s/", "/api/s/" or "/search/": "?json=true&k=&time=&sort=&p=[&author_only=true][&fid=]" and "term?term=").
 * Lists: bbs/forum (summary=true | types_only=true | fid, sort, my_following, page, tids, typeid),
 * bbs/thread (tid, authorid, page | last_pid, limit; postonly=true with tid, pid), bbs/user?uid=,
 * bbs/user/listThreads|listReplies|listFavThreads|listAts|listMobis|listFollowing|listFollowers?uid=&page=
 * (listThreads also takes digest=true), bbs/message/list|listPublic|read|send|hasNewMessage.
 * The signed-in user is the username/password pair in the "code" field, checked against the accounts LoginApi keeps
 * (the one user base); the forum keeps its own data (threads, follows, coins, messages, members' titles) by uid.
 */
package net.taltaria.stubserver;

import com.google.gson.Gson;

import net.taltaria.stubserver.LoginApi.Account;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class BbsApi {

    static final String[] KEYS = {"LEBI_URLCODE_API", "YOUR_AUTHCODE_KEY", "AUTHCODE_KEY_PLACEHOLDER",
            "YOUR_URLCODE_API_KEY", "LECAI_API"};
    static final int PAGE = 20;
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** The forum's own data of a user (uid, name, phone, avatar... are the account's, kept by LoginApi). */
    static class Member { String title = "新手"; int mobi; List<String> medals = new ArrayList<>(); }
    static class P { String pid, authorid, message, original_pid; long dateline; List<String> images = new ArrayList<>();
        List<String> at = new ArrayList<>(); Set<String> coinFrom = new HashSet<>(); int score; }
    static class T { String tid, fid, typeid, subject, kind = ""; boolean digest; long lastpost; List<P> posts = new ArrayList<>(); }
    static class Board { String fid, name, icon; List<Map<String, String>> types = new ArrayList<>(); }
    static class Msg { String pmid, from, to, message; long dateline; boolean isnew; }
    static class Log { String to, from; int score; long dateline; }
    static class Seed { List<Board> boards; Map<String, Member> members; List<List<String>> follows; List<String> whitelist; List<T> threads;
        List<Msg> messages; List<Map<String, Object>> notices; }

    final StubServer s;
    final Seed d;
    final LoginApi.State accounts;
    final Set<String> follows = new HashSet<>();
    final Set<String> favs = new HashSet<>();
    final List<Log> logs = new ArrayList<>();
    public final List<Map<String, String>> reports = new ArrayList<>();
    final List<byte[]> files = new ArrayList<>();
    int nextId = 1000;

    BbsApi(StubServer s) {
        this.s = s;
        d = new Gson().fromJson(StubServer.data("bbs/forum.json"), Seed.class);
        accounts = LoginApi.state(s);
        for (List<String> f : d.follows) follows.add(f.get(0) + ">" + f.get(1));
        for (T t : d.threads) for (P p : t.posts) t.lastpost = Math.max(t.lastpost, p.dateline);
    }

    public static void register(StubServer s) {
        BbsApi a = new BbsApi(s);
        s.on("/api/bbs/*", a::bbs);
        s.on("/api//bbs/*", a::bbs);
        s.on("/api/monitor/getuserwhitelist", r -> StubServer.Reply.json(a.d.whitelist));
        s.on("/bbs/avatar.php", r -> StubServer.Reply.bytes(PNG, "image/png"));
        s.on("/bbs/attachment/*", r -> {
            int i = Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1).replace(".jpg", ""));
            return StubServer.Reply.bytes(a.files.get(i), "image/jpeg");
        });
        s.on("/home/ad/appad.php", r -> StubServer.Reply.html("<html><body>AD</body></html>"));
        for (String p : new String[]{"/s/*", "/api/s/*", "/search/*"}) s.on(p, a::search);
    }

    // ---------------------------------------------------------------- dispatch

    StubServer.Reply bbs(StubServer.Request r) throws Exception {
        String path = r.path.replaceAll("/+", "/").substring("/api/bbs".length());
        int amp = path.indexOf('&');
        if (amp >= 0) {
            StubServer.Request.addForm(r.params, path.substring(amp + 1));
            path = path.substring(0, amp);
        }
        Map<String, String> c = code(r);
        Account me = me(c);
        switch (path) {
            case "/forum": return forum(r, c, me);
            case "/thread": return thread(r, c, me);
            case "/thread/sendMobi": return sendMobi(c, me);
            case "/thread/newpost": return newpost(r, me);
            case "/thread/reply": return reply(r, me);
            case "/thread/edit": return edit(r, me);
            case "/user": return profile(r, me);
            case "/user/favThread": case "/user/unFavThread": return fav(c, me, path.endsWith("/favThread"));
            case "/user/reportPost": return report(c, me);
            case "/user/followUser": case "/user/unFollowUser": return follow(r, me, path.endsWith("/followUser"));
            case "/user/isFollowing": return map("status", String.valueOf(me != null && follows.contains(me.uid + ">" + r.param("followuid"))));
            case "/user/listThreads": case "/user/listReplies": case "/user/listFavThreads": case "/user/listAts":
                return userThreads(r, me, path.substring(6));
            case "/user/listMobis": return mobis(r);
            case "/user/listFollowing": case "/user/listFollowers": return followList(r, me, path.endsWith("Following"));
            case "/user/changeAvatar": return avatar(r, me);
            case "/message/hasNewMessage": return map("status", String.valueOf(me != null && d.messages.stream().anyMatch(m -> m.isnew && m.to.equals(me.uid))));
            case "/message/list": return messageList(me);
            case "/message/listPublic": return StubServer.Reply.json(d.notices);
            case "/message/read": return read(r, me);
            case "/message/send": return send(r, me);
            default: return StubServer.Reply.status(404, "no endpoint " + r.path);
        }
    }

    Map<String, String> code(StubServer.Request r) {
        if (r.param("code") == null) return new LinkedHashMap<>();
        for (String k : KEYS) {
            String plain = AuthcodeCodec.decode(r.param("code"), k);
            if (plain != null) return r.decode(k);
        }
        throw new IllegalArgumentException("code does not decode with a forum key");
    }

    Account me(Map<String, String> c) throws Exception {
        for (Account u : accounts.accounts) {
            if (u.username.equals(c.get("username")) && hash(u.password).equals(c.get("password"))) return u;
        }
        return null;
    }

    static String hash(String pw) throws Exception {
        byte[] b = MessageDigest.getInstance("MD5").digest((pw + "APP_SIGIN").getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.substring(4, 14);
    }

    static String p(StubServer.Request r, Map<String, String> c, String name) {
        return c.containsKey(name) ? c.get(name) : r.param(name);
    }

    static int num(String v, int def) {
        try { return Integer.parseInt(v); } catch (Exception e) { return def; }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static StubServer.Reply map(Object... kv) {
        return StubServer.Reply.json(obj(kv));
    }

    static StubServer.Reply fail(String errno, String error) {
        return map("errno", errno, "errorno", errno, "error", error);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static <X> List<X> page(List<X> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    Account user(String uid) {
        return uid == null ? null : accounts.byUid(uid);
    }

    Member member(String uid) {
        return d.members.computeIfAbsent(uid, k -> new Member());
    }

    String avatarUrl(Account u) {
        return u.avatar != null ? u.avatar : s.baseUrl() + "/bbs/avatar.php?uid=" + u.uid + "&size=big";
    }

    T thread(String tid) {
        for (T t : d.threads) if (t.tid.equals(tid)) return t;
        return null;
    }

    Board board(String fid) {
        for (Board b : d.boards) if (b.fid.equals(fid)) return b;
        return null;
    }

    // ---------------------------------------------------------------- rows

    Map<String, Object> postRow(T t, P p, Account me) {
        Account a = user(p.authorid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tid", t.tid);
        m.put("pid", p.pid);
        m.put("fid", t.fid);
        m.put("typeid", t.typeid);
        m.put("subject", t.subject);
        m.put("message", p.message);
        m.put("author", a.username);
        m.put("authorid", a.uid);
        m.put("avatar", avatarUrl(a));
        m.put("dateline", String.valueOf(p.dateline));
        m.put("replies", String.valueOf(t.posts.size() - 1));
        m.put("sum_score", String.valueOf(p.score));
        m.put("first", p == t.posts.get(0) ? "1" : "0");
        m.put("forum", board(t.fid).name);
        m.put("digest", t.digest);
        m.put("sent_mobi", me != null && p.coinFrom.contains(me.uid));
        m.put("followed", me != null && follows.contains(me.uid + ">" + a.uid));
        m.put("faved", me != null && favs.contains(me.uid + ":" + t.tid));
        List<String> images = new ArrayList<>();
        for (String img : p.images) images.add(img.startsWith("/") ? s.baseUrl() + img : img);
        m.put("imagesAttachments", images);
        List<Map<String, String>> at = new ArrayList<>();
        for (String uid : p.at) if ((user(uid) != null)) at.add(userRef(user(uid)));
        m.put("at_users", at);
        return m;
    }

    Map<String, Object> threadRow(T t, Account me) {
        return postRow(t, t.posts.get(0), me);
    }

    static Map<String, String> userRef(Account u) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("username", u.username);
        return m;
    }

    Map<String, Object> forumRow(Board b) {
        long today = now() - 86400;
        List<T> ts = d.threads.stream().filter(t -> t.fid.equals(b.fid)).collect(Collectors.toList());
        int replies = 0, todayThreads = 0, todayPosts = 0;
        for (T t : ts) {
            replies += t.posts.size() - 1;
            if (t.posts.get(0).dateline > today) todayThreads++;
            for (P p : t.posts.subList(1, t.posts.size())) if (p.dateline > today) todayPosts++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fid", b.fid);
        m.put("name", b.name);
        m.put("icon", b.icon);
        m.put("threads", String.valueOf(ts.size()));
        m.put("posts", String.valueOf(replies));
        m.put("todaythreads", String.valueOf(todayThreads));
        m.put("todayposts", String.valueOf(todayPosts));
        return m;
    }

    // ---------------------------------------------------------------- forum and threads

    StubServer.Reply forum(StubServer.Request r, Map<String, String> c, Account me) {
        Board b = board(p(r, c, "fid") == null ? "1" : p(r, c, "fid"));
        if (b == null) return fail("404", "版块不存在");
        if ("true".equals(r.param("types_only"))) return StubServer.Reply.json(b.types);
        List<T> all = d.threads.stream().filter(t -> t.fid.equals(b.fid)).collect(Collectors.toList());
        if ("true".equals(p(r, c, "summary"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("forum", forumRow(b));
            m.put("types", b.types);
            m.put("announcements", rows(all.stream().filter(t -> "announcement".equals(t.kind)), me));
            m.put("top_threads", rows(all.stream().filter(t -> "top".equals(t.kind)), me));
            m.put("threads", page(rows(all.stream().filter(t -> t.kind.isEmpty()).sorted(byLast()), me), 1, PAGE));
            return StubServer.Reply.json(m);
        }
        String sort = p(r, c, "sort");
        String typeid = p(r, c, "typeid");
        boolean following = "true".equals(p(r, c, "my_following"));
        List<T> list = all.stream().filter(t -> t.kind.isEmpty())
                .filter(t -> typeid == null || typeid.isEmpty() || typeid.equals(t.typeid))
                .filter(t -> !following || (me != null && follows.contains(me.uid + ">" + t.posts.get(0).authorid)))
                .sorted("dateline".equals(sort) ? Comparator.comparingLong((T t) -> -t.posts.get(0).dateline).thenComparing(newest()) : byLast())
                .collect(Collectors.toList());
        Set<String> seen = new HashSet<>();
        if (p(r, c, "tids") != null) for (String tid : p(r, c, "tids").split(",")) seen.add(tid);
        List<Map<String, Object>> out = new ArrayList<>();
        for (T t : page(list, num(p(r, c, "page"), 1), PAGE)) if (!seen.contains(t.tid)) out.add(threadRow(t, me));
        return StubServer.Reply.json(out);
    }

    static Comparator<T> byLast() {
        return Comparator.comparingLong((T t) -> -t.lastpost).thenComparing(newest());
    }

    /** Same second: the later created first. */
    static Comparator<T> newest() {
        return Comparator.comparingInt((T t) -> -num(t.tid, 0));
    }

    List<Map<String, Object>> rows(java.util.stream.Stream<T> ts, Account me) {
        return ts.map(t -> threadRow(t, me)).collect(Collectors.toList());
    }

    StubServer.Reply thread(StubServer.Request r, Map<String, String> c, Account me) {
        T t = thread(p(r, c, "tid"));
        if ("true".equals(r.param("postonly"))) {
            if (t == null) return fail("404", "帖子不存在");
            for (P post : t.posts) {
                if (post.pid.equals(p(r, c, "pid"))) {
                    Map<String, Object> m = postRow(t, post, me);
                    StringBuilder html = new StringBuilder(post.message.replace("\n", "<br>"));
                    for (Object img : (List<?>) m.get("imagesAttachments")) html.append("<br><img src=\"").append(img).append("\"/>");
                    m.put("message", html.toString());
                    return StubServer.Reply.json(m);
                }
            }
            return fail("404", "帖子不存在");
        }
        String authorid = p(r, c, "authorid");
        int limit = num(r.param("limit"), PAGE);
        List<P> posts = t == null ? new ArrayList<>() : t.posts.stream()
                .filter(x -> authorid == null || authorid.isEmpty() || authorid.equals(x.authorid)).collect(Collectors.toList());
        List<P> slice;
        String lastPid = p(r, c, "last_pid");
        int page = num(p(r, c, "page"), 1);
        if (lastPid != null) {
            slice = posts.stream().filter(x -> num(x.pid, 0) > num(lastPid, 0)).limit(limit).collect(Collectors.toList());
        } else {
            slice = page(posts, page, limit);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (P x : slice) rows.add(postRow(t, x, me));
        if (lastPid != null || page > 1) return StubServer.Reply.json(rows);
        Map<String, Object> m = new LinkedHashMap<>();
        if (t != null) {
            m.put("forum", forumRow(board(t.fid)));
            Map<String, Object> th = threadRow(t, me);
            th.put("h5url", s.baseUrl() + "/h5/thread-" + t.tid + ".html");
            m.put("thread", th);
        }
        m.put("posts", rows);
        return StubServer.Reply.json(m);
    }

    StubServer.Reply sendMobi(Map<String, String> c, Account me) {
        if (me == null) return fail("401", "请先登录");
        T t = thread(c.get("tid"));
        P post = t == null ? null : t.posts.stream().filter(x -> x.pid.equals(c.get("pid"))).findFirst().orElse(null);
        if (post == null) return fail("404", "帖子不存在");
        if (post.authorid.equals(me.uid)) return fail("1", "不能给自己的帖子送魔币");
        if (post.coinFrom.contains(me.uid)) return fail("2", "您已经赠送过魔币了");
        if (member(me.uid).mobi < 1) return fail("3", "您的魔币不足");
        member(me.uid).mobi--;
        member(post.authorid).mobi++;
        post.score++;
        post.coinFrom.add(me.uid);
        Log l = new Log();
        l.to = post.authorid;
        l.from = me.uid;
        l.score = 1;
        l.dateline = now();
        logs.add(0, l);
        return map("msg", "1");
    }

    /** Stores attachments[i] files and answers their URLs in order. */
    List<String> upload(StubServer.Request r) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; r.files.containsKey("attachments[" + i + "]") || i < 9; i++) {
            byte[] f = r.files.get("attachments[" + i + "]");
            if (f == null) continue;
            files.add(f);
            urls.add(s.baseUrl() + "/bbs/attachment/" + (files.size() - 1) + ".jpg");
        }
        return urls;
    }

    List<String> atUids(StubServer.Request r) {
        List<String> at = new ArrayList<>();
        if (r.param("atuid") != null) for (String u : r.param("atuid").split(",")) if ((user(u) != null)) at.add(u);
        return at;
    }

    StubServer.Reply newpost(StubServer.Request r, Account me) {
        if (me == null) return fail("401", "请先登录");
        if (me.needverify) return fail("405", "请先验证手机");
        Board b = board(r.param("fid"));
        if (b == null) return fail("404", "版块不存在");
        String subject = r.param("subject"), message = r.param("message");
        if (subject == null || subject.trim().isEmpty()) return fail("10", "标题不能为空");
        if ((message == null || message.trim().isEmpty()) && r.files.isEmpty()) return fail("11", "内容不能为空");
        if (!b.types.isEmpty() && b.types.stream().noneMatch(x -> x.get("typeid").equals(r.param("typeid")))) {
            return fail("12", "请选择主题分类");
        }
        T t = new T();
        t.tid = String.valueOf(nextId++);
        t.fid = b.fid;
        t.typeid = r.param("typeid");
        t.subject = subject;
        P p = newPost(me, message, r);
        t.posts.add(p);
        t.lastpost = p.dateline;
        d.threads.add(t);
        return map("tid", t.tid);
    }

    P newPost(Account me, String message, StubServer.Request r) {
        P p = new P();
        p.pid = String.valueOf(nextId++);
        p.authorid = me.uid;
        p.message = message == null ? "" : message;
        p.dateline = now();
        p.images = upload(r);
        p.at = atUids(r);
        return p;
    }

    StubServer.Reply reply(StubServer.Request r, Account me) {
        if (me == null) return fail("401", "请先登录");
        if (me.needverify) return fail("405", "请先验证手机");
        T t = thread(r.param("tid"));
        if (t == null) return fail("404", "帖子不存在");
        String message = r.param("message");
        if ((message == null || message.trim().isEmpty()) && r.files.isEmpty()) return fail("11", "内容不能为空");
        P p = newPost(me, message, r);
        String ref = r.param("original_pid");
        if (ref != null) {
            P q = t.posts.stream().filter(x -> x.pid.equals(ref)).findFirst().orElse(null);
            if (q == null) return fail("404", "引用的帖子不存在");
            p.original_pid = ref;
            String quoted = q.message.length() > 40 ? q.message.substring(0, 40) + "..." : q.message;
            p.message = "引用 " + user(q.authorid).username + "：\"" + quoted + "\"\n" + p.message;
        }
        t.posts.add(p);
        t.lastpost = p.dateline;
        return map("pid", p.pid);
    }

    StubServer.Reply edit(StubServer.Request r, Account me) {
        if (me == null) return fail("401", "请先登录");
        T t = thread(r.param("tid"));
        P p = t == null ? null : t.posts.stream().filter(x -> x.pid.equals(r.param("pid"))).findFirst().orElse(null);
        if (p == null) return fail("404", "帖子不存在");
        if (!p.authorid.equals(me.uid)) return fail("403", "只能编辑自己的帖子");
        String message = r.param("message");
        if ((message == null || message.trim().isEmpty()) && r.files.isEmpty()) return fail("11", "内容不能为空");
        if (p == t.posts.get(0) && r.param("subject") != null) {
            if (r.param("subject").trim().isEmpty()) return fail("10", "标题不能为空");
            t.subject = r.param("subject");
            if (r.param("typeid") != null) t.typeid = r.param("typeid");
        }
        p.message = message;
        p.images = upload(r);
        p.at = atUids(r);
        return map("pid", p.pid);
    }

    StubServer.Reply fav(Map<String, String> c, Account me, boolean add) {
        if (me == null) return fail("401", "请先登录");
        T t = thread(c.get("tid"));
        if (t == null) return fail("404", "帖子不存在");
        String key = me.uid + ":" + t.tid;
        if (add ? !favs.add(key) : !favs.remove(key)) return fail("1", add ? "已经收藏过了" : "没有收藏过");
        return map("thread_favs", String.valueOf(favs.stream().filter(f -> f.startsWith(me.uid + ":")).count()));
    }

    StubServer.Reply report(Map<String, String> c, Account me) {
        if (me == null) return fail("401", "请先登录");
        Map<String, String> m = new LinkedHashMap<>();
        m.put("uid", me.uid);
        m.put("tid", c.get("tid"));
        m.put("pid", c.get("pid"));
        m.put("reason", c.get("reason"));
        reports.add(m);
        return map("msg", "举报成功，感谢您的反馈");
    }

    // ---------------------------------------------------------------- users

    StubServer.Reply follow(StubServer.Request r, Account me, boolean add) {
        String other = r.param("followuid");
        if (me == null) return map("result", "false", "error", "请先登录");
        if (!(user(other) != null) || other.equals(me.uid)) return map("result", "false", "error", "不能关注该用户");
        if (add ? !follows.add(me.uid + ">" + other) : !follows.remove(me.uid + ">" + other)) {
            return map("result", "false", "error", add ? "已经关注过了" : "没有关注该用户");
        }
        return map("result", "true");
    }

    Map<String, Object> userRow(Account u, Account me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("username", u.username);
        m.put("avatar", avatarUrl(u));
        m.put("avatar_time", "0");
        m.put("is_following", me != null && follows.contains(me.uid + ">" + u.uid));
        return m;
    }

    StubServer.Reply profile(StubServer.Request r, Account me) {
        Account u = user(r.param("uid"));
        if (u == null) return map("errorno", "1", "error", "用户不存在", "msg", "用户不存在");
        Map<String, Object> m = userRow(u, me);
        m.put("title", member(u.uid).title);
        m.put("regdate", String.valueOf(u.regdate));
        if (me != null && me.uid.equals(u.uid)) m.put("phone", u.phone);
        m.put("medals", member(u.uid).medals);
        m.put("num_following", String.valueOf(follows.stream().filter(f -> f.startsWith(u.uid + ">")).count()));
        m.put("num_followers", String.valueOf(follows.stream().filter(f -> f.endsWith(">" + u.uid)).count()));
        m.put("num_jinghua", String.valueOf(d.threads.stream().filter(t -> t.digest && t.posts.get(0).authorid.equals(u.uid)).count()));
        m.put("num_mobi", String.valueOf(member(u.uid).mobi));
        m.put("num_threads", String.valueOf(userThreadList(u.uid, "listThreads", false).size()));
        m.put("num_replies", String.valueOf(userThreadList(u.uid, "listReplies", false).size()));
        m.put("num_ats", String.valueOf(userThreadList(u.uid, "listAts", false).size()));
        m.put("num_favs", String.valueOf(userThreadList(u.uid, "listFavThreads", false).size()));
        return StubServer.Reply.json(m);
    }

    /** The (thread, post) pairs of one of a user's lists, newest first. */
    List<Object[]> userThreadList(String uid, String list, boolean digest) {
        List<Object[]> out = new ArrayList<>();
        for (T t : d.threads) {
            for (P p : t.posts) {
                boolean first = p == t.posts.get(0);
                boolean in = "listThreads".equals(list) ? first && p.authorid.equals(uid) && (!digest || t.digest)
                        : "listReplies".equals(list) ? !first && p.authorid.equals(uid)
                        : "listAts".equals(list) ? p.at.contains(uid)
                        : first && favs.contains(uid + ":" + t.tid);
                if (in) out.add(new Object[]{t, p});
            }
        }
        out.sort(Comparator.comparingLong((Object[] x) -> -((P) x[1]).dateline).thenComparingInt(x -> -num(((P) x[1]).pid, 0)));
        return out;
    }

    StubServer.Reply userThreads(StubServer.Request r, Account me, String list) {
        List<Map<String, Object>> rows = new ArrayList<>();
        boolean digest = "true".equals(r.param("digest"));
        for (Object[] x : page(userThreadList(r.param("uid"), list, digest), num(r.param("page"), 1), PAGE)) {
            rows.add(postRow((T) x[0], (P) x[1], me));
        }
        return "listAts".equals(list) ? map("threads", rows) : StubServer.Reply.json(rows);
    }

    StubServer.Reply mobis(StubServer.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Log> mine = logs.stream().filter(l -> l.to.equals(r.param("uid"))).collect(Collectors.toList());
        for (Log l : page(mine, num(r.param("page"), 1), PAGE)) {
            Map<String, Object> m = userRow(user(l.from), null);
            m.put("score", l.score);
            m.put("dateline", String.valueOf(l.dateline));
            rows.add(m);
        }
        return map("logs", rows);
    }

    StubServer.Reply followList(StubServer.Request r, Account me, boolean following) {
        String uid = r.param("uid");
        List<Account> list = new ArrayList<>();
        for (Account u : accounts.accounts) {
            if (follows.contains(following ? uid + ">" + u.uid : u.uid + ">" + uid)) list.add(u);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account u : page(list, num(r.param("page"), 1), PAGE)) rows.add(userRow(u, me));
        return StubServer.Reply.json(rows);
    }

    StubServer.Reply avatar(StubServer.Request r, Account me) {
        if (me == null) return map("errorno", "401", "msg", "请先登录");
        byte[] f = r.files.get("avatar");
        if (f == null || f.length == 0) return map("errorno", "1", "msg", "没有收到头像文件");
        files.add(f);
        me.avatar = s.baseUrl() + "/bbs/attachment/" + (files.size() - 1) + ".jpg";
        return map("msg", "头像修改成功", "avatar", me.avatar);
    }

    // ---------------------------------------------------------------- messages

    StubServer.Reply messageList(Account me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (me == null) return StubServer.Reply.json(rows);
        Map<String, Msg> last = new LinkedHashMap<>();
        Map<String, Boolean> unread = new LinkedHashMap<>();
        for (Msg m : d.messages) {
            if (!m.from.equals(me.uid) && !m.to.equals(me.uid)) continue;
            String other = m.from.equals(me.uid) ? m.to : m.from;
            if (!last.containsKey(other) || last.get(other).dateline <= m.dateline) last.put(other, m);
            unread.merge(other, m.isnew && m.to.equals(me.uid), Boolean::logicalOr);
        }
        List<String> order = new ArrayList<>(last.keySet());
        order.sort(Comparator.comparingLong((String o) -> -last.get(o).dateline));
        for (String other : order) {
            Msg m = last.get(other);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", other);
            row.put("name", user(other).username);
            row.put("avatar", avatarUrl(user(other)));
            row.put("fromavatar", other);
            row.put("isnew", String.valueOf(unread.get(other)));
            row.put("lastdateline", String.valueOf(m.dateline));
            Map<String, String> lm = new LinkedHashMap<>();
            lm.put("lastsummary", m.message);
            lm.put("lastauthorid", m.from);
            row.put("lastmessage", lm);
            rows.add(row);
        }
        return StubServer.Reply.json(rows);
    }

    StubServer.Reply read(StubServer.Request r, Account me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (me == null) return StubServer.Reply.json(rows);
        String other = r.param("touid");
        long before = r.param("dateline") == null ? Long.MAX_VALUE : num(r.param("dateline"), 0);
        List<String> shown = r.params("pmids[]");
        List<Msg> conv = d.messages.stream()
                .filter(m -> (m.from.equals(me.uid) && m.to.equals(other)) || (m.from.equals(other) && m.to.equals(me.uid)))
                .filter(m -> m.dateline <= before && !shown.contains(m.pmid))
                .sorted(Comparator.comparingLong((Msg m) -> -m.dateline).thenComparingInt(m -> -num(m.pmid, 0))).limit(num(r.param("limit"), 6))
                .collect(Collectors.toList());
        for (int i = conv.size() - 1; i >= 0; i--) {
            Msg m = conv.get(i);
            if (m.to.equals(me.uid)) m.isnew = false;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("pmid", m.pmid);
            row.put("authorid", m.from);
            row.put("avatar", avatarUrl(user(m.from)));
            row.put("message", m.message);
            row.put("dateline", String.valueOf(m.dateline));
            rows.add(row);
        }
        return StubServer.Reply.json(rows);
    }

    StubServer.Reply send(StubServer.Request r, Account me) {
        if (me == null) return fail("401", "请先登录");
        String to = r.param("touid"), text = r.param("message");
        if (!(user(to) != null) || to.equals(me.uid)) return fail("1", "收信人不存在");
        if (text == null || text.trim().isEmpty()) return fail("2", "消息内容不能为空");
        Msg m = new Msg();
        m.pmid = String.valueOf(nextId++);
        m.from = me.uid;
        m.to = to;
        m.message = text;
        m.dateline = now();
        m.isnew = true;
        d.messages.add(m);
        return map("errno", "", "pmid", m.pmid);
    }

    // ---------------------------------------------------------------- search

    StubServer.Reply search(StubServer.Request r) {
        if (r.path.endsWith("/term")) {
            String k = r.param("term") == null ? "" : r.param("term");
            Set<String> out = new java.util.LinkedHashSet<>();
            for (T t : d.threads) if (!k.isEmpty() && t.subject.contains(k)) out.add(t.subject);
            for (Account u : accounts.accounts) if (!k.isEmpty() && u.username.startsWith(k)) out.add(u.username);
            return StubServer.Reply.json(new ArrayList<>(out).subList(0, Math.min(10, out.size())));
        }
        String k = r.param("k") == null ? "" : r.param("k").trim();
        Account author = accounts.accounts.stream().filter(u -> u.username.equals(k)).findFirst().orElse(null);
        boolean authorOnly = "true".equals(r.param("author_only")) && author != null;
        int days = num(r.param("time"), 0);
        long since = days > 0 ? now() - days * 86400L : 0;
        List<T> hits = d.threads.stream().filter(t -> !k.isEmpty() && t.posts.get(0).dateline >= since)
                .filter(t -> authorOnly ? t.posts.get(0).authorid.equals(author.uid)
                        : t.subject.contains(k) || t.posts.get(0).message.contains(k))
                .collect(Collectors.toList());
        if ("time".equals(r.param("sort"))) hits.sort(Comparator.comparingLong((T t) -> -t.posts.get(0).dateline).thenComparing(newest()));
        else hits.sort(Comparator.comparingInt((T t) -> -(t.subject.contains(k) ? 2 : 0) - (t.posts.get(0).message.contains(k) ? 1 : 0)));
        List<Map<String, Object>> counts = new ArrayList<>();
        for (Board b : d.boards) {
            long n = hits.stream().filter(t -> t.fid.equals(b.fid)).count();
            if (n > 0) counts.add(obj("id", b.fid, "fid", b.fid, "name", b.name, "count", n));
        }
        String fid = r.param("fid");
        List<T> shown = hits.stream().filter(t -> fid == null || t.fid.equals(fid)).collect(Collectors.toList());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (T t : page(shown, num(r.param("p"), 1), PAGE)) {
            Map<String, Object> th = threadRow(t, null);
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("thread", th);
            h.put("author", obj("id", th.get("authorid"), "name", th.get("author")));
            h.put("forum", obj("id", t.fid, "name", board(t.fid).name));
            rows.add(h);
        }
        return map("hits", rows, "total", String.valueOf(hits.size()), "forums_count", counts,
                "author_id", author != null && !authorOnly ? author.uid : "");
    }
}
