/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 holding its
 * state in memory, seeded from the data files in stubs/server/data. Each area registers its endpoints
 * (CoreApi, ToolsApi, LoginApi, BbsApi, LotteryApi, SuoshuiApi, ZstApi). The app reaches it through the URL
 * settings that ConstantsURL reads (see urlSettings()).
 */
package net.taltaria.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private HttpServer server;

    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CoreApi.register(s);
        ToolsApi.register(s);
        LoginApi.register(s);
        BbsApi.register(s);
        LotteryApi.register(s);
        SuoshuiApi.register(s);
        ZstApi.register(s);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The URL preferences (names as ConstantsURL reads them) that point the app at this server. */
    public Map<String, String> urlSettings() {
        Map<String, String> m = new LinkedHashMap<>();
        String b = baseUrl();
        m.put("API_BASE_URL", b + "/api/");
        m.put("LEBI_BASE_URL", b + "/lebi/index.php?s=/Api");
        m.put("TOOLS_BASE_URL", b + "/tools/");
        m.put("COMMNETS_BASE_URL", b + "/comments/");
        m.put("BBS_HOME_BASE_URL", b + "/bbs/");
        m.put("BBS_H5_BASE_URL", b + "/h5/");
        m.put("TAIHU_BASE_URL", b + "/taihu/");
        m.put("TUGANJUE_BASE_URL", b + "/tb/");
        m.put("PASSPORT_BASE_URL", b + "/passport/");
        m.put("HOME_BASE_URL", b + "/home/");
        m.put("KF_BASE_URL", b + "/kf/service");
        m.put("LN_HIGHFREQUENCY_BASE_URL", b + "/data/api/");
        m.put("LOTTERY_NUMBER_BASE_URL", b + "/interface/");
        return m;
    }

    /** Registers a handler for a path such as "/api/Login/login.html"; a path ending in '*' matches every path it starts. */
    public void on(String path, Handler handler) {
        if (path.endsWith("*")) {
            prefixes.put(path.substring(0, path.length() - 1), handler);
        } else {
            exact.put(path, handler);
        }
    }

    /** Reads a seed data file of stubs/server/data as text. */
    public static String data(String name) {
        return new String(dataBytes(name), StandardCharsets.UTF_8);
    }

    /** Reads a seed data file of stubs/server/data. */
    public static byte[] dataBytes(String name) {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubserver/" + name)) {
            if (in == null) {
                throw new IllegalArgumentException("no data file " + name);
            }
            return readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = Request.parse(ex);
            Handler h = exact.get(req.path);
            if (h == null) {
                String best = null;
                for (String p : prefixes.keySet()) {
                    if (req.path.startsWith(p) && (best == null || p.length() > best.length())) {
                        best = p;
                    }
                }
                h = best == null ? null : prefixes.get(best);
            }
            reply = h == null ? Reply.status(404, "no endpoint " + req.path) : h.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** One request: its path, query and form fields (urlencoded or multipart), and uploaded files. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();

        static Request parse(HttpExchange ex) throws IOException {
            Request r = new Request();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            addForm(r.params, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                r.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                addForm(r.params, new String(body, StandardCharsets.UTF_8));
            }
            return r;
        }

        public String param(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public List<String> params(String name) {
            List<String> v = params.get(name);
            return v == null ? new ArrayList<String>() : v;
        }

        /** The fields the app packed into the form field "code" with Authcode under the given key. */
        public Map<String, String> decode(String key) {
            String code = param("code");
            if (code == null) {
                throw new IllegalArgumentException("no code field");
            }
            String plain = AuthcodeCodec.decode(code, key);
            if (plain == null) {
                throw new IllegalArgumentException("code does not decode with key " + key);
            }
            Map<String, List<String>> m = new LinkedHashMap<>();
            addForm(m, plain);
            Map<String, String> out = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : m.entrySet()) {
                out.put(e.getKey(), e.getValue().get(0));
            }
            return out;
        }

        static void addForm(Map<String, List<String>> m, String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int i = pair.indexOf('=');
                String k = dec(i < 0 ? pair : pair.substring(0, i));
                String v = i < 0 ? "" : dec(pair.substring(i + 1));
                m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private static String dec(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) {
                    continue;
                }
                String head = part.substring(0, h);
                String content = part.substring(h + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    files.put(name.group(1), bytes);
                    fileNames.put(name.group(1), file.group(1));
                } else {
                    params.computeIfAbsent(name.group(1), x -> new ArrayList<>()).add(new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** One answer. */
    public static class Reply {
        public int status = 200;
        public String contentType = "application/json; charset=utf-8";
        public byte[] body = new byte[0];

        public static Reply json(Object o) {
            Reply r = new Reply();
            r.body = (o instanceof String ? (String) o : GSON.toJson(o)).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        public static Reply html(String s) {
            Reply r = json(s);
            r.contentType = "text/html; charset=utf-8";
            return r;
        }

        public static Reply bytes(byte[] b, String contentType) {
            Reply r = new Reply();
            r.body = b;
            r.contentType = contentType;
            return r;
        }

        public static Reply status(int status, String text) {
            Reply r = json(text);
            r.status = status;
            r.contentType = "text/plain; charset=utf-8";
            return r;
        }
    }
}
