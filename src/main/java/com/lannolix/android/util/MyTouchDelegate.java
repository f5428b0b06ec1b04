/*
 * Enlarges the area where touches on a source view are passed to a target view. It installs a
 * TouchDelegate on the source whose rectangle starts from the target's hit rect and is stretched
 * as the flags request. The work is posted to the source's queue, so the hit rects are read later
 * on the UI thread and not at the moment of the call.
 */
package com.lannolix.android.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Helper class to expand the touch area of a view.
 * 
 * CAVEAT: As with any touch delegate, this only works if the source
 * view receives a MotionEvent within the expanded hit area. If you
 * have multiple delegates, make sure that their expanded areas do
 * not overlap.
 */
public class MyTouchDelegate {
	/**
	 * Setup a TouchDelegate which allows the target's touch handling
	 * to be triggered by touches in an expanded area of the source.
	 * 
	 * @param source The view that may receive touch events
	 * @param target The view whose listener should respond
	 * @param left If true, left edge is extended by the target's width
	 * @param top If true, top edge is moved to the source's top
	 * @param right If true, right edge is moved to the source's width
	 * @param bottom If true, bottom edge is moved to the source's height
	 */
	public static void setupDelegate(final View source, final View target,
			final boolean left, final boolean top, final boolean right, final boolean bottom) {

		source.post(new Runnable() {
			@Override
			public void run() {
				Rect rect = new Rect();
				target.getHitRect(rect);

				Rect sourceRect = new Rect();
				source.getHitRect(sourceRect);

				if (left) {
					// Example: a target hit rect with left 100 and right 140 (width 40) gets a new
					// left edge of 60.
					rect.left -= rect.width();
				}
				if (top) {
					rect.top = 0;
				}
				if (right) {
					// Target hit rects are in the coordinates of the target's parent, while source
					// sizes count from zero, so these edges line up with the source only when the
					// source is the target's parent.
					rect.right = sourceRect.width();
				}
				if (bottom) {
					rect.bottom = sourceRect.height();
				}

				// This replaces any touch delegate already set on the source, so only one target
				// per source can be served.
				source.setTouchDelegate(new TouchDelegate(rect, target) );
			}
		});

	}
}
