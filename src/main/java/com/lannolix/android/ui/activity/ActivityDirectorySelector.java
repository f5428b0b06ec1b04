/*
 * Hosts FragmentMyFilesList in directory-selection mode as the whole screen, and lets the fragment
 * handle Back before the activity does.
 */
package com.lannolix.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.lannolix.android.ui.fragment.FragmentMyFilesList;

/**
 * Picks a local folder, starting at the extra PATH; returns RESULT_OK with the chosen PATH.
 */
public class ActivityDirectorySelector extends ActivityBase {

    private FragmentMyFilesList mFragmentMyFilesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment under its tag. Looking it up
        // first keeps a second copy from being added, and the PATH extra is read only on first
        // creation.
        mFragmentMyFilesList = (FragmentMyFilesList) fm.findFragmentByTag(FragmentMyFilesList.TAG);
        if (mFragmentMyFilesList == null) {
            mFragmentMyFilesList = FragmentMyFilesList.newInstance(FragmentMyFilesList.MODE_DIR_SEL,
                    getIntent().getStringExtra("PATH"));
            fm.beginTransaction().add(android.R.id.content, mFragmentMyFilesList, FragmentMyFilesList.TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // When the fragment returns false, Back falls through to the default and closes the
        // selector.
        if (!mFragmentMyFilesList.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
