/*
 * Works through restore requests on a single background thread: each start posts one message, and
 * the worker loops taking the oldest pending row, claims it, asks the mobile service for a URL,
 * streams the file into a temporary file and renames it into place. The main thread and the worker
 * share mStopping and the row writes: onDestroy sets the flag under the service's lock, and every
 * worker write is a synchronized method that checks it, so no write reaches the table after the
 * requeue. The static waitForNetwork is shared with the upload service.
 */
package com.lannolix.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.exception.SosResultCodeException;
import com.lannolix.android.model.User;
import com.lannolix.android.provider.SosContentProviderHelper.Download;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.util.NetworkConnectivityListener;
import com.lannolix.android.ws.SosMobileService;
import com.lannolix.android.ws.SosResultCode;
import com.lannolix.android.ws.mobile.RecoverLatestVersionResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The download service: restores the files queued in the download table, one at a time and oldest
 * first, on its own thread, and stops itself when none is left. A row has status 0 while queued, 1
 * while restored, then 2 (completed) or 3 (failed, with the error message). Stopping the service
 * puts the row it was restoring back in the queue.
 */
public class DownloadService extends Service {

    private static final int STATUS_PENDING = 0;
    private static final int STATUS_DOWNLOADING = 1;
    private static final int STATUS_COMPLETED = 2;
    private static final int STATUS_FAILED = 3;

    /**
     * The row's progress and the progress notification are written at most once a second.
     */
    private static final long PROGRESS_INTERVAL = 1000;

    /**
     * The L suffix makes the product long, so the byte limit cannot overflow int.
     */
    private static final long RECOVERY_LIMIT = AppConstants.RECOVERY_LIMIT_MB * 1024L * 1024L;

    /**
     * True while an instance of the service exists.
     */
    private static boolean sIsRunning;

    /**
     * Set in onCreate and cleared in onDestroy, both on the main thread.
     */
    public static boolean isServiceRunning() {
        return sIsRunning;
    }

    private HandlerThread mThread;
    private Handler mHandler;
    private NotificationManager mNotificationManager;

    /**
     * Set by onDestroy, under the lock of this service: from then on the worker writes nothing.
     */
    private volatile boolean mStopping;

    /**
     * Counted only when finish wrote the row's result; onDestroy shows them in the result
     * notification.
     */
    private int mCompleted;
    private int mFailed;

    @Override
    public void onCreate() {
        super.onCreate();
        sIsRunning = true;
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A row left downloading by a process that was killed goes back to the queue
        requeue();
        // One thread works all starts in turn: each onStartCommand queues a message, and a message
        // is handled only after the previous one returns.
        mThread = new HandlerThread("DownloadService");
        mThread.start();
        mHandler = new Handler(mThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Returns when no pending row is left, the cursor is null, or the service is
                // stopping.
                downloadAll();
                // Stops only if no start came after this one; a later start works the queue again.
                stopSelf(msg.arg1);
            }
        };
        // The first notification has no file name and size 0, which shows an indeterminate bar
        // until the first file starts.
        startForeground(AppConstants.DOWNLOAD_SERVICE_NOTIFICATION_ID, progressNotification(null, 0, 0));
        sendBroadcast(new Intent(AppConstants.ACTION_DOWNLOAD_SERVICE_STATUS)
                .putExtra(AppConstants.EXTRA_DOWNLOAD_SERVICE_RUNNING, true));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The startId rides in arg1 for stopSelf: with starts 1 and 2, message 1 works the queue
        // and stopSelf(1) does nothing because start 2 came later, then message 2 finds the queue
        // empty and stopSelf(2) stops the service.
        mHandler.obtainMessage(0, startId, 0).sendToTarget();
        // Not restarted after the process is killed; a row left at status 1 is queued again by
        // requeue on the next onCreate.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            // Taking the lock waits for any synchronized write in progress on the worker, and
            // every later write sees the flag, so requeue below is the last writer.
            mStopping = true;
        }
        // The interrupt wakes lock.wait in waitForNetwork with InterruptedException, which
        // download turns into an error that finish then does not write.
        mThread.interrupt();
        // quit drops queued start messages; the worker ends after its current message.
        mThread.quit();
        // Runs after mStopping is set, so the row the worker had claimed goes back to pending and
        // the worker cannot overwrite it.
        requeue();
        stopForeground(true);
        // No result notification when the service stopped before writing any row's result.
        if (mCompleted + mFailed > 0) {
            mNotificationManager.notify(AppConstants.DOWNLOAD_SERVICE_RESULT_ID, new Notification.Builder(this)
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentTitle(getString(mFailed > 0 ? R.string.notification_downloads_failed
                            : R.string.notification_downloads_completed))
                    .setContentText(getString(R.string.notification_downloads_result, mCompleted, mFailed))
                    .setContentIntent(viewDownloads(mFailed > 0 ? AppConstants.ACTION_VIEW_FAILED_DOWNLOADS
                            : AppConstants.ACTION_VIEW_COMPLETED_DOWNLOADS))
                    .setAutoCancel(true)
                    .build());
        }
        sIsRunning = false;
        sendBroadcast(new Intent(AppConstants.ACTION_DOWNLOAD_SERVICE_STATUS)
                .putExtra(AppConstants.EXTRA_DOWNLOAD_SERVICE_RUNNING, false));
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Restores the queued rows until none is left or the service stops.
     */
    private void downloadAll() {
        // Queries again on every pass, so rows added while a file was restored are picked up,
        // always the oldest pending one first.
        while (!mStopping) {
            Cursor cursor = getContentResolver().query(Download.CONTENT_URI,
                    new String[] { "_id", "file_id", "local_path", "overwrite" }, "status=?",
                    new String[] { String.valueOf(STATUS_PENDING) }, "_id ASC");
            if (cursor == null) {
                return;
            }
            long id;
            long fileId;
            String localPath;
            boolean overwrite;
            try {
                if (!cursor.moveToFirst()) {
                    return;
                }
                id = cursor.getLong(0);
                fileId = cursor.getLong(1);
                localPath = cursor.getString(2);
                overwrite = cursor.getInt(3) != 0;
            } finally {
                cursor.close();
            }
            // Clears size, progress and message left by an earlier attempt of the same row before
            // claiming it.
            ContentValues values = new ContentValues();
            values.put("status", STATUS_DOWNLOADING);
            values.put("size", 0);
            values.put("downloaded", 0);
            values.putNull("message");
            values.put("date_stat", System.currentTimeMillis());
            // Not taken when it was removed meanwhile
            if (updateRow(id, values)) {
                download(id, fileId, new File(localPath), overwrite);
            }
        }
    }

    /**
     * Restores one file through a temporary file beside it, and writes the row's result.
     */
    private void download(long id, long fileId, File destination, boolean overwrite) {
        // Size 0 shows the bar as indeterminate until fetch knows the length.
        showProgress(destination.getName(), 0, 0);
        File temp = null;
        SosResultCodeException error = null;
        try {
            // An existing file without overwrite fails before any network use.
            if (destination.exists() && !overwrite) {
                throw new SosResultCodeException(SosResultCode.CannotOverwriteDestinationFileDueOptions);
            }
            File directory = destination.getParentFile();
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new SosResultCodeException(SosResultCode.CannotCreateDestinationDirectory);
            }
            // When no allowed network comes within the timeout, the row fails with
            // SocketException.
            if (!waitForNetwork()) {
                throw new SosResultCodeException(SosResultCode.SocketException);
            }
            String url = getDownloadUrl(fileId);
            try {
                // The name starts with "." and the destination's name, e.g.
                // ".photo.jpg.<random>.tmp", and lies in the destination's directory so that
                // finish can rename it there.
                temp = File.createTempFile("." + destination.getName() + ".", ".tmp", directory);
            } catch (Exception e) {
                throw new SosResultCodeException(SosResultCode.CannotCreateTemporaryFile);
            }
            fetch(id, url, temp, destination.getName());
        } catch (SosResultCodeException e) {
            error = e;
        } catch (Exception e) {
            // Any other exception is wrapped, so every failure ends as a failed row with a
            // message.
            error = new SosResultCodeException(e);
        }
        // Runs after success and failure alike; temp is still null when the failure came before
        // createTempFile.
        finish(id, temp, destination, error);
    }

    /**
     * Asks the mobile service for the file's download URL.
     */
    private static String getDownloadUrl(long fileId) throws Exception {
        User user = SosApplication.getActiveUser();
        RecoverLatestVersionResponse response = new SosMobileService().RecoverLatestVersion(user.userName,
                user.password, user.backupServerName, (int) fileId);
        if (response == null) {
            throw new SosResultCodeException(SosResultCode.CannotRetrieveDownloadUrl);
        }
        // The mobile service's numeric result is mapped to a SosResultCode; anything but Success
        // fails the row with that code.
        SosResultCode resultCode = SosResultCode.fromMobileServiceResultCode(response.RecoverLatestVersionResult);
        if (resultCode != SosResultCode.Success) {
            throw new SosResultCodeException(resultCode);
        }
        if (TextUtils.isEmpty(response.fileUrl)) {
            throw new SosResultCodeException(SosResultCode.CannotRetrieveDownloadUrl);
        }
        return response.fileUrl;
    }

    /**
     * Writes the file at the URL to the temporary file, and its size and progress to the row.
     */
    private void fetch(long id, String url, File temp, String name) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(AppConstants.WEB_REQUEST_TIMEOUT_NORMAL);
            connection.setReadTimeout(AppConstants.WEB_REQUEST_TIMEOUT_NORMAL);
            connection.setRequestProperty("User-Agent", AppSettings.getHttpUserAgent());
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new SosResultCodeException(SosResultCode.WrongHttpResponseStatusCode);
            }
            // 0 when the server does not say
            long size = Math.max(connection.getContentLengthLong(), 0);
            // Rejects early when the server declares a length over the limit; the read loop also
            // checks the bytes actually received, since the length may be missing.
            if (size > RECOVERY_LIMIT) {
                throw new SosResultCodeException(SosResultCode.RecoverySizeLimitExceeded);
            }
            // Writes the size before the first byte; if the row was removed meanwhile, progress
            // throws CancelledByUser and nothing is read.
            progress(id, name, size, 0);
            long downloaded = 0;
            // elapsedRealtime is monotonic, so a wall-clock change does not disturb the
            // throttling.
            long lastProgress = SystemClock.elapsedRealtime();
            byte[] buffer = new byte[AppConstants.DOWNLOAD_BUFFER_SIZE];
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                int count;
                while ((count = in.read(buffer)) != -1) {
                    // Checked once per read, so a stop ends the transfer within one buffer.
                    if (mStopping) {
                        throw new SosResultCodeException(SosResultCode.CancelledByUser);
                    }
                    out.write(buffer, 0, count);
                    downloaded += count;
                    if (downloaded > RECOVERY_LIMIT) {
                        throw new SosResultCodeException(SosResultCode.RecoverySizeLimitExceeded);
                    }
                    // With reads every 100 ms, the row and notification are written about every
                    // tenth read rather than every time.
                    if (SystemClock.elapsedRealtime() - lastProgress >= PROGRESS_INTERVAL) {
                        lastProgress = SystemClock.elapsedRealtime();
                        progress(id, name, size, downloaded);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Writes the progress to the row and the notification; the download ends when the row is gone
     * (removed from the pending list) or the service is stopping.
     */
    private void progress(long id, String name, long size, long downloaded) throws SosResultCodeException {
        ContentValues values = new ContentValues();
        values.put("size", size);
        values.put("downloaded", downloaded);
        // False when the row was removed or the service is stopping; either way the download ends
        // as cancelled.
        if (!updateRow(id, values)) {
            throw new SosResultCodeException(SosResultCode.CancelledByUser);
        }
        showProgress(name, size, downloaded);
    }

    /**
     * Updates the progress notification, unless the service is stopping and has removed it.
     */
    private synchronized void showProgress(String name, long size, long downloaded) {
        if (!mStopping) {
            mNotificationManager.notify(AppConstants.DOWNLOAD_SERVICE_NOTIFICATION_ID,
                    progressNotification(name, size, downloaded));
        }
    }

    /**
     * Puts the file in place and writes the row's result, unless the service is stopping.
     */
    private synchronized void finish(long id, File temp, File destination, SosResultCodeException error) {
        // The file is renamed only after a clean download; when stopping, nothing is renamed and
        // the temporary file is deleted below, so an interrupted restore leaves no file.
        if (error == null && !mStopping && !temp.renameTo(destination)) {
            error = new SosResultCodeException(SosResultCode.CannotCreateDestinationFile);
        }
        ContentValues values = new ContentValues();
        if (error == null) {
            values.put("status", STATUS_COMPLETED);
            // size and downloaded are both set to the final file's length, which overrides a
            // length the server did not give.
            values.put("size", destination.length());
            values.put("downloaded", destination.length());
        } else {
            values.put("status", STATUS_FAILED);
            values.put("message", error.getMessage());
        }
        values.put("date_stat", System.currentTimeMillis());
        // A row removed meanwhile, or a result not written because the service is stopping, is not
        // counted.
        if (updateRow(id, values)) {
            if (error == null) {
                mCompleted++;
            } else {
                mFailed++;
            }
        }
        // After a successful rename the temporary file no longer exists, so this delete only
        // removes leftovers of a failure.
        if (temp != null) {
            temp.delete();
        }
    }

    /**
     * Writes to a row, unless the service is stopping: onDestroy puts the row back in the queue,
     * and it is no longer this service's. False when nothing was written.
     */
    private synchronized boolean updateRow(long id, ContentValues values) {
        // update returns 0 when no row has this id, giving false.
        return !mStopping && getContentResolver().update(Download.CONTENT_URI, values, "_id=?",
                new String[] { String.valueOf(id) }) > 0;
    }

    /**
     * Puts rows left downloading back in the queue.
     */
    private void requeue() {
        // Keeps size and message; only the status and progress go back.
        ContentValues values = new ContentValues();
        values.put("status", STATUS_PENDING);
        values.put("downloaded", 0);
        getContentResolver().update(Download.CONTENT_URI, values, "status=?",
                new String[] { String.valueOf(STATUS_DOWNLOADING) });
    }

    /**
     * Waits up to WAIT_FOR_NETWORK_TIMEOUT for a network the settings allow (Wi-Fi only when so
     * set); true when there is one. The listener's handlers are registered and called on the main
     * thread. The upload service waits with it too.
     */
    static boolean waitForNetwork() throws InterruptedException {
        // Returns at once when a network is usable, without touching the listener.
        if (AppSettings.is_General_CanUseNetwork()) {
            return true;
        }
        final NetworkConnectivityListener listener = NetworkConnectivityListener.getInstance();
        final Object lock = new Object();
        // Every message the listener sends this handler wakes the waiting thread, which then
        // checks the setting itself.
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                synchronized (lock) {
                    lock.notifyAll();
                }
            }
        };
        // Registration is posted to the main thread, where the listener's handlers live.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.registerHandler(handler, 0);
            }
        });
        try {
            // Each wake rechecks both the network and the time left: with a timeout T and a wake
            // after 2 s without network, it waits T minus 2 s more.
            long deadline = SystemClock.elapsedRealtime() + AppConstants.WAIT_FOR_NETWORK_TIMEOUT;
            synchronized (lock) {
                long left;
                while (!AppSettings.is_General_CanUseNetwork()
                        && (left = deadline - SystemClock.elapsedRealtime()) > 0) {
                    // Throws InterruptedException when the thread is interrupted; the finally
                    // block still unregisters the handler.
                    lock.wait(left);
                }
            }
        } finally {
            // Posted to the same main-thread queue as the registration, so it runs after it even
            // if the wait ended first.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.unregisterHandler(handler);
                }
            });
        }
        return AppSettings.is_General_CanUseNetwork();
    }

    private Notification progressNotification(String name, long size, long downloaded) {
        return new Notification.Builder(this)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.notification_downloading))
                .setContentText(name)
                .setProgress(100, size > 0 ? (int) (100 * downloaded / size) : 0, size == 0)
                .setContentIntent(viewDownloads(AppConstants.ACTION_VIEW_PENDING_DOWNLOADS))
                .setOngoing(true)
                .build();
    }

    private PendingIntent viewDownloads(String action) {
        // Different actions make the intents unequal, so each action gets its own PendingIntent
        // despite the shared request code 0.
        return PendingIntent.getActivity(this, 0, new Intent(action), 0);
    }
}
