package com.lannolix.android.interfaces;

/**
 * Callback for a used-space request, which either succeeds or fails.
 */
public interface UsedSpaceCallback {

    /**
     * The fragment should show a ProgressBar and the action mode will be removed until the result is received by
     * {@link #onReceiveUsedSpace(Long)} or {@link #onReceiveUsedSpaceException()}.
     */
    void onRequestUsedSpace();

    /**
     * Launched when the operation that must return the used space is Success.
     *
     * @param usedSpace the used space;
     */
    void onReceiveUsedSpace(Long usedSpace);

    /**
     * Launched when the operation that must return the used space failed.
     */
    void onReceiveUsedSpaceException();

}
