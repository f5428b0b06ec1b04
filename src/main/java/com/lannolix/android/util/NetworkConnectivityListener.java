/*
 * Keeps one process-wide record of whether the active network is connected, and refreshes it only
 * when updateState or onConnectionChanged is called. Each refresh is passed to every registered
 * Handler as an empty Message carrying the code that handler registered with. Until the first
 * refresh the state is UNKNOWN and the network info is null. The handler map is a plain HashMap
 * with no locking of its own.
 */
package com.lannolix.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lannolix.android.SosApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Provides network connectivity state information, independent of network
 * type (mobile, Wi-Fi, etc.). It is a singleton, so as to provide a
 * conveniently global view of the connection state. You can directly query
 * it to ask if the default data network is available or not, or you can
 * register a handler of your own, to be notified of state changes.
 */

public final class NetworkConnectivityListener {
	private static final String TAG = NetworkConnectivityListener.class.getName();
	/**
	 * Maps each handler to its own message code; registering the same handler again replaces its
	 * code.
	 */
	private final HashMap<Handler,Integer> mHandlers = new HashMap<Handler,Integer>();
    private State mState;
	private NetworkInfo mNetworkInfo;
	private static final NetworkConnectivityListener sInstance = new NetworkConnectivityListener();

	/**
	 * Network connectivity information
	 */
	public enum State {
		UNKNOWN, CONNECTED, NOT_CONNECTED
	}
	
    private NetworkConnectivityListener() {
        mState = State.UNKNOWN;
    }
    
    public static NetworkConnectivityListener getInstance() {
		return sInstance;
	}

	/**
     * Registers a handler to be notified of connectivity changes and
     * sends it an initial message.
     * @param target
     * @param what
     */
	public void registerHandler(Handler target, int what) {
        mHandlers.put(target,what);
        // This first message reaches the handler at once, before any refresh, so the state it
        // reads may still be UNKNOWN.
        target.sendMessage(Message.obtain(target,what));
	}

	public void unregisterHandler(Handler target) {
        mHandlers.remove(target);
	}

	public State getState() {
		return mState;
	}
	
	public NetworkInfo getNetworkInfo() {
		return mNetworkInfo;
	}
	
	public boolean isConnected() {
		return mState == State.CONNECTED;
	}

	public boolean isWiFi() {
		return (mNetworkInfo != null) && (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
	}

	public void updateState() {
		// The default is NOT_CONNECTED, so both "no active network" and "a network that is not yet
		// connected" count as disconnected.
		mState = State.NOT_CONNECTED;
		
		ConnectivityManager cnMgr = (ConnectivityManager) SosApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = cnMgr.getActiveNetworkInfo();
		
 		if ((mNetworkInfo != null) && mNetworkInfo.isConnected()) {
			mState = State.CONNECTED;
		}
		Log.d(TAG, "onReceive(): mNetworkInfo=" + mNetworkInfo + " mState=" + mState.toString());

		// Handlers are notified on every refresh, even when the state has not changed.
		notifyHandlers();
	}

	public void onConnectionChanged() {
		updateState();
	}

	private void notifyHandlers() {
		Set<Handler> targets = mHandlers.keySet();
		Iterator<Handler> iter = targets.iterator();
		while (iter.hasNext()) {
			Handler target = iter.next();
			// sendMessage only queues the message on each handler's looper, so the handlers run
			// later and not inside this loop.
			target.sendMessage(Message.obtain(target,mHandlers.get(target)));
		}
	}
}
