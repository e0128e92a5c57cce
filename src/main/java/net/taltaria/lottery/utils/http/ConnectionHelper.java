package net.taltaria.lottery.utils.http;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP requests on worker threads. Each answer reaches its {@link RequestReceiver} on the main thread
 * as (10000 + HTTP status, request id, body): 10200 is success; 10000 means no answer came.
 */
public class ConnectionHelper {

    public static final int RESULT_BASE = 10000;
    private static final int TIMEOUT = 20000;
    private static ConnectionHelper instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface RequestReceiver {
        void onResult(int resultCode, int requestId, String body);
    }

    public static synchronized ConnectionHelper obtainInstance() {
        if (instance == null) {
            instance = new ConnectionHelper();
        }
        return instance;
    }

    public void httpPost(String url, int requestId, List<NameValuePair> params, RequestReceiver receiver) {
        httpPost(url, requestId, params, null, receiver, null);
    }

    public void httpPost(String url, int requestId, List<NameValuePair> params, RequestReceiver receiver, String userAgent) {
        httpPost(url, requestId, params, null, receiver, userAgent);
    }

    public void httpPost(final String url, final int requestId, final List<NameValuePair> params,
                         final Map<String, File> files, final RequestReceiver receiver, final String userAgent) {
        execute(url, requestId, receiver, userAgent, params, files, true);
    }

    public void httpGet(String url, int requestId, RequestReceiver receiver) {
        httpGet(url, requestId, receiver, null);
    }

    public void httpGet(String url, int requestId, RequestReceiver receiver, String userAgent) {
        execute(url, requestId, receiver, userAgent, null, null, false);
    }

    /** Appends name=value pairs (URL-encoded, joined by '&') to a URL that ends with '?'. */
    public static String parseValuePair(String url, List<NameValuePair> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        return url + encode(params);
    }

    private static String encode(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (NameValuePair p : params) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(urlEncode(p.getName())).append('=').append(urlEncode(p.getValue()));
            }
        }
        return sb.toString();
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void execute(final String url, final int requestId, final RequestReceiver receiver, final String userAgent,
                         final List<NameValuePair> params, final Map<String, File> files, final boolean post) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code = RESULT_BASE;
                String body = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    if (userAgent != null) {
                        conn.setRequestProperty("User-Agent", userAgent);
                    }
                    if (post) {
                        conn.setDoOutput(true);
                        conn.setRequestMethod("POST");
                        if (files != null && !files.isEmpty()) {
                            writeMultipart(conn, params, files);
                        } else {
                            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                            OutputStream out = conn.getOutputStream();
                            out.write(encode(params).getBytes("UTF-8"));
                            out.close();
                        }
                    }
                    int status = conn.getResponseCode();
                    code = RESULT_BASE + status;
                    InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    body = in == null ? null : read(in);
                    conn.disconnect();
                } catch (IOException e) {
                    code = RESULT_BASE;
                }
                deliver(receiver, code, requestId, body);
            }
        });
    }

    private void deliver(final RequestReceiver receiver, final int code, final int requestId, final String body) {
        if (receiver == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                receiver.onResult(code, requestId, body);
            }
        });
    }

    private static void writeMultipart(HttpURLConnection conn, List<NameValuePair> params, Map<String, File> files) throws IOException {
        String boundary = "----lc" + System.currentTimeMillis();
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = conn.getOutputStream();
        if (params != null) {
            for (NameValuePair p : params) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.getName() + "\"\r\n\r\n").getBytes("UTF-8"));
                out.write((p.getValue() == null ? "" : p.getValue()).getBytes("UTF-8"));
                out.write("\r\n".getBytes("UTF-8"));
            }
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
                    + e.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(e.getValue());
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        in.close();
        return bos.toString("UTF-8");
    }
}
