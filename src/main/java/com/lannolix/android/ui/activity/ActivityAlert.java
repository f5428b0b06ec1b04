/*
 * Shows a dialog-themed message built entirely from intent extras and reports the choice to the
 * caller. The positive button returns RESULT_OK. The negative button finishes without setting a
 * result, so the caller sees RESULT_CANCELED.
 */
package com.lannolix.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannolix.android.R;

/**
 * A message with up to two buttons, from the extras TITLE, MESSAGE, POSITIVE_TEXT,
 * POSITIVE_VISIBLE and NEGATIVE_VISIBLE. With IS_PCBACKUP the positive button opens the page of
 * the PC backup.
 */
public class ActivityAlert extends ActivityBaseDialog {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);
        final Intent intent = getIntent();
        setTitle(intent.getCharSequenceExtra("TITLE"));
        ((TextView) findViewById(R.id.message)).setText(intent.getCharSequenceExtra("MESSAGE"));

        final Button buttonPos = (Button) findViewById(R.id.btn_positive);
        // Both buttons default to visible, so a caller hides one only by passing false; for
        // example, POSITIVE_VISIBLE=false leaves just the negative button.
        buttonPos.setVisibility(intent.getBooleanExtra("POSITIVE_VISIBLE", true) ? View.VISIBLE : View.GONE);
        // Without POSITIVE_TEXT the button keeps the label given in the layout.
        if (intent.hasExtra("POSITIVE_TEXT")) {
            buttonPos.setText(intent.getCharSequenceExtra("POSITIVE_TEXT"));
        }
        buttonPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The browser is opened first and RESULT_OK is still returned afterwards, so the
                // caller gets the same result as from a plain confirm.
                if (intent.getBooleanExtra("IS_PCBACKUP", false)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_pc_backup))));
                }
                setResult(RESULT_OK);
                finish();
            }
        });

        final Button buttonNeg = (Button) findViewById(R.id.btn_negative);
        buttonNeg.setVisibility(intent.getBooleanExtra("NEGATIVE_VISIBLE", true) ? View.VISIBLE : View.GONE);
        buttonNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult here, so the caller receives the Android default RESULT_CANCELED,
                // the same as pressing Back.
                finish();
            }
        });
    }
}
