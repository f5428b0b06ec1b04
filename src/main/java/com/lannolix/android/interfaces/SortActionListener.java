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
     * Requests the sort dialog: sortArrayId is the id of the string array
     * of sort choices, checkedItem the index of the currently checked one.
     */
    public void onSortDialogRequest(int sortArrayId, int checkedItem);
}
