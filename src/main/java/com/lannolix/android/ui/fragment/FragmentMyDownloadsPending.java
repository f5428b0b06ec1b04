/*
 * Shows downloads whose status is pending or downloading as a checkable list, fed by a
 * CursorLoader over the Download content URI. The fragment and its adapter share one set of
 * selected row ids. Each selection change goes through ActionModeUpdater to invalidateMenu, which
 * opens, retitles or closes a contextual action mode. Remove hands a copy of the set to a single
 * background thread that deletes the rows in chunks. Each newly loaded cursor drops selected ids
 * it no longer contains, and the start/stop buttons are refreshed after each load and on each
 * status broadcast received while resumed.
 */
package com.lannolix.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.interfaces.ActionModeUpdater;
import com.lannolix.android.provider.SosContentProviderHelper;
import com.lannolix.android.service.DownloadService;
import com.lannolix.android.util.AppCache;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.MyTouchDelegate;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class FragmentMyDownloadsPending extends ListFragment implements
		LoaderManager.LoaderCallbacks<Cursor>, ActionModeUpdater {

	public static final String TAG = FragmentMyDownloadsPending.class
			.getName();

	/**
	 * Derived from the class name, so every instance of this fragment asks its LoaderManager for
	 * the same loader id.
	 */
	private static final int LOADER_ID_PENDING = TAG.hashCode();

	private static final String SELECTED_FILES = "SELECTED_FILES";

	/**
	 * These indexes are positions in DOWNLOADS_PENDING_PROJECTION, so reordering the projection
	 * requires renumbering them.
	 */
	private static final int sIdxId = 0;
	private static final int sIdxSystem = 1;
	private static final int sIdxPath = 2;
	private static final int sIdxCloudSize = 3;
	private static final int sIdxSize = 4;
	private static final int sIdxDownloaded = 5;
	private static final int sIdxStatus = 6;

	// Download status values stored in the "status" column
	private static final int STATUS_PENDING = 0;
	/**
	 * Only these two values are queried, so rows with any other status never reach the adapter.
	 */
	private static final int STATUS_DOWNLOADING = 1;

	private static final String[] DOWNLOADS_PENDING_PROJECTION = new String[] {
			"_id", "cloud_system", "cloud_path", "cloud_size", "size",
			"downloaded", "status" };

	public static FragmentMyDownloadsPending newInstance() {
		return new FragmentMyDownloadsPending();
	}

	/**
	 * Static and single-threaded, so removals submitted from any instance run one at a time, in
	 * submission order.
	 */
	private static ExecutorService sExecutorService = Executors
			.newSingleThreadExecutor(new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					return new Thread(r, "RemoveDownloads");
				}
			});

	private boolean mIsLoading;
	private ListView mListView;
	private Button mBtnStartDownload;
	private Button mBtnStopDownload;

	/**
	 * This same instance is passed to the adapter, which mutates it directly; onCreate may replace
	 * it, which is safe only because onActivityCreated builds the adapter later.
	 */
	private HashSet<Long> mSetOfFiles = Sets.newHashSet();

	private ActionMode mActionMode;

	private boolean mReceiverRegistered = false;

	public FragmentMyDownloadsPending() {
		// Called in the constructor so the menu callbacks below are invoked for this fragment.
		setHasOptionsMenu(true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the selection after recreation; ids that are no longer pending are removed
		// later when swapCursor receives the first cursor.
		if (savedInstanceState != null)
			if (savedInstanceState
					.getSerializable(SELECTED_FILES) instanceof HashSet)
				mSetOfFiles = Sets
						.newHashSet((HashSet<Long>) savedInstanceState
								.getSerializable(SELECTED_FILES));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(SELECTED_FILES, mSetOfFiles);
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter(
				"com.lannolix.android.download.status");
		// Registered only while resumed, so broadcasts that arrive while paused are never seen;
		// onResume's updateUI through the loader covers them.
		getActivity().registerReceiver(mDownloadStatusReceiver, filter);
		// Guards onPause so it never unregisters a receiver that was not registered.
		mReceiverRegistered = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mReceiverRegistered) {
			getActivity().unregisterReceiver(mDownloadStatusReceiver);
			mReceiverRegistered = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View root = inflater.inflate(
				R.layout.fragment_my_downloads_pending, container, false);

		// IMPORTANT: Provides the internal ids of ListFragment to the list
		// view elements, so they can be shown
		// correctly by the parent list fragment
		root.findViewById(R.id.progressContainer).setId(AppConstants.LIST_INTERNAL_PROGRESS_CONTAINER_ID);
		root.findViewById(R.id.internalEmpty).setId(AppConstants.LIST_INTERNAL_EMPTY_ID);
		root.findViewById(R.id.listContainer).setId(AppConstants.LIST_INTERNAL_CONTAINER_ID);

		mBtnStartDownload = (Button) root.findViewById(R.id.btnStartDownload);
		mBtnStartDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks the service state first, so a repeated tap does not start it twice.
				if (!DownloadService.isServiceRunning()) {
					SosApplication.startDownloadService();
				}
			}
		});

		mBtnStopDownload = (Button) root.findViewById(R.id.btnStopDownload);
		mBtnStopDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stopping is likewise skipped when the service is not running.
				if (DownloadService.isServiceRunning()) {
					SosApplication.stopDownloadService();
				}
			}
		});

		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Empty lists text
		setEmptyText(getText(R.string.no_pending_downloads));

		// Get the ListView
		mListView = getListView();

		// Associate list to adapter
		setListAdapter(new AdapterPendingList(getActivity(), mSetOfFiles, this));

		// Hide original list to let the cursor load
		setListShown(false);

		// Listen for fast scroll events
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			// Pauses icon loading while the list is scrolling; setPause(false) then rebinds the
			// visible rows so their icons load.
			@Override
			public void onScrollStateChanged(AbsListView listView, int scrollState) {
				// When scroll events occur check that is sent from our list and
				// pause of the images
				if (!isRemoving() && isAdded() && mListView == listView)
					((AdapterPendingList) getListAdapter())
							.setPause(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			}

			@Override
			public void onScroll(AbsListView listView, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
			}
		});

		// Listen for clicks to notify selection change
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// The id is the cursor's _id column, which CursorAdapter reports as the item id, so
			// selection is keyed by database row rather than by position.
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				((AdapterPendingList) getListAdapter()).toggleSelection(id);
			}
		});

		// Init the loader that keeps track of database changes
		getLoaderManager().initLoader(LOADER_ID_PENDING, null, this);
		// Keeps onOptionsItemSelected ignoring menu actions until onLoadFinished delivers the
		// first cursor.
		mIsLoading = true;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflate the menu; this adds items to the action bar if it is present.
		inflater.inflate(R.menu.fragment_my_downloads_pending, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Menu actions need a loaded cursor and a resumed fragment; otherwise they are passed
		// over.
		if (mIsLoading || !isResumed())
			return false;
		AdapterPendingList adapter = (AdapterPendingList) getListAdapter();
		switch (item.getItemId()) {
			case R.id.remove: {
				startRemove();
				return true;
			}
			case R.id.select_all: {
				adapter.selectAll();
				return true;
			}
			case R.id.select_none: {
				adapter.selectNone();
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Each new query hides the list behind the progress indicator and blocks menu actions
		// again until the load finishes.
		mIsLoading = true;
		// Start out with a progress indicator.
		setListShown(false);
		// Invalidate the menu
		invalidateMenu();
		// Execute query to get a cursor in background thread
		return new CursorLoader(getActivity(),
				SosContentProviderHelper.Download.CONTENT_URI,
				DOWNLOADS_PENDING_PROJECTION, "status=? OR status=?",
				new String[] { String.valueOf(STATUS_PENDING),
						String.valueOf(STATUS_DOWNLOADING) }, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// swapCursor prunes the selection before updateUI and invalidateMenu read it, so the
		// buttons and action mode match the new rows.
		mIsLoading = false;
		((AdapterPendingList) getListAdapter()).swapCursor(data);

		setListShown(true);

		updateUI();
		invalidateMenu();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		((AdapterPendingList) getListAdapter()).swapCursor(null);
	}

	// ///////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////

	private static class RemoveDownloadsTask implements Callable<Void> {
		private final HashSet<Long> mSetOfFiles;

		public RemoveDownloadsTask(HashSet<Long> setOfFiles) {
			// Copied on the calling thread because startRemove then finishes the action mode, and
			// onDestroyActionMode clears the fragment's set before this task may run.
			mSetOfFiles = Sets.newHashSet(setOfFiles);
		}

		@Override
		public Void call() throws Exception {
			if (mSetOfFiles.isEmpty())
				return null;
			ContentResolver resolver = SosApplication.getContext()
					.getContentResolver();
			// Each id becomes one bound SQL argument, so the list is split into chunks of at most
			// MAX_SQL_ARGS; with a limit of 100, 250 ids would give chunks of 100, 100 and 50.
			List<List<String>> chunks = Lists
					.partition(
							Lists.newArrayList(Collections2.transform(
									mSetOfFiles, new Function<Long, String>() {
										@Override
										public String apply(final Long input) {
											return input.toString();
										}
									})), AppConstants.MAX_SQL_ARGS);
			for (List<String> chunk : chunks) {
				// A chunk of 3 gives "?,?,?," and the trim leaves "?,?,?"; chunks are never empty
				// because an empty set returned early.
				String in = Strings.repeat("?,", chunk.size());
				in = in.substring(0, in.length() - 1);
				resolver.delete(SosContentProviderHelper.Download.CONTENT_URI,
						"_id IN (" + in + ")",
						chunk.toArray(new String[] {}));
			}
			return null;
		}
	}

	private void invalidateMenu() {
		// A non-empty selection makes sure an action mode exists and shows the count; an empty one
		// finishes it; without a mode the activity menu is refreshed instead.
		boolean isNew = false;
		if (!mSetOfFiles.isEmpty()) {
			if (mActionMode == null) {
				isNew = true;
				FragmentActivity activity = getActivity();
				mActionMode = activity
						.startActionMode(new ActionModeCallback());
				mActionMode.setTitle(activity.getTitle());
			}
			// For example, three selected rows put the count 3 into the selected_colon_n subtitle.
			mActionMode.setSubtitle(getString(R.string.selected_colon_n,
					mSetOfFiles.size()));
		} else {
			if (mActionMode != null) {
				mActionMode.finish();
				mActionMode = null;
			}
		}
		if (mActionMode != null) {
			// A mode created in this call is not invalidated again; only an existing mode is
			// refreshed for the new count.
			if (!isNew) {
				mActionMode.invalidate();
			}
		} else {
			getActivity().invalidateOptionsMenu();
		}
	}

	private void startRemove() {
		// The task takes its own copy, so finishing the mode, which clears the selection, cannot
		// shrink what gets deleted.
		sExecutorService.submit(new RemoveDownloadsTask(mSetOfFiles));
		if (mActionMode != null) {
			mActionMode.finish();
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////

	@Override
	public void setListShown(boolean shown) {
		// getListView throws while no content view exists, so calls made before the view exists,
		// such as from onCreateLoader, are swallowed; the animation is used only when resumed.
		try {
			getListView();
			if (isResumed()) {
				super.setListShown(shown);
			} else {
				super.setListShownNoAnimation(shown);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onUpdateActionMode() {
		// Both adapter selection changes and cursor swaps that prune the selection end up here.
		invalidateMenu();
	}

	@Override
	public void onRemoveActionMode() {
		// Finishing the mode clears the selection through ActionModeCallback.onDestroyActionMode.
		if (mActionMode != null) {
			mActionMode.finish();
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////

	private class ActionModeCallback implements ActionMode.Callback {

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			mode.getMenuInflater().inflate(
					R.menu.fragment_my_downloads_pending_actions, menu);
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			// Returning false reports that the action menu needs no changes.
			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			// Action items share handling with the options menu, so remove, select all and select
			// none behave the same in both.
			return onOptionsItemSelected(item);
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// However the mode ends, the selection is cleared and the rows are rebound to drop
			// their check marks and highlight.
			mSetOfFiles.clear();
			((AdapterPendingList) getListAdapter()).notifyDataSetChanged();
			mActionMode = null;
			invalidateMenu();
		}
	} // ActionModeCallback

	// ///////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////

	private static class AdapterPendingList extends CursorAdapter {

		private final LayoutInflater mInflater;
		private final ActionModeUpdater mActionModeUpdater;
		private final HashSet<Long> mSetOfFiles;
		private boolean mIsPaused;

		public AdapterPendingList(Context context,
								  HashSet<Long> setOfFiles, ActionModeUpdater actionModeUpdater) {
			super(context, null, 0 /* flags */);
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mActionModeUpdater = actionModeUpdater;
			mSetOfFiles = setOfFiles;
		}

		/**
		 * Reads every _id of the new cursor and keeps only selected ids still present; with
		 * selection {4, 7} and rows 4 and 5, retainAll leaves {4}, returns true, and the action
		 * mode is updated.
		 */
		@Override
		public Cursor swapCursor(Cursor newCursor) {
			boolean updateMode = false;
			if (newCursor != null) {
				HashSet<Long> allFiles = Sets.newHashSet();
				newCursor.moveToFirst();
				while (!newCursor.isAfterLast()) {
					allFiles.add(newCursor.getLong(sIdxId));
					newCursor.moveToNext();
				}
				updateMode = mSetOfFiles.retainAll(allFiles);
			} else {
				// A null cursor means no rows, so any selection is dropped and the action mode is
				// updated.
				if (!mSetOfFiles.isEmpty()) {
					mSetOfFiles.clear();
					updateMode = true;
				}
			}
			if (updateMode) {
				mActionModeUpdater.onUpdateActionMode();
			}
			return super.swapCursor(newCursor);
		}

		// ///////////////////////////////////////////////////////////////////////
		// ///////////////////////////////////////////////////////////////////////
		// ///////////////////////////////////////////////////////////////////////

		public void setPause(boolean paused) {
			// The flag is read by bindView when loading icons; only resuming triggers a rebind.
			mIsPaused = paused;
			if (!paused) {
				notifyDataSetChanged();
			}
		}

		// ///////////////////////////////////////////////////////////////////////
		// ///////////////////////////////////////////////////////////////////////
		// ///////////////////////////////////////////////////////////////////////

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			return mInflater.inflate(R.layout.row_my_downloads_pending, parent,
					false);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			// The holder is built once per inflated row and kept in its tag, so recycled rows skip
			// the view lookups.
			ViewHolder holder = (ViewHolder) view.getTag();
			if (holder == null) {
				holder = new ViewHolder();
				holder.icon = (ImageView) view.findViewById(R.id.icon);
				holder.check = (CheckBox) view.findViewById(R.id.check);
				holder.name = (TextView) view.findViewById(R.id.name);
				holder.device = (TextView) view.findViewById(R.id.device);
				holder.path = (TextView) view.findViewById(R.id.path);
				holder.progress = (ProgressBar) view.findViewById(R.id.progress);
				holder.progress.setMax(100);
				holder.size_percent = (TextView) view
						.findViewById(R.id.size_percent);
				holder.check.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The id comes from the checkbox tag, which bindView resets on every bind,
						// so a recycled row toggles its current record.
						Long id = (Long) v.getTag();
						if (id != null)
							toggleSelection(id);
					}
				});
				// Extends the checkbox's touch area on all four sides within its parent row.
				MyTouchDelegate.setupDelegate(// delegate
						(View) holder.check.getParent(), // parent
						holder.check, // view
						true, // left
						true, // top
						true, // right
						true); // bottom
				view.setTag(holder);
			}

			// Extract properties from cursor
			String path = cursor.getString(sIdxPath)
					.replace("\\\\{ROOT}", "").replace("\\\\{SDCARD}", "");

			// Tested after the root and sdcard prefixes are removed; such rows show the
			// application label instead of a folder.
			boolean isApk = path.startsWith("\\\\{APPS}");
			AppCache.loadCloudFileIcon(path, holder.icon, mIsPaused);

			holder.name.setText(FilenameUtils.getName(path));

            holder.device.setText(cursor.getString(sIdxSystem));

			holder.path.setText(isApk ? context.getString(R.string.application)
					: FilenameUtils.getFullPath(path));

			final long idLong = cursor.getLong(sIdxId);
			// Check mark and highlight both come from the shared set, so any selection change
			// needs notifyDataSetChanged to show.
			final boolean checked = mSetOfFiles.contains(idLong);
			holder.check.setTag(idLong);
			holder.check.setChecked(checked);

			// Resource id 0 removes the background, so unselected rows have none.
			view.setBackgroundResource(checked ? R.drawable.list_row_checked_background
					: 0x00000000);

			int status = cursor.getInt(sIdxStatus);
			long totalSize = cursor.getLong(sIdxSize);
			long actualSize = cursor.getLong(sIdxDownloaded);
			// Pending rows, and downloading rows whose size is still 0, show the cloud size with
			// nothing downloaded yet.
			if (status == STATUS_PENDING
					|| (status == STATUS_DOWNLOADING && totalSize == 0)) {
				// Try to grab cloud size
				totalSize = cursor.getLong(sIdxCloudSize);
				actualSize = 0;
			}

			// Downloaded 512 of 2048 bytes gives 25; a total of 0 gives 100, which avoids division
			// by zero.
			final int progress = (int) (totalSize != 0 ? 100f * ((float) actualSize
					/ totalSize) : 100f);
			holder.progress.setProgress(progress);
			// A downloading row reads, for example, "2 KB / 25%"; other rows show only the size.
			holder.size_percent.setText((status == STATUS_DOWNLOADING ? String
					.format("%1$s / %2$d%%",
							FileUtils.byteCountToDisplaySize(totalSize),
							progress)
					: FileUtils.byteCountToDisplaySize(totalSize)));

			// INVISIBLE rather than GONE, so pending rows keep the same layout as downloading
			// rows.
			holder.progress
					.setVisibility(status == STATUS_PENDING ? View.INVISIBLE
							: View.VISIBLE);
		}

		/**
		 * The updater runs before the rebind, so the action mode count changes in step with the
		 * check marks.
		 */
		public void toggleSelection(long idLong) {
			if (mSetOfFiles.contains(idLong)) {
				mSetOfFiles.remove(idLong);
			} else {
				mSetOfFiles.add(idLong);
			}
			mActionModeUpdater.onUpdateActionMode();
			notifyDataSetChanged();
		}

		/**
		 * Adds every row's id to the set, which ignores duplicates, and sends one notification
		 * after the loop rather than one per row.
		 */
		public void selectAll() {
			// Using cursor to avoid notifying action mode more than once
			final int count = getCount();
			long itemId;
			for (int i = 0; i < count; i++) {
				itemId = getItemId(i);
				mSetOfFiles.add(itemId);
			}
			mActionModeUpdater.onUpdateActionMode();
			notifyDataSetChanged();
		}

		/**
		 * Removes only ids of rows in the current cursor, then notifies once.
		 */
		public void selectNone() {
			// Using cursor to avoid notifying action mode more than once
			final int count = getCount();
			long itemId;
			for (int i = 0; i < count; i++) {
				itemId = getItemId(i);
				mSetOfFiles.remove(itemId);
			}
			mActionModeUpdater.onUpdateActionMode();
			notifyDataSetChanged();
		}

		/**
		 * Caches a row's child views; created and attached to the row in bindView.
		 */
		class ViewHolder {
			ImageView icon;
			CheckBox check;
			TextView name;
			TextView device;
			TextView path;
			TextView size_percent;
			ProgressBar progress;
		}
	} // AdapterPendingList

	// ///////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////

	private BroadcastReceiver mDownloadStatusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The running flag is only logged; updateUI reads the state from
			// DownloadService.isServiceRunning instead.
			if ("com.lannolix.android.download.status".equals(intent
					.getAction())) {
				Log.d(TAG,
						"DownloadService running: "
								+ intent.getBooleanExtra(
										"com.lannolix.android.extra.DOWNLOAD_SERVICE_RUNNING",
										false));
				updateUI();
			}
		}
	};

	private void updateUI() {
		// An empty list hides both buttons; otherwise only the button for the opposite of the
		// current service state is shown.
		if (getListAdapter().isEmpty()) {
			mBtnStartDownload.setVisibility(View.GONE);
			mBtnStopDownload.setVisibility(View.GONE);
		} else if (DownloadService.isServiceRunning()) {
			mBtnStartDownload.setVisibility(View.GONE);
			mBtnStopDownload.setVisibility(View.VISIBLE);
		} else {
			mBtnStartDownload.setVisibility(View.VISIBLE);
			mBtnStopDownload.setVisibility(View.GONE);
		}
	}

}
