/*
 * Base class for the end-to-end tests. Before each test it wipes the app's static settings, user
 * and cache. It then starts a BackupServiceStandIn server from stubs/server/store.txt and stores
 * that server's address as the app's service address. The server is stopped after each test.
 * Subclasses drive the app through the static helpers, which rely on waitFor to pump Robolectric's
 * paused main looper while the app's network calls finish on other threads.
 */
package com.lannolix.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lannolix.android.ui.activity.ActivityRestoreOptions;
import com.lannolix.android.ui.activity.ActivitySignIn;
import com.lannolix.android.util.AppCache;
import com.lannolix.android.util.AppSettings;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import backupservice.BackupServiceStandIn;

/**
 * Base of the job tests: the app runs against the backup service stand-in (stubs/server) with its
 * shipped account.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static final String USER = "demo@example.com";
    protected static final String PASSWORD = "demo1234";

    protected BackupServiceStandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        // The app keeps its settings, user and cloud listings in statics, which outlive a test
        // under Robolectric.
        AppSettings.clearSharedPreferences();
        AppSettings.clearUserRelatedSettings();
        // Re-reads the active user from the just-cleared settings, so a sign-in from the previous
        // test does not carry over.
        SosApplication.setActiveUser(AppSettings.getLastUser());
        AppCache.clean();
        // Started before the address is stored, because the address is only known from the running
        // server.
        standIn = BackupServiceStandIn.start(0, Paths.get("stubs/server/store.txt"));
        AppSettings.put_General_ServiceAddress(standIn.address());
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    /** Runs the main looper until the condition holds; the app's calls finish on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Runs up to 1000 rounds of 10 ms, about ten seconds. The condition is checked before each
        // round, so a condition that already holds returns without idling the looper at all.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The next service the app starts; the app starts it from a worker thread, so this waits for it. */
    public static Intent startedService() {
        // Peeks first so the wait does not consume the intent; getNextStartedService then takes it
        // off the queue for the caller.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /** Signs in with the shipped account from the app's start; returns the screen it opens. */
    public static Intent signIn() {
        ActivitySignIn activity = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
        ((TextView) activity.findViewById(R.id.signin_login)).setText(USER);
        ((TextView) activity.findViewById(R.id.signin_password)).setText(PASSWORD);
        // The click starts sign-in away from the main thread, and the next activity is started
        // only after the server replies, hence the wait.
        activity.findViewById(R.id.signin_signin).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in from the app's start and shows the main screen it opens. */
    public static Activity showMainScreen() {
        Intent main = signIn();
        try {
            // Builds whichever activity class the sign-in intent names, and passes the intent so
            // the screen sees its extras.
            return Robolectric.buildActivity(Class.forName(main.getComponent().getClassName())
                    .asSubclass(Activity.class), main).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks the screen from the app's menu on another screen, and shows it. */
    public static <T extends Activity> T showFromMenu(Activity from, int item, Class<T> screen) {
        shadowOf(from).clickMenuItem(item);
        // The menu click only records an intent. Building the activity from that intent and
        // running setup is what shows the screen.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Picks "Download" in My Cloud, which asks for the restore options first, and confirms them
     * with the button given (R.id.btn_positive or R.id.btn_negative).
     */
    public static void downloadWithOptions(Activity cloud, int button) {
        shadowOf(cloud).clickMenuItem(R.id.download);
        // Order matters here. The options screen is built from the intent the menu click recorded,
        // and its button sets the result. That result is then handed back to My Cloud as if the
        // options screen had returned.
        Intent ask = shadowOf(cloud).getNextStartedActivity();
        Activity options = Robolectric.buildActivity(ActivityRestoreOptions.class, ask).setup().get();
        options.findViewById(button).performClick();
        shadowOf(cloud).receiveResult(ask, shadowOf(options).getResultCode(), null);
    }

    public static String text(View root, int id) {
        // Throws ClassCastException if the view with this id is not a TextView, and
        // NullPointerException if it is absent.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
