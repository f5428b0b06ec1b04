package com.lannolix.android;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewConfiguration;

import com.lannolix.android.model.User;
import com.lannolix.android.service.DownloadService;
import com.lannolix.android.service.UploadService;
import com.lannolix.android.util.AppCache;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.util.NetworkConnectivityListener;

import java.lang.reflect.Field;

/**
 * Main Application.
 */
public class SosApplication extends Application {

    /**
     * The Log TAG.
     */
    private static final String TAG = SosApplication.class.getName();

    /**
     * The Application Context.
     */
    private static Context sAppContext;

    /**
     * The active User.
     */
    private static User sActiveUser;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        // The statics below are filled here, so any class that reads getContext() in a static
        // initializer must not load before this runs.
        super.onCreate();

        Log.d(TAG, "Application::onCreate()");

        // Initialize the application context
        sAppContext = getApplicationContext();

        // Initialize the application preferences
        PreferenceManager.setDefaultValues(sAppContext, R.xml.preferences, false);

        // Last active user
        sActiveUser = AppSettings.getLastUser();

        // Initialize the application connectivity interceptor
        NetworkConnectivityListener.getInstance().updateState();
        // Keep it current (receivers of this action declared in the manifest get no calls on N+)
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkConnectivityListener.getInstance().onConnectionChanged();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Back up when the charger is plugged in, if the schedule says so (start reason 2)
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AppSettings.is_Sched_Enabled() && AppSettings.is_Sched_BackupWhenCharging()) {
                    startUploadService(AppConstants.START_BY_POWER_CONNECTIVITY);
                }
            }
        }, new IntentFilter(Intent.ACTION_POWER_CONNECTED));

        // Force to show the Action Item Overflow Menu even if a permanent menu key is present
        try {
            // Reflection on a private framework field; any failure is swallowed, leaving only the
            // overflow menu behaviour at stake.
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d(TAG, "Application::onLowMemory()");

        // Clean the application cache
        AppCache.clean();
    }

    /**
     * Returns the Application Context.
     *
     * @return The Application Context.
     */
    public static Context getContext() {
        // Null until onCreate has run.
        return sAppContext;
    }

    /**
     * Returns the active user.
     *
     * @return The active user.
     */
    public static User getActiveUser() {
        return sActiveUser;
    }

    /**
     * Sets the active user.
     *
     * @param activeUser The active user.
     */
    public static void setActiveUser(User activeUser) {
        // Only the in-memory value changes; nothing here writes it to the settings that
        // getLastUser reads at start-up.
        sActiveUser = activeUser;
    }

    /**
     * Starts the Download service.
     */
    public static void startDownloadService() {
        Context appContext = SosApplication.getContext();
        Intent intent = new Intent(appContext, DownloadService.class);
        appContext.startService(intent);
    }

    /**
     * Stops the Download service.
     */
    public static void stopDownloadService() {
        Context appContext = SosApplication.getContext();
        Intent intent = new Intent(appContext, DownloadService.class);
        appContext.stopService(intent);
    }

    /**
     * Starts the Upload service
     */
    public static void startUploadService(int uploadStartReason) {
        Context appContext = SosApplication.getContext();
        Intent intent = new Intent(appContext, UploadService.class);
        // The service reads the start reason under this exact extra key, so both sides must keep
        // the same string.
        intent.putExtra("com.lannolix.android.extra.EXTRA_UPLOAD_START_REASON", uploadStartReason);
        appContext.startService(intent);
    }

    /**
     * Stops the Upload service.
     */
    public static void stopUploadService() {
        Context appContext = SosApplication.getContext();
        Intent intent = new Intent(appContext, UploadService.class);
        appContext.stopService(intent);
    }
}
