/*
 * Wraps a seven-bit mask of selected weekdays, with bit 0 for Monday through bit 6 for Sunday,
 * which AppSettings stores for the backup schedule. Callers set and test bits by index and read
 * the mask back with getCoded. toString renders the mask as localized day names or, for CSV, US
 * short names.
 */
package com.lannolix.android.util;

import android.content.Context;

import com.lannolix.android.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * A convenience class to represent which days of the week are selected
 */
public class DaysOfWeek {

    //region FIELDS

    public static final int EVERYDAY = 0x7f;

    /**
     * Translates a bit index into a Calendar day constant, which is the index into the weekday
     * arrays of DateFormatSymbols.
     */
    private static int[] DAY_MAP = new int[] {
            Calendar.MONDAY,
            Calendar.TUESDAY,
            Calendar.WEDNESDAY,
            Calendar.THURSDAY,
            Calendar.FRIDAY,
            Calendar.SATURDAY,
            Calendar.SUNDAY,
    };

    // Bitmask of all repeating days
    private int mDays;

    // endregion

    //region CONSTRUCTOR

    /**
     * @param days encoded selected days
     */
    public DaysOfWeek(int days) {
        mDays = days;
    }

    //endregion

    //region PUBLIC

    public String toString(Context context) {
        return toString(context, false);
    }

    public String toString(Context context, boolean forCsv) {
        StringBuilder ret = new StringBuilder();

        // no days
        if (mDays == 0) {
            // An empty mask is written back into the field as EVERYDAY, so after this call isSet
            // and getCoded report all days.
            mDays = EVERYDAY;
        }
        // every day
        if (!forCsv && mDays == EVERYDAY) {
            return context.getText(R.string.every_day).toString();
        }

        // Counts the set bits; one day uses the full weekday name and more use short names.
        int count = 0, days = mDays;
        while (days > 0) {
            if ((days & 1) == 1) {
                count++;
            }
            days >>= 1;
        }

        DateFormatSymbols dfs;
        if (!forCsv) {
            dfs = new DateFormatSymbols();
        } else {
            // CSV output uses US names, so it does not vary with the device locale, and it never
            // uses the every-day text.
            dfs = new DateFormatSymbols(Locale.US);
        }
        // For example, mask 5 (bits 0 and 2) gives "Mon, Wed", and mask 1 gives "Monday" outside
        // CSV.
        String[] dayList = (!forCsv && count <= 1) ? dfs.getWeekdays() : dfs.getShortWeekdays();

        // selected days
        for (int i = 0; i < 7; i++) {
            if ((mDays & (1 << i)) != 0) {
                ret.append(dayList[DAY_MAP[i]]);
                count--;
                // don't append the separator after the last item
                if (count > 0) {
                    ret.append(", ");
                }
            }
        }
        return ret.toString();
    }

    public boolean isSet(int day) {
        // day is a bit index from 0 for Monday to 6 for Sunday, not a Calendar constant.
        return ((1 << day) & mDays) > 0;
    }

    public void set(int day, boolean set) {
        if (set) {
            mDays |= (1 << day);
        } else {
            mDays &= ~(1 << day);
        }
    }

    public void set(DaysOfWeek dow) {
        mDays = dow.mDays;
    }

    public int getCoded() {
        return mDays;
    }

    /**
     * @return array of selected days
     */
    public boolean[] getBooleanArray() {
        boolean[] ret = new boolean[7];
        for (int i = 0; i < 7; i++) {
            ret[i] = isSet(i);
        }
        return ret;
    }

    //endregion

}
