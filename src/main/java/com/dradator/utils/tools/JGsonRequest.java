/*
 * A Volley request that turns the response body into a bean with Gson and hands it to the listener
 * when it is delivered. It only works from a subclass that names a concrete type argument, such as
 * an anonymous subclass.
 */
package com.dradator.utils.tools;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * 封装的请求(返回一个java bean): T is read from the subclass's generic superclass.
 */
public abstract class JGsonRequest<T> extends Request<T> {
    private final Response.Listener<T> listener;

    public JGsonRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with UTF-8 when none is given.
            String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            // getClass() is the runtime subclass, so its direct superclass must carry the type
            // argument; otherwise the cast throws ClassCastException, which becomes a ParseError
            // below.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            T bean = new Gson().fromJson(json, type);
            return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException x) {
            // Gson's syntax errors are RuntimeExceptions too, so malformed JSON also ends here as
            // a ParseError for the error listener.
            return Response.error(new ParseError(x));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
