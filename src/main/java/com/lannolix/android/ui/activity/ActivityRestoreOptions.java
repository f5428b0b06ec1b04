/*
 * A dialog-styled activity that edits the restore settings. The checkboxes and folder start from
 * AppSettings. The folder row opens a directory picker, and its answer replaces the folder shown.
 * Only the positive button writes anything back. The caller learns the outcome from the result
 * code alone.
 */
package com.lannolix.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lannolix.android.R;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;

/**
 * The restore options, asked before a download: the positive button saves them and returns
 * RESULT_OK to start the download; the negative one cancels it.
 */
public class ActivityRestoreOptions extends ActivityBaseDialog {

    private CheckBox mChkOverwrite;
    private CheckBox mChkKeepStructure;
    private CheckBox mChkOriginalLocation;
    private CheckBox mChkAskAlways;
    private TextView mTvRestoreDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_options);

        mChkOverwrite = (CheckBox) findViewById(R.id.overwrite);
        // Each box starts from the stored setting; after a rotation the state saved by the views
        // replaces these values, so the user's unsaved changes survive.
        mChkOverwrite.setChecked(AppSettings.is_Restore_OverwriteExistingFile());
        mChkKeepStructure = (CheckBox) findViewById(R.id.keep_structure);
        mChkKeepStructure.setChecked(AppSettings.is_Restore_KeepDirectoryStructure());
        mChkOriginalLocation = (CheckBox) findViewById(R.id.original_location);
        mChkOriginalLocation.setChecked(AppSettings.is_Restore_UseOriginalLocationForFilesFromAndroid());
        mChkAskAlways = (CheckBox) findViewById(R.id.ask_always);
        mChkAskAlways.setChecked(AppSettings.is_Restore_AskOptionsAlways());

        // The folder is read back from the view on OK; the view keeps a picked one over a rotation.
        mTvRestoreDir = (TextView) findViewById(R.id.restore_dir);
        if (savedInstanceState == null) {
            mTvRestoreDir.setText(AppSettings.get_Restore_DefaultDir().getPath());
        }
        findViewById(R.id.container_restore_dir).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityRestoreOptions.this, ActivityDirectorySelector.class);
                // The picker opens at the folder now shown and returns its choice in the same PATH
                // extra.
                intent.putExtra("PATH", mTvRestoreDir.getText().toString());
                startActivityForResult(intent, AppConstants.REQUEST_CODE_SELECT_FOLDER);
            }
        });

        findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSettings.put_Restore_OverwriteExistingFile(mChkOverwrite.isChecked());
                AppSettings.put_Restore_KeepDirectoryStructure(mChkKeepStructure.isChecked());
                AppSettings.put_Restore_UseOriginalLocationForFilesFromAndroid(mChkOriginalLocation.isChecked());
                AppSettings.put_Restore_AskOptionsAlways(mChkAskAlways.isChecked());
                // All five settings are saved together, and only here; the folder is stored as the
                // text shown.
                AppSettings.put_Restore_DefaultDir(mTvRestoreDir.getText().toString());
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so the caller gets RESULT_CANCELED and the stored settings
                // stay as they were.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the shown folder unchanged.
        if (requestCode == AppConstants.REQUEST_CODE_SELECT_FOLDER && resultCode == RESULT_OK) {
            mTvRestoreDir.setText(data.getStringExtra("PATH"));
        }
    }
}
