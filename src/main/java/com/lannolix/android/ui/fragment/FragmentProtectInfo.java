/*
 * Shows the state of a backup upload run in three parts: a list of items with status 2 (shown as
 * failed items), a summary panel filled from the backup session row, and a progress panel for the
 * item with status 0. Three CursorLoaders feed onLoadFinished, which routes each cursor by loader
 * id into the list adapter or the cached view holders. updateWidgets shows either the summary or
 * the progress panel, depending on UploadService.isServiceRunning(). The host must call
 * onUploadServiceStatusChanged for this to refresh. The holders are filled in onCreateView before
 * onActivityCreated starts the loaders, so the callbacks always find them set.
 */
package com.lannolix.android.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.lannolix.android.R;
import com.lannolix.android.provider.SosContentProviderHelper;
import com.lannolix.android.service.UploadService;
import com.lannolix.android.util.AppCache;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.TextFormatter;

import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class FragmentProtectInfo extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * These ids must stay distinct, because onCreateLoader and onLoadFinished tell the three
	 * queries apart only by them.
	 */
	private static final int LOADER_ID_LIST_OF_FAILED_UPLOADS = 0;
	private static final int LOADER_ID_BACKUP_SESSION = 1;
	private static final int LOADER_ID_CURRENTLY_UPLOADING_ITEM = 2;

	private ListView mListView;

	/**
	 * Both holders are cached once per view creation so the loader callbacks can update the panels
	 * without repeated findViewById calls.
	 */
	private SummaryViewHolder mSummaryViewHolder;
	private ProgressViewHolder mProgressViewHolder;

	// - Lifecycle -------------------------------------------------------------

	public FragmentProtectInfo() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_protect_info, container, false);
		
		// Internal ids ListFragment uses to find its progress, empty and list containers
		view.findViewById(R.id.progressContainer).setId(AppConstants.LIST_INTERNAL_PROGRESS_CONTAINER_ID);
		view.findViewById(R.id.internalEmpty).setId(AppConstants.LIST_INTERNAL_EMPTY_ID);
		view.findViewById(R.id.listContainer).setId(AppConstants.LIST_INTERNAL_CONTAINER_ID);

		View summary = view.findViewById(R.id.upload_summary);
		mSummaryViewHolder = new SummaryViewHolder();
		mSummaryViewHolder.container = summary;
		mSummaryViewHolder.info = (TextView) summary.findViewById(R.id.upload_summary_info);
		mSummaryViewHolder.protected_value = (TextView) summary.findViewById(R.id.protected_value);
		mSummaryViewHolder.failed_container = summary.findViewById(R.id.upload_summary_failed);
		mSummaryViewHolder.failed_value = (TextView) summary.findViewById(R.id.failed_value);
		mSummaryViewHolder.unchanged_value = (TextView) summary.findViewById(R.id.unchanged_value);
		mSummaryViewHolder.left_value = (TextView) summary.findViewById(R.id.left_value);

		View progress = view.findViewById(R.id.upload_progress);
		mProgressViewHolder = new ProgressViewHolder();
		mProgressViewHolder.container = progress;
		mProgressViewHolder.icon = (ImageView) progress.findViewById(R.id.icon);
		mProgressViewHolder.title = (TextView) progress.findViewById(R.id.title);
		mProgressViewHolder.size_percent = (TextView) progress.findViewById(R.id.size_percent);
		mProgressViewHolder.info = (TextView) progress.findViewById(R.id.info);
		mProgressViewHolder.progress = (ProgressBar) progress.findViewById(R.id.progress);
		// A fixed maximum of 100 lets the percentage computed in onLoadFinished be passed to
		// setProgress unchanged.
		mProgressViewHolder.progress.setMax(100);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mListView = getListView();

		View emptyView = getView().findViewById(R.id.emptyContainer);
		mListView.setEmptyView(emptyView);
		initEmptyText(emptyView);

		// The adapter starts with a null cursor, and the failed-items loader swaps the real one in
		// later.
		setListAdapter(new AdapterFailedItems(getActivity()));
		// The list stays hidden behind the progress container until the first failed-items result
		// arrives.
		setListShown(false);

		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Scroll events during fragment removal are ignored. While the list moves, icon
				// loading is paused, and returning to idle rebinds the rows.
				if (!isRemoving() && isAdded() && mListView == view) {
					((AdapterFailedItems) getListAdapter()).setPause(scrollState != SCROLL_STATE_IDLE);
				}
			}
			@Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
		});

		// Sets the panel visibility right away, before any loader has delivered data.
		updateWidgets();

		// initLoader reconnects to an existing loader with the same id if there is one, so a
		// configuration change does not rerun the queries.
		getLoaderManager().initLoader(LOADER_ID_LIST_OF_FAILED_UPLOADS, null, this);
		getLoaderManager().initLoader(LOADER_ID_BACKUP_SESSION, null, this);
		getLoaderManager().initLoader(LOADER_ID_CURRENTLY_UPLOADING_ITEM, null, this);
	}

	public void onUploadServiceStatusChanged() {
		// Once the service stops, the progress panel goes back to an indeterminate placeholder, so
		// stale file details do not stay on screen.
		if (!UploadService.isServiceRunning()) {
			mProgressViewHolder.icon.setImageResource(R.drawable.ic_app);
			mProgressViewHolder.size_percent.setText(null);
			mProgressViewHolder.info.setText(null);
			mProgressViewHolder.title.setText(R.string.please_wait_ellipsis);
			mProgressViewHolder.progress.setIndeterminate(true);
		}
		updateWidgets();
	}

	// - Loader ----------------------------------------------------------------

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		if (id == LOADER_ID_LIST_OF_FAILED_UPLOADS) {
			// Shows the progress container while the failed list reloads.
			setListShown(false);
			// The projection must include every column AdapterFailedItems.swapCursor looks up, or
			// getColumnIndexOrThrow fails; rows are ordered newest date_stat first.
			return new CursorLoader(
					getActivity(),
					SosContentProviderHelper.ToProtect.CONTENT_URI,
					new String[] { "_id", "type", "title", "path", "error" },
					"status=?",
					new String[] { String.valueOf(2) },
					"date_stat DESC");
		}
		if (id == LOADER_ID_BACKUP_SESSION) {
			// A null projection, selection and sort order return all columns and rows, but only
			// the first row is read.
			return new CursorLoader(
					getActivity(),
					SosContentProviderHelper.BackupSession.CONTENT_URI,
					null,
					null,
					null,
					null);
		}
		if (id == LOADER_ID_CURRENTLY_UPLOADING_ITEM) {
			// Only the first matching status-0 row is shown, even if several match.
			return new CursorLoader(
					getActivity(),
					SosContentProviderHelper.ToProtect.CONTENT_URI,
					null,
					"status=?",
					new String[] { String.valueOf(0) },
					null);
		}
		return null;
	}
	
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		switch (loader.getId()) {
		case LOADER_ID_LIST_OF_FAILED_UPLOADS:
			((AdapterFailedItems) getListAdapter()).swapCursor(data);
			ListAdapter adapter = getListAdapter();
			View view = getView();
			if (view != null) {
				// The separator heading is blanked when there are no failed rows, so no empty
				// section title is shown.
				if (adapter.isEmpty()) {
					((TextView) view.findViewById(R.id.separator_failed_items)).setText(null);
				} else {
					((TextView) view.findViewById(R.id.separator_failed_items)).setText(R.string.failed_items);
				}
			}
			setListShown(true);
			break;

		case LOADER_ID_BACKUP_SESSION:
			// moveToFirst returns false on an empty cursor, which falls through to the "?"
			// placeholders below.
			if (data != null && data.moveToFirst()) {
				int stat_protected = data.getInt(data.getColumnIndex("protected"));
				int stat_failed = data.getInt(data.getColumnIndex("failed"));
				int stat_unchanged = data.getInt(data.getColumnIndex("unchanged"));
				int stat_left = data.getInt(data.getColumnIndex("left"));
				int status = data.getInt(data.getColumnIndex("status"));
				String message = data.getString(data.getColumnIndex("message"));
				long date_finished_ms = data.getLong(data.getColumnIndex("date_finished"));
				Date date_finished = new Date(date_finished_ms);
				// Status 3, 2 and 5 get fixed messages with the finish date and time. Any other
				// status shows the session message only while the service runs.
				if (status == 3) {
					// finished with error
					String sMessage = getString(R.string.backup_finished_with_error,
							DateFormat.getDateFormat(getActivity()).format(date_finished) + " " + DateFormat.getTimeFormat(getActivity()).format(date_finished),
							message);
					mSummaryViewHolder.info.setText(TextFormatter.applyFormat(sMessage));
				}
				else if (status == 2) {
					// finished successfully
					mSummaryViewHolder.info.setText(getString(R.string.backup_finished_successfully,
							DateFormat.getDateFormat(getActivity()).format(date_finished) + " " + DateFormat.getTimeFormat(getActivity()).format(date_finished)));
				}
				else if (status == 5) {
					// cancelled by user
					mSummaryViewHolder.info.setText(getString(R.string.backup_cancelled_by_user));
				}
				else {
					if (UploadService.isServiceRunning()) {
						mSummaryViewHolder.info.setText(message);		
					} else {
						mSummaryViewHolder.info.setText(getString(R.string.upload_service_status_unknown));
					}
				}
				mSummaryViewHolder.protected_value.setText(String.valueOf(stat_protected));
				// The failed count row is hidden when it is zero, but its value is still written.
				mSummaryViewHolder.failed_container.setVisibility(stat_failed > 0 ? View.VISIBLE : View.GONE);
				mSummaryViewHolder.failed_value.setText(String.valueOf(stat_failed));
				mSummaryViewHolder.unchanged_value.setText(String.valueOf(stat_unchanged));
				mSummaryViewHolder.left_value.setText(String.valueOf(stat_left));
				// Status 1 builds the progress line from the counters. Every other status shows
				// the session message instead.
				if (status == 1) {
					mProgressViewHolder.info.setText(getProgressInfoString(stat_protected, stat_failed, stat_unchanged, stat_left));
				} else {
					mProgressViewHolder.info.setText(message);
				}
				// Status 0 resets the progress panel to the same indeterminate placeholder used
				// when the service stops.
				if (status == 0) {
					mProgressViewHolder.icon.setImageResource(R.drawable.ic_app);
					mProgressViewHolder.size_percent.setText(null);
					mProgressViewHolder.title.setText(R.string.please_wait_ellipsis);
					mProgressViewHolder.progress.setIndeterminate(true);
				}
			} else {
				// With no session row, each counter shows "?" rather than 0, so a missing result
				// is not mistaken for an empty one.
				mSummaryViewHolder.info.setText(R.string.no_backup_results);
				mSummaryViewHolder.protected_value.setText("?");
				mSummaryViewHolder.failed_container.setVisibility(View.GONE);
				mSummaryViewHolder.failed_value.setText("?");
				mSummaryViewHolder.unchanged_value.setText("?");	
				mSummaryViewHolder.left_value.setText("?");
				mProgressViewHolder.info.setText(null);
			}
			break;

		case LOADER_ID_CURRENTLY_UPLOADING_ITEM:
			if (data != null && data.moveToFirst()) {
				int type = data.getInt(data.getColumnIndex("type"));
				String path = data.getString(data.getColumnIndex("path"));
				long size = data.getLong(data.getColumnIndex("size"));
				long uploaded = data.getLong(data.getColumnIndex("uploaded"));
				// Icon loading is never paused here, since this view is not part of the scrolling
				// list.
				AppCache.loadLocalFileIcon(path, mProgressViewHolder.icon, false);
				if (type == 3) {
					// application: title without its 4-character extension
					String title = data.getString(data.getColumnIndex("title"));
					// For example a title "abcd.xyz" becomes "abcd". Titles shorter than four
					// characters would make subSequence throw.
					mProgressViewHolder.title.setText(title.subSequence(0, title.length() - 4));	
				} else {
					mProgressViewHolder.title.setText(FilenameUtils.getName(path));
				}
				// For example, 512 of 2048 bytes gives 0.25 * 100 = 25. The int cast truncates, so
				// 1 of 3 gives 33, and a size of 0 counts as 100.
				int progress = (int)((size != 0 ? (float)uploaded / (float)size : 1.0f ) * 100);
				mProgressViewHolder.progress.setIndeterminate(false);
				mProgressViewHolder.progress.setProgress(progress);
				// %% prints a literal percent sign, so 2048 bytes at 25 percent read "2 KB / 25%".
				mProgressViewHolder.size_percent.setText(
						String.format("%1$s / %2$d%%", FileUtils.byteCountToDisplaySize(size), progress));
			}
			break;
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Only the failed list keeps its cursor. The other two loaders' cursors are read at once
		// and nothing keeps a reference to them.
		if (loader.getId() == LOADER_ID_LIST_OF_FAILED_UPLOADS) {
			((AdapterFailedItems) getListAdapter()).swapCursor(null);
		}
	}

	// - Helpers ---------------------------------------------------------------

	@Override
	public void setListShown(boolean shown) {
		// getListView throws when the content view is not ready, and the catch turns the call into
		// a no-op then. The animated change is used only when the fragment is resumed.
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

	private void initEmptyText(View view) {
		// Sets the text through ListFragment's own empty view.
		setEmptyText(getText(R.string.no_failed_items));
	}

	private void updateWidgets() {
		// Exactly one of the two panels is visible at any time: progress while the service runs,
		// summary otherwise.
		mSummaryViewHolder.container.setVisibility(UploadService.isServiceRunning() ? View.GONE : View.VISIBLE);
		mProgressViewHolder.container.setVisibility(UploadService.isServiceRunning() ? View.VISIBLE : View.GONE);
	}

	/**
	 * Joins the nonzero counters with "; " and omits zeros. For example, 3, 0, 2, 0 yields the
	 * protected and unchanged texts only, and all zeros yield an empty string.
	 */
	private String getProgressInfoString(long stat_protected, long stat_failed, long stat_unchanged, long stat_left) {
		StringBuilder sb = new StringBuilder();
		if (stat_protected > 0) {
			sb.append(getString(R.string.n_protected, stat_protected));
		}
		if (stat_failed > 0) {
			if (sb.length() > 0) sb.append("; ");
			sb.append(getString(R.string.n_failed, stat_failed));
		}
		if (stat_unchanged > 0) {
			if (sb.length() > 0) sb.append("; ");
			sb.append(getString(R.string.n_unchanged, stat_unchanged));
		}
		if (stat_left > 0) {
			if (sb.length() > 0) sb.append("; ");
			sb.append(getString(R.string.n_left, stat_left));
		}
		return sb.toString();
	}

	// - Adapter ---------------------------------------------------------------

	private static class AdapterFailedItems extends CursorAdapter {

		private final LayoutInflater mInflater;
		/**
		 * Column positions are cached per cursor in swapCursor so bindView avoids looking them up
		 * for every row.
		 */
		private int mColumnIndexType;
		private int mColumnIndexTitle;
		private int mColumnIndexPath;
		private int mColumnIndexError;

		/**
		 * True while the list scrolls; bindView passes it on so icon loading can be deferred.
		 */
		private boolean mIsPaused;

		public AdapterFailedItems(Context context) {
			// Flags 0 register no content observer of its own; reloading is left to the loader.
			super(context, null, 0);
			mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public void setPause(boolean pause) {
			mIsPaused = pause;
			// Rebinding on unpause lets rows bound during scrolling load the icons they skipped.
			if (!pause) notifyDataSetChanged();
		}

		@Override
		public Cursor swapCursor(Cursor newCursor) {
			if (newCursor != null) {
				// The indices are refreshed only for a non-null cursor, and a null swap keeps the
				// old values, which nothing reads without a cursor.
				mColumnIndexType = newCursor.getColumnIndexOrThrow("type");
				mColumnIndexTitle = newCursor.getColumnIndexOrThrow("title");
				mColumnIndexPath = newCursor.getColumnIndexOrThrow("path");
				mColumnIndexError = newCursor.getColumnIndexOrThrow("error");
			}
			return super.swapCursor(newCursor);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			// Only inflates the row; all data binding happens in bindView, so recycled rows are
			// refilled the same way.
			return mInflater.inflate(R.layout.row_protect_failed, parent, false);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			// The holder is created on a row's first bind and stored as its tag, so recycled rows
			// skip the lookups.
			ViewHolder h = (ViewHolder) view.getTag();
			if (h == null) {
				h = new ViewHolder();
				h.icon = (ImageView) view.findViewById(R.id.icon);
				h.title = (TextView) view.findViewById(R.id.title);
				h.path = (TextView) view.findViewById(R.id.path);
				h.error = (TextView) view.findViewById(R.id.error);
				view.setTag(h);
			}

			int type = cursor.getInt(mColumnIndexType);
			String path = cursor.getString(mColumnIndexPath);
			String error = cursor.getString(mColumnIndexError);

			AppCache.loadLocalFileIcon(path, h.icon, mIsPaused);
			if (type == 3) {
				// application: title without its 4-character extension
				String title = cursor.getString(mColumnIndexTitle);
				h.title.setText(title.subSequence(0, title.length() - 4));
				// Rows of type 3 show a fixed label instead of a directory.
				h.path.setText(R.string.application);
			} else {
				h.title.setText(FilenameUtils.getName(path));	
				// getFullPath keeps the trailing separator, so "/sdcard/a/b.txt" shows
				// "/sdcard/a/" under the title "b.txt".
				h.path.setText(FilenameUtils.getFullPath(path));
			}
			h.error.setText(error);
		}

		static class ViewHolder {
			ImageView icon;
			TextView title;
			TextView path;
			TextView error;
		}
	}

	/**
	 * Views of the panel shown when no upload service is running.
	 */
	private static class SummaryViewHolder {
		View container;
		TextView info;
		TextView protected_value;
		View failed_container;
		TextView failed_value;
		TextView unchanged_value;
		TextView left_value;
	}

	/**
	 * Views of the panel shown while the upload service runs.
	 */
	private static class ProgressViewHolder {
		View container;
		ImageView icon;
		TextView title;
		TextView size_percent;
		TextView info;
		ProgressBar progress;
	}
}
