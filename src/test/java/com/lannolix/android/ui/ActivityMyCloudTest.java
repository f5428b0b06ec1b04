/*
 * Drives the My Cloud screen end to end under Robolectric: browsing systems and folders, refresh
 * and sort, the error shown for a saved path that no longer exists, favourites, and downloads with
 * their restore options. Every test reaches the screen through openMyCloud, which uses the main
 * screen's menu, or through openAt. The list is read by inflating each adapter row with row and
 * collecting its R.id.name text in names. Listings load asynchronously, so each step is followed
 * by waitFor or waitForNames before anything is asserted. Queued downloads are read back from the
 * Download content provider by queued, in _id order.
 */
package com.lannolix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannolix.android.JobTest;
import com.lannolix.android.R;
import com.lannolix.android.provider.SosContentProviderHelper.Download;
import com.lannolix.android.service.DownloadService;
import com.lannolix.android.ui.activity.ActivityCreateNewFolder;
import com.lannolix.android.ui.activity.ActivityDirectorySelector;
import com.lannolix.android.ui.activity.ActivityMyCloud;
import com.lannolix.android.ui.activity.ActivityMyFavorites;
import com.lannolix.android.ui.activity.ActivityRestoreOptions;
import com.lannolix.android.util.AppSettings;

import java.io.File;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ActivityMyCloudTest extends JobTest {

    @Test
    public void myCloudListsTheSystemsOpensFoldersShowsFilesAndGoesBackUp() {
        // The root listing shows one row per system on the account, in exactly this order.
        ActivityMyCloud cloud = openMyCloud().get();
        waitForNames(cloud, "Google Pixel 7", "OFFICE-PC");
        // open clicks the named row and waits until the list equals exactly the names that follow;
        // each line goes one level deeper: system, drive, then folders.
        open(cloud, "OFFICE-PC", "C:", "D:");
        open(cloud, "C:", "Users");
        open(cloud, "Users", "Demo");
        open(cloud, "Demo", "Documents", "Pictures");
        open(cloud, "Documents", "Letters", "Budget 2024.xlsx");
        // Row 1 is the spreadsheet and comes after the folder Letters, even though B sorts before
        // L, so folders are listed ahead of files.
        View budget = row(cloud, 1);
        assertEquals("18 KB", text(budget, R.id.size));
        assertEquals("5/2/24 6:04 PM", text(budget, R.id.date));

        // level_up goes to the parent of Documents, which is Demo, so Documents and Pictures are
        // listed again.
        cloud.findViewById(R.id.level_up).performClick();
        waitForNames(cloud, "Documents", "Pictures");
        // The breadcrumb: My Cloud, OFFICE-PC, C:, Users, Demo
        ((Spinner) cloud.findViewById(R.id.combo)).setSelection(2);
        // Index 2 of the breadcrumb is C:, so the list jumps straight to its one folder, Users,
        // and Demo is skipped.
        waitForNames(cloud, "Users");
        // Back from C: returns to OFFICE-PC's drives rather than to the Demo listing shown before
        // the jump, so back follows the folder tree, not the screens visited.
        cloud.onBackPressed();
        waitForNames(cloud, "C:", "D:");
        cloud.onBackPressed();
        waitForNames(cloud, "Google Pixel 7", "OFFICE-PC");
        // At the root there is no parent left, so back finishes the activity.
        cloud.onBackPressed();
        assertTrue(cloud.isFinishing());
    }

    @Test
    public void refreshShowsNewFilesAndSortOrdersThem() {
        // openAt waits for each name in turn and clicks it, which leaves the listing of
        // D:\Projects on OFFICE-PC.
        ActivityMyCloud cloud = openAt("OFFICE-PC", "D:", "Projects");
        waitForNames(cloud, "notes.md");
        // Files are added after the listing has loaded; 3 << 20 is 3,145,728 bytes (3 MB) and 2048
        // bytes is 2 KB, which gives the size sort a clear order.
        standIn.store().addFile(USER, "OFFICE-PC", "D:\\Projects\\big.bin", LocalDateTime.now(), new byte[3 << 20]);
        standIn.store().addFile(USER, "OFFICE-PC", "D:\\Projects\\todo.txt", LocalDateTime.now(), new byte[2048]);

        // The new files appear only after refresh, and the refreshed list comes back in name
        // order: b, n, t.
        shadowOf(cloud).clickMenuItem(R.id.refresh);
        waitForNames(cloud, "big.bin", "notes.md", "todo.txt");

        shadowOf(cloud).clickMenuItem(R.id.sort);
        shadowOf(Looper.getMainLooper()).idle();
        // The sort choice is shown as an AlertDialog; idling the main looper first lets it show,
        // so getLatestDialog returns it.
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        sort.getListView().performItemClick(null, 1, 1); // Size
        sort.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Descending
        shadowOf(Looper.getMainLooper()).idle();
        // Sorted by size, largest first: 3 MB, then 2 KB, then notes.md, which therefore has to be
        // smaller than 2 KB.
        assertEquals(Arrays.asList("big.bin", "todo.txt", "notes.md"), names(cloud));
    }

    @Test
    public void anUnknownFolderShowsTheServiceErrorAsTheEmptyText() {
        // My Cloud opens at the folder shown last, which the account no longer holds.
        AppSettings.putLastCloudPath("OFFICE-PC|E:");
        // The saved path is the system and its folders joined by '|'; My Cloud opens at this path
        // directly instead of at the root.
        ActivityMyCloud cloud = openMyCloud().get();
        String error = cloud.getString(R.string.err_InvalidFolderPath);
        // The empty-list text is looked up by id across the whole window and has to equal the
        // err_InvalidFolderPath string exactly.
        waitFor(() -> error.equals(text(cloud.getWindow().getDecorView(), 0x00ff0001)));
    }

    @Test
    public void aStarredFolderIsAFavouriteThatOpensInMyCloudAndIsRemoved() {
        ActivityController<ActivityMyCloud> controller = openMyCloud();
        ActivityMyCloud cloud = controller.get();
        waitForNames(cloud, "Google Pixel 7", "OFFICE-PC");
        open(cloud, "OFFICE-PC", "C:", "D:");
        open(cloud, "D:", "Projects");
        // The star shows whether the folder being listed is a favourite, and at this point that
        // folder is D:.
        CheckBox star = cloud.findViewById(R.id.star);
        star.performClick();
        cloud.onBackPressed();
        waitForNames(cloud, "C:", "D:");
        // The same CheckBox now belongs to OFFICE-PC, which is not starred, so it reads unchecked:
        // the star follows the current folder.
        assertFalse(star.isChecked());

        ActivityMyFavorites favorites = openFavorites(cloud);
        ListView list = favorites.findViewById(android.R.id.list);
        waitFor(() -> list.getCount() == 1);
        View favorite = list.getAdapter().getView(0, null, list);
        // The favourite row splits the path into the folder name and the system in brackets with a
        // trailing space.
        assertEquals("D:", text(favorite, R.id.folder));
        assertEquals("[OFFICE-PC] ", text(favorite, R.id.path));
        list.performItemClick(favorite, 0, list.getItemIdAtPosition(0));
        // Choosing a favourite closes the favourites screen and starts My Cloud again; newIntent
        // hands that intent to the running cloud activity instead of building a new one.
        assertTrue(favorites.isFinishing());
        controller.newIntent(shadowOf(favorites).getNextStartedActivity());
        waitForNames(cloud, "Projects");
        // Because D: is stored as a favourite, the star is checked again when D: is listed.
        assertTrue(star.isChecked());

        favorites = openFavorites(cloud);
        ListView list2 = favorites.findViewById(android.R.id.list);
        waitFor(() -> list2.getCount() == 1);
        // remove on the row deletes the favourite without opening it, and the list then has to
        // empty.
        list2.getAdapter().getView(0, null, list2).findViewById(R.id.remove).performClick();
        waitFor(() -> list2.getCount() == 0);
    }

    @Test
    public void downloadAsksForTheOptionsUntilToldNotToAndQueuesTheSelectedFiles() {
        ActivityMyCloud cloud = openAt("OFFICE-PC", "D:", "Projects");
        waitForNames(cloud, "notes.md");
        // select ticks the row's check box, and download works on the ticked rows.
        select(cloud, 0);
        // Cancelled options queue nothing.
        downloadWithOptions(cloud, R.id.btn_negative);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, queued().size());

        // While ask_always is still on, download first starts ActivityRestoreOptions; the test
        // builds that screen from the intent and passes its result back by hand.
        shadowOf(cloud).clickMenuItem(R.id.download);
        Intent ask = shadowOf(cloud).getNextStartedActivity();
        Activity options = Robolectric.buildActivity(ActivityRestoreOptions.class, ask).setup().get();
        ((CheckBox) options.findViewById(R.id.ask_always)).setChecked(false);
        // Unticking ask_always before confirming is what keeps later downloads from asking again.
        options.findViewById(R.id.btn_positive).performClick();
        shadowOf(cloud).receiveResult(ask, shadowOf(options).getResultCode(), null);
        File downloads = AppSettings.get_Restore_DefaultDir();
        // With the default options the local path mirrors the cloud path: the system, then the
        // drive without its colon, then the folders, all under the default restore folder.
        String notes = new File(downloads, "OFFICE-PC/D/Projects/notes.md").getPath();
        waitFor(() -> queued().size() == 1);
        assertEquals(Arrays.asList(notes), queued());
        // Queuing a download also starts DownloadService.
        assertEquals(DownloadService.class.getName(), startedService().getComponent().getClassName());

        // No longer asked: the next download queues straight away.
        select(cloud, 0);
        shadowOf(cloud).clickMenuItem(R.id.download);
        // No options screen is started this time, so getNextStartedActivity returns null.
        assertNull(shadowOf(cloud).getNextStartedActivity());
        waitFor(() -> queued().size() == 2);
    }

    @Test
    public void theRestoreOptionsFolderIsPickedOrCreatedAndTheDownloadGoesThere() {
        File downloads = AppSettings.get_Restore_DefaultDir();
        // The restore folder has to exist so the picker can list it and the new folder can be
        // created inside it.
        downloads.mkdirs();
        ActivityMyCloud cloud = openAt("OFFICE-PC", "D:", "Projects");
        waitForNames(cloud, "notes.md");
        select(cloud, 0);
        shadowOf(cloud).clickMenuItem(R.id.download);
        Intent ask = shadowOf(cloud).getNextStartedActivity();
        Activity options = Robolectric.buildActivity(ActivityRestoreOptions.class, ask).setup().get();
        // The options screen starts at the current default restore folder.
        assertEquals(downloads.getPath(), text(options.getWindow().getDecorView(), R.id.restore_dir));

        options.findViewById(R.id.container_restore_dir).performClick();
        Intent pick = shadowOf(options).getNextStartedActivity();
        ActivityDirectorySelector picker = Robolectric.buildActivity(ActivityDirectorySelector.class, pick).setup().get();
        View select = picker.findViewById(R.id.select_folder);
        waitFor(select::isEnabled);

        picker.findViewById(R.id.new_folder).performClick();
        Intent create = shadowOf(picker).getNextStartedActivity();
        ActivityCreateNewFolder newFolder = Robolectric.buildActivity(ActivityCreateNewFolder.class, create).setup().get();
        TextView name = newFolder.findViewById(R.id.folder_name);
        // Old:Files is refused: the field shows folder_name_validation_msg and the screen stays
        // open.
        name.setText("Old:Files");
        newFolder.findViewById(R.id.btn_positive).performClick();
        assertEquals(newFolder.getString(R.string.folder_name_validation_msg), name.getError().toString());
        assertFalse(newFolder.isFinishing());
        name.setText("Restored");
        newFolder.findViewById(R.id.btn_positive).performClick();
        assertTrue(newFolder.isFinishing());
        // The valid name is created on disk right away and is the only entry in the restore
        // folder.
        assertEquals(Arrays.asList("Restored"), Arrays.asList(downloads.list()));

        // Passing the create result back makes the picker list again, now showing the one folder,
        // Restored.
        shadowOf(picker).receiveResult(create, shadowOf(newFolder).getResultCode(), null);
        ListView folders = picker.findViewById(android.R.id.list);
        waitFor(() -> folders.getCount() == 1 && select.isEnabled());
        // Clicking the folder enters it; Restored is empty, so the count drops to zero, and select
        // then picks Restored.
        folders.performItemClick(null, 0, folders.getItemIdAtPosition(0));
        waitFor(() -> folders.getCount() == 0 && select.isEnabled());
        select.performClick();
        // The picker's result intent carries the chosen folder back to the options screen.
        shadowOf(options).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ((CheckBox) options.findViewById(R.id.keep_structure)).setChecked(false);
        // With keep_structure off, the file goes straight into the chosen folder without the
        // OFFICE-PC/D/Projects subfolders.
        options.findViewById(R.id.btn_positive).performClick();
        shadowOf(cloud).receiveResult(ask, shadowOf(options).getResultCode(), null);
        File restored = new File(downloads, "Restored");
        // Confirming the options also saves the chosen folder as the new default restore folder.
        assertEquals(restored, AppSettings.get_Restore_DefaultDir());
        waitFor(() -> queued().size() == 1);
        assertEquals(Arrays.asList(new File(restored, "notes.md").getPath()), queued());
    }

    @Test
    public void twoFilesWhosePathsHaveTheSameHashCodeAreBothQueued() {
        // "Aa" and "BB" have the same String hash code.
        standIn.store().addFile(USER, "OFFICE-PC", "D:\\Pair\\Aa.txt", LocalDateTime.now(), new byte[1024]);
        standIn.store().addFile(USER, "OFFICE-PC", "D:\\Pair\\BB.txt", LocalDateTime.now(), new byte[1024]);
        // 'A'*31+'a' = 65*31+97 = 2112 and 'B'*31+'B' = 66*31+66 = 2112, so the two full paths,
        // which share their prefix and suffix, hash alike; both must still be queued as two rows.
        ActivityMyCloud cloud = openAt("OFFICE-PC", "D:", "Pair");
        waitForNames(cloud, "Aa.txt", "BB.txt");
        select(cloud, 0);
        select(cloud, 1);
        downloadWithOptions(cloud, R.id.btn_positive);
        waitFor(() -> queued().size() == 2);
    }

    /** Opens My Cloud from the main screen's menu. */
    private static ActivityController<ActivityMyCloud> openMyCloud() {
        Activity main = showMainScreen();
        shadowOf(main).clickMenuItem(R.id.action_my_cloud);
        // setup takes the activity built from the intent the menu started through create, start
        // and resume.
        return Robolectric.buildActivity(ActivityMyCloud.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Opens My Cloud and the given system and folders, one after the other. */
    private static ActivityMyCloud openAt(String... path) {
        ActivityMyCloud cloud = openMyCloud().get();
        for (String name : path) {
            // Each name is waited for before it is clicked, because the previous click loads the
            // next listing asynchronously.
            waitFor(() -> names(cloud).contains(name));
            open(cloud, name);
        }
        return cloud;
    }

    private static ActivityMyFavorites openFavorites(Activity from) {
        shadowOf(from).clickMenuItem(R.id.action_favorites);
        return Robolectric.buildActivity(ActivityMyFavorites.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Clicks the row of that name and waits for the listing it opens. */
    private static void open(Activity cloud, String name, String... listing) {
        // Rows are found by their displayed name, so if two rows share a name the first one is
        // used.
        int position = names(cloud).indexOf(name);
        ListView list = cloud.findViewById(android.R.id.list);
        // performItemClick is given a freshly inflated row view, so it does not depend on the list
        // having laid out its children.
        list.performItemClick(row(cloud, position), position, list.getItemIdAtPosition(position));
        if (listing.length > 0) {
            waitForNames(cloud, listing);
        }
    }

    private static void select(Activity cloud, int position) {
        row(cloud, position).findViewById(R.id.check).performClick();
    }

    private static View row(Activity cloud, int position) {
        ListView list = cloud.findViewById(android.R.id.list);
        // getView with no convertView inflates a new row on every call, so its texts follow the
        // adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> names(Activity cloud) {
        ListView list = cloud.findViewById(android.R.id.list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(text(row(cloud, i), R.id.name));
        }
        return names;
    }

    private static void waitForNames(Activity cloud, String... names) {
        // Passes only when the list matches the names exactly, in order, with no extra rows.
        waitFor(() -> names(cloud).equals(Arrays.asList(names)));
    }

    private static List<String> queued() {
        List<String> paths = new ArrayList<>();
        // Takes the local_path of every Download row, ordered by _id so the earliest queued row
        // comes first.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Download.CONTENT_URI, new String[] { "local_path" }, null, null, "_id")) {
            while (c.moveToNext()) {
                paths.add(c.getString(0));
            }
        }
        return paths;
    }
}
