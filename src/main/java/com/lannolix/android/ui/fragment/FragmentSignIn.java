/*
 * Shows a sign-in form and a sign-up form in one layout and switches between them by making one
 * container GONE and the other VISIBLE. Each form checks its fields through their custom
 * validators and then checks network connectivity. It then hands the entered text to the hosting
 * activity, which must implement AuthenticateStatusListener. Credentials of the application's
 * active user prefill the sign-in form. When such a user exists, the first resume after a fresh
 * creation signs in automatically. Which form was showing survives recreation through the saved
 * instance state.
 */
package com.lannolix.android.ui.fragment;

import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.fragment.app.Fragment;

import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.interfaces.AuthenticateStatusListener;
import com.lannolix.android.model.User;
import com.lannolix.android.ui.widget.EditTextWithValidation;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.NetworkConnectivityListener;
import com.lannolix.android.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FragmentSignIn extends Fragment {
    public static final String TAG = FragmentSignIn.class.getName();
    /**
     * Bundle key under which onSaveInstanceState records whether the sign-up form was showing;
     * onCreateView reads it back to restore that form.
     */
    private static final String SIGNUP_VISIBLE = "SIGNUP_VISIBLE";

    private EditTextWithValidation mSigninLogin;
    private EditTextWithValidation mSigninPassword;
    private EditTextWithValidation mSignupLicenseKey;
    private EditTextWithValidation mSignupFullName;
    private EditTextWithValidation mSignupEmail;
    private EditTextWithValidation mSignupConfirmPassword;
    private EditTextWithValidation mSignupPassword;

    private View mSignin, mSignup;
    private Button mBtnLogin, mBtnCreateAccount;
    private View mBoxSignup;
    /**
     * True from a view creation without saved state until the first onPause. onResume checks it,
     * so automatic sign-in runs at most once per fresh creation and not after rotation or a return
     * from the background.
     */
    private boolean mIsFirstLaunch;

    public static FragmentSignIn newInstance() {
        return new FragmentSignIn();
    }

    public FragmentSignIn() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mSignup is assigned only in onCreateView, so the flag is written only while a view
        // exists. Without a view nothing is stored, and the restore falls back to the sign-in
        // form.
        if (getView() != null) {
            outState.putBoolean(SIGNUP_VISIBLE, mSignup.getVisibility() == View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_signin, container, false);
        final User activeUser = SosApplication.getActiveUser();
        mIsFirstLaunch = savedInstanceState == null;
        mSignin = rootView.findViewById(R.id.signin);
        // Setup Sign in form view
        mSigninLogin = (EditTextWithValidation) rootView.findViewById(R.id.signin_login);
        mSigninLogin.getCustomValidator().setValidationRules("[a-zA-Z0-9._@-]{3,50}",
                R.string.signin_username_validation_msg, false);
        // A stored user fills in the login and locks the field, because setEnabled receives
        // isEmpty(). With no stored user the field stays editable.
        mSigninLogin.setText(activeUser.userName);
        mSigninLogin.setEnabled(activeUser.isEmpty());
        mSigninPassword = (EditTextWithValidation) rootView.findViewById(R.id.signin_password);
        mSigninPassword.getCustomValidator().setValidationRules("[a-zA-Z0-9!@#$%^&*()]{6,20}",
                R.string.signin_password_validation_msg, false);
        mSigninPassword.setText(activeUser.password);
        // Done on the keyboard clicks the login button, so it takes the same validation path as a
        // tap. mBtnLogin is assigned further down, but the listener can only fire after
        // onCreateView has returned.
        mSigninPassword.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mBtnLogin.performClick();
                    return true;
                }
                return false;
            }
        });
        TextView tvForgotPassword = (TextView) rootView.findViewById(R.id.forgot_password);
        // ".+" matches the whole text of the view, so the entire forgot-password label becomes a
        // single link.
        Pattern patternForgotPassword = Pattern.compile(".+");
        String scheme = getString(R.string.url_request_password);
        // Returning an empty string drops the matched text from the link, so Linkify falls back to
        // the scheme argument alone. Each link's target is then exactly the given URL resource
        // rather than that URL with the visible words appended.
        Linkify.TransformFilter emptyTransformFilter = new Linkify.TransformFilter() {
            public String transformUrl(final Matcher match, String url) {
                return "";
            }
        };
        Linkify.addLinks(tvForgotPassword, patternForgotPassword, scheme,
                null, emptyTransformFilter);
        TextView tvTerms = (TextView) rootView.findViewById(R.id.terms_and_privacy);
        tvTerms.setText(getString(R.string.terms_of_use_and_privacy_policy,
                getString(R.string.terms_of_use), getString(R.string.privacy_policy)));
        // The link patterns are built from the same strings that were formatted into the text, so
        // each phrase matches itself and gets its own URL.
        Pattern patternTermsOfUse = Pattern.compile("(" + getString(R.string.terms_of_use) + ")");
        Linkify.addLinks(tvTerms, patternTermsOfUse, getString(R.string.url_terms_of_use),
                null, emptyTransformFilter);
        Pattern patternPrivacyPolicy = Pattern.compile("(" + getString(R.string.privacy_policy)
                + ")");
        Linkify.addLinks(tvTerms, patternPrivacyPolicy, getString(R.string.url_privacy),
                null, emptyTransformFilter);
        mBtnLogin = (Button) rootView.findViewById(R.id.signin_signin);
        mBtnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                authenticate();
            }
        });
        ((Button) rootView.findViewById(R.id.signin_signup)).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mSignin.setVisibility(View.GONE);
                        mSignup.setVisibility(View.VISIBLE);
                    }
                });
        mBoxSignup = rootView.findViewById(R.id.signin_box_signup);
        // The sign-up entry box appears only when the build constants allow sign-up and no user is
        // stored.
        mBoxSignup.setVisibility(AppConstants.IsAllowSignUp && activeUser.isEmpty() ?
                View.VISIBLE : View.GONE);
        // Setup Sign up form view
        mSignup = rootView.findViewById(R.id.signup);
        mSignupLicenseKey = (EditTextWithValidation) rootView
                .findViewById(R.id.signup_license_key);
        // No pattern is given for the license key. The third argument is true exactly when the key
        // is not mandatory, the same flag that picks the hint and intro text below.
        mSignupLicenseKey.getCustomValidator().setValidationRules(
                null, R.string.licensekey_validation_msg,
                !AppConstants.IsLicenseKeyMandatory);
        TextView tvSignUpIntro = (TextView) rootView.findViewById(R.id.signup_intro);
        // Three cases apply: key mandatory, key optional, or the key field hidden entirely when
        // accounts are not created through a license key.
        if (AppConstants.IsCreateAccountViaLicenseKey) {
            if (AppConstants.IsLicenseKeyMandatory) {
                mSignupLicenseKey.setHint(R.string.license_key);
                tvSignUpIntro.setText(R.string.signup_intro_license_key_mandatory);
            } else {
                mSignupLicenseKey.setHint(R.string.licensekey_optional);
                tvSignUpIntro.setText(R.string.signup_intro_license_key_optional);
            }
        } else {
            mSignupLicenseKey.setVisibility(View.GONE);
            tvSignUpIntro.setText(R.string.signup_intro);
        }
        mSignupFullName = (EditTextWithValidation) rootView.findViewById(R.id.signup_fullname);
        mSignupFullName.getCustomValidator().setValidationRules("[a-zA-Z0-9 _.`'-]{2,30}",
                R.string.your_name_validation_msg,
                false);
        mSignupEmail = (EditTextWithValidation) rootView.findViewById(R.id.signup_email);
        mSignupEmail.getCustomValidator().setValidationRules(
                "[a-zA-Z0-9_-]+(?:\\.[a-zA-Z0-9_-]+)*@[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9_-]+)*\\.(?:[a-zA-Z]{2,})",
                R.string.email_answer_validation_msg, false);
        // Besides the pattern, the email length is bounded between 0 and EMAIL_MAX_LENGTH.
        mSignupEmail.getCustomValidator().setValidLength(0, AppConstants.EMAIL_MAX_LENGTH);
        mSignupPassword = (EditTextWithValidation) rootView
                .findViewById(R.id.signup_password);
        mSignupPassword.getCustomValidator().setValidationRules(
                "[a-zA-Z0-9!@#$%^&*()]{6,20}",
                R.string.password_validation_msg, false);
        mSignupConfirmPassword = (EditTextWithValidation) rootView
                .findViewById(R.id.signup_confirm_password);
        // The confirmation field has no pattern of its own. It is tied to mSignupPassword, with
        // password_mismatch as the message for a difference.
        mSignupConfirmPassword.getCustomValidator().setAllowEmpty(true);
        mSignupConfirmPassword.getCustomValidator().shouldMatch(
                mSignupPassword, R.string.password_mismatch);
        mSignupConfirmPassword.getCustomValidator().setValidationErrorMsgId(
                R.string.password_validation_msg);
        // Done here clicks the create-account button, so the keyboard and the button share one
        // validation path.
        mSignupConfirmPassword
                .setOnEditorActionListener(new OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                            KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            mBtnCreateAccount.performClick();
                            return true;
                        }
                        return false;
                    }
                });
        mBtnCreateAccount = (Button) rootView
                .findViewById(R.id.signup_signup);
        mBtnCreateAccount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                createAccount();
            }
        });
        ((Button) rootView.findViewById(R.id.signup_cancel)).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mSignup.setVisibility(View.GONE);
                        mSignin.setVisibility(View.VISIBLE);
                    }
                });
        // Handle Sign up visibility at startup
        if (savedInstanceState != null
                && savedInstanceState.getBoolean(SIGNUP_VISIBLE, false)) {
            mSignin.setVisibility(View.GONE);
            mSignup.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so a later resume of this same instance does not sign in again.
        mIsFirstLaunch = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        final User activeUser = SosApplication.getActiveUser();
        // Auto log-in on first launch if the sign in details have been retrieved
        if (mIsFirstLaunch && !activeUser.isEmpty()) {
            authenticate();
        }
    }

    /**
     * Returns true when it consumed the back press by leaving the sign-up form for sign-in; false
     * lets the caller handle the press.
     */
    public boolean onBackPressed() {
        if (mSignup.getVisibility() == View.VISIBLE) {
            mSignup.setVisibility(View.GONE);
            mSignin.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Called after a sign-up succeeds. It returns to sign-in, refills both fields from the active
     * user, and hides the sign-up box once a user exists. It then signs in with those credentials.
     */
    public void onSignUpComplete() {
        mSignup.setVisibility(View.GONE);
        mSignin.setVisibility(View.VISIBLE);
        final User activeUser = SosApplication.getActiveUser();
        mSigninLogin.setText(activeUser.userName);
        mSigninPassword.setText(activeUser.password);
        mBoxSignup.setVisibility(activeUser.isEmpty() ? View.VISIBLE
                : View.GONE);
        authenticate();
    }

    /**
     * The && short-circuits, so the password is validated only after the login passes. When both
     * pass and the network is up, the raw texts go to the activity; offline, a long toast appears
     * and nothing is sent.
     */
    private void authenticate() {
        if (mSigninLogin.getCustomValidator().validate()
                && mSigninPassword.getCustomValidator().validate()) {
            if (!NetworkConnectivityListener.getInstance().isConnected()) {
                ToastUtil.toastLong(getString(R.string.network_is_unavailable));
            } else {
                getAuthListener().onSignIn(mSigninLogin.getText().toString(),
                        mSigninPassword.getText().toString());
            }
        }
    }

    private void createAccount() {
        // Fields are validated in form order, and the chain stops at the first failure. The first
        // onSignUp argument is always false from this form.
        if (mSignupLicenseKey.getCustomValidator().validate()
                && mSignupFullName.getCustomValidator().validate()
                && mSignupEmail.getCustomValidator().validate()
                && mSignupPassword.getCustomValidator().validate()
                && mSignupConfirmPassword.getCustomValidator().validate()) {
            if (!NetworkConnectivityListener.getInstance().isConnected()) {
                ToastUtil.toastLong(getString(R.string.network_is_unavailable));
            } else {
                Log.d(TAG, "createAccount()");
                getAuthListener().onSignUp(false,
                        mSignupLicenseKey.getText().toString(),
                        mSignupFullName.getText().toString(),
                        mSignupEmail.getText().toString(),
                        mSignupPassword.getText().toString());
            }
        }
    }

    private AuthenticateStatusListener getAuthListener() {
        // A failed cast is rethrown with a message naming the activity. A host that does not
        // implement the listener therefore fails on the first sign-in or sign-up attempt.
        try {
            return (AuthenticateStatusListener) getActivity();
        } catch (final ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement AuthenticateStatusListener");
        }
    }

}
