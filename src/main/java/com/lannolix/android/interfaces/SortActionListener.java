package com.lannolix.android.interfaces;

/**
 * Interface definition for a callback to be invoked when the selected
 * action is required by the user.
 */
public interface SortActionListener {

    public enum SortDirection {
        Ascending,
        Descending;
    }

    /**
     * sortBy is an int code while the direction uses the enum.
     */
    public void onSortChanged(int sortBy, SortDirection sortDirection);

    /**
     * Here the direction is passed as an int, unlike onSortChanged.
     */
    public void onSortDialogRequest(int sortBy, int sortDirecion);
}
