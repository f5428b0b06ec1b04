/*
 * Runs DownloadService end to end against the backup server. Rows are queued in the download table
 * as My Cloud would queue them. The service is started through SosApplication and run by a
 * Robolectric ServiceController. The tests wait for it to stop itself or to change a row's status,
 * then check the restored files in a temporary folder, each row's status, size and message, the
 * running broadcasts and the result notification. One test restores a mixed queue; the other
 * covers waiting for the network and a stop that hands the taken row back.
 */
package com.lannolix.android.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lannolix.android.JobTest;
import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.provider.SosContentProviderHelper.Download;
import com.lannolix.android.util.AppConstants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import backupservice.Store;

/**
 * The download service works the rows My Cloud queues, against the stand-in's mobile service.
 */
public class DownloadServiceTest extends JobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application application = RuntimeEnvironment.getApplication();

    private ServiceController<DownloadService> service;

    @After
    public void destroyService() {
        // Destroyed only if still running, so a test that has already destroyed the service is
        // left alone.
        if (DownloadService.isServiceRunning()) {
            service.destroy();
        }
    }

    @Test
    public void restoresTheQueueAndFailsOnlyTheRowsItCannotRestore() throws Exception {
        // Signs in first, as the app would before any download.
        signIn();
        // A local file already sits at the target of a row queued without overwrite. That row must
        // fail and leave this content untouched.
        File existing = new File(folder.getRoot(), "Pictures/beach.jpg");
        existing.getParentFile().mkdirs();
        Files.write(existing.toPath(), "mine".getBytes(StandardCharsets.UTF_8));
        long before = System.currentTimeMillis();
        long letter = queue(1002, "OFFICE-PC/Letters/Landlord.txt", false);
        // File 999 is not in the store, so queue falls back to fixed cloud values and the server
        // rejects it with the invalid file id message.
        long unknown = queue(999, "OFFICE-PC/gone.txt", true);
        long beach = queue(1004, "Pictures/beach.jpg", false);
        long photo = queue(2001, "Pixel/DCIM/Camera/IMG_20240501_101500.jpg", false);

        startService();
        // MyCloud and the failed list start the running service again
        SosApplication.startDownloadService();
        // The second start arrives with start id 2 while the first is running. Waiting for
        // stopSelf with id 2 shows that the service stops for its latest start, after working the
        // whole queue.
        service.withIntent(shadowOf(application).getNextStartedService()).startCommand(0, 2);
        assertTrue(DownloadService.isServiceRunning());
        waitFor(() -> shadowOf(service.get()).getStopSelfId() == 2);

        // Two rows are restored and two fail, each failure with its own message.
        assertRestored(letter, 1002, "OFFICE-PC/Letters/Landlord.txt", before);
        assertRestored(photo, 2001, "Pixel/DCIM/Camera/IMG_20240501_101500.jpg", before);
        assertFailed(unknown, R.string.err_InvalidFileID);
        assertFailed(beach, R.string.err_CannotOverwriteDestinationFileDueOptions);
        assertEquals("mine", new String(Files.readAllBytes(existing.toPath()), StandardCharsets.UTF_8));
        // No temporary file is left beside the restored ones
        assertEquals(1, existing.getParentFile().list().length);
        assertEquals(1, new File(folder.getRoot(), "OFFICE-PC/Letters").list().length);

        service.destroy();
        // One broadcast when the service starts running and one when it stops, in that order.
        assertEquals(List.of(true, false), statusBroadcasts());
        Notification result = shadowOf((NotificationManager) application
                .getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(AppConstants.DOWNLOAD_SERVICE_RESULT_ID);
        // Both counts in the result text are 2, because two rows are restored and two fail.
        assertEquals(application.getString(R.string.notification_downloads_result, 2, 2),
                result.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens the failed downloads list.
        assertEquals(AppConstants.ACTION_VIEW_FAILED_DOWNLOADS,
                shadowOf(result.contentIntent).getSavedIntent().getAction());
    }

    @Test
    public void waitsForTheNetworkAndAStopPutsTheRowBackInTheQueue() throws Exception {
        signIn();
        // With no active network, the service must wait before downloading.
        setNetwork(null);
        long letter = queue(1002, "Letters/Landlord.txt", true);

        // Stopped while it waits for the network, with the row taken
        startService();
        // Status 1 marks the row as taken by the service. Destroying the service mid-wait returns
        // the row to 0 and sends the stopped broadcast.
        waitFor(() -> status(letter) == 1);
        service.destroy();
        assertEquals(0, status(letter));
        assertFalse(DownloadService.isServiceRunning());
        assertEquals(List.of(true, false), statusBroadcasts());

        // Started again, it goes on when the network comes back
        startService();
        // The restarted service takes the same row again.
        waitFor(() -> status(letter) == 1);
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Status 2 is the restored state that assertRestored also expects.
        waitFor(() -> status(letter) == 2);
        assertArrayEquals(standIn.store().file(1002).bytes(),
                Files.readAllBytes(new File(folder.getRoot(), "Letters/Landlord.txt").toPath()));
    }

    /**
     * Queues a file as My Cloud does: its cloud size is rounded down to whole KB.
     */
    private long queue(int fileId, String localPath, boolean overwrite) {
        Store.StoredFile file = standIn.store().file(fileId);
        ContentValues values = new ContentValues();
        values.put("file_id", (long) fileId);
        // For an id absent from the store, the row still gets a system, a path and a size of 0, so
        // only the server can reject it.
        values.put("cloud_system", file == null ? "OFFICE-PC" : file.system());
        values.put("cloud_path", file == null ? "C:\\gone.txt" : file.path());
        // Integer division drops the remainder. For example, 3000 bytes gives 3000 / 1024 = 2,
        // stored as 2048.
        values.put("cloud_size", file == null ? 0 : file.size() / 1024 * 1024);
        values.put("local_path", new File(folder.getRoot(), localPath).getPath());
        values.put("overwrite", overwrite);
        application.getContentResolver().bulkInsert(Download.CONTENT_URI, new ContentValues[] { values });
        // Takes the id of the row just inserted as the largest id in the table.
        Cursor c = application.getContentResolver().query(Download.CONTENT_URI, new String[] { "max(_id)" },
                null, null, null);
        c.moveToFirst();
        long id = c.getLong(0);
        c.close();
        return id;
    }

    /**
     * Starts the service as the app does, and runs the start as the system would.
     */
    private void startService() {
        SosApplication.startDownloadService();
        // Under Robolectric, startDownloadService only records the intent. Building the service
        // from that intent and calling startCommand with start id 1 runs the start.
        service = Robolectric.buildService(DownloadService.class, shadowOf(application).getNextStartedService())
                .create().startCommand(0, 1);
    }

    private void setNetwork(NetworkInfo networkInfo) {
        // Changes the active network, then sends the broadcast that tells receivers the connection
        // changed.
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(networkInfo);
        application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> true);
    }

    private Cursor row(long id) {
        // The columns come in a fixed order: status 0, size 1, downloaded 2, date_stat 3, message
        // 4. The helpers read them by these indexes.
        Cursor c = application.getContentResolver().query(Download.CONTENT_URI,
                new String[] { "status", "size", "downloaded", "date_stat", "message" }, "_id=?",
                new String[] { String.valueOf(id) }, null);
        // Fails the test if no row has this id.
        assertTrue(c.moveToFirst());
        return c;
    }

    private int status(long id) {
        Cursor c = row(id);
        int status = c.getInt(0);
        c.close();
        return status;
    }

    private void assertRestored(long id, int fileId, String localPath, long before) throws Exception {
        byte[] bytes = standIn.store().file(fileId).bytes();
        assertArrayEquals(bytes, Files.readAllBytes(new File(folder.getRoot(), localPath).toPath()));
        Cursor c = row(id);
        // A restored row has status 2 and its size set to the real byte count, not the rounded
        // cloud size. It also has a stamp no older than the test's start and no message.
        assertEquals(2, c.getInt(0));
        assertEquals(bytes.length, c.getLong(1));
        assertTrue(c.getLong(3) >= before);
        assertNull(c.getString(4));
        c.close();
    }

    private void assertFailed(long id, int message) {
        Cursor c = row(id);
        // A failed row has status 3 and the localized error text as its message.
        assertEquals(3, c.getInt(0));
        assertEquals(application.getString(message), c.getString(4));
        c.close();
    }

    /**
     * The running flags of the status broadcasts sent so far.
     */
    private List<Boolean> statusBroadcasts() {
        List<Boolean> running = new ArrayList<>();
        // Reads every broadcast Robolectric recorded since the test began, keeping only the
        // service-status ones in send order.
        for (Intent intent : shadowOf(application).getBroadcastIntents()) {
            if (AppConstants.ACTION_DOWNLOAD_SERVICE_STATUS.equals(intent.getAction())) {
                running.add(intent.getBooleanExtra(AppConstants.EXTRA_DOWNLOAD_SERVICE_RUNNING, false));
            }
        }
        return running;
    }
}
