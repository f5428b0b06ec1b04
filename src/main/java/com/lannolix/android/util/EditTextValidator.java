/*
 * Checks the text of one EditText against optional rules set up through the setters: not empty,
 * within a length range, fully matching a regular expression, and equal to another field.
 * validate() runs these checks in a fixed order, and each runs only if every earlier one passed,
 * so at most one error is shown. On failure the matching message id is resolved through the
 * application context, set as the field's error, and the field takes focus.
 */
package com.lannolix.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lannolix.android.SosApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class EditTextValidator {
	private static final String TAG = EditTextValidator.class.getName();

	/**
	 * Rules covers the empty, length and pattern failures, which share one message id; Mismatch
	 * covers only the comparison with the other field.
	 */
	private enum ValidationResult { Ok, Rules, Mismatch };

	private EditText mParent;
	private boolean mAllowEmpty;
	private Pattern mValidationPattern;
	private int mValidationErrorMsgId;
	private int mMinLength;
	private int mMaxLength;
	private EditText mMatchView;
	private int mMismatchMsgId;
	private ValidationResult mValidationResult;

	public EditTextValidator(EditText parent) {
		this.mParent = parent;
	}

	public void setAllowEmpty(boolean allowEmpty) {
		mAllowEmpty = allowEmpty;
	}

	public void setValidationErrorMsgId(int msgId) {
		mValidationErrorMsgId = msgId;
	}

	/**
	 * A null or empty pattern keeps any pattern compiled earlier, and so does an invalid one,
	 * which is logged and toasted; the message id and the empty flag are updated in every case.
	 */
	public void setValidationRules(String pattern, int msgId, boolean allowEmpty) {
		try {
			if (!TextUtils.isEmpty(pattern)) {
				mValidationPattern = Pattern.compile(pattern);
			}
		} catch (PatternSyntaxException pse) {
			Log.e(TAG, pse.getMessage(), pse);
			ToastUtil.toastShort("Invalid validation pattern!");
		}
		mValidationErrorMsgId = msgId;
		mAllowEmpty = allowEmpty;			
	}

	/**
	 * A bound of 0 switches that bound off, so (0, 20) enforces only the maximum of 20 characters.
	 */
	public void setValidLength(int min, int max) {
		mMinLength = min;
		mMaxLength = max;
	}

	public void shouldMatch(EditText viewToMatch, int mismatchMsgId) {
		mMatchView = viewToMatch;
		mMismatchMsgId = mismatchMsgId;
	}

	public boolean validate() {
		// Reset on each call so a failure from an earlier call does not carry over.
		mValidationResult = ValidationResult.Ok;

		InputMethodManager imm = (InputMethodManager) mParent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The soft keyboard is hidden on every call, whether or not the text passes.
		imm.hideSoftInputFromWindow(mParent.getWindowToken(), 0);

		final String text = mParent.getText().toString();
		final int lengthToValidate = text.length();

		if (mValidationResult == ValidationResult.Ok) {
			if (!mAllowEmpty && (0 == text.length())) {
				mValidationResult = ValidationResult.Rules;
			}
		}

		if (mValidationResult == ValidationResult.Ok) {
			// Example: with a minimum of 6, the text "abc" (length 3) fails here, and the maximum
			// is then not checked.
			if ((0 != mMinLength) && (lengthToValidate < mMinLength)) {
				mValidationResult = ValidationResult.Rules;
			}
			else if ((0 != mMaxLength) && (lengthToValidate > mMaxLength)) {
				mValidationResult = ValidationResult.Rules;
			}
		}

		if (mValidationResult == ValidationResult.Ok) {
			if (null != mValidationPattern) {
				Matcher m = mValidationPattern.matcher(text);
				// matches() requires the whole text to fit the pattern; a matching substring is
				// not enough.
				if (!m.matches()) {
					mValidationResult = ValidationResult.Rules;
				}
			}
		}

		if (mValidationResult == ValidationResult.Ok) {
			if (null != mMatchView) {				
				// The comparison is exact and case-sensitive, and it is reached only after all
				// rule checks pass, so a rule failure takes precedence over a mismatch.
				if (mMatchView.getText().toString().compareTo(text) != 0) {
					mValidationResult = ValidationResult.Mismatch;
				}
			}
		}

		if (ValidationResult.Ok == mValidationResult) {
			mParent.setError(null);
		} else {
			final CharSequence error = (ValidationResult.Rules == mValidationResult) ? SosApplication.getContext().getText(mValidationErrorMsgId) :
				(ValidationResult.Mismatch == mValidationResult) ? SosApplication.getContext().getText(mMismatchMsgId) :
				null;
			mParent.setError(error);
			mParent.requestFocus();
		}

		return (ValidationResult.Ok == mValidationResult) ? true : false;
	}
}
