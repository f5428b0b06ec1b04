/*
 * Shows account info and refreshes the stored used-space figure, querying at most once every five
 * minutes. onRequestUsedSpace runs GetUsedSpaceTask on a one-thread executor and gives its
 * callback the ResultReceiver of the retained FragmentNoUI. That receiver keeps the result Bundle
 * and passes it to the activity only while the fragment is resumed. A value is saved with the
 * query time, while a failure resets the time to 0 so the next request queries again; both paths
 * then refresh FragmentUserInfo.
 */
package com.lannolix.android.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.lannolix.android.R;
import com.lannolix.android.interfaces.UsedSpaceCallback;
import com.lannolix.android.ui.fragment.FragmentUserInfo;
import com.lannolix.android.util.AppSettings;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ActivityUserInfo extends ActivityBase implements UsedSpaceCallback {

	private FragmentUserInfo mFragmentUserInfo;
	private FragmentNoUI mFragmentNoUI;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);

		final FragmentManager fm = getSupportFragmentManager();
        // The retained fragment owns the receiver, so a result from a task started before a
        // rotation still reaches the new activity.
        mFragmentNoUI = (FragmentNoUI) fm.findFragmentByTag(FragmentNoUI.TAG);
		// If the Fragment is non-null, then it is being retained
        // over a configuration change.
        if (mFragmentNoUI == null) {
        	mFragmentNoUI = new FragmentNoUI();
            fm.beginTransaction().add(mFragmentNoUI, FragmentNoUI.TAG).commit();
        }
		
		// Declared in the layout, so it exists once setContentView has run.
		mFragmentUserInfo = (FragmentUserInfo) fm.findFragmentById(R.id.fragment_home_user_info);
		mFragmentUserInfo.updateUI();
		
		onRequestUsedSpace();
	}
	
	// UsedSpaceCallback
	
	@Override
	public void onRequestUsedSpace() {
		final long lastQueryMillis = AppSettings.getLastUsedSpaceQuery();
		final long currentMillis = System.currentTimeMillis();
		final long ONE_MILLISECOND = 1;
		final long ONE_SECOND = ONE_MILLISECOND * 1000;
		// FIVE_MINUTES works out to 1 × 1000 × 60 × 5 = 300,000 ms.
		final long FIVE_MINUTES = ONE_SECOND * 60 * 5;
		// Example: a last query at 1,000,000 ms and now 1,200,000 ms gives a difference of
		// 200,000, so nothing starts. After a failure stores 0, the difference is the whole
		// current time, so a query starts.
		if (currentMillis - lastQueryMillis > FIVE_MINUTES) {
			final ThreadFactory threadFactory = new ThreadFactory() {
				@Override
				public Thread newThread(final Runnable runnable) {
					return new Thread(runnable, "GetUsedSpace");
				}
			};
			final ListeningExecutorService executor =
	                  MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor(threadFactory));
			final ListenableFuture<Long> future = executor.submit(new FragmentUserInfo.GetUsedSpaceTask());
			// The callback runs directly on the worker thread. It only receives the receiver,
			// whose Handler decides where onReceiveResult runs.
			Futures.addCallback(future, new FragmentUserInfo.GetUsedSpaceTaskCallback(mFragmentNoUI.mReceiver), MoreExecutors.directExecutor());
			// shutdown lets the one submitted task finish and then lets the thread end; no more
			// tasks are accepted.
			executor.shutdown();
		}
	}
	
	@Override
	public void onReceiveUsedSpace(final Long usedSpace) {
		AppSettings.putUsedSpace(usedSpace);
		AppSettings.putLastUsedSpaceQuery(System.currentTimeMillis());
		mFragmentUserInfo.updateUsedSpace();
	}
	
	@Override
	public void onReceiveUsedSpaceException() {
		// Zero makes the next onRequestUsedSpace pass the five-minute check, so the query is
		// retried.
		AppSettings.putLastUsedSpaceQuery(0L);
		mFragmentUserInfo.updateUsedSpace();
	}
	
	public static class FragmentNoUI extends Fragment {
		private static final String TAG = FragmentNoUI.class.getName();
		
		private UsedSpaceCallback callback;
		
		private Bundle mPendingResult;
		
		/**
		 * new Handler() binds to the looper of the thread that builds the fragment, which here is
		 * the main thread in onCreate, so results arrive there.
		 */
		private ResultReceiver mReceiver = new ResultReceiver(new Handler()) {
			@Override
			protected void onReceiveResult(final int resultCode, final Bundle resultData) {
				// Only the newest Bundle is kept; a second result that arrives before delivery
				// replaces the first.
				mPendingResult = resultData;
				deliverPendingResult();
			}
		};
		
		@Override
		public void onCreate(final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Retained so that the receiver and any pending result survive configuration changes.
			setRetainInstance(true);
		}
		
		@Override
		public void onResume() {
			super.onResume();
			// Hands over a result that arrived while the fragment was not resumed.
			deliverPendingResult();
		}
		
		@Override
		public void onAttach(final Activity activity) {
			super.onAttach(activity);
			// Throws ClassCastException if the host does not implement UsedSpaceCallback.
			callback = (UsedSpaceCallback) activity;
		}

		@Override
		public void onDetach() {
			super.onDetach();
			callback = null;
		}
		
		private void deliverPendingResult() {
			// The isResumed check makes sure callback is attached and the activity is ready before
			// it is called.
			if ((mPendingResult != null) && (isResumed())) {
				final Serializable serializable = mPendingResult.getSerializable("com.lannolix.android.extra.SERIALIZABLE");
				// A Throwable under this key means the task failed; any other value is cast to
				// Long.
				if (serializable instanceof Throwable) {
					callback.onReceiveUsedSpaceException();
				} else {
					callback.onReceiveUsedSpace((Long) serializable);
				}
				mPendingResult = null;
			}
		}
	}
}
