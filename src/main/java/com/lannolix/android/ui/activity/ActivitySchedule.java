/*
 * Lets the user edit a backup schedule (on or off, weekdays, time of day, and whether to back up
 * while charging) and keeps every edit in local fields until it is confirmed. The fields start
 * from AppSettings values. onCreate binds the views and fills the day and time labels. onClick
 * either opens a weekday multi-choice dialog or shows FragmentDialogTimePicker, which reports back
 * through onTimeSelected. Only the positive button writes the values to AppSettings and calls
 * initSchedule; the negative button finishes without saving, so any edits are lost.
 */
package com.lannolix.android.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lannolix.android.R;
import com.lannolix.android.interfaces.TimePickerListener;
import com.lannolix.android.ui.dialog.FragmentDialogTimePicker;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.util.DaysOfWeek;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class ActivitySchedule extends ActivityBaseDialog implements View.OnClickListener, TimePickerListener {

	/**
	 * Working copy of the chosen days, decoded from the stored int. The repeat dialog edits a
	 * separate copy, which is copied in here only when OK is pressed.
	 */
	private final DaysOfWeek mDaysOfWeek = new DaysOfWeek(AppSettings.get_Sched_DaysOfWeek());
	/**
	 * mHour and mMinute hold the pending time. Only onTimeSelected changes them, and only the
	 * positive button saves them.
	 */
	private int mHour = AppSettings.get_Sched_Hour();
	private int mMinute = AppSettings.get_Sched_Minute();
	
	// UI
	private CheckBox mChkSchedule;
	private CheckBox mChkBackupWhenCharging;
	private View mContainerRepeat;
	private View mContainerTime;
	private TextView mTvDaysOfWeek;
	private TextView mTvTime;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_schedule);
	    
	    // Read once so the checkbox and both containers start in the same enabled state. Later
	    // checkbox clicks keep them in step through onClick.
	    final boolean is_Sched_Enabled = AppSettings.is_Sched_Enabled();
	    
	    mChkSchedule = (CheckBox) findViewById(R.id.enable_schedule);
	    mChkSchedule.setOnClickListener(this);
	    mChkSchedule.setChecked(is_Sched_Enabled);
	    
	    mChkBackupWhenCharging = (CheckBox) findViewById(R.id.start_backup_when_charging);
	    mChkBackupWhenCharging.setChecked(AppSettings.is_Sched_BackupWhenCharging());
	    
  	    mContainerRepeat = findViewById(R.id.container_repeat);
	    mContainerRepeat.setEnabled(is_Sched_Enabled);
	    mContainerRepeat.setOnClickListener(this);
	    
	    mContainerTime = findViewById(R.id.container_time);
	    mContainerTime.setEnabled(is_Sched_Enabled);
	    mContainerTime.setOnClickListener(this);
	    
	    mTvDaysOfWeek = (TextView) findViewById(R.id.days_of_week);
	    // Must come after mTvDaysOfWeek is assigned, because onDaysOfWeekChanged writes into it.
	    onDaysOfWeekChanged();
	    mTvTime = (TextView) findViewById(R.id.time);
	    // Reuses the picker callback to format the first time label. mTvTime must be assigned
	    // first, and mHour and mMinute are set again to the same values.
	    onTimeSelected(mHour, mMinute);
	    
	    final Button buttonPos = (Button) findViewById(R.id.btn_positive);
		buttonPos.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				final boolean scheduleEnabled = mChkSchedule.isChecked();
				final boolean startBackupWhenCharging = mChkBackupWhenCharging.isChecked();
				// All selected days are stored as the single int that DaysOfWeek encodes.
				final int newDoW = mDaysOfWeek.getCoded();

				AppSettings.put_Sched_Enabled(scheduleEnabled);
		    	AppSettings.put_Sched_DaysOfWeek(newDoW);
		    	AppSettings.put_Sched_Hour(mHour);
		    	AppSettings.put_Sched_Minute(mMinute);
		    	AppSettings.put_Sched_BackupWhenCharging(startBackupWhenCharging);
		    	// Comes after all five puts, so it runs only once the new schedule values are
		    	// stored.
		    	AppSettings.initSchedule();
		    	
		    	setResult(RESULT_OK);
				
				finish();
			}
		});
	    final Button buttonNeg = (Button) findViewById(R.id.btn_negative);
		buttonNeg.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				finish();
			}
		});
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    
	}

	@Override
	protected void onStop() {
	    super.onStop();
		
	}
	
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.container_repeat:
			// Edits go to this copy, so Cancel, whose listener is null, simply drops it and leaves
			// mDaysOfWeek unchanged.
			final DaysOfWeek newDaysOfWeek = new DaysOfWeek(mDaysOfWeek.getCoded());
			final String[] weekDays = new DateFormatSymbols().getWeekdays();
			// The ordering of weekDays array starts with Sunday and ends with Saturday
			// so the following reordering is needed
			final String[] shortWeekDays = new String[7];
			// getWeekdays is indexed by the Calendar constants SUNDAY (1) to SATURDAY (7). The
			// list built here is Monday-first, so a dialog index of 0 is Monday and 6 is Sunday.
			// DaysOfWeek.getBooleanArray and set(which, …) must use the same order.
			shortWeekDays[0] = weekDays[Calendar.MONDAY];
			shortWeekDays[1] = weekDays[Calendar.TUESDAY];
			shortWeekDays[2] = weekDays[Calendar.WEDNESDAY];
			shortWeekDays[3] = weekDays[Calendar.THURSDAY];
			shortWeekDays[4] = weekDays[Calendar.FRIDAY];
			shortWeekDays[5] = weekDays[Calendar.SATURDAY];
			shortWeekDays[6] = weekDays[Calendar.SUNDAY];
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.days_of_week);
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int which) {
					// On OK only, the edited days replace the working copy and the label is
					// refreshed.
					mDaysOfWeek.set(newDaysOfWeek);
					onDaysOfWeekChanged();
				}
			});
			builder.setNegativeButton(R.string.cancel, null);
			// The initial ticks come from mDaysOfWeek, while each toggle changes newDaysOfWeek.
			builder.setMultiChoiceItems(shortWeekDays, mDaysOfWeek.getBooleanArray(), new DialogInterface.OnMultiChoiceClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int which, final boolean isChecked) {
					newDaysOfWeek.set(which, isChecked);
				}
			});

			builder.show();
			break;
		case R.id.container_time:
			// The chosen time comes back through onTimeSelected, called from the fragment's
			// onTimeSet.
			FragmentDialogTimePicker.newInstance(mHour, mMinute).show(getSupportFragmentManager(), FragmentDialogTimePicker.TAG);
			break;
		case R.id.enable_schedule:
			// The click listener runs after the checkbox has toggled, so isChecked gives the new
			// state, and the repeat and time rows follow it.
			final boolean checked = mChkSchedule.isChecked();
			mContainerRepeat.setEnabled(checked);
			mContainerTime.setEnabled(checked);
			break;
		default:
			// Unknown view
			break;
		}
	}
	
	@Override
	public void onTimeSelected(final int hour, final int min) {
		mHour = hour;
		mMinute = min;
		
		// Today's date is combined with the chosen hour and minute only so the locale's time
		// format can render it. For example, 14 and 5 shows as 14:05 or 2:05 PM, depending on the
		// 24-hour setting.
		final Calendar calendar = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH), mHour, mMinute);
		mTvTime.setText(DateFormat.getTimeFormat(this).format(calendar.getTime()));
	}
	
	private void onDaysOfWeekChanged() {
		mTvDaysOfWeek.setText(mDaysOfWeek.toString(this));
	}
}
