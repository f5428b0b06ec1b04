/*
 * Shows a spinning ProgressDialog whose id, message and cancelable flag travel in the fragment
 * arguments, so a recreated fragment rebuilds the same dialog. Callers build an
 * IndeterminateProgressDialogParams and pass it to newInstance. When the user cancels, the hosting
 * activity receives the dialog id through IndeterminateProgressDialogListener.
 */
package com.lannolix.android.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.lannolix.android.interfaces.IndeterminateProgressDialogListener;

public class FragmentDialogIndeterminateProgress extends DialogFragment {
	
	private static final String ID = "ID";
	private static final String MESSAGE = "MESSAGE";
	private static final String CANCELABLE = "CANCELABLE";
	
	private int mIdDialog;
	
	public static FragmentDialogIndeterminateProgress newInstance(final IndeterminateProgressDialogParams params) {
		final FragmentDialogIndeterminateProgress fragment = new FragmentDialogIndeterminateProgress();
	    final Bundle args = new Bundle();
	    args.putInt(ID, params.mIdDialog);
	    args.putString(MESSAGE, params.mMessage);
	    args.putBoolean(CANCELABLE, params.mIsCancelable);
	    fragment.setArguments(args);
	    return fragment;
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final Bundle args = getArguments();
		// mIdDialog is set here, so onCancel reports the real id only after onCreateDialog has
		// run.
		mIdDialog = args.getInt(ID);
		final String message = args.getString(MESSAGE);
		final boolean cancelable = args.getBoolean(CANCELABLE);
		
		final ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setMessage(message);
		dialog.setIndeterminate(true);
		dialog.setCancelable(cancelable);
		// The fragment's flag must be set too, because DialogFragment applies its own cancelable
		// value to the dialog it shows.
		setCancelable(cancelable);
		
		return dialog;
	}
	
	@Override
	public void onCancel(final DialogInterface dialog) {
		super.onCancel(dialog);
		// The id lets one listener tell several progress dialogs apart.
		getListener().onIndeterminateProgressDialogCanceled(mIdDialog);
	}
	
	public void setMessage(final String message) {
		final Bundle args = getArguments();
	    // Saving the text in the arguments makes a recreated dialog show the latest message. Call
	    // this only while the dialog exists, because getDialog is cast and used directly.
	    args.putString(MESSAGE, message);
	    ((ProgressDialog)getDialog()).setMessage(message);
	}
	
	private IndeterminateProgressDialogListener getListener() {
		try {
			// A host that is not a listener fails when cancel happens, with a message that names
			// the activity.
			return (IndeterminateProgressDialogListener) getActivity();
		} catch (final ClassCastException e) {
			throw new ClassCastException(getActivity().toString()
					+ " must implement ProgressDialogListener");
		}
	}
	
	/**
	 * Immutable holder for the three values that newInstance copies into the arguments.
	 */
	public static class IndeterminateProgressDialogParams {
		private final int mIdDialog;
		private final String mMessage;
		private final boolean mIsCancelable;
		
		public IndeterminateProgressDialogParams(final int idDialog, final String message, final boolean isCancelable) {
			mIdDialog = idDialog;
			mMessage = message;
			mIsCancelable = isCancelable;
		}
	}
}
