package com.lannolix.android.interfaces;

/**
 * Interface definition for a callback to be invoked when a time is selected.
 */
public interface TimePickerListener {

    /**
     * hour and minute as chosen in the picker.
     */
    public void onTimeSelected(int hour, int minute);
}
