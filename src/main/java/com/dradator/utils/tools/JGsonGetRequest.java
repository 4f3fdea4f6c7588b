/*
 * Presets Volley's GET method and passes the URL and listeners unchanged to JGsonRequest; the
 * class stays abstract, so callers must subclass it.
 */
package com.dradator.utils.tools;

import com.android.volley.Response;

/**
 * 封装后的Get请求(返回一个javaBean)
 */
public abstract class JGsonGetRequest<T> extends JGsonRequest<T> {

	public JGsonGetRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(Method.GET, url, listener, errorListener);
	}
}
