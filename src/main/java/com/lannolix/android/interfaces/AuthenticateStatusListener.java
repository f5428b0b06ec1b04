package com.lannolix.android.interfaces;

import com.lannolix.android.model.User;

/**
 * Interface definition for a callback to be invoked when the Authentication is performed.
 */
public interface AuthenticateStatusListener {

    /**
     * Launched then the SignIn button is clicked.
     *
     * @param user     The username.
     * @param password The password.
     */
    public void onSignIn(String user, String password);

    /**
     * Receives the user built from a successful sign-in.
     */
    public void onSignInSucceeded(User user);


    /**
     * Receives the error that stopped the sign-in.
     */
    public void onSignInFailed(Throwable throwable);
    /**
     * Launched then the SignUp button is clicked.
     *
     * @param isUltraSafe true if the new account should be Ultra Safe, false in otherwise.
     * @param licenseKey  The licence key, empty when none is given.
     * @param fullName    The full name.
     * @param email       The email, which is also the user name.
     * @param password    The password.
     */
    public void onSignUp(boolean isUltraSafe, String licenseKey, String fullName, String email, String password);

    /**
     * Receives the user that was made active after sign-up.
     */
    public void onSignUpSucceeded(User activeUser);

    /**
     * Receives the error that stopped the sign-up.
     */
    public void onSignUpFailed(Throwable throwable);
}
