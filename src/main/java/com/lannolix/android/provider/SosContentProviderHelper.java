/*
 * Builds constant content URIs from one base string so callers reach the provider without
 * repeating the authority; each nested class holds the URIs of one table and nothing else.
 */
package com.lannolix.android.provider;

import android.net.Uri;

import com.lannolix.android.BuildConfig;

/**
 * The contract of {@link SosContentProvider}: one content URI per table, under the application id
 * as authority. Callers name the columns themselves; the tables are created in
 * {@link SosContentProvider}.
 */
public final class SosContentProviderHelper {

    /**
     * The authority is the same BuildConfig value the provider's UriMatcher registers, so every
     * URI here matches there.
     */
    private static final String BASE = "content://" + BuildConfig.APPLICATION_ID + "/";

    /**
     * Only the nested constants are used; no instance is made.
     */
    private SosContentProviderHelper() {
    }

    /**
     * The restore queue.
     */
    public static final class Download {
        /**
         * An insert here gets date_stat set to the current time when the values lack it.
         */
        public static final Uri CONTENT_URI = Uri.parse(BASE + "download");
    }

    /**
     * Cloud folders marked as favourites.
     */
    public static final class Favorite {
        public static final Uri CONTENT_URI = Uri.parse(BASE + "favorite");
    }

    /**
     * The backup selection: checked categories and local files and folders.
     */
    public static final class Backupset {
        public static final Uri CONTENT_URI = Uri.parse(BASE + "backupset");
    }

    /**
     * The local directory cache: one row per listed folder. {@code CONTENT_URI/<id>} names one
     * row; deleting a row deletes its {@link FsChildren}.
     */
    public static final class FsParent {
        /**
         * Appending a numeric id, e.g. with ContentUris.withAppendedId, gives the item URI that
         * query and update restrict to that row.
         */
        public static final Uri CONTENT_URI = Uri.parse(BASE + "fs_parent");

        /**
         * Delete only: purges least recently accessed folders with the caller's selection.
         */
        public static final Uri CONTENT_URI_OLD = Uri.withAppendedPath(CONTENT_URI, "old");
    }

    /**
     * The entries of the cached folders.
     */
    public static final class FsChildren {
        public static final Uri CONTENT_URI = Uri.parse(BASE + "fs_children");
    }

    /**
     * The upload queue; a query without sort order returns the current item first.
     */
    public static final class ToProtect {
        /**
         * The provider picks its default "_id ASC" order by this URI's match code.
         */
        public static final Uri CONTENT_URI = Uri.parse(BASE + "to_protect");
    }

    /**
     * The state of backups; a query without sort order returns the current or last one first.
     */
    public static final class BackupSession {
        public static final Uri CONTENT_URI = Uri.parse(BASE + "backup_session");
    }
}
