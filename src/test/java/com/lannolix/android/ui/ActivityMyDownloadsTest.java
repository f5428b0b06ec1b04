/*
 * Checks the My Downloads screen against downloads queued from My Cloud: a completed download
 * opened through the file provider, a failed one shown with its error and then retried, and the
 * pending list's progress, start and stop buttons and row removal. queueNotesInMyCloud saves
 * D:\Projects as the last cloud path, so My Cloud opens straight at that folder, then ticks and
 * queues notes.md. runDownloadService runs the DownloadService the app started until the row's
 * status reaches 2 or more. Rows are read back through the Download content provider; in these
 * tests status 0 means queued and 2 or more means finished.
 */
package com.lannolix.android.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import com.lannolix.android.JobTest;
import com.lannolix.android.R;
import com.lannolix.android.provider.SosContentProviderHelper.Download;
import com.lannolix.android.service.DownloadService;
import com.lannolix.android.ui.activity.ActivityMyCloud;
import com.lannolix.android.ui.activity.ActivityMyDownloads;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

public class ActivityMyDownloadsTest extends JobTest {

    /**
     * The store id whose bytes the restored notes.md has to match.
     */
    private static final int NOTES_ID = 1006;

    @Test
    public void aRestoredFileShowsInTheCompletedListAndOpensThroughTheFileProvider() throws Exception {
        Activity main = showMainScreen();
        queueNotesInMyCloud(main);
        runDownloadService();
        File restored = new File(localPath());
        // The restored file has to match the stored bytes exactly.
        assertArrayEquals(standIn.store().file(NOTES_ID).bytes(), Files.readAllBytes(restored.toPath()));

        ActivityMyDownloads downloads = showFromMenu(main, R.id.action_downloads, ActivityMyDownloads.class);
        // The screen is switched to the completed list, where the finished download appears.
        downloads.findViewById(R.id.downloads_completed).performClick();
        ListView list = waitForRows(downloads, 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("notes.md", text(row, R.id.name));
        list.performItemClick(row, 0, list.getItemIdAtPosition(0));

        Intent view = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("backupandroid.mydata.dk.provider", view.getData().getAuthority());
        // The view intent points into the app's file provider, and its path ends with the restored
        // file's path instead of being the raw file path.
        assertTrue(view.getData().getPath().endsWith(restored.getPath()));
    }

    @Test
    public void aFailedDownloadShowsItsMessageAndRetryQueuesItAgain() throws Exception {
        Activity main = showMainScreen();
        queueNotesInMyCloud(main);
        File existing = new File(localPath());
        // A file already sits at the target path, so under the default options the download cannot
        // overwrite it and fails.
        existing.getParentFile().mkdirs();
        Files.write(existing.toPath(), new byte[] { 1 });
        runDownloadService();

        // The download service's result notification opens the failed list.
        ActivityMyDownloads downloads = Robolectric.buildActivity(ActivityMyDownloads.class,
                new Intent(AppConstants.ACTION_VIEW_FAILED_DOWNLOADS)).setup().get();
        ListView list = waitForRows(downloads, 1);
        View row = list.getAdapter().getView(0, null, list);
        // The row shows the err_CannotOverwriteDestinationFileDueOptions string as its error.
        assertEquals(downloads.getString(R.string.err_CannotOverwriteDestinationFileDueOptions), text(row, R.id.error));

        row.findViewById(R.id.check).performClick();
        shadowOf(downloads).clickMenuItem(R.id.download);
        // Ticking the failed row and pressing download puts its status back to 0 and starts the
        // service again.
        waitFor(() -> status() == 0);
        assertEquals(DownloadService.class.getName(), startedService().getComponent().getClassName());
    }

    @Test
    public void thePendingListShowsProgressFollowsTheServiceAndRemovesRows() {
        Activity main = showMainScreen();
        queueNotesInMyCloud(main);
        ContentValues progress = new ContentValues();
        progress.put("status", 1);
        progress.put("size", 2000);
        progress.put("downloaded", 500);
        // Marks the only row as in progress with 500 of 2000 bytes done, and 500 / 2000 is 25%.
        resolver().update(Download.CONTENT_URI, progress, null, null);

        ActivityMyDownloads downloads = showFromMenu(main, R.id.action_downloads, ActivityMyDownloads.class);
        ListView list = waitForRows(downloads, 1);
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(text(row, R.id.size_percent), text(row, R.id.size_percent).contains("25%"));
        View start = downloads.findViewById(R.id.btnStartDownload);
        View stop = downloads.findViewById(R.id.btnStopDownload);
        // With no DownloadService running, the start button is shown and the stop button is
        // hidden.
        waitFor(() -> start.getVisibility() == View.VISIBLE && stop.getVisibility() == View.GONE);

        // Just creating the service is enough for the screen to switch to the stop button, and
        // destroying it switches back.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        waitFor(() -> stop.getVisibility() == View.VISIBLE && start.getVisibility() == View.GONE);
        service.destroy();
        waitFor(() -> start.getVisibility() == View.VISIBLE);

        row.findViewById(R.id.check).performClick();
        shadowOf(downloads).clickMenuItem(R.id.remove);
        waitFor(() -> list.getCount() == 0);
        // Removing the row from the list also deletes the provider row, so a query with no
        // selection finds nothing.
        try (Cursor c = resolver().query(Download.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    /** Selects D:\Projects\notes.md in My Cloud and downloads it. */
    private static void queueNotesInMyCloud(Activity main) {
        AppSettings.putLastCloudPath("OFFICE-PC|D:|Projects");
        ActivityMyCloud cloud = showFromMenu(main, R.id.action_my_cloud, ActivityMyCloud.class);
        ListView files = cloud.findViewById(android.R.id.list);
        waitFor(() -> files.getCount() == 1);
        files.getAdapter().getView(0, null, files).findViewById(R.id.check).performClick();
        downloadWithOptions(cloud, R.id.btn_positive);
        waitFor(() -> status() == 0);
    }

    /** Runs the service the app started until the download ends, then ends it as its stopSelf asks. */
    private static void runDownloadService() {
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, startedService());
        // startCommand(0, 1) delivers the start intent with no flags and start id 1.
        service.create().startCommand(0, 1);
        // Successful and failed downloads both end at status 2 or above, so both tests can use
        // this wait.
        waitFor(() -> status() >= 2);
        service.destroy();
    }

    /** Waits for the list on screen to show that many rows. */
    private static ListView waitForRows(Activity downloads, int count) {
        // The list is looked up again on every check, so the wait reads the view currently on
        // screen.
        waitFor(() -> ((ListView) downloads.findViewById(android.R.id.list)).getCount() == count);
        return downloads.findViewById(android.R.id.list);
    }

    /** The status of the one queued download, -1 when there is none. */
    private static int status() {
        try (Cursor c = resolver().query(Download.CONTENT_URI, new String[] { "status" }, null, null, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    private static String localPath() {
        try (Cursor c = resolver().query(Download.CONTENT_URI, new String[] { "local_path" }, null, null, null)) {
            c.moveToFirst();
            // Reads the path from the first row; callers use it only after queueNotesInMyCloud has
            // queued a row.
            return c.getString(0);
        }
    }

    private static android.content.ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }
}
