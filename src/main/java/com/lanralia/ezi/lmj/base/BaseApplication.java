/*
 * The Application holds a static reference to itself, the started-screen count and the background
 * flag that BaseActivity uses for the lock, and on start it sets the RxHttp base URL from
 * resources.
 */
package com.lanralia.ezi.lmj.base;

import android.app.Application;
import android.content.Context;

import com.lanralia.ezi.lmj.R;

import rxhttp.wrapper.param.RxHttp;

public class BaseApplication extends Application {
    /**
     * Set in onCreate, so getContext returns null before the application is created.
     */
    private static Context context;
    /**
     * Started screens; 0 after a stop means the app went to the background.
     */
    public int startedCount;
    /**
     * BaseActivity.onStop sets this flag, and the next BaseActivity.onStart reads and clears it.
     */
    public boolean inBackground;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        RxHttp.setBaseUrl(getString(R.string.server_url));
    }
}
