/*
 * Keeps one Volley request queue per application context and rewrites request URLs before they are
 * sent. Each URL that HurlStack opens passes through rewrite first, and rewrite reads the
 * quiz.server property at that moment rather than once at startup.
 */
package com.branorex.indianhistirygkquestions;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's one request queue. The system property "quiz.server" (a base such as
 * http://127.0.0.1:8080) sends the requests for https://quiz.example to that base instead.
 */
public final class VolleySingleton {
    public static final String SERVER = "https://quiz.example";
    public static VolleySingleton instance;

    public final Context context;
    public final RequestQueue queue;

    public VolleySingleton(Context context) {
        this.context = context;
        // The rewriter is attached to the stack, so every request on this queue is redirected
        // without any change at the call site.
        this.queue = Volley.newRequestQueue(context, new HurlStack(VolleySingleton::rewrite));
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The stored context is compared by identity, so a different application context replaces
        // the instance and its queue instead of reusing one built for another context.
        if (instance == null || instance.context != app) {
            instance = new VolleySingleton(app);
        }
        return instance;
    }

    public final void addToRequestQueue(Request request) {
        this.queue.add(request);
    }

    public static String rewrite(String url) {
        String base = System.getProperty("quiz.server");
        // Only URLs that start with SERVER are rewritten, and the path and query are kept. With
        // base B, SERVER followed by /exam/json/play.php?x=1 becomes B followed by
        // /exam/json/play.php?x=1.
        return base == null || !url.startsWith(SERVER) ? url : base + url.substring(SERVER.length());
    }
}
