/*
 * Hosts the main fragment and swaps the chosen list or status view into the content container on
 * the back stack. A ProtectInfo shared with the fragments carries the backup set read from the
 * provider. When a list closes, the set is read again and the main fragment returns. While
 * resumed, upload-status broadcasts are forwarded to the main and status fragments. Files, media
 * and apps picked in the lists are opened in other apps through intents.
 */
package com.lannolix.android.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ActionMode;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lannolix.android.R;
import com.lannolix.android.interfaces.ProtectActionListener;
import com.lannolix.android.interfaces.SortActionListener;
import com.lannolix.android.provider.SosContentProviderHelper.Backupset;
import com.lannolix.android.ui.dialog.FragmentDialogSort;
import com.lannolix.android.ui.fragment.FragmentMyAppsList;
import com.lannolix.android.ui.fragment.FragmentMyFilesList;
import com.lannolix.android.ui.fragment.FragmentMyImagesList;
import com.lannolix.android.ui.fragment.FragmentMyMusicList;
import com.lannolix.android.ui.fragment.FragmentMyVideoList;
import com.lannolix.android.ui.fragment.FragmentProtectInfo;
import com.lannolix.android.ui.fragment.FragmentProtectMain;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.ToastUtil;

import java.io.File;
import java.util.HashSet;

/**
 * The main screen: chooses what to back up. A list shown from it takes its place until the list's
 * action mode ends; so does the backup status, until back is pressed.
 */
public class ActivityProtect extends ActivityBase implements ProtectActionListener, SortActionListener {

    /**
     * State handed to the fragments through getProtectInfo. This activity writes mSetOfFiles and
     * sets mNeedRecalculate to true each time it reads the set; the count and size are not written
     * here.
     */
    public static class ProtectInfo {
        public HashSet<String> mSetOfFiles = new HashSet<String>();
        public long mFilesCount;
        public long mFilesSize;
        public boolean mNeedRecalculate;
        public boolean mLaunchedFromHome;
    }

    private final ProtectInfo mProtectInfo = new ProtectInfo();

    /**
     * The action mode of the list on screen; ending it hides the list.
     */
    private ActionMode mActionMode;

    /**
     * The main fragment is looked up by tag, apart from what the container shows. The status
     * fragment is told only when it is the one in the container.
     */
    private final BroadcastReceiver mUploadStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final Fragment main = getSupportFragmentManager().findFragmentByTag(FragmentProtectMain.TAG);
            if (main != null) {
                ((FragmentProtectMain) main).onUploadServiceStatusChanged();
            }
            final Fragment shown = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (shown instanceof FragmentProtectInfo) {
                ((FragmentProtectInfo) shown).onUploadServiceStatusChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again on every creation, including after a rotation, so the set comes from the
        // provider rather than from saved state.
        mProtectInfo.mSetOfFiles = loadSetOfFiles();
        mProtectInfo.mNeedRecalculate = true;
        mProtectInfo.mLaunchedFromHome = true;
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, FragmentProtectMain.newInstance(), FragmentProtectMain.TAG).commit();
            showUploadStatusIfAsked(getIntent());
        }
    }

    /**
     * Reached again by the upload status action (the menu, the backup notifications).
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showUploadStatusIfAsked(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so broadcasts sent while the screen is in
        // the background are not seen.
        registerReceiver(mUploadStatusReceiver, new IntentFilter(AppConstants.ACTION_UPLOAD_SERVICE_STATUS));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(mUploadStatusReceiver);
        super.onPause();
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        mActionMode = mode;
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
        mActionMode = null;
    }

    /**
     * The files list goes up a folder first; then the list on screen is closed.
     */
    @Override
    public void onBackPressed() {
        final Fragment list = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The files list returns true while it can still go up a folder, which consumes the press.
        if (list instanceof FragmentMyFilesList && ((FragmentMyFilesList) list).onBackPressed()) {
            return;
        }
        if (mActionMode != null) {
            // For the apps list, finishing the mode reaches its onDestroyActionMode, which calls
            // onAnyListFragmentHidden and pops the list off the back stack.
            mActionMode.finish();
        } else {
            // With no action mode, the default handling pops the back stack if it holds an entry;
            // otherwise it finishes the activity.
            super.onBackPressed();
        }
    }

    // ProtectActionListener

    @Override
    public ProtectInfo getProtectInfo() {
        return mProtectInfo;
    }

    @Override
    public void onShowFileListRequest() {
        showList(FragmentMyFilesList.newInstance(mProtectInfo.mSetOfFiles));
    }

    @Override
    public void onShowImagesListRequest() {
        showList(FragmentMyImagesList.newInstance());
    }

    @Override
    public void onShowVideoListRequest() {
        showList(FragmentMyVideoList.newInstance());
    }

    @Override
    public void onShowMusicListRequest() {
        showList(FragmentMyMusicList.newInstance());
    }

    @Override
    public void onShowAppListRequest() {
        showList(FragmentMyAppsList.newInstance());
    }

    /**
     * The files list changes the backup set in the provider, so the set is read again.
     */
    @Override
    public void onAnyListFragmentHidden() {
        mProtectInfo.mSetOfFiles = loadSetOfFiles();
        mProtectInfo.mNeedRecalculate = true;
        // Popping the entry added by showList brings the main fragment back into the container.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onShowImageRequest(String imagePath) {
        showFile(imagePath, "image/*");
    }

    @Override
    public void onShowVideoRequest(String videoPath) {
        showFile(videoPath, "video/*");
    }

    @Override
    public void onShowMusicRequest(String musicPath) {
        showFile(musicPath, "audio/*");
    }

    @Override
    public void onShowAppRequest(String selectedAppPackage) {
        // Opens the system settings page of that package, given as a package: URI.
        show(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", selectedAppPackage, null)));
    }

    @Override
    public void onFileSelectionFailed(boolean emptyItems) {
        // The same message is shown whatever emptyItems is.
        ToastUtil.toastLong(getString(R.string.file_in_selected_folder));
    }

    @Override
    public void onRunEmptyBackupset() {
        ToastUtil.toastLong(getString(R.string.empty_backupset));
    }

    // SortActionListener

    @Override
    public void onSortDialogRequest(int sortArrayId, int checkedItem) {
        FragmentDialogSort.newInstance(sortArrayId, checkedItem).show(getSupportFragmentManager(), FragmentDialogSort.TAG);
    }

    @Override
    public void onSortChanged(int sortBy, SortDirection sortDirection) {
        ((SortActionListener) getSupportFragmentManager().findFragmentById(android.R.id.content))
                .onSortChanged(sortBy, sortDirection);
    }

    private void showUploadStatusIfAsked(Intent intent) {
        // Skipped if the status fragment is already shown, so repeated taps on a notification
        // don't stack copies on the back stack.
        if (AppConstants.ACTION_VIEW_UPLOAD_STATUS.equals(intent.getAction())
                && !(getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof FragmentProtectInfo)) {
            showList(new FragmentProtectInfo());
        }
    }

    private void showList(Fragment list) {
        // Each shown view goes on the back stack, so popping it returns to the main fragment.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, list)
                .addToBackStack(null).commit();
    }

    private void showFile(String path, String mimeType) {
        // A FileProvider content URI, with a read grant added to the intent, lets the viewing app
        // read the file without a raw file path.
        final Uri uri = FileProvider.getUriForFile(this, "backupandroid.mydata.dk.provider", new File(path));
        show(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private void show(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastLong(getString(R.string.cannot_view_file));
        }
    }

    /**
     * The local files and folders of the backup set: its rows of type 4.
     */
    private HashSet<String> loadSetOfFiles() {
        // A new set on each call; duplicate paths among the rows collapse into one entry.
        final HashSet<String> setOfFiles = new HashSet<String>();
        final Cursor c = getContentResolver().query(Backupset.CONTENT_URI, new String[] { "path" }, "type=?",
                new String[] { "4" }, null);
        while (c.moveToNext()) {
            setOfFiles.add(c.getString(0));
        }
        c.close();
        return setOfFiles;
    }
}
