/*
 * Robolectric tests drive ActivityProtect through its category rows, its file browser, its media
 * and app lists, its upload button and its schedule screen. Each test first seeds device data:
 * media rows into the Media provider, APK files through the shadow package manager, and
 * zero-filled files under external storage. It then opens the screen and polls with waitFor,
 * because counts and lists load asynchronously. Results are read back from the backup set through
 * the content resolver, and from started intents, toasts, AppSettings and scheduled alarms. The
 * list helpers rebuild each row from the adapter and find it by its shown name, so clicks and
 * checks go by name rather than by position.
 */
package com.lannolix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.appcompat.widget.ActionMenuView;

import com.lannolix.android.JobTest;
import com.lannolix.android.R;
import com.lannolix.android.provider.SosContentProviderHelper.Backupset;
import com.lannolix.android.service.UploadService;
import com.lannolix.android.ui.activity.ActivityMyFavorites;
import com.lannolix.android.ui.activity.ActivityProtect;
import com.lannolix.android.ui.activity.ActivitySchedule;
import com.lannolix.android.util.AppSettings;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ActivityProtectTest extends JobTest {

    /**
     * The provider is registered under the "media" authority, which the MediaStore
     * EXTERNAL_CONTENT_URIs use, so both the inserts below and the activity's queries reach it.
     * Building it afresh before each test gives each test an empty table.
     */
    @Before
    public void putMediaStore() {
        Robolectric.buildContentProvider(Media.class).create("media");
    }

    @Test
    public void theCategoriesShowTheDevicesCountsAndSizesAndATickedOneStaysInTheBackupSet() throws IOException {
        addImage("b.jpg", 1 << 20, 2000);
        addImage("a.jpg", 2 << 20, 1000);
        addVideo("clip.mp4", 5 << 20, 1000);
        installApp("com.example.zebra", "Zebra", 3 << 10, 0);
        installApp("com.example.alpha", "alpha", 2 << 10, 0);
        installApp("com.example.system", "System", 7 << 10, ApplicationInfo.FLAG_SYSTEM);

        ActivityProtect protect = (ActivityProtect) showMainScreen();
        View root = protect.getWindow().getDecorView();
        // The apps are the test's two and the app itself.
        waitFor(() -> "2".equals(text(root, R.id.my_images_count)) && "1".equals(text(root, R.id.my_video_count))
                && "3".equals(text(root, R.id.my_apps_count)));
        // The two images are 1 << 20 + 2 << 20 bytes, so they show as "3 MB".
        assertEquals("3 MB", text(root, R.id.my_images_size));
        assertEquals("5 MB", text(root, R.id.my_video_size));
        assertEquals("0", text(root, R.id.my_music_count));
        assertEquals("0 bytes", text(root, R.id.my_music_size));
        long self = new File(protect.getApplicationInfo().sourceDir).length();
        // The expected text is formatted with the same FileUtils call, because the app's APK
        // length is not fixed. That call rounds down to whole units.
        assertEquals(FileUtils.byteCountToDisplaySize(self + (5 << 10)), text(root, R.id.my_apps_size));

        root.findViewById(R.id.my_images_check).performClick();
        root.findViewById(R.id.my_apps_check).performClick();
        // A second click on the apps check box removes the apps row again, so only the images and
        // music rows remain in the backup set.
        root.findViewById(R.id.my_apps_check).performClick();
        root.findViewById(R.id.my_music_check).performClick();
        // Rows come back in _id order, so images come first and music second. The type column is
        // read as a string.
        assertEquals(Arrays.asList("0", "2"), backupset("type"));
        assertTrue(root.findViewById(R.id.my_images).isSelected());
        assertFalse(root.findViewById(R.id.my_apps).isSelected());

        // The screen again, from another screen's menu.
        ActivityMyFavorites favorites = showFromMenu(protect, R.id.action_favorites, ActivityMyFavorites.class);
        View again = showFromMenu(favorites, R.id.action_protect, ActivityProtect.class).getWindow().getDecorView();
        // Idling runs the new instance's queued loading before its check boxes are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) again.findViewById(R.id.my_images_check)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.my_music_check)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.my_apps_check)).isChecked());
        // The new instance shows the music ticks as well. It restores them from stored state, not
        // from the first instance's views.
        assertTrue(again.findViewById(R.id.my_music).isSelected());
    }

    @Test
    public void aLocalFileOrFolderGoesIntoTheBackupSetButAFileInASelectedFolderDoesNot() throws IOException {
        write(new File(sdcard(), "Docs/a.txt"), 2048);
        write(new File(sdcard(), "Docs/b.txt"), 1024);
        write(new File(sdcard(), "notes.txt"), 1024);
        ActivityProtect protect = (ActivityProtect) showMainScreen();
        // The storage also holds the app's cache folder.
        String cache = protect.getExternalCacheDir().getName();
        protect.findViewById(R.id.my_files).performClick();
        waitForNames(protect, cache, "Docs", "notes.txt");
        row(protect, "Docs").findViewById(R.id.check).performClick();
        // Clicking a file's row, unlike a folder's row, adds the file to the backup set.
        click(protect, "notes.txt");
        click(protect, "Docs");
        waitForNames(protect, "a.txt", "b.txt");
        // a.txt lies inside the ticked Docs folder, so clicking it only raises a toast and adds no
        // row.
        click(protect, "a.txt");
        assertEquals(protect.getString(R.string.file_in_selected_folder), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(new File(sdcard(), "Docs").getPath(), new File(sdcard(), "notes.txt").getPath()),
                backupset("path"));

        // onBackPressed goes from Docs up to the storage root. The back key on the next line then
        // leaves the list altogether.
        protect.onBackPressed();
        waitForNames(protect, cache, "Docs", "notes.txt");
        pressBackKey(protect);
        // The two files inside the ticked folder are counted through it, alongside notes.txt.
        waitForFiles(protect, "3", "4 KB");

        // A fresh instance, built directly, shows the same totals and ticks, so both come from the
        // stored backup set.
        ActivityProtect again = Robolectric.buildActivity(ActivityProtect.class).setup().get();
        waitForFiles(again, "3", "4 KB");
        again.findViewById(R.id.my_files).performClick();
        waitForNames(again, cache, "Docs", "notes.txt");
        assertFalse(((CheckBox) row(again, cache).findViewById(R.id.check)).isChecked());
        assertTrue(((CheckBox) row(again, "Docs").findViewById(R.id.check)).isChecked());
        assertTrue(((CheckBox) row(again, "notes.txt").findViewById(R.id.check)).isChecked());
    }

    @Test
    public void selectNoneAtTheFileSystemRootEmptiesTheBackupSetsFiles() throws IOException {
        write(new File(sdcard(), "notes.txt"), 1024);
        ActivityProtect protect = (ActivityProtect) showMainScreen();
        protect.findViewById(R.id.my_files).performClick();
        waitFor(() -> names(protect).contains("notes.txt"));
        row(protect, "notes.txt").findViewById(R.id.check).performClick();
        assertEquals(1, backupset("path").size());
        pressBackKey(protect);

        // With the last path set to the separator, the browser opens at "/", whose listing the
        // test expects to hold "usr".
        AppSettings.putLastLocalPath(File.separator);
        protect.findViewById(R.id.my_files).performClick();
        waitFor(() -> names(protect).contains("usr"));
        assertTrue(pickActionItem(protect.getWindow().getDecorView(), R.id.select_none));
        // notes.txt lies below the root without being listed there, yet its row is removed as
        // well. Select none at the root therefore clears every path row.
        assertEquals(0, backupset("path").size());
    }

    @Test
    public void theMediaAndAppsListsShowTheDevicesItemsSortAndOpenOne() throws IOException {
        addImage("b.jpg", 2 << 10, 1000);
        addImage("a.jpg", 1 << 10, 2000);
        addVideo("b.mp4", 4 << 10, 1000);
        addVideo("a.mp4", 3 << 10, 2000);
        addMusic("a.mp3", "Song B", 6 << 10, 60000);
        // In every list the second item is the bigger one: 2 KB over 1 KB, 4 KB over 3 KB, and 6
        // KB over 5 KB. The music list shows titles, so "Song A" is b.mp3.
        addMusic("b.mp3", "Song A", 5 << 10, 120000);
        ActivityProtect protect = (ActivityProtect) showMainScreen();

        // Each entry holds the row to open, the two names in their first shown order, and the MIME
        // type that the view intent must carry.
        Object[][] lists = {
                { R.id.my_images, "a.jpg", "b.jpg", "image/*" },
                { R.id.my_video, "a.mp4", "b.mp4", "video/*" },
                { R.id.my_music, "Song A", "Song B", "audio/*" } };
        for (Object[] list : lists) {
            protect.findViewById((Integer) list[0]).performClick();
            waitForNames(protect, (String) list[1], (String) list[2]);
            click(protect, (String) list[1]);
            Intent view = shadowOf(protect).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(list[3], view.getType());
            // The opened item is handed to a viewer as a content URI under this provider
            // authority.
            assertEquals("backupandroid.mydata.dk.provider", view.getData().getAuthority());

            // By size, each list's last sort choice, descending: the bigger second item comes first.
            assertTrue(pickActionItem(protect.getWindow().getDecorView(), R.id.sort));
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
            // Position 3 is the size choice, clicked as both the position and the id argument.
            sort.getListView().performItemClick(null, 3, 3);
            sort.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            waitForNames(protect, (String) list[2], (String) list[1]);
            protect.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            // Going back returns to the category screen, so the next loop can click its row.
            assertTrue(protect.findViewById(R.id.my_files).isShown());
        }

        installApp("com.example.zebra", "Zebra", 3 << 10, 0);
        installApp("com.example.alpha", "alpha", 2 << 10, 0);
        // The apps are installed after the screen opened, and the list picks them up when it is
        // opened.
        installApp("com.example.system", "System", 7 << 10, ApplicationInfo.FLAG_SYSTEM);
        protect.findViewById(R.id.my_apps).performClick();
        // "alpha" comes before "Zebra", which plain string order would reverse, and the system
        // package is absent.
        waitForNames(protect, "alpha", protect.getString(R.string.app_name), "Zebra");
        assertEquals("1.0", text(row(protect, "alpha"), R.id.version));
        // Version "1.0" and "2 KB" come from installApp's versionName and the 2 << 10-byte APK
        // file.
        assertEquals("2 KB", text(row(protect, "alpha"), R.id.size));
        click(protect, "alpha");
        Intent details = shadowOf(protect).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // Tapping an app opens the system's app details screen for that package, not the app
        // itself.
        assertEquals("package:com.example.alpha", details.getDataString());
    }

    @Test
    public void backUpNowWithNothingChosenSaysSoAndWithAChoiceStartsTheUploadService() {
        ActivityProtect protect = (ActivityProtect) showMainScreen();
        protect.findViewById(R.id.btnStartUpload).performClick();
        assertEquals(protect.getString(R.string.empty_backupset), ShadowToast.getTextOfLatestToast());
        // With nothing ticked, no service is started at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        protect.findViewById(R.id.my_video_check).performClick();
        protect.findViewById(R.id.btnStartUpload).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadService.class.getName(), started.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, started.getIntExtra("com.lannolix.android.extra.EXTRA_UPLOAD_START_REASON", -1));
    }

    @Test
    public void theScheduleSavesItsDaysTimeAndChargingAndSetsTheAlarms() {
        ActivityProtect protect = (ActivityProtect) showMainScreen();
        protect.findViewById(R.id.btnSchedule).performClick();
        Intent intent = shadowOf(protect).getNextStartedActivity();
        ActivitySchedule schedule = Robolectric.buildActivity(ActivitySchedule.class, intent).setup().get();
        View root = schedule.getWindow().getDecorView();
        // The repeat row stays disabled until the schedule is switched on.
        assertFalse(root.findViewById(R.id.container_repeat).isEnabled());
        assertEquals(schedule.getString(R.string.every_day), text(root, R.id.days_of_week));

        root.findViewById(R.id.enable_schedule).performClick();
        assertTrue(root.findViewById(R.id.container_repeat).isEnabled());
        root.findViewById(R.id.container_repeat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int day : new int[] { 1, 3, 4, 5, 6 }) { // all but Monday and Wednesday
            days.getListView().performItemClick(null, day, day);
        }
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        root.findViewById(R.id.container_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(7, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        root.findViewById(R.id.start_backup_when_charging).performClick();
        assertEquals("Mon, Wed", text(root, R.id.days_of_week));
        // updateTime(7, 30) shows as "7:30 AM" in the test locale.
        assertEquals("7:30 AM", text(root, R.id.time));
        // The positive button saves the settings and finishes the screen, as the asserts below
        // check.
        root.findViewById(R.id.btn_positive).performClick();

        assertTrue(schedule.isFinishing());
        assertTrue(AppSettings.is_Sched_Enabled());
        assertEquals(0b101, AppSettings.get_Sched_DaysOfWeek());
        assertEquals(7, AppSettings.get_Sched_Hour());
        assertEquals(30, AppSettings.get_Sched_Minute());
        assertTrue(AppSettings.is_Sched_BackupWhenCharging());
        // AppSettings sets them through the context it first ran in, which is this test's app only
        // when no test ran before it.
        Context settings = ReflectionHelpers.getStaticField(AppSettings.class, "sContext");
        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms();
        // One alarm is set per chosen day, two for Monday and Wednesday. Each repeats every seven
        // days and starts UploadService.
        assertEquals(2, alarms.size());
        for (ScheduledAlarm alarm : alarms) {
            assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval);
            assertEquals(UploadService.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
    }

    /**
     * Stands in for the media store, which Robolectric lacks: images, video and audio in one table,
     * told apart by the second segment of their URIs.
     */
    public static class Media extends ContentProvider {
        /**
         * The database lives in memory, because SQLiteDatabase.create(null) gives one without a
         * file.
         */
        private SQLiteDatabase mDb;

        @Override
        public boolean onCreate() {
            mDb = SQLiteDatabase.create(null);
            // The kind column holds the URI's media type, so the three media kinds share one
            // table.
            mDb.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, kind TEXT, _data TEXT, _size INTEGER,"
                    + " _display_name TEXT, title TEXT, datetaken INTEGER, duration INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The caller's selection and its arguments are not used. Only the kind from the URI
            // filters the rows, while the projection and the sort order pass through.
            return mDb.query("media", projection, "kind=?", new String[] { uri.getPathSegments().get(1) }, null, null,
                    sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every row is stamped with the kind of the URI it was inserted through. The new row
            // id is appended to the URI that is returned.
            values.put("kind", uri.getPathSegments().get(1));
            return Uri.withAppendedPath(uri, String.valueOf(mDb.insert("media", null, values)));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Nothing is changed, and zero rows are reported.
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private static void addImage(String name, long size, long date) {
        // Images and video carry a datetaken value, while music carries a duration and a title
        // instead.
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/" + name, null, size, "datetaken", date);
    }

    private static void addVideo(String name, long size, long date) {
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/" + name, null, size, "datetaken", date);
    }

    private static void addMusic(String name, String title, long size, long duration) {
        addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/" + name, title, size, "duration", duration);
    }

    private static void addMedia(Uri uri, String path, String title, long size, String column, long value) {
        ContentValues values = new ContentValues();
        values.put("_data", new File(sdcard(), path).getPath());
        // The display name is only the file name, while _data holds the full path under external
        // storage.
        values.put("_display_name", new File(path).getName());
        values.put("title", title);
        values.put("_size", size);
        values.put(column, value);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    /**
     * The APK file is written at the given size, so its length is the app size the screen shows.
     * Flags such as FLAG_SYSTEM set how the app is treated.
     */
    private static void installApp(String packageName, String label, int size, int flags) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getFilesDir(), packageName + ".apk");
        write(apk, size);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** The device's external storage, a folder of its own in each test. */
    private static File sdcard() {
        return Environment.getExternalStorageDirectory();
    }

    private static void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        // This writes a zero-filled file of exactly size bytes and replaces any file already
        // there.
        Files.write(file.toPath(), new byte[size]);
    }

    /** The backup set's column, in the order of its rows. */
    private static List<String> backupset(String column) {
        List<String> values = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Backupset.CONTENT_URI, new String[] { column }, null, null, "_id")) {
            while (c.moveToNext()) {
                values.add(c.getString(0));
            }
        }
        return values;
    }

    /** Waits for the files row, which the main fragment refreshes once a second while it counts. */
    private static void waitForFiles(ActivityProtect protect, String count, String size) {
        View root = protect.getWindow().getDecorView();
        waitFor(() -> {
            // Each poll advances the main looper by one second, so one refresh runs before the
            // rows are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return count.equals(text(root, R.id.my_files_count)) && size.equals(text(root, R.id.my_files_size));
        });
    }

    /** Presses the back key, which ends the list's action mode before anything else, and so the list. */
    private static void pressBackKey(ActivityProtect protect) {
        View decor = protect.getWindow().getDecorView();
        // A full down and up pair is sent through the decor view, as a real key press would send
        // it.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(protect.findViewById(R.id.my_files).isShown());
    }

    /** Picks an item of the list's action mode menu, wherever the action mode shows it. */
    private static boolean pickActionItem(View view, int id) {
        if (view instanceof ActionMenuView && ((ActionMenuView) view).getMenu().findItem(id) != null) {
            return ((ActionMenuView) view).getMenu().performIdentifierAction(id, 0);
        }
        // The instanceof test in the loop condition skips views that have no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (pickActionItem(((ViewGroup) view).getChildAt(i), id)) {
                return true;
            }
        }
        return false;
    }

    private static void click(ActivityProtect protect, String name) {
        ListView list = protect.findViewById(android.R.id.list);
        int position = names(protect).indexOf(name);
        // The position comes from names, so the click lands on the row whose name text matches.
        list.performItemClick(row(protect, name), position, list.getItemIdAtPosition(position));
    }

    private static View row(ActivityProtect protect, String name) {
        return row(protect, names(protect).indexOf(name));
    }

    private static View row(ActivityProtect protect, int position) {
        ListView list = protect.findViewById(android.R.id.list);
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> names(ActivityProtect protect) {
        ListView list = protect.findViewById(android.R.id.list);
        List<String> names = new ArrayList<>();
        // When no list is shown, the result is empty, so waiting on names keeps polling.
        for (int i = 0; list != null && i < list.getCount(); i++) {
            names.add(text(row(protect, i), R.id.name));
        }
        return names;
    }

    private static void waitForNames(ActivityProtect protect, String... names) {
        // The names must match exactly and in order, so this also checks the sort order and that
        // no other item is shown.
        waitFor(() -> names(protect).equals(Arrays.asList(names)));
    }
}
