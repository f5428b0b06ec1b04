/*
 * Shows counts and total sizes for images, video, music, installed non-system apps and a
 * user-chosen set of files, and lets the user mark the first four as backup categories and start
 * or stop the upload service. Media totals come from aggregate MediaStore cursor loaders, app
 * totals from an AsyncTaskLoader that reloads on package broadcasts, and file totals from a task
 * on a static single background thread that a Handler polls once a second. Checkbox state is
 * stored as rows in the backupset content provider and restored after the loaders start. The
 * fragment shares the activity's ProtectInfo (file set, running totals, recalculation flags) with
 * that background task, and the static future is shared across fragment instances.
 */
package com.lannolix.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.interfaces.ProtectActionListener;
import com.lannolix.android.provider.SosContentProviderHelper;
import com.lannolix.android.service.UploadService;
import com.lannolix.android.ui.activity.ActivityProtect;
import com.lannolix.android.ui.activity.ActivitySchedule;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.FileFiltersEx;
import com.lannolix.android.util.MyTouchDelegate;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

public class FragmentProtectMain extends Fragment {
    public static final String TAG = FragmentProtectMain.class.getName();

    /**
     * Loader ids 0 to 2 are served by mCursorLoaderCallback and id 3 by mAppsStatLoaderCallback;
     * the cursor callback returns null for any id it does not know.
     */
    private static final int LOADER_ID_IMAGES = 0;
    private static final int LOADER_ID_VIDEO = 1;
    private static final int LOADER_ID_MUSIC = 2;
    private static final int LOADER_ID_APPS = 3;

    private Button mBtnSchedule;
    private Button mBtnStartUpload;
    private Button mBtnStopUpload;

    private View mPopupWarning;

    private TextView mViewImageCount;
    private TextView mViewImageSize;
    private CheckBox mCheckboxImages;

    private TextView mViewVideoCount;
    private TextView mViewVideoSize;
    private CheckBox mCheckboxVideo;

    private TextView mViewMusicCount;
    private TextView mViewMusicSize;
    private CheckBox mCheckboxMusic;

    private TextView mViewAppCount;
    private TextView mViewAppSize;
    private CheckBox mCheckboxApps;

    private TextView mViewFileCount;
    private TextView mViewFileSize;
    private ProgressBar mFilesProgress;
    private View mViewMyFiles;

    /**
     * Static so a running calculation outlives a recreated fragment; the single thread means
     * submitted tasks run one at a time in order, and minimum priority keeps the file walk from
     * competing with the UI thread.
     */
    static private ListeningExecutorService sFilesCalcExecutorService = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread result = new Thread(r, "FilesCalc");
            result.setPriority(Thread.MIN_PRIORITY);
            return result;
        }
    }));
    /**
     * Null or done means no calculation is in progress; onCreateView, updateFilesView and the
     * monitor all read this to decide whether the progress bar shows.
     */
    static private ListenableFuture<Void> sFilesCalcTask;

    private LoaderManager.LoaderCallbacks<Cursor> mCursorLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            switch (id) {
                case LOADER_ID_IMAGES:
                    // The aggregate projection makes the provider return one row: column 0 is the
                    // item count and column 1 the summed byte size. With three images of 1000,
                    // 2000 and 500 bytes the row is (3, 3500), shown as "3" and "3 KB" because
                    // byteCountToDisplaySize rounds down to whole units.
                    return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"count(*)", "sum(_size)"}, null, null, null);
                case LOADER_ID_VIDEO:
                    return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"count(*)", "sum(_size)"}, null, null, null);
                case LOADER_ID_MUSIC:
                    return new CursorLoader(getActivity(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"count(*)", "sum(_size)"}, null, null, null);
                default:
                    return null;
            }
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            switch (loader.getId()) {
                case LOADER_ID_IMAGES:
                    // A null cursor or one with no row falls back to a count of "0" and an empty
                    // size, and the same fallback is repeated for video and music below.
                    if (data != null && data.moveToFirst()) {
                        mViewImageCount.setText(String.valueOf(data.getLong(0)));
                        mViewImageSize.setText(FileUtils.byteCountToDisplaySize(data.getLong(1)));
                    } else {
                        mViewImageCount.setText("0");
                        mViewImageSize.setText(null);
                    }
                    break;
                case LOADER_ID_VIDEO:
                    if (data != null && data.moveToFirst()) {
                        mViewVideoCount.setText(String.valueOf(data.getLong(0)));
                        mViewVideoSize.setText(FileUtils.byteCountToDisplaySize(data.getLong(1)));
                    } else {
                        mViewVideoCount.setText("0");
                        mViewVideoSize.setText(null);
                    }
                    break;
                case LOADER_ID_MUSIC:
                    if (data != null && data.moveToFirst()) {
                        mViewMusicCount.setText(String.valueOf(data.getLong(0)));
                        mViewMusicSize.setText(FileUtils.byteCountToDisplaySize(data.getLong(1)));
                    } else {
                        mViewMusicCount.setText("0");
                        mViewMusicSize.setText(null);
                    }
                    break;
            }

        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };

    private LoaderManager.LoaderCallbacks<AppsStat> mAppsStatLoaderCallback = new LoaderManager.LoaderCallbacks<AppsStat>() {
        @Override
        public Loader<AppsStat> onCreateLoader(int id, Bundle args) {
            // The id is not checked because this callback is only registered for LOADER_ID_APPS.
            return new AppsStatLoader(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<AppsStat> loader, AppsStat data) {
            // A null result shows zero apps and clears the size rather than leaving the previous
            // values.
            if (data != null) {
                mViewAppCount.setText(String.valueOf(data.mAppCount));
                mViewAppSize.setText(FileUtils.byteCountToDisplaySize(data.mAppSize));
            } else {
                mViewAppCount.setText("0");
                mViewAppSize.setText(null);
            }

        }

        @Override
        public void onLoaderReset(Loader<AppsStat> loader) {
        }
    };

    /**
     * Bound to the looper of the thread that constructs the fragment; the monitor runnables posted
     * here update views, so that thread must be the UI thread.
     */
    private Handler mFilesCalculatorHandler = new Handler();


    public static FragmentProtectMain newInstance() {
        return new FragmentProtectMain();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_protect_main, container, false);

        // The warning popup is hidden by its own remove button and shown again by
        // showBackupInProgressWarning.
        mPopupWarning = view.findViewById(R.id.warning);
        View removeBtn = mPopupWarning.findViewById(R.id.remove);
        removeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mPopupWarning.setVisibility(View.GONE);
            }
        });

        mViewImageCount = (TextView) view.findViewById(R.id.my_images_count);
        mViewImageSize = (TextView) view.findViewById(R.id.my_images_size);
        mViewVideoCount = (TextView) view.findViewById(R.id.my_video_count);
        mViewVideoSize = (TextView) view.findViewById(R.id.my_video_size);
        mViewMusicCount = (TextView) view.findViewById(R.id.my_music_count);
        mViewMusicSize = (TextView) view.findViewById(R.id.my_music_size);
        mViewAppCount = (TextView) view.findViewById(R.id.my_apps_count);
        mViewAppSize = (TextView) view.findViewById(R.id.my_apps_size);
        mViewFileCount = (TextView) view.findViewById(R.id.my_files_count);
        mViewFileSize = (TextView) view.findViewById(R.id.my_files_size);
        mFilesProgress = (ProgressBar) view.findViewById(R.id.my_files_progress);
        // Because the future is static, a calculation started by an earlier instance of this
        // fragment can still be running, and the progress bar is restored to match it.
        mFilesProgress.setVisibility(sFilesCalcTask == null || sFilesCalcTask.isDone() ? View.INVISIBLE : View.VISIBLE);

        View v = view.findViewById(R.id.my_images);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProtectActionListener().onShowImagesListRequest();
            }
        });
        mCheckboxImages = (CheckBox) view.findViewById(R.id.my_images_check);
        // The row view is stored as the checkbox tag so the click listener and loadBackupsetFromDB
        // can mark the row selected in step with the checkbox.
        mCheckboxImages.setTag(v);
        MyTouchDelegate.setupDelegate(v, mCheckboxImages, true, true, true, true);
        mCheckboxImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting the type 0 row before the optional insert keeps at most one row per
                // type through this path: checking deletes then inserts, unchecking only deletes,
                // and repeated clicks never add duplicates.
                getActivity().getContentResolver().delete(SosContentProviderHelper.Backupset.CONTENT_URI, "type=?", new String[]{String.valueOf(0)});
                CheckBox cb = (CheckBox) v;
                boolean isChecked = cb.isChecked();
                if (isChecked) {
                    ContentValues lvCV = new ContentValues();
                    lvCV.put("type", 0);
                    getActivity().getContentResolver().insert(SosContentProviderHelper.Backupset.CONTENT_URI, lvCV);
                }
                ((View) mCheckboxImages.getTag()).setSelected(isChecked);
                // The change is written even while an upload runs; the popup is only shown to flag
                // that a backup is already in progress.
                if (UploadService.isServiceRunning())
                    showBackupInProgressWarning();

            }
        });

        v = view.findViewById(R.id.my_video);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProtectActionListener().onShowVideoListRequest();
            }
        });
        mCheckboxVideo = (CheckBox) view.findViewById(R.id.my_video_check);
        mCheckboxVideo.setTag(v);
        MyTouchDelegate.setupDelegate(v, mCheckboxVideo, true, true, true, true);
        mCheckboxVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same delete-then-insert pattern as images, using type 1 for video.
                getActivity().getContentResolver().delete(SosContentProviderHelper.Backupset.CONTENT_URI, "type=?", new String[]{String.valueOf(1)});
                CheckBox cb = (CheckBox) v;
                boolean isChecked = cb.isChecked();
                if (isChecked) {
                    ContentValues lvCV = new ContentValues();
                    lvCV.put("type", 1);
                    getActivity().getContentResolver().insert(SosContentProviderHelper.Backupset.CONTENT_URI, lvCV);
                }
                ((View) mCheckboxVideo.getTag()).setSelected(isChecked);
                if (UploadService.isServiceRunning())
                    showBackupInProgressWarning();
            }
        });

        v = view.findViewById(R.id.my_music);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProtectActionListener().onShowMusicListRequest();
            }
        });
        mCheckboxMusic = (CheckBox) view.findViewById(R.id.my_music_check);
        mCheckboxMusic.setTag(v);
        MyTouchDelegate.setupDelegate(v, mCheckboxMusic, true, true, true, true);
        mCheckboxMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same delete-then-insert pattern, using type 2 for music.
                getActivity().getContentResolver().delete(SosContentProviderHelper.Backupset.CONTENT_URI, "type=?", new String[]{String.valueOf(2)});
                CheckBox cb = (CheckBox) v;
                boolean isChecked = cb.isChecked();
                if (isChecked) {
                    ContentValues lvCV = new ContentValues();
                    lvCV.put("type", 2);
                    getActivity().getContentResolver().insert(SosContentProviderHelper.Backupset.CONTENT_URI, lvCV);
                }
                ((View) mCheckboxMusic.getTag()).setSelected(isChecked);
                if (UploadService.isServiceRunning())
                    showBackupInProgressWarning();
            }
        });

        v = view.findViewById(R.id.my_apps);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProtectActionListener().onShowAppListRequest();
            }
        });
        mCheckboxApps = (CheckBox) view.findViewById(R.id.my_apps_check);
        mCheckboxApps.setTag(v);
        MyTouchDelegate.setupDelegate(v, mCheckboxApps, true, true, true, true);
        mCheckboxApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same delete-then-insert pattern, using type 3 for apps.
                getActivity().getContentResolver().delete(SosContentProviderHelper.Backupset.CONTENT_URI, "type=?", new String[]{String.valueOf(3)});

                CheckBox cb = (CheckBox) v;
                boolean isChecked = cb.isChecked();
                if (isChecked) {
                    ContentValues values = new ContentValues();
                    values.put("type", 3);
                    getActivity().getContentResolver().insert(SosContentProviderHelper.Backupset.CONTENT_URI, values);
                }
                ((View) mCheckboxApps.getTag()).setSelected(isChecked);
                if (UploadService.isServiceRunning())
                    showBackupInProgressWarning();
            }
        });

        // The files row has no checkbox; its selected state is derived from whether the file set
        // is empty, in updateFilesView.
        mViewMyFiles = view.findViewById(R.id.my_files);
        mViewMyFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProtectActionListener().onShowFileListRequest();
            }
        });

        mBtnSchedule = (Button) view.findViewById(R.id.btnSchedule);
        mBtnSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), ActivitySchedule.class), AppConstants.REQUEST_CODE_SCHEDULE);
            }
        });

        mBtnStartUpload = (Button) view.findViewById(R.id.btnStartUpload);
        mBtnStartUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting is ignored while the service runs; otherwise at least one category must
                // be checked or the file set must be non-empty, else the listener is told the
                // backup set is empty instead of starting.
                if (!UploadService.isServiceRunning()) {
                    ActivityProtect.ProtectInfo info = getProtectActionListener().getProtectInfo();
                    if (mCheckboxImages.isChecked() || mCheckboxVideo.isChecked() || mCheckboxMusic.isChecked() || mCheckboxApps.isChecked() || !info.mSetOfFiles.isEmpty()) {
                        SosApplication.startUploadService(AppConstants.START_BY_USER);
                    } else {
                        getProtectActionListener().onRunEmptyBackupset();
                    }
                }
            }
        });

        mBtnStopUpload = (Button) view.findViewById(R.id.btnStopUpload);
        mBtnStopUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping is only requested while the service reports it is running, so repeated
                // clicks have no effect once it has stopped.
                if (UploadService.isServiceRunning()) {
                    SosApplication.stopUploadService();
                }
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses a loader that already exists for the id, so after recreation the last
        // result is delivered again instead of querying anew.
        LoaderManager loaderManager = getLoaderManager();
        loaderManager.initLoader(LOADER_ID_IMAGES, null, mCursorLoaderCallback);
        loaderManager.initLoader(LOADER_ID_VIDEO, null, mCursorLoaderCallback);
        loaderManager.initLoader(LOADER_ID_MUSIC, null, mCursorLoaderCallback);
        loaderManager.initLoader(LOADER_ID_APPS, null, mAppsStatLoaderCallback);

        // Called after initLoader, and posts its work, so it runs once the views from onCreateView
        // are bound.
        loadBackupsetFromDB();
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateUI changes views only while the fragment is resumed, so calling it here applies
        // state that changed while paused.
        updateUI();
    }

    public void onUploadServiceStatusChanged() {
        // Same refresh as onResume, so button visibility follows the service state when it starts
        // or stops.
        updateUI();
    }

    public void updateUI() {
        // When not added, getActivity() gives no listener to ask for ProtectInfo, so the whole
        // update is skipped.
        if (!isRemoving() && isAdded()) {
            ActivityProtect.ProtectInfo info = getProtectActionListener().getProtectInfo();
            // View changes need a resumed fragment, but the recalculation below runs whenever the
            // fragment is added, so a pending request is not lost while it is paused.
            if (isResumed()) {
                if (UploadService.isServiceRunning()) {
                    mBtnStartUpload.setVisibility(View.GONE);
                    mBtnStopUpload.setVisibility(View.VISIBLE);

                } else {
                    mBtnStartUpload.setVisibility(View.VISIBLE);
                    mBtnStopUpload.setVisibility(View.GONE);
                    // The warning only makes sense while an upload runs, so it is hidden whenever
                    // the service is stopped.
                    mPopupWarning.setVisibility(View.GONE);
                }

                updateFilesView();

                if (info.mNeedRecalculate) {
                    // The warning is skipped once when launched from home; clearing
                    // mLaunchedFromHome means later recalculations while the service runs do show
                    // it.
                    if (!info.mLaunchedFromHome && UploadService.isServiceRunning())
                        showBackupInProgressWarning();

                    info.mLaunchedFromHome = false;
                }
            }


            if (info.mNeedRecalculate) {
                // Clearing the flag first means repeated updateUI calls, for example onResume
                // followed by a status change, start only one calculation per request.
                info.mNeedRecalculate = false;
                startFilesCalculatorTask();
            }
        }
    }

    /**
     * Reads the running totals that the background task is still updating, so while it works the
     * count and size show partial values that grow each time the monitor calls this.
     */
    private void updateFilesView() {
        if (isResumed()) {
            ActivityProtect.ProtectInfo lvInfo = getProtectActionListener().getProtectInfo();

            boolean hasFiles = !lvInfo.mSetOfFiles.isEmpty();
            mViewMyFiles.setSelected(hasFiles);
            mViewFileCount.setText(String.valueOf(lvInfo.mFilesCount));
            // An empty file set shows no size text even though the count still displays, normally
            // "0" after the task resets it.
            mViewFileSize.setText(!hasFiles ? null : FileUtils.byteCountToDisplaySize(lvInfo.mFilesSize));
            mFilesProgress.setVisibility(sFilesCalcTask != null && !sFilesCalcTask.isDone() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void startFilesCalculatorTask() {
        // Any earlier calculation and its monitor are stopped first so only one task writes to the
        // shared totals.
        stopFilesCalculatorTask();
        // The task's constructor zeroes mFilesCount and mFilesSize on this thread before the task
        // is queued.
        final Callable<Void> task = new FilesCalculatorTask(getProtectActionListener().getProtectInfo());
        sFilesCalcTask = sFilesCalcExecutorService.submit(task);
        startFilesCalculatorMonitor();
    }

    private void stopFilesCalculatorTask() {
        // Passing null removes every pending callback, which ends the monitor's self-reposting
        // loop.
        mFilesCalculatorHandler.removeCallbacksAndMessages(null);
        // cancel(true) interrupts the worker thread; the task notices this at its next file
        // through Thread.interrupted().
        if (sFilesCalcTask != null)
            sFilesCalcTask.cancel(true);
    }

    private void startFilesCalculatorMonitor() {
        // The runnable re-posts itself every 1000 ms while the task runs; once the future is done
        // it clears the static reference and refreshes a last time so the progress bar hides. If
        // the future is already null, it refreshes once and stops.
        mFilesCalculatorHandler.post(new Runnable() {
            @Override
            public void run() {
                updateFilesView();
                if (sFilesCalcTask != null)
                    if (!sFilesCalcTask.isDone()) {
                        mFilesCalculatorHandler.postDelayed(this, 1000);
                    } else {
                        sFilesCalcTask = null;
                        updateFilesView();
                    }
            }
        });
    }

    private void showBackupInProgressWarning() {
        mPopupWarning.setVisibility(View.VISIBLE);
        View v = mPopupWarning.findViewById(R.id.remove);
        // The touch delegate is set up each time the popup is shown, for its remove button.
        MyTouchDelegate.setupDelegate(mPopupWarning, v, true, true, true, true);
    }

    private ProtectActionListener getProtectActionListener() {
        try {
            // The host activity must implement ProtectActionListener; a failed cast is rethrown
            // with a message naming the activity.
            return (ProtectActionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement ProtectActionListener");
        }
    }

    private void loadBackupsetFromDB() {
        // Posting defers the reads to a later pass of the current thread's message loop, and the
        // check inside skips them if the fragment was detached or is being removed by then.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (!FragmentProtectMain.this.isAdded() || FragmentProtectMain.this.isRemoving())
                    return;
                // Load backupset to UI.
                ContentResolver lvCR = getActivity().getContentResolver();
                // Only existence matters, so just _id is requested; any row for a type checks its
                // box and selects its row. Types with no row are left as they are, never unchecked
                // here.
                Cursor cursor = lvCR.query(SosContentProviderHelper.Backupset.CONTENT_URI,
                        new String[]{"_id"},
                        "type=?",
                        new String[]{String.valueOf(0)}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    mCheckboxImages.setChecked(true);
                    ((View) mCheckboxImages.getTag()).setSelected(true);
                }
                if (cursor != null)
                    cursor.close();

                cursor = lvCR.query(SosContentProviderHelper.Backupset.CONTENT_URI,
                        new String[]{"_id"},
                        "type=?",
                        new String[]{String.valueOf(1)}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    mCheckboxVideo.setChecked(true);
                    ((View) mCheckboxVideo.getTag()).setSelected(true);
                }
                if (cursor != null)
                    cursor.close();

                cursor = lvCR.query(SosContentProviderHelper.Backupset.CONTENT_URI,
                        new String[]{"_id"},
                        "type=?",
                        new String[]{String.valueOf(2)}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    mCheckboxMusic.setChecked(true);
                    ((View) mCheckboxMusic.getTag()).setSelected(true);
                }
                if (cursor != null)
                    cursor.close();

                cursor = lvCR.query(SosContentProviderHelper.Backupset.CONTENT_URI,
                        new String[]{"_id"},
                        "type=?",
                        new String[]{String.valueOf(3)}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    mCheckboxApps.setChecked(true);
                    ((View) mCheckboxApps.getTag()).setSelected(true);
                }
                if (cursor != null)
                    cursor.close();
            }
        });
    }

    /**
     * Walks each path in the file set recursively and adds every accepted regular file to the
     * shared ProtectInfo totals. It runs on the FilesCalc thread while the UI thread reads the
     * same fields.
     */
    private static class FilesCalculatorTask implements Callable<Void> {
        private final ActivityProtect.ProtectInfo mInfo;

        public FilesCalculatorTask(ActivityProtect.ProtectInfo info) {
            mInfo = info;
            // Totals are reset when the task is built, on the caller's thread, not when call()
            // starts on the worker.
            mInfo.mFilesCount = 0;
            mInfo.mFilesSize = 0;
        }

        @Override
        public Void call() throws Exception {
            Log.d(TAG, "FilesCalculatorTask started");
            try {
                for (String filePath : mInfo.mSetOfFiles)
                    calc(new File(filePath), FileFiltersEx.getFileFilter());
            } catch (Exception e) {
                Log.d(TAG, "FilesCalculatorTask interrupted");
                // Rethrowing makes the future complete exceptionally; isDone() is then true just
                // as after a normal finish, so the monitor stops either way.
                throw e;
            }
            Log.d(TAG, "FilesCalculatorTask finished");
            return null;
        }

        private void calc(File file, IOFileFilter filter) {
            if (!file.exists())
                return;

            // FileFilterUtils.filter returns the accepted subset of the given files, so a length
            // other than 1 means this one file was rejected and is skipped with everything beneath
            // it.
            if (filter != null && FileFilterUtils.filter(filter, file).length != 1)
                return;

            if (file.isDirectory())
                calcSizeOfDirectory(file, filter);
            else {
                // Thread.interrupted() also clears the flag; it is checked once per regular file,
                // so a cancelled task stops at its next file, and the RuntimeException leaves
                // call() through its catch block.
                if (Thread.interrupted())
                    throw new RuntimeException("Task is terminated");
                mInfo.mFilesCount++;
                // Adds the length in bytes; for example two files of 1500 and 2600 bytes give a
                // count of 2 and a size of 4100, shown as "4 KB".
                mInfo.mFilesSize += file.length();
            }
        }

        private void calcSizeOfDirectory(File directory, IOFileFilter filter) {
            if (!directory.exists())
                return;

            // calc only calls this after isDirectory() returned true, so the throw is reached only
            // if the path changed in between.
            if (!directory.isDirectory()) {
                String message = directory + " is not a directory";
                throw new IllegalArgumentException(message);
            }

            if (filter != null && FileFilterUtils.filter(filter, directory).length != 1)
                return;

            // Recursion depth follows directory depth, since calc and this method call each other
            // for every nested directory.
            File[] files = directory.listFiles();
            // listFiles() returns null if the directory can't be read
            if (files == null) {
                return;
            }
            for (File file : FileFilterUtils.filterList(filter, files))
                calc(file, filter);
        }
    }

    /**
     * Result of AppsStatLoader: the number of non-system apps whose package file exists, and the
     * sum of those files' sizes in bytes.
     */
    private static class AppsStat {
        long mAppCount;
        long mAppSize;
    }

    /**
     * Caches the last result in mData, delivers it again on restart, and reloads when its package
     * receiver reports a change.
     */
    private static class AppsStatLoader extends AsyncTaskLoader<AppsStat> {
        /**
         * Field initializers run after super(context), so getContext() already returns the
         * loader's context here.
         */
        private PackageManager mPackageManager = getContext().getPackageManager();
        private PackageIntentReceiver mPackageObserver;
        private AppsStat mData;

        public AppsStatLoader(Context context) {
            super(context);
        }

        @Override
        public AppsStat loadInBackground() {
            AppsStat result = new AppsStat();
            // Starting with an empty list means two failed lookups yield zero apps rather than a
            // null result.
            List<ApplicationInfo> apps = Lists.newArrayListWithCapacity(0);
            try {
                apps = mPackageManager.getInstalledApplications(0);
            } catch (Exception e) {
                try {
                    // A first failure is retried once after 1500 ms; a second failure is logged
                    // and the empty list is kept.
                    Thread.sleep(1500);
                    apps = mPackageManager.getInstalledApplications(0);
                } catch (Exception x) {
                    Log.e(TAG, "Couldn't load installed applictions", x);
                }
            }

            Iterable<ApplicationInfo> filtered;
            filtered = Iterables.filter(apps, new Predicate<ApplicationInfo>() {
                @Override
                public boolean apply(ApplicationInfo input) {
                    boolean isSystem = (input.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    boolean isUpdatedSystem = (input.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
                    // Both preinstalled system apps and updated system apps are excluded, leaving
                    // only apps the user installed.
                    return !isSystem && !isUpdatedSystem;
                }
            });

            for (ApplicationInfo a : filtered) {
                File f = new File(a.sourceDir);
                // Only apps whose sourceDir file exists are counted; two such apps of 5 MB and 3
                // MB give a count of 2 and a size of 8388608 bytes, shown as "8 MB".
                if (f.exists()) {
                    result.mAppCount++;
                    result.mAppSize += f.length();
                }
            }

            return result;
        }

        @Override
        public void deliverResult(AppsStat data) {
            if (isReset()) {
                if (data != null) {
                    onReleaseResources(data);
                }
            }
            // The result is cached even when not started, so onStartLoading can deliver it later
            // without a reload.
            mData = data;

            // Results go to the callbacks only while started; otherwise they wait in mData.
            if (isStarted()) {
                super.deliverResult(data);
            }

            if (data != null) {
                onReleaseResources(data);
            }
        }

        @Override
        protected void onStartLoading() {
            // A cached result is shown immediately, before any reload finishes.
            if (mData != null) {
                deliverResult(mData);
            }

            // The receiver is created once per loader lifetime; its constructor registers it, and
            // onReset unregisters it.
            if (mPackageObserver == null) {
                mPackageObserver = new PackageIntentReceiver(this);
            }

            // A reload runs when a broadcast marked the content changed while stopped, or when
            // nothing is cached yet.
            if (takeContentChanged() || mData == null) {
                forceLoad();
            }
        }

        @Override
        protected void onStopLoading() {
            // Stopping cancels an in-flight load; the cached result stays for the next start.
            cancelLoad();
        }

        @Override
        public void onCanceled(AppsStat data) {
            super.onCanceled(data);

            onReleaseResources(data);
        }

        @Override
        protected void onReset() {
            super.onReset();

            // Reset stops loading, drops the cache and unregisters the receiver, so the next start
            // loads fresh data and registers a new receiver.
            onStopLoading();
            if (mData != null) {
                onReleaseResources(mData);
                mData = null;
            }
            if (mPackageObserver != null) {
                getContext().unregisterReceiver(mPackageObserver);
                mPackageObserver = null;
            }
        }

        protected void onReleaseResources(AppsStat data) {

        }

        private class PackageIntentReceiver extends BroadcastReceiver {
            final AppsStatLoader mLoader;

            public PackageIntentReceiver(AppsStatLoader loader) {
                mLoader = loader;
                // Package add, remove and change broadcasts carry a package: data URI, so this
                // filter needs that scheme to match them.
                IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
                filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
                filter.addDataScheme("package");
                mLoader.getContext().registerReceiver(this, filter);
                // Register for events related to sdcard installation.
                IntentFilter sdFilter = new IntentFilter();
                sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
                sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
                mLoader.getContext().registerReceiver(this, sdFilter);
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                // onContentChanged forces a reload while the loader is started and otherwise marks
                // the change for takeContentChanged() at the next start.
                mLoader.onContentChanged();
            }
        }
    }
}
