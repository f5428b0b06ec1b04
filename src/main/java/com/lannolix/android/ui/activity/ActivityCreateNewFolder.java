/*
 * Checks the typed name against the directory pattern, then makes a single directory inside the
 * caller's CURRENT_FOLDER. The dialog closes only when File.mkdir succeeds. On failure the error
 * is shown on the field and the dialog stays open for another try.
 */
package com.lannolix.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.lannolix.android.R;
import com.lannolix.android.ui.widget.EditTextWithValidation;
import com.lannolix.android.util.AppConstants;

import java.io.File;

/**
 * Creates a folder in the extra CURRENT_FOLDER; returns RESULT_OK once it exists.
 */
public class ActivityCreateNewFolder extends ActivityBaseDialog {

    private EditTextWithValidation mFolderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_folder);

        mFolderName = (EditTextWithValidation) findViewById(R.id.folder_name);
        // The rules are set once here; validate() in the click handler applies them on every
        // press.
        mFolderName.getCustomValidator().setValidationRules(AppConstants.DIRECTORY_VALIDATION_PATTERN,
                R.string.folder_name_validation_msg, false);

        findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFolderName.getCustomValidator().validate()) {
                    File folder = new File(getIntent().getStringExtra("CURRENT_FOLDER"), mFolderName.getText().toString());
                    // mkdir creates only the last path component and returns false when the folder
                    // already exists or its parent is missing, so a duplicate name lands in the
                    // error branch.
                    if (folder.mkdir()) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        mFolderName.setError(getText(R.string.err_CannotCreateDestinationDirectory));
                    }
                }
            }
        });
        findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
