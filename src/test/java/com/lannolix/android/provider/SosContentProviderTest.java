/*
 * Exercises the app's content provider through the ContentResolver, the way the screens and
 * services use it. It covers the parent and child folder tables behind the local file lists, and
 * the download queue. Each test inserts rows with the helpers at the end of the class. It then
 * checks the returned URIs, row counts, default column values and the change notifications that
 * observe gathers.
 */
package com.lannolix.android.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.lannolix.android.provider.SosContentProviderHelper.Download;
import com.lannolix.android.provider.SosContentProviderHelper.FsChildren;
import com.lannolix.android.provider.SosContentProviderHelper.FsParent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The provider rules the screens rest on, through the provider declared in the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class SosContentProviderTest {

    /**
     * Resolves through the provider declared in the manifest, so the URIs below reach the real
     * provider class.
     */
    private final ContentResolver resolver =
            RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * As FragmentMyFilesList's loader stores a folder: the parent URI's id goes into its children,
     * and a visit of an unchanged folder updates the parent through its item URI.
     */
    @Test
    public void fsParentInsertReturnsAnItemUriThatUpdateAccepts() {
        // Registered before any insert, so both the insert and the later update are seen.
        List<Uri> notified = observe(FsParent.CONTENT_URI);

        Uri parentUri = insertParent("/sdcard/DCIM", 100);
        // The returned item URI is the table path followed by the new id, so path segment 1 is the
        // id. For example, a URI ending in /5 gives 5.
        long parentId = Long.parseLong(parentUri.getPathSegments().get(1));

        ContentValues values = new ContentValues();
        values.put("date_access", 500L);
        Uri itemUri = Uri.withAppendedPath(FsParent.CONTENT_URI, String.valueOf(parentId));
        // Updating through the item URI with no selection must touch exactly that one row.
        assertEquals(1, resolver.update(itemUri, values, null, null));

        Cursor c = resolver.query(FsParent.CONTENT_URI, null, "path=?",
                new String[] { "/sdcard/DCIM" }, null);
        assertTrue(c.moveToFirst());
        // The row keeps its id and takes the new access time.
        assertEquals(parentId, c.getLong(c.getColumnIndex("_id")));
        assertEquals(500L, c.getLong(c.getColumnIndex("date_access")));
        c.close();
        // the insert and the update, as a loader's cursor on the table sees them
        assertEquals(2, notified.size());
    }

    /**
     * cleanFsTable: counts with count(*) AS _count, then purges the least recently accessed
     * parents through CONTENT_URI_OLD, which takes their children along.
     */
    @Test
    public void purgingOldParentsDeletesTheirChildren() {
        long oldId = Long.parseLong(insertParent("/old", 1).getLastPathSegment());
        long recentId = Long.parseLong(insertParent("/recent", 2).getLastPathSegment());
        insertChildren(oldId, 3);
        insertChildren(recentId, 2);
        assertEquals(2, count(FsParent.CONTENT_URI));
        assertEquals(5, count(FsChildren.CONTENT_URI));

        // The subquery orders parents by date_access ascending and keeps the first 1. So /old
        // (access 1) goes and /recent (access 2) stays. The provider removes the 3 children of
        // /old along with it, so 5 children drop to 2.
        assertEquals(1, resolver.delete(FsParent.CONTENT_URI_OLD,
                "_id IN (SELECT _id FROM fs_parent ORDER BY date_access ASC LIMIT ? )",
                new String[] { "1" }));

        assertEquals(1, count(FsParent.CONTENT_URI));
        assertEquals(2, count(FsChildren.CONTENT_URI));
        // The projection aliases count(*) as _count so it can be looked up by column name.
        Cursor c = resolver.query(FsChildren.CONTENT_URI, new String[] { "count(*) AS _count" },
                "parent_id=?", new String[] { String.valueOf(recentId) }, null);
        assertTrue(c.moveToFirst());
        assertEquals(2, c.getLong(c.getColumnIndex("_count")));
        c.close();
    }

    /**
     * FragmentMyCloud queues downloads with only its own columns; the pending list and the
     * download service find them as pending, and the table's observers learn of them.
     */
    @Test
    public void queuedDownloadStartsPendingAndNotifies() {
        List<Uri> notified = observe(Download.CONTENT_URI);
        long before = System.currentTimeMillis();

        ContentValues values = new ContentValues();
        // Only the columns the queueing screen fills. Status, size, downloaded and date_stat are
        // left for the provider to set.
        values.put("file_id", 7L);
        values.put("cloud_system", "Phone");
        values.put("cloud_path", "\\\\{ROOT}\\sdcard\\a.jpg");
        values.put("cloud_size", 2048L);
        values.put("local_path", "/sdcard/Download/a.jpg");
        values.put("overwrite", Boolean.TRUE);
        assertEquals(1, resolver.bulkInsert(Download.CONTENT_URI, new ContentValues[] { values }));

        // Selects statuses 0 and 1, the rows still pending.
        Cursor c = resolver.query(Download.CONTENT_URI,
                new String[] { "_id", "status", "size", "downloaded", "date_stat" },
                "status=? OR status=?", new String[] { "0", "1" }, null);
        assertTrue(c.moveToFirst());
        // A new row starts at status 0, with size and downloaded both at 0.
        assertEquals(0, c.getInt(1));
        assertEquals(0, c.getLong(2));
        assertEquals(0, c.getLong(3));
        // date_stat is stamped at insert time, so it lies between the time taken before the insert
        // and now.
        assertTrue(c.getLong(4) >= before && c.getLong(4) <= System.currentTimeMillis());
        c.close();
        // One bulkInsert of one row gives exactly one notification.
        assertEquals(1, notified.size());
    }

    /**
     * date_mod is fixed; dateAccess alone decides which parent counts as least recently accessed.
     */
    private Uri insertParent(String path, long dateAccess) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("date_mod", 1000L);
        values.put("date_access", dateAccess);
        return resolver.insert(FsParent.CONTENT_URI, values);
    }

    /**
     * Inserts count rows named f0, f1 and so on under one parent, all in one bulkInsert.
     */
    private void insertChildren(long parentId, int count) {
        ContentValues[] rows = new ContentValues[count];
        for (int i = 0; i < count; i++) {
            rows[i] = new ContentValues();
            rows[i].put("parent_id", parentId);
            rows[i].put("name", "f" + i);
            rows[i].put("date", 1000L);
            rows[i].put("is_folder", Boolean.FALSE);
        }
        resolver.bulkInsert(FsChildren.CONTENT_URI, rows);
    }

    private long count(Uri uri) {
        // count(*) always yields one row, so the result of moveToFirst is not checked.
        Cursor c = resolver.query(uri, new String[] { "count(*) AS _count" }, null, null, null);
        c.moveToFirst();
        long count = c.getLong(0);
        c.close();
        return count;
    }

    /**
     * Collects the changes an observer on a table URI receives, with descendants as a cursor's
     * observer has them.
     */
    private List<Uri> observe(Uri uri) {
        // notifyForDescendants is true, so changes to item URIs below the table URI are caught
        // too. With a null Handler, onChange runs on the notifying thread, so the list is filled
        // as soon as the call that changed the table returns.
        final List<Uri> changes = new ArrayList<>();
        resolver.registerContentObserver(uri, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri changed) {
                changes.add(changed);
            }
        });
        return changes;
    }
}
