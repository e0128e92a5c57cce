/* Stand-in server endpoints of one area: Start path (H5 shell): device upload and software version. Part of stubs/server (see StubServer). */
package net.taltaria.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Devices the app registers (kept once per device id), the newest app version per app name from
 * core/version.json with its APK, the H5 shell's start pages (core/h5.html) with their logo (core/logo.png), and the
 * plain pages the app opens on the site (core/pages.json: path, or "/home/?s=" and the page asked for, to title and text).
 */
public class CoreApi {

    private static final Map<StubServer, CoreApi> BY_SERVER = new WeakHashMap<>();

    public final JsonObject versions = JsonParser.parseString(StubServer.data("core/version.json")).getAsJsonObject();
    /** device id -> the fields it was registered with */
    public final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    /** how many version checks were answered */
    public volatile int versionChecks;

    public static void register(StubServer s) {
        CoreApi a = new CoreApi();
        synchronized (BY_SERVER) {
            BY_SERVER.put(s, a);
        }
        s.on("/api/App/device", a::device);
        s.on("/api/a_addition/version", r -> a.version(r, s.baseUrl()));
        s.on("/download/*", a::apk);
        s.on("/h5/", r -> page(r, s.baseUrl() + "/h5/"));
        s.on("/bbs/", r -> page(r, s.baseUrl() + "/bbs/"));
        for (String logo : new String[] {"/h5/logo.png", "/bbs/logo.png"}) {
            s.on(logo, r -> StubServer.Reply.bytes(StubServer.dataBytes("core/logo.png"), "image/png"));
        }
        JsonObject pages = JsonParser.parseString(StubServer.data("core/pages.json")).getAsJsonObject();
        for (String key : pages.keySet()) {
            s.on(key.split("\\?")[0], r -> plainPage(pages, r.path + (r.param("s") == null ? "" : "?s=" + r.param("s"))));
        }
    }

    /** The state of the server's core endpoints, for tests. */
    public static CoreApi of(StubServer s) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(s);
        }
    }

    synchronized StubServer.Reply device(StubServer.Request r) {
        String id = r.param("device_id");
        if (id == null || id.trim().isEmpty()) {
            return StubServer.Reply.json(answer("0", "缺少设备号"));
        }
        if (devices.containsKey(id)) {
            return StubServer.Reply.json(answer("1", "设备已登记"));
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String k : new String[] {"app_name", "device_os", "key"}) {
            if (r.param(k) != null) {
                fields.put(k, r.param(k));
            }
        }
        devices.put(id, fields);
        return StubServer.Reply.json(answer("1", "登记成功"));
    }

    StubServer.Reply version(StubServer.Request r, String base) {
        versionChecks++;
        String app = r.param("app_name");
        if (app == null || !versions.has(app) || !"android".equals(r.param("type"))) {
            return StubServer.Reply.json(answer("0", "没有这个应用"));
        }
        JsonObject v = versions.getAsJsonObject(app);
        JsonObject out = answer("1", "ok");
        out.addProperty("force", v.get("force").getAsString());
        out.addProperty("version", v.get("version").getAsString());
        out.addProperty("description", v.get("description").getAsString());
        out.addProperty("downloadurl", base + v.get("download").getAsString());
        return StubServer.Reply.json(out);
    }

    /** An APK-shaped file (a zip holding a manifest placeholder) named after the path. */
    StubServer.Reply apk(StubServer.Request r) throws IOException {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        if (!name.endsWith(".apk")) {
            return StubServer.Reply.status(404, "no file " + name);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bos)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("stand-in package " + name).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return StubServer.Reply.bytes(bos.toByteArray(), "application/vnd.android.package-archive");
    }

    static StubServer.Reply page(StubServer.Request r, String pageUrl) {
        return StubServer.Reply.html(StubServer.data("core/h5.html").replace("PAGE_URL", pageUrl));
    }

    static StubServer.Reply plainPage(JsonObject pages, String key) {
        if (!pages.has(key)) {
            return StubServer.Reply.status(404, "no page " + key);
        }
        String title = pages.getAsJsonArray(key).get(0).getAsString();
        return StubServer.Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + pages.getAsJsonArray(key).get(1).getAsString() + "</p></body></html>");
    }

    static JsonObject answer(String status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }
}
