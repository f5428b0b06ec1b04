/*
 * Serves the app's tables through one content provider: a static UriMatcher maps each URI to a
 * code that both indexes the table array and, through the limit passed to match, decides which
 * operations accept it. Query, update and delete pass the caller's SQL through, adding only an _id
 * condition for fs_parent item URIs, while inserts go through one helper that stamps download
 * rows. The database helper is made in onCreate and opens the database on first use, creating
 * every table, the fs_children index and the delete trigger in one step.
 */
package com.lannolix.android.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.lannolix.android.BuildConfig;

/**
 * The app's SQLite tables, served at the URIs of {@link SosContentProviderHelper}. Projections,
 * selections and sort orders are passed to SQLite as given, so callers may use expressions such as
 * {@code count(*) AS _count}. Every write notifies the URI it was made on.
 */
public class SosContentProvider extends ContentProvider {

    private static final String DATABASE_NAME = "sos.db";
    /**
     * With no steps in onUpgrade, raising this number would leave existing tables as they are.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Match codes: the tables, then one fs_parent row, then the fs_parent purge. A code indexes
     * TABLES, and the order bounds what each operation accepts (see match).
     */
    private static final int DOWNLOAD = 0;
    /**
     * TO_PROTECT and BACKUP_SESSION must equal the positions of their tables in TABLES, since
     * query picks its default sort order by these codes; codes 1 to 4 have no constants and are
     * known only by their place in TABLES.
     */
    private static final int TO_PROTECT = 5;
    private static final int BACKUP_SESSION = 6;
    /**
     * Both codes index "fs_parent" in TABLES, so item and purge URIs act on the same table as the
     * plain fs_parent URI.
     */
    private static final int FS_PARENT_ID = 7;
    private static final int FS_PARENT_OLD = 8;

    private static final String[] TABLES = { "download", "favorite", "backupset", "fs_parent",
            "fs_children", "to_protect", "backup_session", "fs_parent", "fs_parent" };

    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Registers codes 0 to 6 with the table name as path, e.g. "<authority>/download" gives 0;
        // it stops before FS_PARENT_ID because entries 7 and 8 need their own paths.
        for (int code = 0; code < FS_PARENT_ID; code++) {
            sUriMatcher.addURI(BuildConfig.APPLICATION_ID, TABLES[code], code);
        }
        // "#" matches only a numeric segment, so "fs_parent/old" does not match it and falls to
        // the literal pattern below.
        sUriMatcher.addURI(BuildConfig.APPLICATION_ID, "fs_parent/#", FS_PARENT_ID);
        sUriMatcher.addURI(BuildConfig.APPLICATION_ID, "fs_parent/old", FS_PARENT_OLD);
    }

    /**
     * Created per provider instance: a new Application (as under Robolectric) gets a new one.
     */
    private DatabaseHelper mDatabaseHelper;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onCreate() {
        // Constructing the helper does not open the database; the file is created or opened on the
        // first getReadableDatabase or getWritableDatabase call.
        mDatabaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // The limit accepts codes 0 to 7: all tables and the fs_parent item URI, but not the purge
        // URI.
        int code = match(uri, FS_PARENT_OLD);
        if (sortOrder == null && code == TO_PROTECT) {
            // the upload queue in the order it is worked through: the current item first
            sortOrder = "_id ASC";
        } else if (sortOrder == null && code == BACKUP_SESSION) {
            // the current or last session first
            sortOrder = "_id DESC";
        }
        // For an item URI, e.g. fs_parent/42 with selection "path=?" and args {"/a"}, this runs
        // "(path=?) AND (_id=?)" with {"/a", "42"}; grouping and having are never used.
        Cursor cursor = mDatabaseHelper.getReadableDatabase().query(TABLES[code], projection,
                where(code, selection), whereArgs(uri, code, selectionArgs), null, null, sortOrder);
        // lets a CursorLoader reload when the URI is notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        // The cursor is returned open; closing it is the caller's job.
        return cursor;
    }

    /**
     * Inserts one row; the returned URI is {@code uri/<id>}.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the bare table URIs (codes 0 to 6) are accepted; an item or purge URI throws
        // IllegalArgumentException.
        int code = match(uri, FS_PARENT_ID);
        long id = insert(mDatabaseHelper.getWritableDatabase(), code, values);
        notifyChange(uri);
        // E.g. a download row given id 17 returns "<uri>/17"; the matcher registers such item
        // paths only for fs_parent.
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * Inserts all rows in one transaction.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int code = match(uri, FS_PARENT_ID);
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        // If any insertOrThrow fails, the exception leaves the loop before
        // setTransactionSuccessful, so endTransaction rolls back every row of the call and nothing
        // is notified.
        db.beginTransaction();
        try {
            for (ContentValues row : values) {
                insert(db, code, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // An empty array commits an empty transaction, notifies nobody and returns 0.
        if (values.length > 0) {
            notifyChange(uri);
        }
        // The count is the array length, as every row either went in or the call threw.
        return values.length;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Accepts the tables and the fs_parent item URI, not the purge URI.
        int code = match(uri, FS_PARENT_OLD);
        int count = mDatabaseHelper.getWritableDatabase().update(TABLES[code], values,
                where(code, selection), whereArgs(uri, code, selectionArgs));
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    /**
     * Deleting fs_parent rows, also through {@code FsParent.CONTENT_URI_OLD}, deletes their
     * fs_children (a trigger). Only the given URI is notified: the folder loader deletes and
     * inserts fs_parent rows while it loads, and a notification on fs_children would start it
     * again.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The limit of 9 also admits code 8, which deletes from fs_parent with the caller's
        // selection unchanged, since where adds a condition only for item URIs.
        int code = match(uri, FS_PARENT_OLD + 1);
        int count = mDatabaseHelper.getWritableDatabase().delete(TABLES[code],
                where(code, selection), whereArgs(uri, code, selectionArgs));
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    /**
     * No caller asks for MIME types.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Returns the match code of a URI, which must be below limit: table URIs for insert, also
     * fs_parent item URIs for query and update, also the purge URI for delete.
     */
    private static int match(Uri uri, int limit) {
        int code = sUriMatcher.match(uri);
        // NO_MATCH is -1, so the first test rejects unknown URIs and the second rejects URIs the
        // operation does not allow.
        if (code < 0 || code >= limit) {
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        return code;
    }

    /**
     * Restricts an item URI's selection to its row.
     */
    private static String where(int code, String selection) {
        if (code != FS_PARENT_ID) {
            return selection;
        }
        // concatenateWhere returns just "_id=?" when selection is null or empty, and otherwise
        // "(selection) AND (_id=?)".
        return DatabaseUtils.concatenateWhere(selection, "_id=?");
    }

    private static String[] whereArgs(Uri uri, int code, String[] selectionArgs) {
        if (code != FS_PARENT_ID) {
            return selectionArgs;
        }
        // The id is appended last, matching the "?" that where appended last; with null
        // selectionArgs the result is just the id.
        return DatabaseUtils.appendSelectionArgs(selectionArgs,
                new String[] { uri.getLastPathSegment() });
    }

    /**
     * Inserts one row. A download gets date_stat = now unless given.
     */
    private static long insert(SQLiteDatabase db, int code, ContentValues values) {
        if (code == DOWNLOAD && !values.containsKey("date_stat")) {
            // Copies the values so the caller's ContentValues, including the rows of a bulk
            // insert, stay unchanged.
            values = new ContentValues(values);
            values.put("date_stat", System.currentTimeMillis());
        }
        // insertOrThrow throws on failure instead of returning -1, so callers never get a URI
        // ending in -1.
        return db.insertOrThrow(TABLES[code], null, values);
    }

    private void notifyChange(Uri uri) {
        // A null observer means every registered observer of the URI is told, including the one
        // that made the change.
        getContext().getContentResolver().notifyChange(uri, null);
    }

    /**
     * Creates the tables.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Runs only when sos.db does not exist yet, so changes here reach new installs only.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // status: 0 pending, 1 downloading, 2 completed, 3 failed; date_stat: its last change
            db.execSQL("CREATE TABLE download (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " file_id INTEGER, cloud_system TEXT, cloud_path TEXT, cloud_size INTEGER,"
                    + " local_path TEXT, overwrite INTEGER, size INTEGER DEFAULT 0,"
                    + " downloaded INTEGER DEFAULT 0, status INTEGER DEFAULT 0, date_stat INTEGER,"
                    + " message TEXT)");
            db.execSQL("CREATE TABLE favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT)");
            // type: 0 images, 1 video, 2 music, 3 apps (no path), 4 a local file or folder
            db.execSQL("CREATE TABLE backupset (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " type INTEGER, path TEXT)");
            db.execSQL("CREATE TABLE fs_parent (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " path TEXT, date_mod INTEGER, date_access INTEGER)");
            db.execSQL("CREATE TABLE fs_children (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " parent_id INTEGER, name TEXT, ext TEXT, size INTEGER, date INTEGER,"
                    + " is_folder INTEGER)");
            // Speeds the trigger's delete and any lookup of a folder's entries by parent_id.
            db.execSQL("CREATE INDEX fs_children_parent_id ON fs_children (parent_id)");
            // Runs after every fs_parent delete, whichever URI or selection caused it, so no child
            // row outlives its parent.
            db.execSQL("CREATE TRIGGER fs_parent_delete AFTER DELETE ON fs_parent"
                    + " BEGIN DELETE FROM fs_children WHERE parent_id = OLD._id; END");
            // status: 0 queued or current, 1 done, 2 failed
            db.execSQL("CREATE TABLE to_protect (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " type INTEGER, title TEXT, path TEXT, error TEXT, status INTEGER DEFAULT 0,"
                    + " date_stat INTEGER, size INTEGER DEFAULT 0, uploaded INTEGER DEFAULT 0)");
            // status: 0 starting, 1 in progress, 2 finished, 3 finished with error, 5 cancelled
            db.execSQL("CREATE TABLE backup_session (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " protected INTEGER DEFAULT 0, failed INTEGER DEFAULT 0,"
                    + " unchanged INTEGER DEFAULT 0, \"left\" INTEGER DEFAULT 0,"
                    + " status INTEGER DEFAULT 0, message TEXT, date_finished INTEGER)");
        }

        /**
         * Never called while DATABASE_VERSION stays 1.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // version 1 is the first schema
        }
    }
}
