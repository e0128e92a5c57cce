/* Stand-in server endpoints of one area: Tools web shell: its version check (App/version2) and the APK download. Part of stubs/server (see StubServer). */
package net.taltaria.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The tools shell's newest version (tools/version.json): App/version2 takes the fields packed into
 * "code" with the key YOUR_AUTHCODE_KEY, checks the app key and answers {status, msg, data}; the
 * APK it names is served under /tools/download/.
 */
public class ToolsApi {

    static final String KEY = "YOUR_AUTHCODE_KEY";
    private static final Map<StubServer, ToolsApi> BY_SERVER = new WeakHashMap<>();

    public final JsonObject latest = JsonParser.parseString(StubServer.data("tools/version.json")).getAsJsonObject();
    /** the decoded fields of each version check, in order */
    public final List<Map<String, String>> checks = new ArrayList<>();
    /** the APK names downloaded, in order */
    public final List<String> downloads = new ArrayList<>();

    public static void register(StubServer s) {
        ToolsApi a = new ToolsApi();
        synchronized (BY_SERVER) {
            BY_SERVER.put(s, a);
        }
        s.on("/api/App/version2", r -> a.version(r, s.baseUrl()));
        s.on("/tools/download/*", a::apk);
    }

    /** The state of the server's tools endpoints, for tests. */
    public static ToolsApi of(StubServer s) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(s);
        }
    }

    synchronized StubServer.Reply version(StubServer.Request r, String base) {
        Map<String, String> f = r.decode(KEY);
        checks.add(f);
        JsonObject out = new JsonObject();
        if (!latest.get("appkey").getAsString().equals(f.get("appkey")) || !"and".equals(f.get("plat"))) {
            out.addProperty("status", "0");
            out.addProperty("msg", "应用不存在");
            return StubServer.Reply.json(out);
        }
        out.addProperty("status", "1");
        out.addProperty("msg", "ok");
        JsonObject data = new JsonObject();
        data.addProperty("version", latest.get("version").getAsString());
        data.addProperty("force", latest.get("force").getAsString());
        data.addProperty("description", latest.get("description").getAsString());
        data.addProperty("downloadurl", base + latest.get("download").getAsString());
        out.add("data", data);
        return StubServer.Reply.json(out);
    }

    /** The APK the version answer names: a zip holding a manifest placeholder. */
    synchronized StubServer.Reply apk(StubServer.Request r) throws IOException {
        if (!r.path.equals(latest.get("download").getAsString())) {
            return StubServer.Reply.status(404, "no file " + r.path);
        }
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        downloads.add(name);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bos)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("stand-in package " + name).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return StubServer.Reply.bytes(bos.toByteArray(), "application/vnd.android.package-archive");
    }
}
