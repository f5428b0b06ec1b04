/*
 * Lists the download records whose status is 3, newest first, loaded through a CursorLoader from
 * the download content provider, and lets the user select rows to either queue them again or
 * delete them. One HashSet of row ids is shared by the fragment, its CursorAdapter and the
 * contextual action mode. The adapter changes that set on clicks and on every new cursor, and each
 * change goes through onUpdateActionMode to invalidateMenu, which opens, retitles or closes the
 * action mode. The retry and remove actions hand a copy of the selection to a static single-thread
 * executor, so the database work runs off the UI thread in submission order. Closing the action
 * mode clears the selection.
 */
package com.lannolix.android.ui.fragment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.lannolix.android.util.AppCache;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.MyTouchDelegate;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class FragmentMyDownloadsFailed extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor>,
		ActionModeUpdater {

	public static final String TAG = FragmentMyDownloadsFailed.class.getName();
	/**
	 * The loader id is derived from the class name's hash, so it is the same for every instance of
	 * this fragment within the LoaderManager.
	 */
	private static final int LOADER_ID_FAILED = TAG.hashCode();

	/**
	 * These column indices follow the order of DOWNLOADS_FAILED_PROJECTION, so moving a column
	 * there means renumbering them. The "_id" column at index 0 is also what CursorAdapter reports
	 * as item ids.
	 */
	private static final int sIdxId = 0;
	private static final int sIdxSystem = 1;
	private static final int sIdxPath = 2;
	private static final int sIdxSize = 3;
	private static final int sIdxDate = 4;
	private static final int sIdxMessage = 5;
	private static final String[] DOWNLOADS_FAILED_PROJECTION = new String[] {
		"_id",
		"cloud_system",
		"cloud_path",
		"cloud_size",
		"date_stat",
		"message",
	};

	private ListView mListView;
	/**
	 * Selected row ids. onActivityCreated hands this same instance to the adapter, so it must not
	 * be reassigned after that point.
	 */
	private HashSet<Long> mSetOfFiles = Sets.newHashSet();
	private static final String SELECTED_FILES = "SELECTED_FILES";
	/**
	 * Static, so one worker thread is shared by all instances and outlives the fragment; queued
	 * add and remove tasks run one at a time in the order they were submitted.
	 */
	private static ExecutorService sExecutorService = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			return new Thread(r, "AddRemoveDownloads");
		}
	});

	/**
	 * True from the start of a load until onLoadFinished; while it is true, the menu and
	 * action-mode buttons are ignored.
	 */
	private boolean mIsLoading;
	private ActionMode mActionMode;

	public static FragmentMyDownloadsFailed newInstance() {
		return new FragmentMyDownloadsFailed();
	}

	public FragmentMyDownloadsFailed() {
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The selection is restored before onActivityCreated builds the adapter around
		// mSetOfFiles, and the copy gives this fragment its own HashSet.
		if (savedInstanceState != null) {
			Serializable serializable = savedInstanceState.getSerializable(SELECTED_FILES);
			if (serializable instanceof HashSet) {
				mSetOfFiles = Sets.newHashSet((HashSet<Long>) serializable);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(SELECTED_FILES, mSetOfFiles);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.list_content, parent, false);

		// move the ids to the list fragment internal defined positions,
		// in order the list to work correctly
		// (internal progress container, empty view and list container ids of ListFragment)
		v.findViewById(R.id.progressContainer).setId(AppConstants.LIST_INTERNAL_PROGRESS_CONTAINER_ID);
		v.findViewById(R.id.internalEmpty).setId(AppConstants.LIST_INTERNAL_EMPTY_ID);
		v.findViewById(R.id.listContainer).setId(AppConstants.LIST_INTERNAL_CONTAINER_ID);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// setup the list view
		setEmptyText(getText(R.string.no_failed_items));
		mListView = getListView();

		AdapterFailedList adapter = new AdapterFailedList(getActivity(), mSetOfFiles, this);
		setListAdapter(adapter);

		// hide the list until the loader finishes
		setListShown(false);
		
		// pause the icon loading while the list is scrolling
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Ignores scroll events while the fragment is detached or leaving, and events from
				// a list view other than the current one.
				if (isRemoving() || !isAdded() || mListView != view) {
					return;
				}
				AdapterFailedList adapter = (AdapterFailedList) getListAdapter();
				// Any state other than idle, whether a touch scroll or a fling, pauses icon
				// loading; going back to idle resumes it and rebinds the visible rows.
				adapter.setPause(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		// toggle the selection of the clicked row
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				AdapterFailedList adapter = (AdapterFailedList) getListAdapter();
				// The id passed in is the row's _id from the cursor, the same value that is kept
				// in the selection set.
				adapter.toggleSelection(id);
			}
		});

		// start the loader
		getLoaderManager().initLoader(LOADER_ID_FAILED, null, this);
		mIsLoading = true;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// action bar menu
		inflater.inflate(R.menu.fragment_my_downloads_failed, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// don't accept buttons if the loader is running
		// or not on the foreground
		if (mIsLoading || !isResumed()) {
			return false;
		}

		AdapterFailedList adapter = (AdapterFailedList) getListAdapter();

		switch (item.getItemId()) {
			case R.id.select_all:
				adapter.selectAll();
				return true;
			case R.id.select_none:
				adapter.selectNone();
				return true;
			case R.id.download:
				startDownload();
				return true;
			case R.id.remove:
				startRemove();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		mIsLoading = true;
		setListShown(false);
		invalidateMenu();

		// Only rows whose status column equals 3 are listed, with the status passed as a bound
		// argument.
		String selection = "status=?";
		String[] selectionArgs = new String[] {
			String.valueOf(3),
		};

		return new CursorLoader(getActivity(),
			SosContentProviderHelper.Download.CONTENT_URI,
			DOWNLOADS_FAILED_PROJECTION,
			selection,
			selectionArgs,
			"date_stat DESC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

		mIsLoading = false;
		AdapterFailedList adapter = (AdapterFailedList) getListAdapter();
		// Swapping first prunes the selection to the new rows; invalidateMenu then runs with
		// mIsLoading false, so the buttons work again.
		adapter.swapCursor(data);

		// show the list
		setListShown(true);
		invalidateMenu();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		AdapterFailedList adapter = (AdapterFailedList) getListAdapter();
		// A null cursor makes the adapter clear the whole selection, which closes the action mode.
		adapter.swapCursor(null);
	}

	@Override
	public void setListShown(boolean shown) {
		// getListView throws when the content view does not exist yet, so it serves as a probe.
		// The exception is swallowed, which lets callers such as onCreateLoader call this at any
		// point.
		try {
			getListView();
			// The change is animated only when the fragment is resumed; otherwise the list
			// switches at once.
			if (isResumed()) {
				super.setListShown(shown);
			}
			else {
				super.setListShownNoAnimation(shown);
			}
		}
		catch (Exception ignored) {}
	}

	@Override
	public void onUpdateActionMode() {
		invalidateMenu();
	}

	@Override
	public void onRemoveActionMode() {
		if (mActionMode != null) {
			mActionMode.finish();
		}
	}

	private void invalidateMenu() {

		// Tracks whether the action mode was started in this call. A newly started mode has just
		// built its menu, so only an existing mode needs invalidate().
		boolean activityInvalidated = false;
		if (!mSetOfFiles.isEmpty()) {
			if (mActionMode == null) {
				FragmentActivity activity = getActivity();
				mActionMode = activity.startActionMode(new ActionModeCallback());
				mActionMode.setTitle(activity.getTitle());
				activityInvalidated = true;
			}
			// The subtitle shows the selection count; for example, three selected rows format
			// selected_colon_n with 3.
			mActionMode.setSubtitle(getString(R.string.selected_colon_n, mSetOfFiles.size()));
		}
		else {
			if (mActionMode != null) {
				// Finishing runs onDestroyActionMode, which clears the selection, sets mActionMode
				// to null and calls this method again; that nested call finds no mode and rebuilds
				// the activity menu.
				mActionMode.finish();
				mActionMode = null;
			}
		}

		if (mActionMode != null) {
			if (!activityInvalidated) {
				mActionMode.invalidate();
			}
		}
		else {
			// With no action mode open, the activity's own options menu is rebuilt so that it
			// reflects the current state.
			getActivity().invalidateOptionsMenu();
		}
	}

	private void startRemove() {

		// The task copies the selection in its constructor. That copy must be taken before
		// finishing the action mode empties mSetOfFiles, so the submit has to come first.
		sExecutorService.submit(new RemoveDownloadsTask(mSetOfFiles));
		if (mActionMode != null) {
			mActionMode.finish();
		}
	}

	private void startDownload() {

		// Same order as in startRemove: copy the ids first, then close the mode, which also
		// empties the selection.
		sExecutorService.submit(new AddDownloadsTask(mSetOfFiles));
		if (mActionMode != null) {
			mActionMode.finish();
		}
	}

	private class ActionModeCallback implements ActionMode.Callback {

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			mode.getMenuInflater().inflate(R.menu.fragment_my_downloads_failed_actions, menu);
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			// Returning false tells the framework that the menu was not changed, so invalidate()
			// keeps the existing items.
			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			// The action-mode buttons share the options-menu handler, including its loading guard.
			return onOptionsItemSelected(item);
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {

			// Closing the mode in any way, including with the back button, drops the whole
			// selection and rebinds the rows so their checkboxes clear.
			mSetOfFiles.clear();
			AdapterFailedList adapter = (AdapterFailedList) getListAdapter();
			adapter.notifyDataSetChanged();

			mActionMode = null;
			invalidateMenu();
		}
	}

	/**
	 * Sets the selected rows back to status 0 in batched updates, then starts the download
	 * service.
	 */
	private static class AddDownloadsTask implements Callable<Void> {

		private final HashSet<Long> mSetOfFiles;

		public AddDownloadsTask(HashSet<Long> setOfFiles) {
			// The copy is taken on the calling thread, so later changes to the fragment's set
			// never reach the worker.
			mSetOfFiles = Sets.newHashSet(setOfFiles);
		}

		@Override
		public Void call() throws Exception {

			// reset the status so the download service processes them again
			ContentValues values = new ContentValues();
			values.put("status", 0);

			// use a where clause in order to do a batch update instead of multiple ones
			ContentResolver cr = SosApplication.getContext().getContentResolver();
			// The ids become strings and are split into chunks of at most 998, keeping each
			// statement's bound arguments bounded; for example, 2000 ids give chunks of 998, 998
			// and 4.
			List<List<String>> partitions = Lists.partition(
				Lists.newArrayList(Collections2.transform(mSetOfFiles, new Function<Long, String>() {
					@Override
					public String apply(Long id) {
						return id.toString();
					}
				})),
				998);
			// An empty selection yields no chunks, so nothing is updated, but the service is still
			// started below.
			for (List<String> partition : partitions) {
				// For a chunk of 3 ids this builds "?,?,?," and trims the last comma, giving "_id
				// IN (?,?,?)". Partitions are never empty, so the trim always has a comma to
				// remove.
				String placeholders = Strings.repeat("?,", partition.size());
				placeholders = placeholders.substring(0, placeholders.length() - 1);
				String selection = "_id IN (" + placeholders + ")";
				String[] selectionArgs = partition.toArray(new String[] {});
				cr.update(SosContentProviderHelper.Download.CONTENT_URI, values, selection, selectionArgs);
			}

			// start download service
			SosApplication.startDownloadService();

			return null;
		}
	}

	private static class RemoveDownloadsTask implements Callable<Void> {

		private final HashSet<Long> mSetOfFiles;

		public RemoveDownloadsTask(HashSet<Long> setOfFiles) {
			mSetOfFiles = Sets.newHashSet(setOfFiles);
		}

		@Override
		public Void call() throws Exception {

			// With nothing selected, the task returns without any provider call.
			if (mSetOfFiles.isEmpty()) {
				return null;
			}

			// delete the downloads
			// use a where clause in order to do a batch delete instead of multiple ones
			ContentResolver cr = SosApplication.getContext().getContentResolver();
			// Chunks are sized by AppConstants.MAX_SQL_ARGS and use the same placeholder scheme as
			// AddDownloadsTask.
			List<List<String>> partitions = Lists.partition(
				Lists.newArrayList(Collections2.transform(mSetOfFiles, new Function<Long, String>() {
					@Override
					public String apply(Long id) {
						return id.toString();
					}
				})),
				AppConstants.MAX_SQL_ARGS);
			for (List<String> partition : partitions) {
				String placeholders = Strings.repeat("?,", partition.size());
				placeholders = placeholders.substring(0, placeholders.length() - 1);
				String selection = "_id IN (" + placeholders + ")";
				String[] selectionArgs = partition.toArray(new String[] {});
				cr.delete(SosContentProviderHelper.Download.CONTENT_URI, selection, selectionArgs);
			}

			return null;
		}
	}

	/**
	 * Binds each failed-download row and edits the selection set passed in by the fragment,
	 * reporting every change of that set to the ActionModeUpdater.
	 */
	private static class AdapterFailedList extends CursorAdapter {

		private final ActionModeUpdater mActionModeUpdater;
		private final LayoutInflater mInflater;
		private final HashSet<Long> mSetOfFiles;
		private boolean mIsPaused;

		public AdapterFailedList(Context context, HashSet<Long> setOfFiles, ActionModeUpdater actionModeUpdater) {

			// The adapter starts with no cursor and flags 0, so it registers no content observer
			// of its own; data arrives only through swapCursor from the loader.
			super(context, null, 0);

			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mActionModeUpdater = actionModeUpdater;
			mSetOfFiles = setOfFiles;
		}

		@Override
		public Cursor swapCursor(Cursor cursor) {

			boolean updated = false;

			// adjust the set of selected files so that it only holds the ones in the list
			if (cursor != null) {

				HashSet<Long> setOfFiles = Sets.newHashSet();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					setOfFiles.add(cursor.getLong(sIdxId));
					cursor.moveToNext();
				}
				// retainAll returns true only if something was removed. For example, a selection
				// of {4, 7} against new ids {7, 9} leaves {7} and triggers an update, while {7}
				// against {7, 9} changes nothing. An empty cursor ends the loop at once and
				// empties the selection.
				updated = mSetOfFiles.retainAll(setOfFiles);
			}
			else if (!mSetOfFiles.isEmpty()) {
				mSetOfFiles.clear();
				updated = true;
			}
			if (updated) {
				mActionModeUpdater.onUpdateActionMode();
			}

			// return old cursor
			return super.swapCursor(cursor);
		}

		public void setPause(boolean isPaused) {
			mIsPaused = isPaused;
			if (!mIsPaused) {
				// Rebinding once scrolling stops makes the visible rows call the icon loader again
				// with paused set to false.
				notifyDataSetChanged();
			}
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			return mInflater.inflate(R.layout.row_my_downloads_failed, parent, false);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {

			ViewHolder holder = (ViewHolder) view.getTag();
			// Row views are reused, so the holder and the checkbox listener are set up only the
			// first time a view is bound.
			if (holder == null) {

				holder = new ViewHolder();
				holder.icon = view.findViewById(R.id.icon);
				holder.check = view.findViewById(R.id.check);
				holder.name = view.findViewById(R.id.name);
				holder.device = view.findViewById(R.id.device);
				holder.path = view.findViewById(R.id.path);
				holder.size = view.findViewById(R.id.size);
				holder.date = view.findViewById(R.id.date);
				holder.error = view.findViewById(R.id.error);
				holder.check.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The checkbox tag carries the row id set at the end of bindView, so a
						// recycled view always toggles the row it currently shows.
						Long dbId = (Long) view.getTag();
						if (dbId != null) {
							toggleSelection(dbId);
						}
					}
				});
				MyTouchDelegate.setupDelegate((View) holder.check.getParent(), holder.check, true, true, true, true);
				view.setTag(holder);
			}

			// These replacements are literal, not regex, and strip the text \\{ROOT} and
			// \\{SDCARD}. For example, \\{ROOT}/docs/a.txt becomes /docs/a.txt, which shows name
			// a.txt and path /docs/.
			String path = cursor.getString(sIdxPath)
				.replace("\\\\{ROOT}", "")
				.replace("\\\\{SDCARD}", "");
			// Paths starting with \\{APPS} keep that prefix and show the application string in
			// place of a folder.
			boolean isApk = path.startsWith("\\\\{APPS}");

			// load the file icon
			AppCache.loadCloudFileIcon(path, holder.icon, mIsPaused);

			// fill in the rest of the views
			holder.name.setText(FilenameUtils.getName(path));
			holder.device.setText(cursor.getString(sIdxSystem));
			holder.path.setText(isApk ? context.getString(R.string.application) : FilenameUtils.getFullPath(path));
			// byteCountToDisplaySize rounds down to whole units; for example, 1536 bytes shows as
			// 1 KB.
			holder.size.setText(FileUtils.byteCountToDisplaySize(cursor.getLong(sIdxSize)));
			holder.date.setText(DateUtils.getRelativeTimeSpanString(
				cursor.getLong(sIdxDate),
				System.currentTimeMillis(),
				0,
				DateUtils.FORMAT_ABBREV_ALL));
			holder.error.setText(cursor.getString(sIdxMessage));

			long dbId = cursor.getLong(sIdxId);
			boolean checked = mSetOfFiles.contains(dbId);
			holder.check.setTag(dbId);
			holder.check.setChecked(checked);
			// A background resource of 0 removes the checked highlight from a recycled row.
			view.setBackgroundResource(checked ? R.drawable.list_row_checked_background : 0);
		}

		public void toggleSelection(long dbId) {
			if (mSetOfFiles.contains(dbId)) {
				mSetOfFiles.remove(dbId);
			}
			else {
				mSetOfFiles.add(dbId);
			}
			// The action mode is updated before rebinding: adding the first id opens it, and
			// removing the last id closes it.
			mActionModeUpdater.onUpdateActionMode();
			notifyDataSetChanged();
		}

		public void selectAll() {

			int count = getCount();
			for (int i = 0; i < count; i++) {
				// getItemId returns the _id of row i, so every loaded row ends up selected.
				long id = getItemId(i);
				if (!mSetOfFiles.contains(id)) {
					mSetOfFiles.add(id);
				}
			}

			mActionModeUpdater.onUpdateActionMode();
			notifyDataSetChanged();
		}

		public void selectNone() {

			int count = getCount();
			for (int i = 0; i < count; i++) {
				// Only ids of loaded rows are removed, but swapCursor keeps the set within those
				// rows, so this empties it.
				long id = getItemId(i);
				if (mSetOfFiles.contains(id)) {
					mSetOfFiles.remove(id);
				}
			}

			mActionModeUpdater.onUpdateActionMode();
			notifyDataSetChanged();
		}

		class ViewHolder {
			ImageView icon;
			CheckBox check;
			TextView name;
			TextView device;
			TextView path;
			TextView size;
			TextView date;
			TextView error;
		}
	}

}
