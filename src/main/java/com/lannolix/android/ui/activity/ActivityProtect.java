package com.lannolix.android.ui.activity;

import java.util.HashSet;

/**
 * The Protect screen. For now only the class that the fragments name, with the protect
 * settings it holds for them.
 */
public class ActivityProtect extends ActivityBase {

    public static class ProtectInfo {
        public HashSet<String> mSetOfFiles = new HashSet<String>();
        public long mFilesCount;
        public long mFilesSize;
        public boolean mNeedRecalculate;
        public boolean mLaunchedFromHome;
    }
}
