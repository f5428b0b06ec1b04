package com.lannolix.android.exception;

import android.content.Context;
import android.content.res.Resources;

import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.ws.SosResultCode;

/**
 * Custom Exception.
 */
public class SosResultCodeException extends Exception {

    /**
     * The serial UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The application Resources.
     */
    private static Resources sResources;

    /**
     * The application package name.
     */
    private static String sPackageName;

    static {
        // Runs when the class first loads, so this class must not be touched before the
        // application context has been set.
        Context appContext = SosApplication.getContext();
        sResources = appContext.getResources();
        sPackageName = appContext.getPackageName();
    }

    /**
     * Returns a friendly human-readable message.
     *
     * @param resultCode The ResultCode.
     * @return the friendly message.
     */
    private static String getMessage(SosResultCode resultCode, Object... formatArgs) {
        // Looks up a string resource named "err_" plus the result code's text, so a new code needs
        // a matching resource to get its own message.
        int resId = sResources.getIdentifier("err_" + resultCode, "string", sPackageName);
        // 0 means no such resource, and then the generic message is used.
        if (resId == 0) resId = R.string.err_UnexpectedError; // default msg
        return sResources.getString(resId, formatArgs);
    }

    /**
     * The ResultCode.
     */
    private final SosResultCode mResultCode;

    private SosResultCodeException(SosResultCode resultCode, String message) {
        super(message);
        mResultCode = resultCode;
    }

    private SosResultCodeException(SosResultCode resultCode, String message, Throwable cause) {
        super(message, cause);
        mResultCode = resultCode;
    }

    /**
     * Constructor.
     *
     * @param resultCode The ResultCode.
     */
    public SosResultCodeException(SosResultCode resultCode, Object... formatArgs) {
        this(resultCode, getMessage(resultCode, formatArgs));
    }

    /**
     * Constructor.
     *
     * @param resultCode The ResultCode.
     */
    public SosResultCodeException(SosResultCode resultCode, Throwable cause) {
        // For UnexpectedError the cause's own message is kept, since the generic text says
        // nothing; cause must not be null on that path.
        this(resultCode, resultCode == SosResultCode.UnexpectedError ? cause.getMessage() : getMessage(resultCode), cause);
    }

    /**
     * Constructor.
     *
     * @param throwable The main Throwable
     */
    public SosResultCodeException(Throwable throwable) {
        this(SosResultCode.fromThrowable(throwable), throwable);
    }

    /**
     * Returns the ResultCode.
     *
     * @return the ResultCode.
     */
    public SosResultCode getResultCode() {
        return mResultCode;
    }

    /**
     * Returns true if the exception is caused because there is no server connectivity,
     * false in otherwise.
     *
     * @return true if there is no server connectivity.
     */
    public boolean isSocketException() {
        if (SosResultCode.isSocketException(mResultCode)) {
            return true;
        } else {
            return false;
        }
    }
}
