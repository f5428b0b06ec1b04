/*
 * Runs a backup from the Protect screen through UploadService, then checks what the status screen
 * and My Cloud show afterwards, and also checks cancelling with the stop button. The items to back
 * up are added as Backupset rows through select, and a media-store provider is registered before
 * each test so MediaStore URIs resolve. backUpNowWithoutNetwork starts the backup with no active
 * network, builds the started UploadService by hand and waits for the BackupSession row's status
 * to reach 1. setNetwork then connects Wi-Fi with a CONNECTIVITY_ACTION broadcast so the waiting
 * backup can go on.
 */
package com.lannolix.android.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.lannolix.android.JobTest;
import com.lannolix.android.R;
import com.lannolix.android.provider.SosContentProviderHelper.BackupSession;
import com.lannolix.android.provider.SosContentProviderHelper.Backupset;
import com.lannolix.android.provider.SosContentProviderHelper.Download;
import com.lannolix.android.service.DownloadService;
import com.lannolix.android.service.UploadService;
import com.lannolix.android.ui.activity.ActivityMyCloud;
import com.lannolix.android.ui.activity.ActivityProtect;
import com.lannolix.android.util.AppSettings;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Backing up from the Protect screen: the backup status, and the backed-up file in My Cloud.
 */
public class ActivityProtectBackupTest extends JobTest {

    /**
     * Every helper uses this for the content resolver, system services and broadcasts.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void putMediaStore() {
        // Registers ActivityProtectTest.Media under the authority media, so the MediaStore insert
        // below and the backup's media queries reach it.
        Robolectric.buildContentProvider(ActivityProtectTest.Media.class).create("media");
    }

    @Test
    public void backUpNowShowsItsProgressAndResultAndMyCloudRestoresTheFile() throws Exception {
        File report = new File(Environment.getExternalStorageDirectory(), "Documents/report.txt");
        report.getParentFile().mkdirs();
        byte[] bytes = new byte[3000];
        // A fixed seed gives the same 3000 bytes on every run, and the restored copy is compared
        // with them byte for byte.
        new Random(3).nextBytes(bytes);
        Files.write(report.toPath(), bytes);
        select(4, report.getPath());
        // An image the media store lists but the device no longer holds
        ContentValues image = new ContentValues();
        image.put(MediaStore.MediaColumns.DATA, new File(report.getParentFile(), "gone.jpg").getPath());
        application.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        // This second Backupset row has type 0 and no path; together with it the image above is
        // taken in, which makes the two items counted below.
        select(0, null);

        ActivityProtect protect = (ActivityProtect) showMainScreen();
        ServiceController<UploadService> service = backUpNowWithoutNetwork(protect);

        ActivityProtect status = showFromMenu(protect, R.id.action_backup_status, ActivityProtect.class);
        // While the backup waits for a network, the status screen shows the progress bar with
        // n_left for both items.
        waitFor(() -> status.findViewById(R.id.upload_progress).getVisibility() == View.VISIBLE
                && status.getString(R.string.n_left, 2).equals(text(status.findViewById(R.id.upload_progress), R.id.info)));

        // Connecting Wi-Fi lets the waiting backup go on, and it stops itself once it is done.
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        // Robolectric only records stopSelf, so the test destroys the service to finish its
        // lifecycle.
        service.destroy();
        View summary = status.findViewById(R.id.upload_summary);
        waitFor(() -> summary.getVisibility() == View.VISIBLE
                && text(summary, R.id.upload_summary_info).startsWith("The last backup finished on"));
        // One file is protected (report.txt) and one failed (gone.jpg, which was never written to
        // disk).
        assertEquals("1", text(summary, R.id.protected_value));
        assertEquals("1", text(summary, R.id.failed_value));
        ListView failed = status.findViewById(android.R.id.list);
        waitFor(() -> failed.getCount() == 1);
        View item = failed.getAdapter().getView(0, null, failed);
        assertEquals("gone.jpg", text(item, R.id.title));
        assertEquals(status.getString(R.string.err_FileNotFound), text(item, R.id.error));

        // My Cloud shows it under the device's system, at the folder it came from
        StringBuilder cloudPath = new StringBuilder(AppSettings.get_General_DeviceName()).append("|\\\\{ROOT}");
        // substring(1) drops the leading slash so split does not produce an empty first folder.
        for (String folder : report.getParent().substring(1).split("/")) {
            cloudPath.append('|').append(folder);
        }
        AppSettings.putLastCloudPath(cloudPath.toString());
        ActivityMyCloud cloud = showFromMenu(status, R.id.action_my_cloud, ActivityMyCloud.class);
        ListView files = cloud.findViewById(android.R.id.list);
        waitFor(() -> files.getCount() == 1);
        View row = files.getAdapter().getView(0, null, files);
        assertEquals("report.txt", text(row, R.id.name));
        // 3000 bytes shows as 2 KB: 3000 / 1024 is about 2.93, and the listing rounds it down.
        assertEquals("2 KB", text(row, R.id.size));

        row.findViewById(R.id.check).performClick();
        downloadWithOptions(cloud, R.id.btn_positive);
        waitFor(() -> downloadStatus() == 0);
        // The download runs in the DownloadService the app started, and status 2 means it
        // completed.
        Robolectric.buildService(DownloadService.class, startedService())
                .create().startCommand(0, 1);
        waitFor(() -> downloadStatus() == 2);
        try (Cursor c = application.getContentResolver().query(Download.CONTENT_URI, new String[] { "local_path" },
                null, null, null)) {
            c.moveToFirst();
            assertArrayEquals(bytes, Files.readAllBytes(new File(c.getString(0)).toPath()));
        }
    }

    @Test
    public void theStopButtonCancelsTheBackup() throws Exception {
        File letter = new File(Environment.getExternalStorageDirectory(), "letter.txt");
        letter.getParentFile().mkdirs();
        Files.write(letter.toPath(), new byte[100]);
        select(4, letter.getPath());
        ActivityProtect protect = (ActivityProtect) showMainScreen();
        ServiceController<UploadService> service = backUpNowWithoutNetwork(protect);
        // The stop button appears only once the backup is underway.
        waitFor(() -> protect.findViewById(R.id.btnStopUpload).getVisibility() == View.VISIBLE);

        protect.findViewById(R.id.btnStopUpload).performClick();
        // Stop asks for UploadService to be stopped, and the test then destroys the service
        // itself.
        assertEquals(UploadService.class.getName(), shadowOf(application).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        waitFor(() -> protect.findViewById(R.id.btnStartUpload).getVisibility() == View.VISIBLE);
        ActivityProtect status = showFromMenu(protect, R.id.action_backup_status, ActivityProtect.class);
        waitFor(() -> status.getString(R.string.backup_cancelled_by_user)
                .equals(text(status.findViewById(R.id.upload_summary), R.id.upload_summary_info)));
    }

    /** Presses "back up now" with the network off, and waits for the backup to wait with its list made. */
    private ServiceController<UploadService> backUpNowWithoutNetwork(ActivityProtect protect) {
        setNetwork(null);
        waitFor(() -> protect.findViewById(R.id.btnStartUpload).getVisibility() == View.VISIBLE);
        protect.findViewById(R.id.btnStartUpload).performClick();
        // The service is built from the intent the button started, because Robolectric records
        // started services without running them.
        ServiceController<UploadService> service = Robolectric.buildService(UploadService.class,
                shadowOf(application).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> {
            try (Cursor c = application.getContentResolver().query(BackupSession.CONTENT_URI, new String[] { "status" },
                    null, null, null)) {
                // An empty session table counts as not ready yet; the wait ends only once the row
                // exists and has status 1.
                return c.moveToFirst() && c.getInt(0) == 1;
            }
        });
        return service;
    }

    private void select(int type, String path) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("path", path);
        // Each call adds one Backupset row, with type and path stored as given; path may be null.
        application.getContentResolver().insert(Backupset.CONTENT_URI, values);
    }

    private void setNetwork(NetworkInfo networkInfo) {
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(networkInfo);
        // Changing the shadow alone tells the app nothing; the broadcast makes its receivers check
        // the network again.
        application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> true);
    }

    private int downloadStatus() {
        try (Cursor c = application.getContentResolver().query(Download.CONTENT_URI, new String[] { "status" },
                null, null, null)) {
            // Returns -1 while no download row exists yet.
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }
}
