/*
 * Runs one backup per service lifetime on a background thread: it clears the last session, lists
 * the backup set into to_protect rows, then repeatedly takes the first queued row, waits for a
 * network, uploads it in checksummed portions and registers it with protect2. The counts of
 * protected, unchanged, failed and left files live in fields and are copied to the session row
 * after every file. As in the download service, onDestroy sets mStopping under the lock and all
 * row and session writes are synchronized methods that check it, so after that point only
 * onDestroy writes, marking an unfinished session cancelled.
 */
package com.lannolix.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.exception.SosResultCodeException;
import com.lannolix.android.model.AppWrapper;
import com.lannolix.android.model.User;
import com.lannolix.android.provider.SosContentProviderHelper.BackupSession;
import com.lannolix.android.provider.SosContentProviderHelper.Backupset;
import com.lannolix.android.provider.SosContentProviderHelper.ToProtect;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.util.FileFiltersEx;
import com.lannolix.android.ws.Helper;
import com.lannolix.android.ws.SosResultCode;
import com.lannolix.android.ws.SosWsParamList1Service;
import com.lannolix.android.ws.SosWsProtectService;
import com.lannolix.android.ws.wsparamlist1.Enums.GetPhysicalPathResultEnum;
import com.lannolix.android.ws.wsparamlist1.GetPhysicalPathRequest;
import com.lannolix.android.ws.wsparamlist1.GetPhysicalPathResult;
import com.lannolix.android.ws.wsprotect.Enums.ReturnCode;
import com.lannolix.android.ws.wsprotect.protect2Response;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

import org.apache.commons.io.IOUtils;

/**
 * The upload service: backs up the backup set on its own thread, then stops itself. It lists the
 * set's files in the to_protect table (status 0 queued, the first queued row being the current
 * one), uploads them one at a time, oldest row first, and marks each 1 (done) or 2 (failed, with
 * the error message). The backup_session row counts them, with status 0 (starting), 1 (running),
 * 2 (finished), 3 (finished with errors) or 5 (cancelled: the service stopped before the end).
 * <p>
 * A file is uploaded to the physical path GetPhysicalPath gives, in portions posted to the
 * backup server's ResTransferServer/Upload.aspx as {@code ?path=<physical path>&offset=<bytes
 * before it>&crc32=<its CRC-32, decimal>}, then a post of {@code ?path=<physical
 * path>&length=<bytes>} with no body checks the whole; each answer is the text "Success" or the
 * ResTransfer result code of the mismatch. protect2 then registers the upload in the account under
 * the device's system name and the file's cloud path.
 */
public class UploadService extends Service {

    private static final int STATUS_QUEUED = 0;
    private static final int STATUS_DONE = 1;
    private static final int STATUS_FAILED = 2;

    private static final int SESSION_STARTING = 0;
    private static final int SESSION_RUNNING = 1;
    private static final int SESSION_FINISHED = 2;
    private static final int SESSION_FINISHED_WITH_ERRORS = 3;
    private static final int SESSION_CANCELLED = 5;

    /**
     * Backupset types 3 and 4; types 0 to 2 (images, video, music) appear as literals in
     * listBackupSet and are stored as the row type.
     */
    private static final int TYPE_APP = 3;
    private static final int TYPE_FILE = 4;

    /**
     * The row's progress and the progress notification are written at most once a second.
     */
    private static final long PROGRESS_INTERVAL = 1000;

    /**
     * True while an instance of the service exists.
     */
    private static boolean sIsRunning;

    public static boolean isServiceRunning() {
        return sIsRunning;
    }

    private HandlerThread mThread;
    private Handler mHandler;
    private NotificationManager mNotificationManager;

    /**
     * Set by the first start: later starts while the service runs join its backup.
     */
    private boolean mStarted;

    /**
     * Set by onDestroy, under the lock of this service: from then on the worker writes nothing.
     */
    private volatile boolean mStopping;

    /**
     * The session row and what it holds, written by the worker under the lock.
     */
    private long mSessionId = -1;
    /**
     * Starts at 0 (starting) and is changed only by updateSession; onDestroy reads it to choose
     * between cancelling and notifying.
     */
    private int mSessionStatus;
    private String mSessionMessage;
    private int mProtected;
    private int mFailed;
    private int mUnchanged;
    /**
     * Set to the number of listed rows and lowered by one for each file finished.
     */
    private int mLeft;

    @Override
    public void onCreate() {
        super.onCreate();
        sIsRunning = true;
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mThread = new HandlerThread("UploadService");
        mThread.start();
        mHandler = new Handler(mThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Stops regardless of later starts, which onStartCommand ignores anyway once a
                // backup has begun.
                backUp();
                stopSelf();
            }
        };
        startForeground(AppConstants.UPLOAD_SERVICE_NOTIFICATION_ID,
                progressNotification(getString(R.string.notification_backup_preparing), 0, 0));
        sendBroadcast(new Intent(AppConstants.ACTION_UPLOAD_SERVICE_STATUS)
                .putExtra(AppConstants.EXTRA_UPLOAD_SERVICE_RUNNING, true));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start reason (user, schedule or charger) makes no difference to the backup
        if (!mStarted) {
            mStarted = true;
            mHandler.sendEmptyMessage(0);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            mStopping = true;
        }
        // Interrupting wakes a wait in waitForNetwork, which backUp catches as
        // InterruptedException and ends without writing.
        mThread.interrupt();
        mThread.quit();
        stopForeground(true);
        // A session still at 0 or 1 is marked cancelled (5) here directly, since updateSession
        // writes nothing once mStopping is set.
        if (mSessionId >= 0 && mSessionStatus < SESSION_FINISHED) {
            ContentValues values = new ContentValues();
            values.put("status", SESSION_CANCELLED);
            values.put("date_finished", System.currentTimeMillis());
            getContentResolver().update(BackupSession.CONTENT_URI, values, "_id=?",
                    new String[] { String.valueOf(mSessionId) });
        } else if (mSessionId >= 0) {
            mNotificationManager.notify(AppConstants.UPLOAD_SERVICE_RESULT_ID, new Notification.Builder(this)
                    .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                    .setContentTitle(getString(mSessionStatus == SESSION_FINISHED
                            ? R.string.notification_backup_completed : R.string.notification_backup_failed))
                    .setContentText(mSessionMessage)
                    .setContentIntent(viewUploadStatus())
                    .setAutoCancel(true)
                    .build());
        }
        sIsRunning = false;
        sendBroadcast(new Intent(AppConstants.ACTION_UPLOAD_SERVICE_STATUS)
                .putExtra(AppConstants.EXTRA_UPLOAD_SERVICE_RUNNING, false));
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Lists the backup set and uploads it, until the end or the service stops. Without a network
     * the backup ends with that error, leaving the rest of the list.
     */
    private void backUp() {
        try {
            // False only when the service is already stopping.
            if (!startSession()) {
                return;
            }
            // Listing can take long, so it runs outside the lock, and the stop check below is
            // repeated.
            ContentValues[] rows = listBackupSet();
            // Under the lock, either the insert finishes before onDestroy sets mStopping, or it is
            // skipped.
            synchronized (this) {
                if (mStopping) {
                    return;
                }
                getContentResolver().bulkInsert(ToProtect.CONTENT_URI, rows);
                mLeft = rows.length;
            }
            updateSession(SESSION_RUNNING, null);
            // Passing no sort order gets the provider's "_id ASC", so the first queued row is
            // always the current one.
            while (!mStopping) {
                Cursor cursor = getContentResolver().query(ToProtect.CONTENT_URI,
                        new String[] { "_id", "type", "title", "path" }, "status=?",
                        new String[] { String.valueOf(STATUS_QUEUED) }, null);
                if (cursor == null) {
                    return;
                }
                long id;
                int type;
                String title;
                String path;
                try {
                    // No queued row left: the backup completes normally.
                    if (!cursor.moveToFirst()) {
                        break;
                    }
                    id = cursor.getLong(0);
                    type = cursor.getInt(1);
                    title = cursor.getString(2);
                    path = cursor.getString(3);
                } finally {
                    cursor.close();
                }
                // Waits before each file; a timeout ends the whole backup with SocketException,
                // leaving the remaining rows queued.
                if (!DownloadService.waitForNetwork()) {
                    throw new SosResultCodeException(SosResultCode.SocketException);
                }
                // protect catches its own errors and marks the row, so it drops out of the next
                // query; when stopping, no mark is written and the loop ends on mStopping.
                protect(id, type, title, path);
            }
            // E.g. 7 protected, 2 unchanged and 1 failed ends with status 3 and a message
            // formatted from 7, 2 and 1.
            updateSession(mFailed > 0 ? SESSION_FINISHED_WITH_ERRORS : SESSION_FINISHED,
                    getString(R.string.notification_backup_result, mProtected, mUnchanged, mFailed));
        } catch (SosResultCodeException e) {
            // Only the network wait throws this here, since protect handles each file's errors
            // itself.
            updateSession(SESSION_FINISHED_WITH_ERRORS, e.getMessage());
        } catch (InterruptedException e) {
            // stopped: onDestroy cancels the session
        }
    }

    /**
     * Replaces the last backup's rows with a new session; false when the service is stopping.
     */
    private synchronized boolean startSession() {
        if (mStopping) {
            return false;
        }
        // Deleting every row of both tables leaves a single session, whose rows are the only ones
        // the screens see.
        getContentResolver().delete(ToProtect.CONTENT_URI, null, null);
        getContentResolver().delete(BackupSession.CONTENT_URI, null, null);
        mSessionMessage = getString(R.string.notification_backup_preparing);
        ContentValues values = new ContentValues();
        values.put("status", SESSION_STARTING);
        values.put("message", mSessionMessage);
        // The insert returns "backup_session/<id>", whose last segment is the session id used by
        // every later update.
        mSessionId = ContentUris.parseId(getContentResolver().insert(BackupSession.CONTENT_URI, values));
        return true;
    }

    /**
     * Writes the counts and status to the session row, unless the service is stopping.
     */
    private synchronized void updateSession(int status, String message) {
        // Once stopping, onDestroy owns the session row, and mSessionStatus keeps the value it
        // checks.
        if (mStopping) {
            return;
        }
        mSessionStatus = status;
        mSessionMessage = message;
        ContentValues values = new ContentValues();
        values.put("protected", mProtected);
        values.put("failed", mFailed);
        values.put("unchanged", mUnchanged);
        values.put("left", mLeft);
        values.put("status", status);
        values.put("message", message);
        // Only statuses 2 and 3 get a finish time here; the cancelled status 5 gets one in
        // onDestroy.
        if (status >= SESSION_FINISHED) {
            values.put("date_finished", System.currentTimeMillis());
        }
        getContentResolver().update(BackupSession.CONTENT_URI, values, "_id=?",
                new String[] { String.valueOf(mSessionId) });
    }

    /**
     * The to_protect rows of the backup set's files, each file once: the checked media from the
     * MediaStore, the installed non-system apps, and the selected local files and folders.
     */
    private ContentValues[] listBackupSet() {
        // Keyed by path in insertion order, so a file reached twice is listed once, under the
        // first type that reached it.
        Map<String, ContentValues> rows = new LinkedHashMap<>();
        // Sorting by type lists media first, then apps, then local files, so a photo inside a
        // selected folder keeps type 0.
        Cursor cursor = getContentResolver().query(Backupset.CONTENT_URI, new String[] { "type", "path" }, null,
                null, "type, _id");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int type = cursor.getInt(0);
                    if (type == 0) {
                        addMedia(rows, type, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    } else if (type == 1) {
                        addMedia(rows, type, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    } else if (type == 2) {
                        addMedia(rows, type, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                    } else if (type == TYPE_APP) {
                        addApps(rows);
                    } else if (type == TYPE_FILE && cursor.getString(1) != null) {
                        addFiles(rows, new File(cursor.getString(1)), FileFiltersEx.getFileFilter());
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return rows.values().toArray(new ContentValues[0]);
    }

    /**
     * Adds the media files the MediaStore lists; a file that is gone fails when uploaded.
     */
    private void addMedia(Map<String, ContentValues> rows, int type, Uri uri) {
        // The DATA column holds the file path, from which the file's name becomes the row title.
        Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null,
                null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    File file = new File(cursor.getString(0));
                    add(rows, type, file.getName(), file);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds the APK files of the installed apps that are not (updated) system apps, as the Protect
     * screen counts them, each titled with its cloud name.
     */
    private void addApps(Map<String, ContentValues> rows) {
        for (ApplicationInfo info : getPackageManager().getInstalledApplications(0)) {
            // Excludes apps with either flag, including system apps updated by the user.
            if ((info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
                AppWrapper app = new AppWrapper(info);
                if (app.getApkFile().exists()) {
                    // The title is CLOUD_APP_NAME formatted with the app's name and version, and
                    // later names the file in the cloud.
                    add(rows, TYPE_APP, String.format(AppConstants.CLOUD_APP_NAME, app.getAppName(),
                            app.getAppVersion()), app.getApkFile());
                }
            }
        }
    }

    /**
     * Adds a selected file, or the files in a selected folder and its subfolders, that the file
     * filter passes, as the Protect screen counts them.
     */
    private static void addFiles(Map<String, ContentValues> rows, File file, FileFilter filter) {
        // The filter also tests folders, so a folder it rejects is skipped with everything inside
        // it.
        if (!file.exists() || !filter.accept(file)) {
            return;
        }
        if (!file.isDirectory()) {
            add(rows, TYPE_FILE, file.getName(), file);
            return;
        }
        // listFiles applies the same filter, and the recursive call tests each entry again.
        File[] files = file.listFiles(filter);
        // null if the directory can't be read
        if (files != null) {
            for (File f : files) {
                addFiles(rows, f, filter);
            }
        }
    }

    private static void add(Map<String, ContentValues> rows, int type, String title, File file) {
        // The first file with a path wins; later ones with the same path keep neither their type
        // nor their title.
        if (!rows.containsKey(file.getPath())) {
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("title", title);
            values.put("path", file.getPath());
            // The size at listing time; transfer overwrites it with the bytes actually read.
            values.put("size", file.length());
            values.put("status", STATUS_QUEUED);
            values.put("date_stat", System.currentTimeMillis());
            rows.put(file.getPath(), values);
        }
    }

    /**
     * Backs up one file and writes the row's result.
     */
    private void protect(long id, int type, String title, String path) {
        // Size 0 shows an indeterminate bar until the first progress write.
        showProgress(title, 0, 0);
        SosResultCodeException error = null;
        boolean unchanged = false;
        try {
            unchanged = upload(id, type, title, new File(path));
        } catch (SosResultCodeException e) {
            error = e;
        } catch (Exception e) {
            error = new SosResultCodeException(e);
        }
        // Runs for success and failure alike; an error always counts as failed, even when
        // unchanged was set.
        finish(id, error, unchanged);
    }

    /**
     * Uploads the file and registers it in the account under its cloud path: an app's under
     * CLOUD_APP_PATH with its title, any other's under CLOUD_ROOT_PATH with its absolute path,
     * which the restore maps back to the same path. True when the account held it unchanged.
     */
    private boolean upload(long id, int type, String title, File file) throws Exception {
        // A missing, unreadable or non-regular file fails as FileNotFound before any server call.
        if (!file.isFile() || !file.canRead()) {
            throw new SosResultCodeException(SosResultCode.FileNotFound);
        }
        // protect2 takes int sizes
        if (file.length() > Integer.MAX_VALUE) {
            throw new SosResultCodeException(SosResultCode.FileSizeExceedsAllowedLimit);
        }
        User user = SosApplication.getActiveUser();
        // The space is requested for the file's length at this moment.
        String physicalPath = getPhysicalPath(user, file.length());
        long size = transfer(user, id, title, file, physicalPath);
        // E.g. "/sdcard/DCIM/a.jpg" gives CLOUD_ROOT_PATH + "\sdcard\DCIM\a.jpg"; an app gives
        // CLOUD_APP_PATH + "\" + title.
        String cloudPath = type == TYPE_APP ? AppConstants.CLOUD_APP_PATH + "\\" + title
                : AppConstants.CLOUD_ROOT_PATH + file.getPath().replace('/', '\\');
        // The name is what follows the last backslash ("a.jpg") and the folder is everything
        // before it.
        int slash = cloudPath.lastIndexOf('\\');
        String name = cloudPath.substring(slash + 1);
        // The file's last-modified time, formatted by Helper's date format.
        String date = Helper.getDateFormat().format(new Date(file.lastModified()));
        protect2Response response = new SosWsProtectService(user.backupServerName).protect2(user.userName,
                user.password, name, cloudPath.substring(0, slash), (int) size, name, (int) size, physicalPath, date,
                0, AppSettings.get_General_DeviceName(), 0, AppSettings.getInstallationId(), 0, size, 0);
        if (response == null || response.protect2Result == null) {
            throw new SosResultCodeException(SosResultCode.UnexpectedError);
        }
        // The account already holds this file, so the row counts as unchanged rather than
        // protected.
        if (response.protect2Result == ReturnCode.BaseLineFileAlreadyUploaded) {
            return true;
        }
        if (response.protect2Result != ReturnCode.Success) {
            // Other return codes are mapped to SosResultCode by their enum name.
            throw new SosResultCodeException(SosResultCode.fromString(response.protect2Result.name()));
        }
        return false;
    }

    /**
     * Asks the backup server where to upload a file of this size.
     */
    private static String getPhysicalPath(User user, long size) throws Exception {
        GetPhysicalPathRequest request = new GetPhysicalPathRequest();
        request.UserName = user.userName;
        request.Password = user.password;
        request.RequiredSpace = size;
        GetPhysicalPathResult result = new SosWsParamList1Service(user.backupServerName).GetPhysicalPath(request);
        // A null result, a non-success code or an empty path all fail as
        // CannotGetServerUploadPath.
        if (result == null || result.Result != GetPhysicalPathResultEnum.Success
                || TextUtils.isEmpty(result.PhysicalPath)) {
            throw new SosResultCodeException(SosResultCode.CannotGetServerUploadPath);
        }
        return result.PhysicalPath;
    }

    /**
     * Posts the file to the physical path in portions, writing the progress to the row; returns
     * the bytes uploaded.
     */
    private long transfer(User user, long id, String title, File file, String physicalPath) throws Exception {
        // URLEncoder uses form encoding, so a space in the physical path becomes "+" and a
        // backslash "%5C".
        String url = AppSettings.get_General_ServiceAddress(user.backupServerName) + "/"
                + AppConstants.URL_RES_TRANSFER_SERVER + "?path=" + URLEncoder.encode(physicalPath, "UTF-8");
        long size = file.length();
        long offset = 0;
        long lastProgress = SystemClock.elapsedRealtime();
        // One buffer is reused for every portion; only the first length bytes of it are posted
        // each time.
        byte[] portion = new byte[AppConstants.RES_TRANSFER_PORTION_SIZE];
        InputStream in = new FileInputStream(file);
        try {
            int length;
            // read returns 0 only at the end of the file, so an empty file posts no portion, only
            // the length check with length 0.
            while ((length = read(in, portion)) > 0) {
                if (mStopping) {
                    throw new SosResultCodeException(SosResultCode.CancelledByUser);
                }
                // A new CRC32 per portion covers that portion's bytes alone; getValue gives the
                // unsigned value, written in decimal.
                CRC32 crc32 = new CRC32();
                crc32.update(portion, 0, length);
                // With portion size P, the posts carry offset 0, P, 2P and so on, each checked by
                // the server before the next is sent.
                post(url + "&offset=" + offset + "&crc32=" + crc32.getValue(), portion, length);
                offset += length;
                if (SystemClock.elapsedRealtime() - lastProgress >= PROGRESS_INTERVAL) {
                    lastProgress = SystemClock.elapsedRealtime();
                    // Math.max keeps the size at or above the bytes sent, so a file that grew
                    // while being read never shows more than 100 percent.
                    progress(id, title, Math.max(size, offset), offset);
                }
            }
        } finally {
            in.close();
        }
        // The check post sends an empty body; offset is the total sent, e.g. 2P + r for two full
        // portions and a remainder r.
        post(url + "&length=" + offset, portion, 0);
        // Writes the bytes actually sent as size and progress, so the row ends at 100 percent.
        progress(id, title, offset, offset);
        return offset;
    }

    /**
     * Fills the portion from the file, reading UPLOAD_READ_BUFFER_SIZE bytes at most at a time;
     * returns the bytes read, 0 at the end of the file.
     */
    private static int read(InputStream in, byte[] portion) throws IOException {
        // Keeps reading until the portion is full or the file ends; e.g. a portion of 8 bytes with
        // a read size of 3 takes reads of 3, 3 and 2.
        int length = 0;
        int count;
        while (length < portion.length && (count = in.read(portion, length,
                Math.min(AppConstants.UPLOAD_READ_BUFFER_SIZE, portion.length - length))) != -1) {
            length += count;
        }
        // Less than a full portion only at the end of the file; 0 when the end came before any
        // byte.
        return length;
    }

    /**
     * Posts the first length bytes of the body to the upload URL; throws unless the server
     * answers Success.
     */
    private static void post(String url, byte[] body, int length) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(AppConstants.WEB_REQUEST_TIMEOUT_NORMAL);
            connection.setReadTimeout(AppConstants.WEB_REQUEST_TIMEOUT_NORMAL);
            connection.setRequestProperty("User-Agent", AppSettings.getHttpUserAgent());
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setDoOutput(true);
            // Sends the body with a fixed Content-Length and no chunking; the check post sends
            // length 0.
            connection.setFixedLengthStreamingMode(length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body, 0, length);
            } finally {
                out.close();
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new SosResultCodeException(SosResultCode.WrongHttpResponseStatusCode);
            }
            InputStream in = connection.getInputStream();
            SosResultCode answer;
            try {
                // The answer is trimmed and mapped by name; "Success" maps to Success, and any
                // other text becomes the error code thrown below.
                answer = SosResultCode.fromString(IOUtils.toString(in, "UTF-8").trim());
            } finally {
                in.close();
            }
            if (answer != SosResultCode.Success) {
                throw new SosResultCodeException(answer);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Writes the progress to the row and the notification.
     */
    private void progress(long id, String title, long size, long uploaded) {
        ContentValues values = new ContentValues();
        values.put("size", size);
        values.put("uploaded", uploaded);
        // Unlike the download service, a row removed meanwhile does not stop the upload.
        updateRow(id, values);
        showProgress(title, size, uploaded);
    }

    /**
     * Writes the row's result and the session's counts, unless the service is stopping.
     */
    private synchronized void finish(long id, SosResultCodeException error, boolean unchanged) {
        // When stopping, neither the row nor the counts change, and onDestroy cancels the session.
        if (mStopping) {
            return;
        }
        ContentValues values = new ContentValues();
        if (error == null) {
            values.put("status", STATUS_DONE);
        } else {
            values.put("status", STATUS_FAILED);
            values.put("error", error.getMessage());
        }
        values.put("date_stat", System.currentTimeMillis());
        updateRow(id, values);
        if (error != null) {
            mFailed++;
        } else if (unchanged) {
            mUnchanged++;
        } else {
            mProtected++;
        }
        // E.g. 10 left becomes 9, whatever the file's result.
        mLeft--;
        // The session row is rewritten after each file, so observers of it see the counts grow
        // during the backup.
        updateSession(SESSION_RUNNING, null);
    }

    /**
     * Writes to a row, unless the service is stopping.
     */
    private synchronized void updateRow(long id, ContentValues values) {
        // When stopping nothing is written, so the row keeps its last state.
        if (!mStopping) {
            getContentResolver().update(ToProtect.CONTENT_URI, values, "_id=?",
                    new String[] { String.valueOf(id) });
        }
    }

    /**
     * Updates the progress notification, unless the service is stopping and has removed it.
     */
    private synchronized void showProgress(String title, long size, long uploaded) {
        if (!mStopping) {
            mNotificationManager.notify(AppConstants.UPLOAD_SERVICE_NOTIFICATION_ID,
                    progressNotification(title, size, uploaded));
        }
    }

    private Notification progressNotification(String text, long size, long uploaded) {
        return new Notification.Builder(this)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(getString(R.string.notification_backing_up))
                .setContentText(text)
                .setProgress(100, size > 0 ? (int) (100 * uploaded / size) : 0, size == 0)
                .setContentIntent(viewUploadStatus())
                .setOngoing(true)
                .build();
    }

    private PendingIntent viewUploadStatus() {
        // One fixed action, so the progress and result notifications share the same PendingIntent.
        return PendingIntent.getActivity(this, 0, new Intent(AppConstants.ACTION_VIEW_UPLOAD_STATUS), 0);
    }
}
