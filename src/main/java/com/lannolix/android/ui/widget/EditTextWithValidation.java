/*
 * Built through its two-argument constructor, as layout inflation does, this view owns one
 * validator for its whole life, reached through getCustomValidator().
 */
package com.lannolix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lannolix.android.util.EditTextValidator;

/**
 * An EditText that carries the validator of its own text.
 */
public class EditTextWithValidation extends EditText {

    /**
     * Runs after the EditText constructor returns, so the validator receives a fully built view.
     */
    private final EditTextValidator mValidator = new EditTextValidator(this);

    public EditTextWithValidation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextValidator getCustomValidator() {
        return mValidator;
    }
}
