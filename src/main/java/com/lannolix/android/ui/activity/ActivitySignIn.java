/*
 * Runs sign-in and sign-up calls to the web service one at a time on a background thread, behind a
 * cancellable progress dialog. Each call's User or Throwable is packed into a Bundle with its task
 * id and run number. The Bundle goes to a ResultReceiver owned by a retained, view-less fragment.
 * That fragment drops results that are stale or cancelled and keeps the rest until it is resumed.
 * It then hands them to the current activity's onTaskResult. That method dismisses the dialog and
 * dispatches to the success or failure handler. A successful sign-in opens ActivityProtect and
 * closes this screen.
 */
package com.lannolix.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.exception.SosResultCodeException;
import com.lannolix.android.interfaces.AuthenticateStatusListener;
import com.lannolix.android.interfaces.IndeterminateProgressDialogListener;
import com.lannolix.android.model.User;
import com.lannolix.android.ui.dialog.FragmentDialogIndeterminateProgress;
import com.lannolix.android.ui.dialog.FragmentDialogIndeterminateProgress.IndeterminateProgressDialogParams;
import com.lannolix.android.ui.fragment.FragmentSignIn;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.util.ToastUtil;
import com.lannolix.android.ws.SosClientService;
import com.lannolix.android.ws.SosResultCode;
import com.lannolix.android.ws.client.ClientInfo;
import com.lannolix.android.ws.client.Enums;
import com.lannolix.android.ws.client.GetAccountInfoRequest;
import com.lannolix.android.ws.client.GetAccountInfoResult;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * The app's start: hosts the sign-in and sign-up forms and runs their requests in the background.
 */
public class ActivitySignIn extends ActivityBase implements AuthenticateStatusListener,
        IndeterminateProgressDialogListener {

    private static final String TAG_PROGRESS = "PROGRESS";
    /**
     * Bundle key of the run number, which tells results of an earlier run of the same task apart
     * from the current one.
     */
    private static final String EXTRA_RUN_ID = "EXTRA_RUN_ID";

    private FragmentSignIn mFragmentSignIn;
    private FragmentNoUI mFragmentNoUI;

    /**
     * A single background thread, so tasks run one after another in the order they were submitted.
     */
    private final ListeningExecutorService mExecutor =
            MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentManager fm = getSupportFragmentManager();
        // After a rotation, the retained fragment and the form are found by tag; creating new ones
        // would lose the awaited result or add a second form.
        mFragmentNoUI = (FragmentNoUI) fm.findFragmentByTag(FragmentNoUI.TAG);
        if (mFragmentNoUI == null) {
            mFragmentNoUI = new FragmentNoUI();
            fm.beginTransaction().add(mFragmentNoUI, FragmentNoUI.TAG).commit();
        }
        mFragmentSignIn = (FragmentSignIn) fm.findFragmentByTag(FragmentSignIn.TAG);
        if (mFragmentSignIn == null) {
            mFragmentSignIn = FragmentSignIn.newInstance();
            fm.beginTransaction().add(android.R.id.content, mFragmentSignIn, FragmentSignIn.TAG).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // shutdown still lets a submitted task finish; its result goes to the retained fragment's
        // receiver, not to this destroyed activity.
        mExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The form handles back first; only when it declines does the activity's default handling
        // run.
        if (!mFragmentSignIn.onBackPressed()) {
            super.onBackPressed();
        }
    }

    // AuthenticateStatusListener

    @Override
    public void onSignIn(final String user, final String password) {
        run(AppConstants.TASK_ID_SIGNIN, new Callable<User>() {
            @Override
            public User call() throws Exception {
                final GetAccountInfoRequest request = new GetAccountInfoRequest();
                request.UserName = user;
                request.Password = password;
                request.ClientInfo = new ClientInfo();
                request.ClientInfo.InstallationId = AppSettings.getInstallationId();
                request.ClientInfo.SystemName = AppSettings.get_General_DeviceName();
                final GetAccountInfoResult result;
                try {
                    result = new SosClientService().GetAccountInfo(request);
                } catch (Exception ex) {
                    // Any exception from the service call is wrapped, so the failure path always
                    // receives a SosResultCodeException.
                    throw new SosResultCodeException(ex);
                }
                final SosResultCode resultCode = SosResultCode.fromAccountInfoResultCode(result.Result);
                if (resultCode != SosResultCode.Success) {
                    throw new SosResultCodeException(resultCode);
                }
                final User signedIn = new User(result.AccountInfo, password);
                if (signedIn.accountStatus != Enums.UserAccountStatus.Active) {
                    // AccountIsCancelled, AccountIsExpired, AccountIsInactive...
                    throw new SosResultCodeException(SosResultCode.fromString("AccountIs" + signedIn.accountStatus));
                }
                signedIn.isAuthenticationPerformed = true;
                return signedIn;
            }
        });
    }

    @Override
    public void onSignInSucceeded(User user) {
        // The user becomes active and is stored as the last user. finish removes this screen, so
        // back from ActivityProtect does not return here.
        SosApplication.setActiveUser(user);
        AppSettings.putLastUser(user);
        startActivity(new Intent(this, ActivityProtect.class));
        finish();
    }

    @Override
    public void onSignInFailed(Throwable throwable) {
        ToastUtil.toastLong(throwable.getMessage());
    }

    @Override
    public void onSignUp(boolean isUltraSafe, final String licenseKey, final String fullName,
            final String email, final String password) {
        run(AppConstants.TASK_ID_SIGNUP, new Callable<User>() {
            @Override
            public User call() throws Exception {
                final SosResultCode resultCode;
                try {
                    final SosClientService service = new SosClientService();
                    // With no licence key a trial account is created; with one, the account comes
                    // from the partner key. Both answers end up as a SosResultCode.
                    if (TextUtils.isEmpty(licenseKey)) {
                        resultCode = SosResultCode.fromString(service.CreateTrialAccount(fullName, email, password,
                                email, AppConstants.CUSTOMER_TYPE_CODE, false, null, null,
                                AppConstants.REFERRAL_CODE, null, null).Code);
                    } else {
                        resultCode = SosResultCode.fromClientServiceResultCode(service.CreateAccountByPartnerLicenseKey(
                                fullName, email, password, email, null, licenseKey, null, false, null, null));
                    }
                } catch (Exception ex) {
                    throw new SosResultCodeException(ex);
                }
                if (resultCode != SosResultCode.Success) {
                    throw new SosResultCodeException(resultCode);
                }
                // The new user is built from the email and password alone; unlike sign-in,
                // isAuthenticationPerformed is not set here.
                return new User(email, password);
            }
        });
    }

    @Override
    public void onSignUpSucceeded(User activeUser) {
        SosApplication.setActiveUser(activeUser);
        // Sign-up stays on this screen; the form is told to finish its own flow.
        mFragmentSignIn.onSignUpComplete();
    }

    @Override
    public void onSignUpFailed(Throwable throwable) {
        ToastUtil.toastLong(throwable.getMessage());
    }

    // IndeterminateProgressDialogListener

    @Override
    public void onIndeterminateProgressDialogCanceled(int operation) {
        // Cancelling only forgets the awaited result; the background call itself keeps running.
        mFragmentNoUI.cancel(operation);
    }

    /**
     * Shows the progress of the task and runs it; its User or Throwable comes back through the
     * retained fragment, so a rotation loses nothing.
     */
    private void run(final int taskId, Callable<User> task) {
        // The task id and a new run number are recorded before submitting, so the receiver accepts
        // only this run's result.
        mFragmentNoUI.mPendingTaskId = taskId;
        // Example: a sign-in cancelled as run 1 and retried as run 2. If run 1's result arrives
        // later, it carries 1, not 2, and the receiver drops it.
        final int runId = ++mFragmentNoUI.mPendingRunId;
        FragmentDialogIndeterminateProgress.newInstance(new IndeterminateProgressDialogParams(taskId,
                getString(R.string.please_wait_ellipsis), true)).show(getSupportFragmentManager(), TAG_PROGRESS);
        // The receiver is taken from the retained fragment, not from this activity, so a result
        // that arrives after a rotation still reaches the current screen.
        final ResultReceiver receiver = mFragmentNoUI.mReceiver;
        // The callback runs directly on the executor thread; ResultReceiver posts onReceiveResult
        // to its Handler, created on the main thread with the fragment.
        Futures.addCallback(mExecutor.submit(task), new FutureCallback<User>() {
            @Override
            public void onSuccess(User user) {
                send(user);
            }

            @Override
            public void onFailure(Throwable t) {
                send(t);
            }

            private void send(Serializable result) {
                final Bundle resultData = new Bundle();
                resultData.putInt(AppConstants.EXTRA_TASK_ID, taskId);
                resultData.putInt(EXTRA_RUN_ID, runId);
                resultData.putSerializable(AppConstants.EXTRA_SERIALIZABLE, result);
                receiver.send(0, resultData);
            }
        }, MoreExecutors.directExecutor());
    }

    private void onTaskResult(int taskId, Serializable result) {
        // The dialog may already be gone, so null is allowed; dismissAllowingStateLoss does not
        // throw if the state was already saved.
        final DialogFragment progress = (DialogFragment) getSupportFragmentManager().findFragmentByTag(TAG_PROGRESS);
        if (progress != null) {
            progress.dismissAllowingStateLoss();
        }
        if (taskId == AppConstants.TASK_ID_SIGNIN) {
            if (result instanceof Throwable) {
                onSignInFailed((Throwable) result);
            } else {
                onSignInSucceeded((User) result);
            }
        } else if (result instanceof Throwable) {
            onSignUpFailed((Throwable) result);
        } else {
            onSignUpSucceeded((User) result);
        }
    }

    /**
     * Retained across configuration changes: holds a task's result until the activity is resumed.
     */
    public static class FragmentNoUI extends Fragment {
        private static final String TAG = FragmentNoUI.class.getName();

        private ActivitySignIn mActivity;
        private Bundle mPendingResult;
        /**
         * -1 means no result is awaited; cancel and delivery both reset it to this value.
         */
        private int mPendingTaskId = -1;
        private int mPendingRunId;

        private final ResultReceiver mReceiver = new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // The result of a cancelled task is dropped.
                if (resultData.getInt(AppConstants.EXTRA_TASK_ID) == mPendingTaskId
                        && resultData.getInt(EXTRA_RUN_ID) == mPendingRunId) {
                    mPendingResult = resultData;
                    deliverPendingResult();
                }
            }
        };

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained, so the fragment, its receiver and any held result survive recreation of
            // the activity.
            setRetainInstance(true);
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            // Attached again to each new activity, so delivery always calls the current one.
            mActivity = (ActivitySignIn) activity;
        }

        @Override
        public void onDetach() {
            super.onDetach();
            mActivity = null;
        }

        @Override
        public void onResume() {
            super.onResume();
            // A result that arrived while the screen was paused is handed over here.
            deliverPendingResult();
        }

        private void cancel(int taskId) {
            // Only a cancel for the awaited task clears it; a cancel for any other task id is
            // ignored.
            if (mPendingTaskId == taskId) {
                mPendingTaskId = -1;
                mPendingResult = null;
            }
        }

        private void deliverPendingResult() {
            // When not resumed, the result is kept until onResume. It is cleared before the call,
            // so each result is delivered once.
            if (mPendingResult != null && isResumed()) {
                final Bundle result = mPendingResult;
                mPendingResult = null;
                mPendingTaskId = -1;
                mActivity.onTaskResult(result.getInt(AppConstants.EXTRA_TASK_ID),
                        result.getSerializable(AppConstants.EXTRA_SERIALIZABLE));
            }
        }
    }
}
