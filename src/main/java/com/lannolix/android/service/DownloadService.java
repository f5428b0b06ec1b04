package com.lannolix.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The download service.
 */
public class DownloadService extends Service {

    /**
     * True while an instance of the service exists.
     */
    private static boolean sIsRunning;

    public static boolean isServiceRunning() {
        return sIsRunning;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sIsRunning = true;
    }

    @Override
    public void onDestroy() {
        sIsRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
