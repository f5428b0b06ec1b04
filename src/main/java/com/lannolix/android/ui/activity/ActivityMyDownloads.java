/*
 * Shows one of three download lists in a single container, switched by three buttons whose ids
 * also serve as the list keys. The first list comes from the launching intent's action, and a
 * later intent that reaches this activity switches the list again. showList swaps the fragment,
 * then selectButton records the key and marks only that button as selected. After recreation, the
 * saved key restores the buttons while the fragment manager restores the fragment itself.
 */
package com.lannolix.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lannolix.android.R;
import com.lannolix.android.ui.fragment.FragmentMyDownloadsCompleted;
import com.lannolix.android.ui.fragment.FragmentMyDownloadsFailed;
import com.lannolix.android.ui.fragment.FragmentMyDownloadsPending;
import com.lannolix.android.util.AppConstants;

/**
 * The download queue: the pending, completed and failed lists, one at a time. The view actions of
 * the download notifications open the matching list.
 */
public class ActivityMyDownloads extends ActivityBase implements View.OnClickListener {

    private static final String SELECTED_LIST = "SELECTED_LIST";

    /**
     * Button ids in the layout; each is both a clickable tab and the key kept in mSelectedList.
     */
    private static final int[] LISTS = { R.id.downloads_pending, R.id.downloads_completed, R.id.downloads_failed };

    private int mSelectedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_downloads);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        for (int id : LISTS) {
            findViewById(id).setOnClickListener(this);
        }
        if (savedInstanceState == null) {
            showList(getListOf(getIntent()));
        } else {
            // The fragment manager has already restored the list on screen, so only the button
            // state is put back; calling showList here would replace it with a new fragment.
            selectButton(savedInstanceState.getInt(SELECTED_LIST));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showList(getListOf(intent));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_LIST, mSelectedList);
    }

    @Override
    public void onClick(View v) {
        // A tap on the button already selected does nothing, so its list is not rebuilt.
        if (v.getId() != mSelectedList) {
            showList(v.getId());
        }
    }

    /**
     * A null action or any other action falls back to the pending list; for example
     * ACTION_VIEW_FAILED_DOWNLOADS gives downloads_failed.
     */
    private static int getListOf(Intent intent) {
        if (AppConstants.ACTION_VIEW_COMPLETED_DOWNLOADS.equals(intent.getAction())) {
            return R.id.downloads_completed;
        } else if (AppConstants.ACTION_VIEW_FAILED_DOWNLOADS.equals(intent.getAction())) {
            return R.id.downloads_failed;
        }
        return R.id.downloads_pending;
    }

    private void showList(int id) {
        // Any id other than completed or failed gets the pending list.
        final Fragment list = id == R.id.downloads_completed ? FragmentMyDownloadsCompleted.newInstance()
                : id == R.id.downloads_failed ? FragmentMyDownloadsFailed.newInstance()
                : FragmentMyDownloadsPending.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.downloads_list, list).commit();
        selectButton(id);
    }

    private void selectButton(int id) {
        mSelectedList = id;
        for (int list : LISTS) {
            findViewById(list).setSelected(list == id);
        }
    }
}
