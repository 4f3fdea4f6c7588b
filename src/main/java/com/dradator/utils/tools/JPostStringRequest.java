/*
 * Volley string request that defaults to POST and can add a cmd query parameter and a custom retry
 * policy. It passes on only bodies that parse as a JSON object; every other body becomes a
 * ParseError.
 */
package com.dradator.utils.tools;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * 封装的POST请求(返回一个String)
 */
public class JPostStringRequest extends StringRequest {
    public JPostStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public JPostStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(Method.POST, url, listener, errorListener);
    }

    public JPostStringRequest(String cmd, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The cmd is appended as the query string, so cmd "login" with url "/api" requests
        // "/api?cmd=login".
        this(Method.POST, url + "?cmd=" + cmd, listener, errorListener);
    }

    public JPostStringRequest(String cmd, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, RetryPolicy policy) {
        this(Method.POST, url + "?cmd=" + cmd, listener, errorListener);
        setRetryPolicy(policy);
    }

    /** Every answer is a JSON object: an empty body or an error page goes to the error listener. */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // StringRequest decodes the body with the charset named in the response headers.
        Response<String> parsed = super.parseNetworkResponse(response);
        try {
            // An empty body parses to JsonNull and "[1,2]" parses to a JsonArray. Both fail this
            // check and fall through to the last return.
            if (JsonParser.parseString(parsed.result).isJsonObject()) return parsed;
        } catch (JsonParseException x) {
            // Malformed text throws here, and the error keeps the exception so the listener sees
            // what failed.
            return Response.error(new ParseError(x));
        }
        // A ParseError built from the response carries the status and raw body for the listener.
        return Response.error(new ParseError(response));
    }
}
