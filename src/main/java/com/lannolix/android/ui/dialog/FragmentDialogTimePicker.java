/*
 * Wraps the platform TimePickerDialog in a DialogFragment so it survives recreation. It starts
 * from the hour and minute passed to newInstance and follows the device's 12- or 24-hour setting.
 * A set time is forwarded to the host activity when that activity implements TimePickerListener;
 * otherwise it is dropped.
 */
package com.lannolix.android.ui.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lannolix.android.interfaces.TimePickerListener;

public class FragmentDialogTimePicker extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
	
	public static final String TAG = FragmentDialogTimePicker.class.getName();
	
	private static final String HOUR = "HOUR";
	private static final String MINUTE = "MINUTE";
	
	public static FragmentDialogTimePicker newInstance(final int hour, final int minute) {
		final Bundle args = new Bundle();
		args.putInt(HOUR, hour);
		args.putInt(MINUTE, minute);
		
		final FragmentDialogTimePicker fragment = new FragmentDialogTimePicker();
		fragment.setArguments(args);
		
		return fragment;
	}
	
	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final Bundle args = getArguments();
		// The hour is 0–23, the range TimePickerDialog expects, whatever display format is used.
		int hour = args.getInt(HOUR);
		int minute = args.getInt(MINUTE);
		
		return new TimePickerDialog(getActivity(), this, hour, minute,
				DateFormat.is24HourFormat(getActivity()));
	}
	
	@Override
	public void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
		final FragmentActivity activity = getActivity();
		// instanceof is false for a null activity too, so a detached fragment quietly ignores the
		// result.
		if (activity instanceof TimePickerListener) {
			((TimePickerListener) activity).onTimeSelected(hourOfDay, minute);
		}
	}
}
