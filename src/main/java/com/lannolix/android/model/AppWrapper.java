package com.lannolix.android.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.lannolix.android.R;
import com.lannolix.android.SosApplication;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * An AppWrapper represents an APK file.
 */
public class AppWrapper {

    /**
     * The Log TAG.
     */
    private static final String TAG = AppWrapper.class.getName();

    /**
     * The Application Context.
     */
    private static final Context sContext = SosApplication.getContext();

    /**
     * The PackageManager instance.
     */
    private static final PackageManager sPackageManager = sContext.getPackageManager();

    /**
     * The ApplicationInfo instance associated.
     */
    private final ApplicationInfo mAppInfo;

    /**
     * The name of the app.
     */
    private String mAppName;

    /**
     * The package name of the app.
     */
    private String mAppPackage;

    /**
     * The version of the app.
     */
    private String mAppVersion;

    /**
     * The size of the app. (long)
     */
    private long mAppSize;

    /**
     * The size of the app. (String)
     */
    private String mAppSizeText;

    /**
     * The APK File.
     */
    private final File mFileApk;

    /**
     * Constructor.
     *
     * @param appInfo The ApplicationInfo instance.
     */
    public AppWrapper(ApplicationInfo appInfo) {
        // sourceDir must be set, because the File is built from it and initialize() reads the
        // file.
        mAppInfo = appInfo;
        mFileApk = new File(mAppInfo.sourceDir);
        initialize();
    }

    public String getAppName() {
        return mAppName;
    }

    /**
     * Returns the package of the app.
     *
     * @return The package of the app.
     */
    public String getAppPackage() {
        return mAppPackage;
    }

    /**
     * Returns the size in bytes of the app APK file.
     *
     * @return The size.
     */
    public long getAppSize() {
        return mAppSize;
    }

    /**
     * Returns the size of the app APK file in readable form.
     *
     * @return The readable size.
     */
    public String getReadableSize() {
        return mAppSizeText;
    }

    /**
     * Returns the version of the app.
     *
     * @return The version of the app.
     */
    public String getAppVersion() {
        return mAppVersion;
    }

    /**
     * Returns the APK File.
     *
     * @return The APK File.
     */
    public File getApkFile() {
        return mFileApk;
    }

    /**
     * Returns the APK file path.
     *
     * @return The APK file path.
     */
    public String getApkFilePath() {
        return mFileApk.getPath();
    }

    /**
     * Returns the last modified date of the APK file.
     *
     * @return The last modified date of the APK file.
     */
    public long getApkFileModifiedDate() {
        return mFileApk.lastModified();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Equality and hash use the package name only, so two wrappers of the same package count
        // as the same app.
        return Objects.hashCode(getAppPackage());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AppWrapper)) return false;
        AppWrapper other = (AppWrapper) object;
        // Differing hashes rule out equality quickly; otherwise the package names themselves are
        // compared.
        if (hashCode() != other.hashCode()) return false;
        return Objects.equal(getAppPackage(), other.getAppPackage());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("Package", getAppPackage())
                .toString();
    }

    /**
     * Loads the package, version, name and size of the app.
     */
    private void initialize() {

        this.mAppPackage = mAppInfo.packageName;

        try {
            // Flag 0 asks for no extra data. If the package is gone, the version stays null.
            mAppVersion = sPackageManager.getPackageInfo(mAppPackage, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        // When the APK file is missing, the package name stands in for the label and the size
        // shows as unknown.
        if (!mFileApk.exists()) {
            mAppName = mAppPackage;
            mAppSize = 0L;
            mAppSizeText = sContext.getString(R.string.unknown);
        } else {
            mAppName = mAppInfo.loadLabel(sPackageManager).toString();
            mAppSize = mFileApk.length();
            // Gives a whole-unit display size, for example 5,500,000 bytes shows as "5 MB".
            mAppSizeText = FileUtils.byteCountToDisplaySize(mAppSize);
        }
    }
}
