/*
 * Runs UploadService end to end. The tests write files under external storage, index some of them
 * in a media provider and register an app package with the package manager. They put rows in the
 * backup set, start the service through SosApplication and wait for it to stop itself. They then
 * check what the server stored for the user and this device, the to-protect rows, the single
 * backup session row, the running broadcasts and the result notification. Further tests cover an
 * unreadable file, a stop while the service waits for the network, and starts by schedule and by
 * charger.
 */
package com.lannolix.android.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.lannolix.android.JobTest;
import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.provider.SosContentProviderHelper.BackupSession;
import com.lannolix.android.provider.SosContentProviderHelper.Backupset;
import com.lannolix.android.provider.SosContentProviderHelper.ToProtect;
import com.lannolix.android.ui.ActivityProtectTest;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import backupservice.Store;

/**
 * The upload service backs up the backup set, with files, media and an app put on the device,
 * against the stand-in's parameter list and protect services and its upload handler.
 */
public class UploadServiceTest extends JobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * External storage root under Robolectric. Files are written beneath it, and cloudPath maps
     * their full paths.
     */
    private final File storage = Environment.getExternalStorageDirectory();

    private ServiceController<UploadService> service;

    @Before
    public void putMediaStore() {
        // Registers the media test provider under the media authority, which the MediaStore URIs
        // used by addMedia resolve to.
        Robolectric.buildContentProvider(ActivityProtectTest.Media.class).create("media");
    }

    @After
    public void destroyService() {
        // Destroyed only if still running, so a test that has already destroyed the service is
        // left alone.
        if (UploadService.isServiceRunning()) {
            service.destroy();
        }
    }

    @Test
    public void backsUpTheSetAndASecondBackupCountsTheUnchangedFiles() throws Exception {
        signIn();
        // Photo and song are indexed in the media provider below. The other files are reached only
        // through the selected folder or path.
        File photo = write("DCIM/Camera/IMG_1.jpg", random(5000));
        File song = write("Music/song.mp3", random(2000));
        File letter = write("Documents/letter.txt", "Dear Sir".getBytes(StandardCharsets.UTF_8));
        // three portions
        File scan = write("Documents/Scans/scan.pdf", random(2 * AppConstants.RES_TRANSFER_PORTION_SIZE + 10));
        // An empty file must still be backed up and stored.
        File note = write("note.txt", new byte[0]);
        // Outside every selection, so it is never stored; the count of 7 below confirms this.
        write("Other/not-selected.txt", random(10));
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        File apk = folder.newFile("notes.apk");
        Files.write(apk.toPath(), random(3000));
        // Registers an app whose label and version give the uploaded name Notes v2.1.apk.
        installApp("com.example.notes", "Notes", "2.1", apk);
        // Rows of types 0, 2 and 3 carry no path. Type 4 rows name either a folder, here Documents
        // with its Scans subfolder, or a single file.
        select(0, null);
        select(2, null);
        select(3, null);
        select(4, new File(storage, "Documents").getPath());
        select(4, note.getPath());

        backUp();
        // The app itself is an installed app too
        assertSession(7, 0, 0, 2, application.getString(R.string.notification_backup_result, 7, 0, 0));
        for (File file : List.of(photo, song, letter, scan, note)) {
            assertStored(cloudPath(file), file);
        }
        assertStored("\\\\{APPS}\\Notes v2.1.apk", apk);
        // Exactly those 7 files are on the server under this device's name, so not-selected.txt
        // was skipped.
        assertEquals(7, standIn.store().files(USER).stream()
                .filter(f -> f.system().equals(AppSettings.get_General_DeviceName())).count());
        // Every row done, with its size
        assertEquals(0, count("status<>1"));
        // The app's row has type 3, a title built from label and version, and the apk's path.
        assertEquals(1, count("type=3 AND title='Notes v2.1.apk' AND path='" + apk.getPath() + "'"));
        // The three-portion file's row shows its whole length both as size and as uploaded.
        assertEquals(1, count("type=4 AND size=" + scan.length() + " AND uploaded=" + scan.length()));
        assertEquals(List.of(true, false), statusBroadcasts());
        Notification result = resultNotification();
        assertEquals(application.getString(R.string.notification_backup_completed),
                result.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(AppConstants.ACTION_VIEW_UPLOAD_STATUS, shadowOf(result.contentIntent).getSavedIntent().getAction());

        // Changing only the letter makes the next backup send 1 file and count the other 6 as
        // unchanged.
        Files.write(letter.toPath(), "Dear Madam".getBytes(StandardCharsets.UTF_8));
        backUp();
        // There is still exactly one session row, as assertSession requires, after the second run.
        assertSession(1, 0, 6, 2, application.getString(R.string.notification_backup_result, 1, 6, 0));
        assertStored(cloudPath(letter), letter);
    }

    @Test
    public void aFileThatCannotBeReadFailsWithItsMessage() throws Exception {
        signIn();
        File photo = write("DCIM/a.jpg", random(100));
        // Indexed in the media provider but never written, so reading it fails.
        File gone = new File(storage, "DCIM/gone.jpg");
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gone);
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        select(0, null);

        backUp();
        // One file stored and one failed, with session status 3 for a run with a failure.
        assertSession(1, 1, 0, 3, application.getString(R.string.notification_backup_result, 1, 0, 1));
        assertStored(cloudPath(photo), photo);
        // The failed items as the status screen lists them
        Cursor c = application.getContentResolver().query(ToProtect.CONTENT_URI,
                new String[] { "_id", "type", "title", "path", "error" }, "status=?", new String[] { "2" },
                "date_stat DESC");
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getCount());
        // The failed row is type 0, the type selected above, with the FileNotFound text as its
        // error.
        assertEquals(0, c.getInt(c.getColumnIndexOrThrow("type")));
        assertEquals(gone.getPath(), c.getString(c.getColumnIndexOrThrow("path")));
        assertEquals(application.getString(R.string.err_FileNotFound), c.getString(c.getColumnIndexOrThrow("error")));
        c.close();
        assertEquals(application.getString(R.string.notification_backup_failed),
                resultNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void stoppingCancelsTheSessionAndAStartWhileItRunsChangesNothing() throws Exception {
        signIn();
        // Removes the active network. The broadcast is delivered by idling the main looper, so any
        // receiver has run before the service starts.
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        File letter = write("Documents/letter.txt", random(100));
        select(4, letter.getPath());

        // Waiting for the network, with the file current
        startService();
        // Session status 1 with the file's row still at status 0: the run has begun but waits
        // before uploading.
        waitFor(() -> sessionStatus() == 1 && count("status=0") == 1);
        // A second start while the service runs, delivered with start id 2; the assertions below
        // show it changed nothing.
        SosApplication.startUploadService(0);
        service.withIntent(shadowOf(application).getNextStartedService()).startCommand(0, 2);
        // Stopping goes through the app, which asks the system to stop the service. The recorded
        // stop is checked, and then the destroy the system would do is run by hand.
        SosApplication.stopUploadService();
        assertNotNull(shadowOf(application).getNextStoppedService());
        service.destroy();

        // After the stop: session status 5, the row left at 0, no file on the server and no result
        // notification.
        assertEquals(5, sessionStatus());
        assertEquals(1, count("status=0"));
        assertFalse(UploadService.isServiceRunning());
        assertEquals(List.of(true, false), statusBroadcasts());
        assertTrue(standIn.store().files(USER).stream().noneMatch(f -> f.path().equals(cloudPath(letter))));
        assertNull(shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(AppConstants.UPLOAD_SERVICE_RESULT_ID));
    }

    @Test
    public void theScheduleAndTheChargerStartTheBackup() {
        AppSettings.put_Sched_Enabled(true);
        // With scheduling enabled, initSchedule sets 7 alarms.
        AppSettings.initSchedule();
        // AppSettings keeps the context of the test run's first application, and sets its alarms
        Context context = ReflectionHelpers.getStaticField(AppSettings.class, "sContext");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertEquals(7, alarms.getScheduledAlarms().size());
        // Firing the first alarm starts the service with reason 1.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        assertEquals(1, startReason());

        // Plugged in: only with "when charging" set
        application.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        // Without the charging setting, plugging in starts nothing.
        assertNull(shadowOf(application).getNextStartedService());
        AppSettings.put_Sched_BackupWhenCharging(true);
        application.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        // With the setting on, plugging in starts the service with reason 2.
        assertEquals(2, startReason());
    }

    /**
     * Starts the service as the app does, and runs the start as the system would.
     */
    private void startService() {
        // Under Robolectric, startUploadService only records the intent. Building the service from
        // that intent and calling startCommand with start id 1 runs the start.
        SosApplication.startUploadService(0);
        service = Robolectric.buildService(UploadService.class, shadowOf(application).getNextStartedService())
                .create().startCommand(0, 1);
    }

    /**
     * Runs a backup to its end, where the service stops itself, then destroys the service as the
     * system would.
     */
    private void backUp() {
        startService();
        // The backup has ended once the service calls stopSelf; the destroy after it is what the
        // system would do next.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    private File write(String path, byte[] bytes) throws Exception {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static byte[] random(int size) {
        byte[] bytes = new byte[size];
        // Seeding with the size gives the same bytes on every run, so file contents are
        // repeatable.
        new Random(size).nextBytes(bytes);
        return bytes;
    }

    private void addMedia(Uri uri, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        application.getContentResolver().insert(uri, values);
    }

    private void installApp(String packageName, String label, String version, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The label and versionName make up the uploaded apk name, as the Notes v2.1.apk
        // assertions show. sourceDir is the apk path that the to-protect row records.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(application.getPackageManager()).installPackage(info);
    }

    /**
     * Puts a row in the backup set as the Protect screen does.
     */
    private void select(int type, String path) {
        ContentValues values = new ContentValues();
        // path may be null, as it is for the type 0, 2 and 3 rows selected above.
        values.put("type", type);
        values.put("path", path);
        application.getContentResolver().insert(Backupset.CONTENT_URI, values);
    }

    /**
     * The cloud path the restore maps back to the file's path.
     */
    private static String cloudPath(File file) {
        // Example: /x/a.txt becomes \\{ROOT}\x\a.txt.
        return "\\\\{ROOT}" + file.getPath().replace('/', '\\');
    }

    private void assertStored(String path, File file) throws Exception {
        // Matches this device's name and the exact cloud path among the user's stored files, then
        // compares the first match byte for byte.
        Store.StoredFile stored = standIn.store().files(USER).stream()
                .filter(f -> f.system().equals(AppSettings.get_General_DeviceName()) && f.path().equals(path))
                .findFirst().orElseThrow(() -> new AssertionError("not stored: " + path));
        assertArrayEquals(Files.readAllBytes(file.toPath()), stored.bytes());
    }

    /**
     * Checks the session row as the status screen reads it, with nothing left.
     */
    private void assertSession(int protectedCount, int failed, int unchanged, int status, String message) {
        Cursor c = application.getContentResolver().query(BackupSession.CONTENT_URI, null, null, null, null);
        // Exactly one session row must exist, with no items left and a finish time set. The same
        // message must also be the result notification's text.
        assertEquals(1, c.getCount());
        assertTrue(c.moveToFirst());
        assertEquals(protectedCount, c.getInt(c.getColumnIndex("protected")));
        assertEquals(failed, c.getInt(c.getColumnIndex("failed")));
        assertEquals(unchanged, c.getInt(c.getColumnIndex("unchanged")));
        assertEquals(0, c.getInt(c.getColumnIndex("left")));
        assertEquals(status, c.getInt(c.getColumnIndex("status")));
        assertEquals(message, c.getString(c.getColumnIndex("message")));
        assertTrue(c.getLong(c.getColumnIndex("date_finished")) > 0);
        c.close();
        assertEquals(message, resultNotification().extras.getString(Notification.EXTRA_TEXT));
    }

    private int sessionStatus() {
        Cursor c = application.getContentResolver().query(BackupSession.CONTENT_URI, null, null, null, null);
        // Returns -1 when there is no session row yet, so waits keep polling.
        int status = c.moveToFirst() ? c.getInt(c.getColumnIndex("status")) : -1;
        c.close();
        return status;
    }

    private int count(String selection) {
        // Counts to-protect rows matching a raw selection; no arguments are bound.
        Cursor c = application.getContentResolver().query(ToProtect.CONTENT_URI, null, selection, null, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    private Notification resultNotification() {
        return shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(AppConstants.UPLOAD_SERVICE_RESULT_ID);
    }

    private int startReason() {
        Intent intent = shadowOf(application).getNextStartedService();
        assertEquals(UploadService.class.getName(), intent.getComponent().getClassName());
        // Returns -1 when the start carries no reason extra.
        return intent.getIntExtra(AppConstants.EXTRA_UPLOAD_START_REASON, -1);
    }

    /**
     * The running flags of the status broadcasts sent so far.
     */
    private List<Boolean> statusBroadcasts() {
        List<Boolean> running = new ArrayList<>();
        // Reads every broadcast Robolectric recorded since the test began, keeping only the
        // service-status ones in send order.
        for (Intent intent : shadowOf(application).getBroadcastIntents()) {
            if (AppConstants.ACTION_UPLOAD_SERVICE_STATUS.equals(intent.getAction())) {
                running.add(intent.getBooleanExtra(AppConstants.EXTRA_UPLOAD_SERVICE_RUNNING, false));
            }
        }
        return running;
    }
}
