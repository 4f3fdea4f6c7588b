/*
 * Stand-in for the Crossbow library (com.crossbow.volley.toolbox), which no registry here serves.
 * Only what the app calls: one shared Volley RequestQueue per process.
 */
package com.crossbow.volley.toolbox;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class Crossbow {
    private static Crossbow instance;
    private final RequestQueue requestQueue;

    private Crossbow(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized Crossbow get(Context context) {
        if (instance == null) {
            instance = new Crossbow(context);
        }
        return instance;
    }

    public <T> Request<T> add(Request<T> request) {
        return requestQueue.add(request);
    }
}
