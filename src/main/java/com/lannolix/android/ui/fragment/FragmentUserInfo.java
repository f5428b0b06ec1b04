/*
 * Displays the signed-in user's account details and used storage space, and defines the background
 * query that fetches that space. updateUI and updateUsedSpace fill text views found in
 * onCreateView, so they need the view to exist first. The refresh menu item asks the hosting
 * activity, which must implement UsedSpaceCallback, to start a new query. GetUsedSpaceTask calls
 * the web service with the active user's credentials and returns kilobytes.
 * GetUsedSpaceTaskCallback converts a success to bytes, or forwards the failure, through a
 * ResultReceiver.
 */
package com.lannolix.android.ui.fragment;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.FutureCallback;
import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.exception.SosResultCodeException;
import com.lannolix.android.interfaces.UsedSpaceCallback;
import com.lannolix.android.model.User;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.ws.SosClientService;
import com.lannolix.android.ws.SosResultCode;
import com.lannolix.android.ws.client.GetAccountUsedSpaceResponse;

import java.util.concurrent.Callable;

import org.apache.commons.io.FileUtils;

public class FragmentUserInfo extends Fragment {
    private static final String TAG = FragmentUserInfo.class.getName();

    private TextView mLoginValue, mFullNameValue, mEmailValue, mAccSizeValue,
            mUsedSpaceValue, mSignupDateValue;

    public FragmentUserInfo() {
        // The options menu is requested in the constructor so that onCreateOptionsMenu is called
        // and adds the refresh item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_info, container, false);
        mLoginValue = (TextView) rootView.findViewById(R.id.login_value);
        mFullNameValue = (TextView) rootView.findViewById(R.id.fullname_value);
        mEmailValue = (TextView) rootView.findViewById(R.id.email_value);
        mAccSizeValue = (TextView) rootView.findViewById(R.id.accsize_value);
        mUsedSpaceValue = (TextView) rootView.findViewById(R.id.usedspace_value);
        mSignupDateValue = (TextView) rootView.findViewById(R.id.signup_date_value);
        setupTwitter(rootView);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_account_info, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case R.id.refresh:
                //  Update the used space
                ((UsedSpaceCallback) getActivity()).onRequestUsedSpace();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void updateUI() {
        final User activeUser = SosApplication.getActiveUser();
        // Only an authenticated user's details are written; otherwise the views keep whatever text
        // they already had.
        if (activeUser.isAuthenticated()) {
            mLoginValue.setText(activeUser.userName);
            mFullNameValue.setText(activeUser.firstName);
            mEmailValue.setText(activeUser.email);
            // The size is stored in megabytes and scaled to bytes for display. For example, 500
            // becomes 524,288,000 bytes, which byteCountToDisplaySize renders as 500 MB.
            mAccSizeValue.setText(FileUtils
                    .byteCountToDisplaySize(activeUser.accountSizeInMB * 1024 * 1024));
            updateUsedSpace();
            mSignupDateValue.setText(DateFormat.getDateFormat(getActivity())
                    .format(activeUser.signupDate));
        }
    }

    public void updateUsedSpace() {
        // If the used space was queried before, update the value
        if (AppSettings.getLastUsedSpaceQuery() != 0) {
            mUsedSpaceValue.setText(FileUtils.byteCountToDisplaySize(AppSettings.getUsedSpace()));
        } else {
            mUsedSpaceValue.setText(getString(R.string.unknown));
        }
    }

    private void setupTwitter(View rootView) {
        TextView aboutTwitter = (TextView) rootView.findViewById(R.id.about_twitter);
        if (AppConstants.IsRebrandBuild) {
            aboutTwitter.setVisibility(View.GONE);
            return;
        }
        CharSequence text = getString(R.string.follow_us_on_twitter);
        URLSpan span = new URLSpan(getString(R.string.url_twitter));
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // The span covers the whole text. The LinkMovementMethod set below is what lets a tap on
        // the span open the URL.
        spannable.setSpan(span, 0, text.length(), 0);
        aboutTwitter.setText(spannable);
        aboutTwitter.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Callback for {@link GetUsedSpaceTask}
     */
    public static class GetUsedSpaceTaskCallback implements FutureCallback<Long> {
        /**
         * The receiver gets both outcomes; the callback holds no other state.
         */
        private final ResultReceiver mReceiver;

        public GetUsedSpaceTaskCallback(ResultReceiver receiver) {
            mReceiver = receiver;
        }

        @Override
        public void onSuccess(Long usedSpaceInKB) {
            // Example: 2,048 KB is sent as 2,097,152 bytes under the serializable key, tagged with
            // the used-space task id.
            Bundle resultData = new Bundle();
            resultData.putInt("com.lannolix.android.extra.TASK_ID", AppConstants.TASK_ID_USED_SPACE);
            resultData.putSerializable("com.lannolix.android.extra.SERIALIZABLE",
                    1024 * usedSpaceInKB);
            // The result code is 0 for success and failure alike, so the receiver tells them apart
            // by whether the serializable is a Long or a Throwable.
            mReceiver.send(0, resultData);
        }

        @Override
        public void onFailure(Throwable t) {
            Bundle resultData = new Bundle();
            resultData.putInt("com.lannolix.android.extra.TASK_ID", AppConstants.TASK_ID_USED_SPACE);
            resultData.putSerializable("com.lannolix.android.extra.SERIALIZABLE", t);
            mReceiver.send(0, resultData);
        }
    }

    /**
     * Get user's used space task
     */
    public static class GetUsedSpaceTask implements Callable<Long> {

        @Override
        public Long call() throws Exception {
            // Query
            final User activeUser = SosApplication.getActiveUser();
            GetAccountUsedSpaceResponse response = null;
            try {
                // Any exception from the web call is wrapped in SosResultCodeException, so both
                // failure paths of this task throw that one type.
                response = new SosClientService(AppConstants.WEB_REQUEST_TIMEOUT_LARGE).GetAccountUsedSpace(
                        activeUser.userName,
                        activeUser.password);
            } catch (Exception ex) {
                throw new SosResultCodeException(ex);
            }

            // The service's code is mapped to SosResultCode. Only Success returns the count, still
            // in kilobytes; any other code is thrown with the code attached.
            final SosResultCode resultCode =
                    SosResultCode.fromClientServiceResultCode(response.GetAccountUsedSpaceResult);
            if (resultCode == SosResultCode.Success) {
                return response.usedSpaceInKB;
            } else {
                throw new SosResultCodeException(resultCode);
            }
        }
    }
}
