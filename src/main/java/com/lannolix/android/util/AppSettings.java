/*
 * Central static store for app state. It reads and writes four SharedPreferences files: the
 * default one for user-facing options, plus private "version", "misc" and "sched" files. It also
 * serializes the last User to a private file and turns the stored schedule into weekly repeating
 * alarms that start UploadService. The static initializer binds each preference and editor once,
 * so all methods share those editors and every setter commits immediately. Schedule setters only
 * store values, so initSchedule must run afterwards to rebuild the alarms.
 * clearUserRelatedSettings wipes the misc and sched files, the user file and the alarms together.
 */
package com.lannolix.android.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Strings;
import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.model.User;
import com.lannolix.android.service.UploadService;
import com.lannolix.android.ws.client.Enums;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectStreamField;
import java.util.Calendar;
import java.util.UUID;

public class AppSettings {

    private static final String TAG = AppSettings.class.getName();

    /**
     * Names of the private preference files; each gets its own SharedPreferences and editor in the
     * static initializer.
     */
    private static final String PREF_VERSION = "version";
    private static final String PREF_MISC = "misc";
    private static final String PREF_SCHED = "sched";

    // version pref keys
    private static final String VERSION_KEY = "VERSION_KEY";
    // misc pref keys
    private static final String MISC_CLOUD_PATH = "MISC_CLOUD_PATH";
    private static final String MISC_LOCAL_PATH = "MISC_LOCAL_PATH";
    /**
     * The stored key string is what existing installs already hold, so changing it would silently
     * reset this flag to its default.
     */
    private static final String MISC_FIRST_BACKUP_EVER = "FIRST_BACKUP_EVER";
    private static final String MISC_USED_SPACE = "MISC_USED_SPACE";
    private static final String MISC_LAST_USED_SPACE_QUERY = "MISC_LAST_USED_SPACE_QUERY";
    private static final String MISC_INSTALLATION_ID = "MISC_INSTALLATION_ID";
    // sched pref keys
    private static final String SCHED_ENABLED = "SCHED_ENABLED";
    /**
     * The key string is read back as written, so changing its spelling drops the saved setting on
     * existing installs.
     */
    private static final String SCHED_BACKUP_WHEN_CHARGING = "SCHED_BACKEP_WHEN_CHARGING";
    private static final String SCHED_DAYS_OF_WEEK = "SCHED_DAYS_OF_WEEK";
    private static final String SCHED_HOUR = "SCHED_HOUR";
    private static final String SCHED_MINUTE = "SCHED_MINUTE";

    /**
     * Filled lazily by getThisVersion and getHttpUserAgent; null until their first call, then
     * reused for the life of the process.
     */
    private static String sThisVersion;
    private static String sHttpUserAgent;

    /**
     * Set once in the static initializer; every method reaches preferences, files, resources and
     * system services through it.
     */
    private static Context sContext;
    private static SharedPreferences sDefPref;
    /**
     * Each editor is created once and reused, so puts from different setters accumulate in the
     * same editor until the next commit writes them all.
     */
    private static SharedPreferences.Editor sDefEditor;
    private static SharedPreferences sVersionPref;
    private static SharedPreferences.Editor sVersionEditor;
    private static SharedPreferences sMiscPref;
    private static SharedPreferences.Editor sMiscEditor;
    private static SharedPreferences sSchedPref;
    private static SharedPreferences.Editor sSchedEditor;

    static {
        // Runs on first use of the class, so SosApplication must already return a context by then;
        // otherwise class loading fails and no method here works.
        sContext = SosApplication.getContext();
        sDefPref = PreferenceManager.getDefaultSharedPreferences(SosApplication.getContext());
        sDefEditor = sDefPref.edit();
        sVersionPref = sContext.getSharedPreferences(PREF_VERSION, Context.MODE_PRIVATE);
        sVersionEditor = sVersionPref.edit();
        sMiscPref = sContext.getSharedPreferences(PREF_MISC, Context.MODE_PRIVATE);
        sMiscEditor = sMiscPref.edit();
        sSchedPref = sContext.getSharedPreferences(PREF_SCHED, Context.MODE_PRIVATE);
        sSchedEditor = sSchedPref.edit();
    }

    //region LAST USER

    private static File getLastUserFile() {
        // getDir creates the private directory if it is absent; the serialized User lives in a
        // file named user inside it.
        File directory = sContext.getDir("data", Context.MODE_PRIVATE);
        return new File(directory, "user");
    }

    private static void cleanLastUser() {
        File file = AppSettings.getLastUserFile();
        // delete also returns false when no file exists, so this logs an error whenever no user
        // was ever stored.
        if (!file.delete()) {
            Log.e(TAG, "Cannot delete file with user info");
        }
    }

    /**
     * Wipes only the default preferences, which hold the general and restore options; the version,
     * misc and sched files and the user file stay.
     */
    public static void clearSharedPreferences() {
        sDefEditor.clear();
        sDefEditor.commit();
    }

    /**
     * Clearing misc also drops the installation ID, so the next getInstallationId call creates and
     * stores a new UUID.
     */
    public static void clearUserRelatedSettings() {
        AppSettings.cleanLastUser();

        sMiscEditor.clear();
        sMiscEditor.commit();

        sSchedEditor.clear();
        sSchedEditor.commit();

        // Clearing sched only stops later initSchedule calls from scheduling; alarms already
        // registered stay until cancelled here.
        AppSettings.cancelSchedule();
    }

    //region APP VERSION

    public static String getThisVersion() {
        // Cached after the first lookup, including the fallback below, so the package manager is
        // queried at most once per process.
        if (sThisVersion != null) {
            return sThisVersion;
        }

        try {
            PackageInfo packageInfo = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
            sThisVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Could not get version name from manifest!", e);
            sThisVersion = "?";
        }
        return sThisVersion;
    }

    public static String getLastVersion() {
        // Empty until putLastVersion first runs, so isVersionDifferent reports true on a fresh
        // install.
        return sVersionPref.getString(VERSION_KEY, "");
    }

    public static void putLastVersion() {
        sVersionEditor.putString(VERSION_KEY, AppSettings.getThisVersion());
        sVersionEditor.commit();
    }

    /**
     * Indicate if last installed version is different then current one
     */
    public static boolean isVersionDifferent() {
        // Stays true until putLastVersion records the current manifest version name.
        return !AppSettings.getLastVersion().equals(AppSettings.getThisVersion());
    }

    public static String getAppName() {
        return sContext.getString(R.string.app_name);
    }

    //endregion

    //region MISC

    public static String getLastCloudPath() {
        return sMiscPref.getString(MISC_CLOUD_PATH, "");
    }

    public static void putLastCloudPath(String path) {
        sMiscEditor.putString(MISC_CLOUD_PATH, path);
        sMiscEditor.commit();
    }

    public static String getLastLocalPath() {
        // Without a stored value, this falls back to the root of external storage.
        return sMiscPref.getString(MISC_LOCAL_PATH, Environment.getExternalStorageDirectory().getPath());
    }

    public static void putLastLocalPath(String path) {
        sMiscEditor.putString(MISC_LOCAL_PATH, path);
        sMiscEditor.commit();
    }

    public static boolean isFirstBackupEver() {
        // Defaults to true until putFirstBackupEver(false) is stored; clearing misc makes it true
        // again.
        return sMiscPref.getBoolean(MISC_FIRST_BACKUP_EVER, true);
    }

    public static void putFirstBackupEver(boolean first) {
        sMiscEditor.putBoolean(MISC_FIRST_BACKUP_EVER, first);
        sMiscEditor.commit();
    }

    public static long getUsedSpace() {
        return sMiscPref.getLong(MISC_USED_SPACE, 0L);
    }

    public static void putUsedSpace(long usedSpaceBytes) {
        sMiscEditor.putLong(MISC_USED_SPACE, usedSpaceBytes);
        sMiscEditor.commit();
    }

    public static long getLastUsedSpaceQuery() {
        // Milliseconds as passed by the caller; 0 when never recorded or after misc was cleared.
        return sMiscPref.getLong(MISC_LAST_USED_SPACE_QUERY, 0L);
    }

    public static void putLastUsedSpaceQuery(long lastUsedSpaceQueryMs) {
        sMiscEditor.putLong(MISC_LAST_USED_SPACE_QUERY, lastUsedSpaceQueryMs);
        sMiscEditor.commit();
    }

    /**
     * Creates a random UUID on the first call and stores it, so later calls return the same value
     * until the misc file is cleared.
     */
    public static String getInstallationId() {
        String installationId = sMiscPref.getString(MISC_INSTALLATION_ID, "");
        if (Strings.isNullOrEmpty(installationId)) {
            installationId = UUID.randomUUID().toString();
            sMiscEditor.putString(MISC_INSTALLATION_ID, installationId);
            sMiscEditor.commit();
        }
        return installationId;
    }

    //endregion

    //region USER

    public static User getLastUser() {
        // Starts from an empty User so that a missing file, an unreadable stream, an unknown class
        // or a failed cast still returns a usable object.
        User user = new User();
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            File file = AppSettings.getLastUserFile();
            if (file.exists()) {
                fis = new FileInputStream(file);
                // resolveClass is overridden to map class names found in stored streams onto
                // classes that exist now, before falling back to the default lookup.
                ois = new ObjectInputStream(fis) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass osc) throws IOException, ClassNotFoundException {
                        // A stored User whose price field has a BigDecimal type is read as the
                        // compat User. The type string of an object field is its JVM signature,
                        // such as Ljava/math/BigDecimal;, so contains matches it.
                        if (osc.getName().equals("com.lannolix.android.model.User")) {
                            ObjectStreamField priceField = osc.getField("price");
                            if (priceField != null) {
                                String type = priceField.getTypeString();
                                if (type != null && type.contains("BigDecimal")) {
                                    return com.lannolix.android.model.compat.User.class;
                                }
                            }
                        }
                        // Enum classes named under the clientservice package resolve to the
                        // matching nested types in Enums; enums deserialize by constant name, so
                        // those names must exist in Enums.
                        if (osc.getName().equals("com.lannolix.android.ws.clientservice.UserAccountStatus")) {
                            return Enums.UserAccountStatus.class;
                        }
                        if (osc.getName().equals("com.lannolix.android.ws.clientservice.UserAccountType")) {
                            return Enums.UserAccountType.class;
                        }
                        if (osc.getName().equals("com.lannolix.android.ws.clientservice.TrialType")) {
                            return Enums.TrialType.class;
                        }
                        if (osc.getName().equals("com.lannolix.android.ws.clientservice.PaymentFrequency")) {
                            return Enums.PaymentFrequency.class;
                        }
                        if (osc.getName().equals("com.lannolix.android.ws.clientservice.ProductType")) {
                            return Enums.ProductType.class;
                        }
                        return super.resolveClass(osc);
                    }
                };
                Object object = ois.readObject();
                // A compat instance is converted through the User copy constructor; anything else
                // is cast, and a wrong type throws ClassCastException, which is caught below.
                if (object instanceof com.lannolix.android.model.compat.User) {
                    user = new User((com.lannolix.android.model.compat.User) object);
                } else {
                    user = (User) object;
                }
            }
        } catch (Exception e) {
            // Any failure is only logged at debug level, and the caller gets the blank User
            // created above.
            Log.d(TAG, "Cannot read user info", e);
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        // Forced to false on every path, whether the user was read or newly created.
        user.isAuthenticationPerformed = false;
        return user;
    }

    public static void putLastUser(User user) {
        ObjectOutputStream oos = null;
        try {
            File file = AppSettings.getLastUserFile();
            // FileOutputStream truncates any previous file, so only the latest user is kept; if
            // writing fails, a later getLastUser that cannot read the file returns a blank User.
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(user);
            oos.flush();
        } catch (IOException e) {
            Log.d(TAG, "Cannot save user info", e);
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }
    }

    //endregion

    public static String getHttpUserAgent() {
        if (sHttpUserAgent != null) {
            return sHttpUserAgent;
        }
        // Built once from the version name, giving "Android/" followed by it, or "Android/?" when
        // the manifest lookup failed.
        sHttpUserAgent = "Android" + "/" + AppSettings.getThisVersion();
        return sHttpUserAgent;
    }

    public static File getDefaultDownloadsDir() {
        // The Download folder at the external storage root; get_Restore_DefaultDir falls back to
        // it.
        return new File(Environment.getExternalStorageDirectory(), "Download");
    }

    public static File getExternalCacheDir() {
        return SosApplication.getContext().getExternalCacheDir();
    }

    //region GENERAL

    public static String get_General_DeviceName() {
        // A non-empty stored name is returned unchanged. Otherwise a name is derived from Build
        // and upper-cased, but it is not saved.
        String deviceName = sDefPref.getString(sContext.getString(R.string.pref_key_device_name), "");
        if (TextUtils.isEmpty(deviceName)) {
            String manufacturer = Build.MANUFACTURER;
            deviceName = Build.MODEL;
            // An empty model or "sdk" gives "ANDROID". Otherwise the manufacturer is prefixed
            // unless the model already contains it (case-sensitive); for example, "Google" and
            // "Pixel 5" give "GOOGLE PIXEL 5".
            if (TextUtils.isEmpty(deviceName) || deviceName.equals("sdk")) {
                deviceName = "Android";
            } else if (!deviceName.contains(manufacturer) && !TextUtils.isEmpty(manufacturer)) {
                deviceName = manufacturer + " " + deviceName;
            }
            deviceName = deviceName.toUpperCase();
        }
        return deviceName;
    }

    public static void put_General_DeviceName(String deviceName) {
        sDefEditor.putString(sContext.getString(R.string.pref_key_device_name), deviceName);
        sDefEditor.commit();
    }

    /**
     * The scheme, host and port the backup services are reached at, such as
     * "http://127.0.0.1:8080"; unset, "https://" and the host the caller names.
     */
    public static String get_General_ServiceAddress(String host) {
        String address = sDefPref.getString(sContext.getString(R.string.pref_key_service_address), "");
        return TextUtils.isEmpty(address) ? "https://" + host : address;
    }

    public static void put_General_ServiceAddress(String address) {
        sDefEditor.putString(sContext.getString(R.string.pref_key_service_address), address);
        sDefEditor.commit();
    }

    public static boolean is_General_UseWiFi() {
        // When the key is unset, the default comes from a boolean resource rather than a literal;
        // the restore options below follow the same pattern.
        return sDefPref.getBoolean(sContext.getString(R.string.pref_key_use_wifi),
                sContext.getResources().getBoolean(R.bool.pref_def_use_wifi));
    }

    public static boolean is_General_CanUseNetwork() {
        NetworkConnectivityListener listener = NetworkConnectivityListener.getInstance();
        // True only when connected and, if the Wi-Fi-only option is on, the connection is Wi-Fi;
        // with the option off, any connection counts.
        return listener.isConnected() && (!is_General_UseWiFi() || listener.isWiFi());
    }

    //endregion

    //region RESTORE

    public static boolean is_Restore_OverwriteExistingFile() {
        return sDefPref.getBoolean(sContext.getString(R.string.pref_key_recovery_overwrite),
                sContext.getResources().getBoolean(R.bool.pref_def_recovery_overwrite));
    }

    public static void put_Restore_OverwriteExistingFile(boolean newValue) {
        sDefEditor.putBoolean((sContext.getString(R.string.pref_key_recovery_overwrite)), newValue);
        sDefEditor.commit();
    }

    public static boolean is_Restore_KeepDirectoryStructure() {
        return sDefPref.getBoolean(sContext.getString(R.string.pref_key_recovery_keep_structure),
                sContext.getResources().getBoolean(R.bool.pref_def_recovery_keep_structure));
    }

    public static void put_Restore_KeepDirectoryStructure(boolean newValue) {
        sDefEditor.putBoolean((sContext.getString(R.string.pref_key_recovery_keep_structure)), newValue);
        sDefEditor.commit();
    }

    public static boolean is_Restore_UseOriginalLocationForFilesFromAndroid() {
        return sDefPref.getBoolean(sContext.getString(R.string.pref_key_recovery_android_original_location),
                sContext.getResources().getBoolean(R.bool.pref_def_recovery_android_original_location));
    }

    public static void put_Restore_UseOriginalLocationForFilesFromAndroid(boolean newValue) {
        sDefEditor.putBoolean((sContext.getString(R.string.pref_key_recovery_android_original_location)), newValue);
        sDefEditor.commit();
    }

    public static boolean is_Restore_AskOptionsAlways() {
        return sDefPref.getBoolean(sContext.getString(R.string.pref_key_recovery_ask_always),
                sContext.getResources().getBoolean(R.bool.pref_def_recovery_ask_always));
    }

    public static void put_Restore_AskOptionsAlways(boolean newValue) {
        sDefEditor.putBoolean((sContext.getString(R.string.pref_key_recovery_ask_always)), newValue);
        sDefEditor.commit();
    }

    public static File get_Restore_DefaultDir() {
        // A stored empty string also falls back to the Downloads folder, not just a missing key.
        String path = sDefPref.getString(sContext.getString(R.string.pref_key_recovery_dir),
                AppSettings.getDefaultDownloadsDir().getPath());
        if (TextUtils.isEmpty(path)) {
            path = AppSettings.getDefaultDownloadsDir().getPath();
        }
        return new File(path);
    }

    public static void put_Restore_DefaultDir(String path) {
        sDefEditor.putString((sContext.getString(R.string.pref_key_recovery_dir)), path);
        sDefEditor.commit();
    }

    //endregion

    //region SCHED

    public static boolean is_Sched_Enabled() {
        // Scheduling is off until put_Sched_Enabled(true) is stored, and again after the sched
        // file is cleared.
        return sSchedPref.getBoolean(SCHED_ENABLED, false);
    }

    public static void put_Sched_Enabled(boolean newValue) {
        sSchedEditor.putBoolean(SCHED_ENABLED, newValue);
        sSchedEditor.commit();
    }

    public static boolean is_Sched_BackupWhenCharging() {
        return sSchedPref.getBoolean(SCHED_BACKUP_WHEN_CHARGING, false);
    }

    public static void put_Sched_BackupWhenCharging(boolean newValue) {
        sSchedEditor.putBoolean(SCHED_BACKUP_WHEN_CHARGING, newValue);
        sSchedEditor.commit();
    }

    public static int get_Sched_DaysOfWeek() {
        // Defaults to all seven days; bit 0 is Monday through bit 6 for Sunday, matching
        // DaysOfWeek.
        return sSchedPref.getInt(SCHED_DAYS_OF_WEEK, DaysOfWeek.EVERYDAY);
    }

    public static void put_Sched_DaysOfWeek(int newValue) {
        sSchedEditor.putInt(SCHED_DAYS_OF_WEEK, newValue);
        sSchedEditor.commit();
    }

    public static int get_Sched_Hour() {
        // Fed to Calendar.HOUR_OF_DAY by getNextTimeForDayOfWeek; with the minute also defaulting
        // to 0, the default time is midnight.
        return sSchedPref.getInt(SCHED_HOUR, 0);
    }

    public static void put_Sched_Hour(int newValue) {
        sSchedEditor.putInt(SCHED_HOUR, newValue);
        sSchedEditor.commit();
    }

    public static int get_Sched_Minute() {
        return sSchedPref.getInt(SCHED_MINUTE, 0);
    }

    public static void put_Sched_Minute(int newValue) {
        sSchedEditor.putInt(SCHED_MINUTE, newValue);
        sSchedEditor.commit();
    }

    /**
     * Cancels first so that days removed from the mask lose their alarms, then stops if scheduling
     * is off; call it after any schedule setter to apply the change.
     */
    public static void initSchedule() {
        AppSettings.cancelSchedule();

        if (!AppSettings.is_Sched_Enabled()) {
            return;
        }

        // schedule backup
        AlarmManager am = (AlarmManager) sContext.getSystemService(Context.ALARM_SERVICE);
        // Bit i maps to the i-th day counted from Monday, the same order as DaysOfWeek.DAY_MAP,
        // and each set bit gets its own weekly alarm.
        DaysOfWeek daysOfWeek = new DaysOfWeek(AppSettings.get_Sched_DaysOfWeek());
        if (daysOfWeek.isSet(0)) {
            PendingIntent pi = AppSettings.getPendingIntentForSchedule(Calendar.MONDAY);
            // RTC_WAKEUP wakes the device at the wall-clock start time, and the seven-day interval
            // makes each day's alarm fire once a week; on newer Android versions repeating alarms
            // are inexact.
            am.setRepeating(AlarmManager.RTC_WAKEUP,
                    AppSettings.getNextTimeForDayOfWeek(Calendar.MONDAY).getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY * 7,
                    pi);
        }
        if (daysOfWeek.isSet(1)) {
            PendingIntent pi = AppSettings.getPendingIntentForSchedule(Calendar.TUESDAY);
            am.setRepeating(AlarmManager.RTC_WAKEUP,
                    AppSettings.getNextTimeForDayOfWeek(Calendar.TUESDAY).getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY * 7,
                    pi);
        }
        if (daysOfWeek.isSet(2)) {
            PendingIntent pi = AppSettings.getPendingIntentForSchedule(Calendar.WEDNESDAY);
            am.setRepeating(AlarmManager.RTC_WAKEUP,
                    AppSettings.getNextTimeForDayOfWeek(Calendar.WEDNESDAY).getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY * 7,
                    pi);
        }
        if (daysOfWeek.isSet(3)) {
            PendingIntent pi = AppSettings.getPendingIntentForSchedule(Calendar.THURSDAY);
            am.setRepeating(AlarmManager.RTC_WAKEUP,
                    AppSettings.getNextTimeForDayOfWeek(Calendar.THURSDAY).getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY * 7,
                    pi);
        }
        if (daysOfWeek.isSet(4)) {
            PendingIntent pi = AppSettings.getPendingIntentForSchedule(Calendar.FRIDAY);
            am.setRepeating(AlarmManager.RTC_WAKEUP,
                    AppSettings.getNextTimeForDayOfWeek(Calendar.FRIDAY).getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY * 7,
                    pi);
        }
        if (daysOfWeek.isSet(5)) {
            PendingIntent pi = AppSettings.getPendingIntentForSchedule(Calendar.SATURDAY);
            am.setRepeating(AlarmManager.RTC_WAKEUP,
                    AppSettings.getNextTimeForDayOfWeek(Calendar.SATURDAY).getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY * 7,
                    pi);
        }
        if (daysOfWeek.isSet(6)) {
            PendingIntent pi = AppSettings.getPendingIntentForSchedule(Calendar.SUNDAY);
            am.setRepeating(AlarmManager.RTC_WAKEUP,
                    AppSettings.getNextTimeForDayOfWeek(Calendar.SUNDAY).getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY * 7,
                    pi);
        }
    }

    /**
     * Rebuilds all seven PendingIntents exactly as initSchedule makes them, whatever mask is
     * stored. cancel matches by Intent.filterEquals, so each day's data URI must stay identical
     * for its alarm to be found.
     */
    public static void cancelSchedule() {
        AlarmManager am = (AlarmManager) sContext.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = AppSettings.getPendingIntentForSchedule(Calendar.MONDAY);
        am.cancel(pi);
        pi = AppSettings.getPendingIntentForSchedule(Calendar.TUESDAY);
        am.cancel(pi);
        pi = AppSettings.getPendingIntentForSchedule(Calendar.WEDNESDAY);
        am.cancel(pi);
        pi = AppSettings.getPendingIntentForSchedule(Calendar.THURSDAY);
        am.cancel(pi);
        pi = AppSettings.getPendingIntentForSchedule(Calendar.FRIDAY);
        am.cancel(pi);
        pi = AppSettings.getPendingIntentForSchedule(Calendar.SATURDAY);
        am.cancel(pi);
        pi = AppSettings.getPendingIntentForSchedule(Calendar.SUNDAY);
        am.cancel(pi);
    }

    /**
     * Gives the stored hour and minute on the given weekday, moved a week ahead when that falls
     * before now. For example, at Wednesday 10:00 with 09:30 stored, Wednesday becomes next week's
     * 09:30 and Friday stays this week's 09:30.
     */
    private static Calendar getNextTimeForDayOfWeek(int dayOfWeek) {
        Calendar now = Calendar.getInstance();
        Calendar result = (Calendar) now.clone();
        result.set(Calendar.HOUR_OF_DAY, AppSettings.get_Sched_Hour());
        result.set(Calendar.MINUTE, AppSettings.get_Sched_Minute());
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        // Setting DAY_OF_WEEK stays within the calendar's current week, whose first day depends on
        // the locale, so the result can lie earlier than now even for a later weekday.
        result.set(Calendar.DAY_OF_WEEK, dayOfWeek);

        // forces the calendar to recompute its time from the fields set above
        result.getTimeInMillis();
        // before is strict, so a time equal to now is kept rather than pushed a week ahead.
        if (result.before(now)) {
            result.add(Calendar.DAY_OF_WEEK, 7);
        }
        return result;
    }

    private static PendingIntent getPendingIntentForSchedule(int dayOfWeek) {
        Intent intent = new Intent(sContext, UploadService.class);
        intent.setData(Uri.parse("custom://" + dayOfWeek));
        // Marks the service start as coming from the schedule, through the START_BY_SCHED value.
        intent.putExtra("com.lannolix.android.extra.EXTRA_UPLOAD_START_REASON", AppConstants.START_BY_SCHED);
        return PendingIntent.getService(sContext, 0, intent, 0);
    }

    //endregion

}
