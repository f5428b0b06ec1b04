/*
 * Lets the user pick a sort field from a string-array resource plus a direction, and reports both
 * to the hosting activity through SortActionListener. newInstance stores the array id and the
 * starting checked index in the arguments, and onAttach binds the listener. onCreateDialog builds
 * a single-choice list whose taps only update mIdCheckedItem; the ascending and descending buttons
 * then send that index with their direction.
 */
package com.lannolix.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.lannolix.android.R;
import com.lannolix.android.interfaces.SortActionListener;

public class FragmentDialogSort extends DialogFragment {
	
	public static final String TAG = FragmentDialogSort.class.getName();
	
	private static final String ARG_SORT_ARRAY_ID = "SORT_ARRAY_ID";
	private static final String ARG_CHECKED_ITEM_ID = "CHECKED_ITEM_ID";
	
	private SortActionListener mListener;
	
	/**
	 * Position of the selected row in the sort array. It starts at the argument value and changes
	 * with each tap.
	 */
	private int mIdCheckedItem;
	
	public static FragmentDialogSort newInstance(final int sortArrayId, final int checkedItemId) {
		final FragmentDialogSort fragment = new FragmentDialogSort();
	    final Bundle args = new Bundle();
	    args.putInt(ARG_SORT_ARRAY_ID, sortArrayId);
	    args.putInt(ARG_CHECKED_ITEM_ID, checkedItemId);
	    fragment.setArguments(args);
	    return fragment;
	}
	
	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		try {
			// Failing here, at attach time, reports a host without SortActionListener before any
			// button can be pressed.
			mListener = (SortActionListener) activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement SortActionListener");
		}
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final Bundle args = getArguments();
		final int idSortArray = args.getInt(ARG_SORT_ARRAY_ID);
		mIdCheckedItem = args.getInt(ARG_CHECKED_ITEM_ID);
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		
        builder.setTitle(R.string.sort_by_ellipsis);
        // A tap does not send anything; the choice is sent only by one of the two buttons. For
        // example, tapping row 2 and then pressing the descending button sends (2, Descending).
        builder.setSingleChoiceItems(idSortArray, mIdCheckedItem, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				mIdCheckedItem = which;
			}
		});
        
        builder.setPositiveButton(R.string.sort_ascending, new DialogInterface.OnClickListener() {
        	@Override
			public void onClick(final DialogInterface dialog, final int which) {
				mListener.onSortChanged(mIdCheckedItem, SortActionListener.SortDirection.Ascending);
			}
        });
        // Both buttons send a sort, so the dialog has no cancel button; back or an outside tap
        // closes it without calling the listener.
        builder.setNegativeButton(R.string.sort_descending, new DialogInterface.OnClickListener() {
        	@Override
			public void onClick(final DialogInterface dialog, final int which) {
				mListener.onSortChanged(mIdCheckedItem, SortActionListener.SortDirection.Descending);
			}
        });
        return builder.create();
	}
}
