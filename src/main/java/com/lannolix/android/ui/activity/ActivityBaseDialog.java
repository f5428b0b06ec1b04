/*
 * Gives every subclass the dialog theme; setTheme comes before super.onCreate so the theme is set
 * before the window is built.
 */
package com.lannolix.android.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lannolix.android.R;

/**
 * Base of the screens shown as a dialog.
 */
public abstract class ActivityBaseDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_Dialog);
        super.onCreate(savedInstanceState);
    }
}
