package com.lannolix.android.interfaces;

/**
 * Interface definition for a callback to be invoked when the IndeterminateProgressDialog
 * is cancelled by the user.
 */
public interface IndeterminateProgressDialogListener {

    /**
     * Launched then the user cancels the progress.
     *
     * @param operation The operation to be cancelled.
     */
    public void onIndeterminateProgressDialogCanceled(int operation);
}
