package com.lannolix.android;

import android.os.ResultReceiver;

import org.robolectric.annotation.Implements;

/**
 * Replaces Robolectric's ResultReceiver shadow, which delivers a result on the sender's thread:
 * with no method of its own, send() runs as on a device and posts to the receiver's Handler.
 */
@Implements(ResultReceiver.class)
public class ShadowResultReceiverPosting {
}
