package com.lannolix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lannolix.android.JobTest;
import com.lannolix.android.R;
import com.lannolix.android.ui.activity.ActivityUserInfo;
import com.lannolix.android.util.AppSettings;

import java.time.LocalDateTime;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

import backupservice.Store;

public class ActivityUserInfoTest extends JobTest {

    @Test
    public void accountInfoShowsTheAccountAndTheUsedSpaceAndRefreshesIt() {
        Activity activity = Robolectric.buildActivity(ActivityUserInfo.class, signIn()).setup().get();

        assertEquals(USER, text(activity, R.id.login_value));
        assertEquals("Demo", text(activity, R.id.fullname_value));
        assertEquals(USER, text(activity, R.id.email_value));
        assertEquals("10 GB", text(activity, R.id.accsize_value));
        // The used-space value may not be on screen right after setup(), so the test waits for it
        // instead of asserting at once.
        waitFor(() -> usedSpace().equals(text(activity, R.id.usedspace_value)));

        // 3 << 20 is 3,145,728 bytes, a 3 MB file for the same user, so the total the next query
        // reports grows by 3,072 KB.
        standIn.store().addFile(USER, "OFFICE-PC", "D:\\Projects\\big.bin", LocalDateTime.now(), new byte[3 << 20]);
        // Refresh asks again once five minutes have passed since the last answer.
        AppSettings.putLastUsedSpaceQuery(AppSettings.getLastUsedSpaceQuery() - 6 * 60 * 1000);
        // Moving the last query back 6 * 60 * 1000 = 360,000 ms puts it one minute past that
        // five-minute limit, so this click asks the service again.
        shadowOf(activity).clickMenuItem(R.id.refresh);
        waitFor(() -> usedSpace().equals(text(activity, R.id.usedspace_value)));
    }

    /** What the app shows for the space the stand-in holds, which it gives in whole KB. */
    private String usedSpace() {
        long bytes = standIn.store().files(USER).stream().mapToLong(Store.StoredFile::size).sum();
        // bytes / 1024 * 1024 drops the part below one KB: 3,146,000 bytes becomes 3,072 KB =
        // 3,145,728 bytes. byteCountToDisplaySize then turns that into a whole-unit string such as
        // "3 MB".
        return FileUtils.byteCountToDisplaySize(bytes / 1024 * 1024);
    }

    private static String text(Activity activity, int id) {
        // Looks the view up from the window's decor view, which holds the whole view hierarchy,
        // through the text(View, int) overload.
        return text(activity.getWindow().getDecorView(), id);
    }
}
