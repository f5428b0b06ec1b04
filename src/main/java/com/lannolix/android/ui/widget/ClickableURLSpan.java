/*
 * Routes link taps to a caller-supplied listener, while URLSpan still keeps the URL for getURL().
 */
package com.lannolix.android.ui.widget;

import android.text.style.URLSpan;
import android.view.View;

/**
 * A link whose click goes to the given listener instead of opening its URL.
 */
public class ClickableURLSpan extends URLSpan {

    private final View.OnClickListener mListener;

    public ClickableURLSpan(String url, View.OnClickListener listener) {
        super(url);
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        // The URL is never opened here; a null listener fails only when the link is clicked.
        mListener.onClick(widget);
    }
}
