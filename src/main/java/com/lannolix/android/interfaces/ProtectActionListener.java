package com.lannolix.android.interfaces;

import com.lannolix.android.ui.activity.ActivityProtect;

/**
 * Interface definition for a callback to be invoked when the selected
 * action is required by the user.
 */
public interface ProtectActionListener {

    /**
     * Asks to show the app with this package name.
     */
    void onShowAppRequest(String selectedAppPackage);

    void onShowAppListRequest();

    void onShowFileListRequest();

    void onShowVideoListRequest();

    void onShowVideoRequest(String videoPath);

    void onShowMusicListRequest();

    void onShowMusicRequest(String musicPath);

    void onShowImagesListRequest();

    void onShowImageRequest(String imagePath);

    /**
     * emptyItems tells whether the failure came from an empty selection.
     */
    void onFileSelectionFailed(boolean emptyItems);

    void onAnyListFragmentHidden();

    /**
     * Gives the protect settings held by the host activity.
     */
    ActivityProtect.ProtectInfo getProtectInfo();

    void onRunEmptyBackupset();

}
