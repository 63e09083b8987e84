package com.sellania.meetings.Volley;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * One Volley RequestQueue for the whole app, made on first use. Callers hand it no Context, so
 * the queue is built the way Volley.newRequestQueue builds one, but with its disk cache in a
 * "volley" folder under java.io.tmpdir instead of under Context.getCacheDir(); on Android that
 * property already names the app's own cache folder.
 */
public class VolleySingleton {
    private static VolleySingleton sInstance = null;
    private final RequestQueue mRequestQueue;

    private VolleySingleton() {
        File cacheDir = new File(System.getProperty("java.io.tmpdir"), "volley");
        mRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
    }

    public static synchronized VolleySingleton getsInstance() {
        if (sInstance == null) {
            sInstance = new VolleySingleton();
        }
        return sInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
