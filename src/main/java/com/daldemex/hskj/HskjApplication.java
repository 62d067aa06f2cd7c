package com.daldemex.hskj;

import android.app.Application;

import com.daldemex.hskj.common.data.DataManager;

/**
 * The app's start: every screen reads DataManager.get(), which is null until init has run here, on
 * the main thread.
 */
public class HskjApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DataManager.init(this);
    }
}
