/*
 * Shows toasts through the application context and keeps one shared reference, so a new message
 * cancels the one still on screen instead of waiting behind it.
 */
package com.lannolix.android.util;

import android.widget.Toast;

import com.lannolix.android.SosApplication;

/**
 * Shows a toast, cancelling any toast that is still showing.
 */
public class ToastUtil {
	/**
	 * The last toast shown; null until the first call.
	 */
	private static Toast sToast;
	
	public static void toast(String message, int duration) {
		 if(sToast != null) sToast.cancel();
	     sToast = Toast.makeText(SosApplication.getContext(), message, duration);
	     sToast.show();
	}

	public static void toastShort(String message) {
		toast(message,Toast.LENGTH_SHORT);
	}
	
	public static void toastLong(String message) {
		toast(message,Toast.LENGTH_LONG);
	}
}
