/*
 * Hosts FragmentMyCloud as the whole screen and passes on to it everything the activity receives:
 * a new PATH from a later intent, Back presses and sort choices. A sort request shows
 * FragmentDialogSort, and the order chosen there comes back through onSortChanged to the fragment.
 */
package com.lannolix.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.lannolix.android.interfaces.SortActionListener;
import com.lannolix.android.ui.dialog.FragmentDialogSort;
import com.lannolix.android.ui.fragment.FragmentMyCloud;

/**
 * Browses the account by system and folder, starting at the extra PATH when given.
 */
public class ActivityMyCloud extends ActivityBase implements SortActionListener {

    private FragmentMyCloud mFragmentMyCloud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final FragmentManager fm = getSupportFragmentManager();
        // Reused after recreation so that the fragment restored under its tag is not added twice.
        mFragmentMyCloud = (FragmentMyCloud) fm.findFragmentByTag(FragmentMyCloud.TAG);
        if (mFragmentMyCloud == null) {
            mFragmentMyCloud = FragmentMyCloud.newInstance(getIntent().getStringExtra("PATH"));
            fm.beginTransaction().add(android.R.id.content, mFragmentMyCloud, FragmentMyCloud.TAG).commit();
        }
    }

    /**
     * Reached again under CLEAR_TOP|SINGLE_TOP (a favourite, a completed download): shows its PATH.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final String path = intent.getStringExtra("PATH");
        // An intent without PATH leaves the current folder as it is.
        if (path != null) {
            mFragmentMyCloud.setNewPath(path);
        }
    }

    @Override
    public void onBackPressed() {
        if (!mFragmentMyCloud.onBackPressed()) {
            super.onBackPressed();
        }
    }

    // SortActionListener

    @Override
    public void onSortDialogRequest(int sortArrayId, int checkedItem) {
        // Shown on the activity's fragment manager under a fixed tag; sortArrayId and checkedItem
        // are passed straight through.
        FragmentDialogSort.newInstance(sortArrayId, checkedItem).show(getSupportFragmentManager(), FragmentDialogSort.TAG);
    }

    @Override
    public void onSortChanged(int sortBy, SortDirection sortDirection) {
        mFragmentMyCloud.onSortChanged(sortBy, sortDirection);
    }
}
