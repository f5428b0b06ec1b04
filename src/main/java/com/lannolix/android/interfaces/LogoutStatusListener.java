package com.lannolix.android.interfaces;

/**
 * Interface definition for a callback to be invoked when the Logout is performed.
 */
public interface LogoutStatusListener {

    /**
     * Called once the logout has completed.
     */
    public void onLogoutSucceeded();

    /**
     * Launched then the logout failed.
     *
     */
    public void onLogoutFailed(Throwable throwable);
}
