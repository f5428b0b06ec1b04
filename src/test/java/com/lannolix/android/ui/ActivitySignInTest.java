/*
 * Robolectric tests of ActivitySignIn, running against the service that JobTest sets up. They
 * cover a successful sign-in, a wrong password, a cancelled attempt followed by a retry, a
 * username rejected before sending, the automatic sign-in of a stored user, and sign-up. Each test
 * fills the form fields and clicks, then waits for the asynchronous outcome. That outcome is an
 * intent starting ActivityProtect, a toast, or the user stored in SosApplication and AppSettings.
 */
package com.lannolix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lannolix.android.JobTest;
import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.model.User;
import com.lannolix.android.ui.activity.ActivityProtect;
import com.lannolix.android.ui.activity.ActivitySignIn;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ActivitySignInTest extends JobTest {

    @Test
    public void signInOpensTheMainScreenAndStoresTheUser() {
        Intent next = signIn();

        assertEquals(ActivityProtect.class.getName(), next.getComponent().getClassName());
        // A successful sign-in sets the active user in the application. It also keeps the user
        // name and password in AppSettings for the next start.
        assertEquals(USER, SosApplication.getActiveUser().userName);
        assertEquals(USER, AppSettings.getLastUser().userName);
        assertEquals(PASSWORD, AppSettings.getLastUser().password);
    }

    @Test
    public void aWrongPasswordShowsTheServiceMessageAndKeepsTheForm() {
        ActivitySignIn activity = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
        ((TextView) activity.findViewById(R.id.signin_login)).setText(USER);
        ((TextView) activity.findViewById(R.id.signin_password)).setText("wrong123");
        // "wrong123" differs from PASSWORD, so the service rejects the attempt.
        activity.findViewById(R.id.signin_signin).performClick();

        String message = activity.getString(R.string.err_InvalidUserNameOrPassword);
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // After the error toast the sign-in form is still shown, and no activity is started.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signin).getVisibility());
    }

    @Test
    public void aSignInCancelledAndRetriedShowsTheRetrysResult() {
        ActivitySignIn activity = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
        ((TextView) activity.findViewById(R.id.signin_login)).setText(USER);
        ((TextView) activity.findViewById(R.id.signin_password)).setText("wrong123");
        activity.findViewById(R.id.signin_signin).performClick();
        // As the progress dialog's cancel does.
        activity.onIndeterminateProgressDialogCanceled(AppConstants.TASK_ID_SIGNIN);
        ((TextView) activity.findViewById(R.id.signin_password)).setText(PASSWORD);
        // The retry, with the right password, must be the result that reaches the screen: the next
        // activity starts.
        activity.findViewById(R.id.signin_signin).performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInvalidUserNameSetsTheFieldErrorAndSendsNothing() {
        ActivitySignIn activity = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
        TextView login = activity.findViewById(R.id.signin_login);
        // "a!" fails the field's validation, so the error is set on the field itself.
        login.setText("a!");
        ((TextView) activity.findViewById(R.id.signin_password)).setText(PASSWORD);
        activity.findViewById(R.id.signin_signin).performClick();

        assertEquals(activity.getString(R.string.signin_username_validation_msg), login.getError().toString());
        // No progress fragment is added, which shows that no request was started.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PROGRESS"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aStoredUserSignsInByItselfOnTheNextStart() {
        // Storing the user and rerunning the application's onCreate mimic a fresh start with a
        // remembered user. The activity then signs in without any input.
        AppSettings.putLastUser(new User(USER, PASSWORD));
        ((SosApplication) RuntimeEnvironment.getApplication()).onCreate();

        ActivitySignIn activity = Robolectric.buildActivity(ActivitySignIn.class).setup().get();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ActivityProtect.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpCreatesTheAccountAndSignsIn() {
        // The static flag is restored in the finally block, so later tests in the same process see
        // sign-up turned off again.
        AppConstants.IsAllowSignUp = true;
        try {
            ActivitySignIn activity = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
            activity.findViewById(R.id.signin_signup).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.signup).getVisibility());
            ((TextView) activity.findViewById(R.id.signup_fullname)).setText("New User");
            ((TextView) activity.findViewById(R.id.signup_email)).setText("new@example.com");
            ((TextView) activity.findViewById(R.id.signup_password)).setText("secret99");
            ((TextView) activity.findViewById(R.id.signup_confirm_password)).setText("secret99");
            activity.findViewById(R.id.signup_signup).performClick();

            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // The account now exists in standIn's store, and it is also stored as the last user.
            assertNotNull(standIn.store().account("new@example.com"));
            assertEquals("new@example.com", AppSettings.getLastUser().userName);
        } finally {
            AppConstants.IsAllowSignUp = false;
        }
    }
}
