/*
 * Checks that the application's onCreate makes the user last stored in settings the active user.
 */
package com.lannolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lannolix.android.model.User;
import com.lannolix.android.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SosApplicationTest {

    @Test
    public void nextStartLoadsTheStoredUser() {
        SosApplication application = (SosApplication) RuntimeEnvironment.getApplication();
        assertTrue(SosApplication.getContext() != null);

        AppSettings.putLastUser(new User("alice", "secret"));
        // onCreate is called a second time, after Robolectric's own start, so that it reads the
        // user just stored.
        application.onCreate();

        User user = SosApplication.getActiveUser();
        assertEquals("alice", user.userName);
        assertEquals("secret", user.password);
    }
}
