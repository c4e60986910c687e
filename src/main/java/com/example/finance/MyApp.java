/*
 * Sets up the launcher-based application at startup by naming MainActivity as the start activity
 * and supplying an AppModule and the back drawable.
 */
package com.example.finance;

import base.app.main.AppModule;
import base.launcher.LauncherApplication;
import base.launcher.data.settings.LauncherConfig;

import com.best.finance.quotes.R;
import com.example.finance.ui.MainActivity;

public class MyApp extends LauncherApplication {

    @Override
    public void onCreate() {
        LauncherConfig launcherConfig = LauncherApplication.config;
        launcherConfig.startActivity = MainActivity.class;
        launcherConfig.module = new AppModule();
        launcherConfig.backDrawableRes = R.drawable.back;
        // Called after the config fields are assigned, so the superclass's onCreate already sees
        // these values.
        super.onCreate();
    }
}
