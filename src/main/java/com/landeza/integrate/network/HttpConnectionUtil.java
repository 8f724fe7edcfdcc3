/*
 * Sends a GET or POST built from a parameter map on a new thread for each call. connect does the
 * blocking work and returns the UTF-8 body on HTTP 200, or null on any other status or
 * IOException. asyncConnect maps that result to onComplete or onFault. encodeParams builds one
 * form-encoded string, used as the GET query or the POST body.
 */
package com.landeza.integrate.network;

import com.landeza.integrate.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 异步HTTP请求：每次调用一个新线程，回调也在该线程上
 */
public class HttpConnectionUtil {

    public enum HttpMethod {
        GET, POST
    }

    public interface HttpConnectionCallback {
        void onFault();

        void onComplete(String body, Object custom);
    }

    /**
     * custom is not sent; it is handed back untouched to onComplete so one callback can tell
     * requests apart. params must not be null: encodeParams would throw NullPointerException on
     * the worker thread, which is not an IOException, so neither callback would run.
     */
    public static void asyncConnect(final String url, final Map<String, Object> params,
                                    final HttpMethod method, final Object custom,
                                    final HttpConnectionCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = connect(url, params, method);
                if (body != null) {
                    callback.onComplete(body, custom);
                } else {
                    callback.onFault();
                }
            }
        }).start();
    }

    /**
     * @return HTTP 200时的响应内容，否则为null
     */
    private static String connect(String url, Map<String, Object> params, HttpMethod method) {
        try {
            String query = encodeParams(params);
            // For example, the map {a=1, b=x y} gives url?a=1&b=x+y; an empty map leaves the GET
            // URL unchanged.
            if (method == HttpMethod.GET && query.length() > 0) {
                url = url + "?" + query;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // For POST the encoded string is the body, written and closed before getResponseCode
            // reads the response.
            if (method == HttpMethod.POST) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            if (code != 200) {
                LogUtil.e("http " + code + " " + url);
                conn.disconnect();
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            conn.disconnect();
            // Bytes are collected first and decoded once, so a multi-byte character split across
            // two 4096-byte reads stays intact.
            return new String(bytes.toByteArray(), "UTF-8");
        } catch (IOException e) {
            LogUtil.e("http error " + url + " " + e);
            return null;
        }
    }

    private static String encodeParams(Map<String, Object> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Pairs follow the map's iteration order. A null value becomes key= with empty text.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            Object value = entry.getValue();
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
        }
        return sb.toString();
    }
}
