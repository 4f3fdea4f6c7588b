/*
 * Sends a form-encoded POST on a new thread and hands the outcome back on the main thread.
 * sendPost runs post, checks that the body parses as a JSON object, then through a main-looper
 * Handler passes either the body to callBack or the exception to errorCallBack.
 */
package com.briteza.server.web.utils.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 简单的POST请求: 表单参数在后台线程发送, 回调在主线程执行
 */
public class SimpleHttpRequest {

    public static void sendPost(final String url, final Map<String, String> params,
                                final JsonParserCallBack callBack, final ErrorCallBack errorCallBack) {
        // Created on the calling thread but bound to the main looper, so both callbacks run on the
        // main thread whichever thread calls sendPost.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String result = post(url, params);
                    // The parsed object is dropped; callBack still receives the raw string.
                    JsonParser.parseString(result).getAsJsonObject(); // an empty body or an error page goes to errorCallBack
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.parser(result);
                        }
                    });
                } catch (final Exception x) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            errorCallBack.onError(x);
                        }
                    });
                }
            }
        }).start();
    }

    private static String post(String url, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // An '&' goes before every pair but the first, e.g. a=1 and b="x y" give "a=1&b=x+y",
            // in the map's iteration order.
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Allows 10 s to connect and 20 s for each read; either timeout throws.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = conn.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        // Only 200 passes, so a 201 or an error page never reaches callBack.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new Exception("HTTP " + conn.getResponseCode());
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The loop ends when read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        in.close();
        conn.disconnect();
        return body.toString("UTF-8");
    }

    public interface JsonParserCallBack {
        void parser(String json);
    }

    public interface ErrorCallBack {
        void onError(Exception x);
    }
}
