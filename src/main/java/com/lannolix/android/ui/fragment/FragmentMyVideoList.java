/*
 * Shows the device's video files from the media store as a list, sorted by a chosen column and
 * direction, and passes a tapped file's path to the hosting activity. When the activity is
 * created, the fragment installs a cursor adapter, starts an action mode whose menu offers
 * sorting, and starts a cursor loader. onCreateLoader turns mSortField and mSortDirection into the
 * query's sort order, and onLoadFinished swaps the result into the adapter and reveals the list. A
 * changed sort passed to onSortChanged restarts the loader. mIsLoading and the row count decide
 * whether the action items show, so each load start and finish invalidates the action mode.
 */
package com.lannolix.android.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.lannolix.android.R;
import com.lannolix.android.interfaces.ProtectActionListener;
import com.lannolix.android.interfaces.SortActionListener;
import com.lannolix.android.util.AppCache;
import com.lannolix.android.util.AppConstants;

import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class FragmentMyVideoList extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor>, SortActionListener {

	public static final String TAG = FragmentMyVideoList.class.getName();
	/**
	 * Deriving the id from TAG keeps it the same for every instance; restartLoader in
	 * onSortChanged must reuse it to replace the running query.
	 */
	private static final int LOADER_ID_MY_VIDEO = TAG.hashCode();
	// Sort
	private static final String SORT_FIELD = "SORT_FIELD";
	private static final String SORT_DIRECTION = "SORT_DIRECTION";
	/**
	 * Defaults on first creation, and kept when a saved ordinal is missing or out of range.
	 */
	private SortField mSortField = SortField.Name;
	private SortDirection mSortDirection = SortDirection.Ascending;
	// Query projection
	private static final String[] VIDEOS_SUMMARY_PROJECTION = new String[] {
		BaseColumns._ID, MediaColumns.DATA, MediaColumns.SIZE, MediaColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.DATE_TAKEN};

	/**
	 * Positions in VIDEOS_SUMMARY_PROJECTION; column 0 is _ID, required by CursorAdapter, so
	 * reordering the projection means changing these indexes.
	 */
	private static final int sIdxPath = 1;
	private static final int sIdxSize = 2;
	private static final int sIdxName = 3;
	private static final int sIdxDate = 4;

	private ListView mListView;
	/**
	 * True between onCreateLoader and onLoadFinished; while true the action items are hidden.
	 */
	private boolean mIsLoading;
	/**
	 * Null after onDestroyActionMode; invalidateMenu checks it before use.
	 */
	private ActionMode mActionMode;

	public static FragmentMyVideoList newInstance() {
		return new FragmentMyVideoList();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			int sortFieldOrdinal = savedInstanceState.getInt(SORT_FIELD,
					mSortField.ordinal());
			try {
				// An out-of-range ordinal is only logged and the default field is kept.
				mSortField = SortField.values()[sortFieldOrdinal];
			} catch (ArrayIndexOutOfBoundsException e) {
				Log.e(TAG, e.getMessage(), e);
			}
			int sortDirectionOrdinal = savedInstanceState.getInt(
					SORT_DIRECTION, mSortDirection.ordinal());
			try {
				mSortDirection = SortDirection.values()[sortDirectionOrdinal];
			} catch (ArrayIndexOutOfBoundsException e) {
				Log.e(TAG, e.getMessage(), e);
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Ordinals are saved, so reordering the enum constants changes what restored values mean.
		outState.putInt(SORT_FIELD, mSortField.ordinal());
		outState.putInt(SORT_DIRECTION, mSortDirection.ordinal());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.list_content, container, false);
		// Internal view ids ListFragment looks up for progress, empty and list container
		root.findViewById(R.id.progressContainer).setId(AppConstants.LIST_INTERNAL_PROGRESS_CONTAINER_ID);
		root.findViewById(R.id.internalEmpty).setId(AppConstants.LIST_INTERNAL_EMPTY_ID);
		root.findViewById(R.id.listContainer).setId(AppConstants.LIST_INTERNAL_CONTAINER_ID);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setEmptyText(getText(R.string.no_video_to_display));
		mListView = getListView();
		// The adapter starts without a cursor; rows appear when onLoadFinished swaps one in.
		setListAdapter(new AdapterVideoList(getActivity()));
		setListShown(false);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Ignores events while the fragment is being removed or detached; scrolling pauses
				// icon loading, and idle unpauses and rebinds rows.
				if (!isRemoving() && isAdded()
						&& mListView == view) {
					((AdapterVideoList) getListAdapter())
							.setPause(scrollState != SCROLL_STATE_IDLE);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Unused
			}

		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getItem returns the adapter's cursor moved to this position, so the path is read
				// from that row.
				final Cursor cursor = (Cursor) getListAdapter().getItem(
						position);
				if (cursor != null && !cursor.isAfterLast()) {
					try {
						final String path = cursor.getString(sIdxPath);
						getProtectActionListener().onShowVideoRequest(path);
					} catch (ClassCastException e) {
						throw new ClassCastException(getActivity().toString()
								+ " must implement ProtectActionListener");
					}
				}
			}
		});
		
		final FragmentActivity activity = getActivity();
		// The action mode acts as this screen's title bar and sort menu; its callback reads
		// fragment state through the outer instance.
		mActionMode = activity.startActionMode(new ActionModeCallback());
		mActionMode.setTitle(activity.getTitle());
		mActionMode.setSubtitle(R.string.my_video);
		getLoaderManager().initLoader(LOADER_ID_MY_VIDEO, null, this);
		mIsLoading = true;
	}
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		mIsLoading = true;
		setListShown(false);
		// Hides the action items while the query runs.
		invalidateMenu();
		// Build Query
		Uri baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		String sortField = "";
		// Maps the enum to a media store column; the default branch cannot be reached with the
		// current four constants but falls back to the display name.
		switch (mSortField) {
		case Path:
			sortField = MediaColumns.DATA;
			break;
		case Date:
			sortField = MediaStore.Video.VideoColumns.DATE_TAKEN;
			break;
		case Size:
			sortField = MediaColumns.SIZE;
			break;
		case Name:
			sortField = MediaColumns.DISPLAY_NAME;
			break;
		default:
			sortField = MediaColumns.DISPLAY_NAME;
			break;
		}
		String sortDirection = mSortDirection == SortDirection.Ascending ? "ASC"
				: "DESC";
		// For example, Size with Ascending gives "_size ASC", used as the sort order of the
		// content query.
		String sortConstraints = sortField + " " + sortDirection;
		// Null selection and arguments select every external video row.
		return new CursorLoader(getActivity(), baseUri,
				VIDEOS_SUMMARY_PROJECTION, null, null, sortConstraints);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// swapCursor does not close the previous cursor; the loader owns and closes the cursors it
		// delivers.
		mIsLoading = false;
		((AdapterVideoList) getListAdapter()).swapCursor(cursor);
		setListShown(true);
		invalidateMenu();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		((AdapterVideoList) getListAdapter()).swapCursor(null);
	}

	/**
	 * No-op: the dialog request goes to the activity from the action menu, and this fragment only
	 * takes the result.
	 */
	@Override
	public void onSortDialogRequest(int dialogMessageArrayId,
			int currentSelected) {
		// Should not be called
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public void onSortChanged(int sortIndex, SortDirection sortDirection) {
		// sortIndex is not range-checked, so a value outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException here.
		SortField newSortField = SortField.values()[sortIndex];
		// Picking the current field and direction again causes no reload.
		if(mSortField != newSortField ||
				mSortDirection != sortDirection ) {
			mSortField = newSortField;
			mSortDirection = sortDirection;
			getLoaderManager().restartLoader(LOADER_ID_MY_VIDEO, null, this);
		}
	}


	@Override
	public void setListShown(boolean shown) {
		// getListView throws before the content view exists; any exception is swallowed, so early
		// calls such as from onCreateLoader do nothing.
		try {
			// This method would raise an exception if list isn't ready/has no
			// content
			getListView();
			// Animated only while resumed; otherwise the change is immediate.
			if (isResumed()) {
				super.setListShown(shown);
			} else {
				super.setListShownNoAnimation(shown);
			}
		} catch (Exception e) {
			// just do nothing
		}
	}

	private class ActionModeCallback implements ActionMode.Callback {

		ActionModeCallback() {
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			mode.getMenuInflater().inflate(R.menu.fragment_protect_video, menu);
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			final ListAdapter listAdapter = getListAdapter();
			int count = menu.size();
			for (int i = 0; i < count; i++) {
				MenuItem item = menu.getItem(i);
				// Items show only when not loading and there are at least two rows; with zero or
				// one video, sort stays hidden.
				boolean enable = !mIsLoading
						&& (listAdapter != null && listAdapter.getCount() > 1);
				item.setVisible(enable);
			}
			return true;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			switch (item.getItemId()) {
			// Sends the video sort array and the current field's ordinal so the dialog can
			// preselect it; other ids return false.
			case R.id.sort:
				try {
					((SortActionListener) getActivity())
							.onSortDialogRequest(R.array.sort_protect_video,
									mSortField.ordinal());
				} catch (ClassCastException e) {
					throw new ClassCastException(getActivity().toString()
							+ " must implement SortActionListener");
				}
				return true;
			}
			return false;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// Notifies the activity and clears the field so later invalidateMenu calls skip the
			// ended mode.
			getProtectActionListener().onAnyListFragmentHidden();
			mActionMode = null;
		}

	}

	private ProtectActionListener getProtectActionListener() {
		try {
			// A host not implementing ProtectActionListener fails here with a message naming the
			// activity.
			return (ProtectActionListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(getActivity().toString()
					+ " must implement ProtectActionListener");
		}
	}
	
	private void invalidateMenu() {
		if(mActionMode != null) {
			mActionMode.invalidate();
		}
	}
	
	private static class AdapterVideoList extends CursorAdapter {

		private final LayoutInflater mInflater;

		private boolean mIsPaused;

		public AdapterVideoList(Context context) {
			// Null cursor and flags 0 register no content observer; new data arrives only through
			// the loader.
			super(context, null, 0);
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			return mInflater.inflate(R.layout.row_protect_video, parent, false);
		}
		/**
		 * The pause flag is handed to AppCache.loadVideoMediaIcon on each bind; unpausing calls
		 * notifyDataSetChanged so visible rows bind again with it off.
		 */
		public void setPause(boolean pause) {
			mIsPaused = pause;
			if (!mIsPaused) {
				notifyDataSetChanged();
			}
		}
		
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			// The ViewHolder is cached in the row's tag so lookups run once per row view.
			ViewHolder holder = (ViewHolder) view.getTag();
			if (holder == null) {
				holder = new ViewHolder();
				holder.icon = (ImageView) view.findViewById(R.id.icon);
				holder.name = (TextView) view.findViewById(R.id.name);
				holder.path = (TextView) view.findViewById(R.id.path);
				holder.date = (TextView) view
						.findViewById(R.id.date);
				holder.size = (TextView) view.findViewById(R.id.size);
				view.setTag(holder);
			}
			String path = cursor.getString(sIdxPath);
			AppCache.loadVideoMediaIcon(path, holder.icon, mIsPaused);
			holder.name.setText(cursor.getString(sIdxName));
			// Shows the folder with its trailing separator, for example "/sdcard/Movies/b.mp4"
			// becomes "/sdcard/Movies/".
			holder.path.setText(FilenameUtils.getFullPath(path));
			// DATE_TAKEN is read as milliseconds since the epoch, the unit java.util.Date expects.
			final long timestamp = cursor.getLong(sIdxDate);
			final Date date = new Date(timestamp);
			// The date and time use the device locale's short formats, joined by a space.
			final String dateString = DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
			holder.date.setText(dateString);
			// byteCountToDisplaySize rounds down to whole units, for example 1600000 bytes shows
			// "1 MB".
			holder.size.setText(FileUtils.byteCountToDisplaySize(cursor
					.getLong(sIdxSize)));
		}

		class ViewHolder {
			ImageView icon;
			TextView name;
			TextView path;
			TextView date;
			TextView size;
		}
	}

	/**
	 * Ordinals index values() in onSortChanged and onCreate, are sent with the sort dialog request
	 * and are saved in the bundle, so constant order carries meaning.
	 */
	private enum SortField {
		Name, Path, Date, Size
	}
}
