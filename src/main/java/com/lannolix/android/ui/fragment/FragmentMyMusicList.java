/*
 * Shows the device's audio files from the media store as a list, sorted by a chosen column and
 * direction, and passes a tapped file's path to the hosting activity. When the activity is
 * created, the fragment installs a cursor adapter, starts an action mode whose menu offers
 * sorting, and starts a cursor loader. onCreateLoader builds the query from mSortField and
 * mSortDirection, and onLoadFinished swaps the result into the adapter and reveals the list. A
 * changed sort passed to onSortChanged restarts the loader. mIsLoading and the adapter's row count
 * decide whether the action items show, so each load start and finish invalidates the action mode.
 */
package com.lannolix.android.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;
import android.provider.MediaStore.MediaColumns;
import android.text.format.DateUtils;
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

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class FragmentMyMusicList extends ListFragment implements
		LoaderManager.LoaderCallbacks<Cursor>, SortActionListener {

	public static final String TAG = FragmentMyMusicList.class.getName();
	/**
	 * Deriving the id from TAG keeps it the same for every instance, and restartLoader in
	 * onSortChanged must use this same id to replace the running query rather than start a second
	 * one.
	 */
	private static final int LOADER_ID_MY_MUSIC = TAG.hashCode();
	// Sort
	private static final String SORT_FIELD = "SORT_FIELD";
	private static final String SORT_DIRECTION = "SORT_DIRECTION";
	/**
	 * Defaults used on first creation, and kept when a saved ordinal is missing or out of range.
	 */
	private SortField mSortField = SortField.Title;
	private SortDirection mSortDirection = SortDirection.Ascending;
	// Query projection
	private static final String[] MUSIC_SUMMARY_PROJECTION = new String[] {
			BaseColumns._ID, MediaColumns.DATA, MediaColumns.SIZE,
			AudioColumns.DURATION, AudioColumns.TITLE };

	/**
	 * Positions in MUSIC_SUMMARY_PROJECTION; column 0 is _ID, which CursorAdapter needs, so
	 * reordering the projection means changing these indexes too.
	 */
	private static final int sIdxPath = 1;
	private static final int sIdxSize = 2;
	private static final int sIdxDuration = 3;
	private static final int sIdxTitle = 4;
	private ListView mListView;
	/**
	 * True from onCreateLoader until onLoadFinished; while true the action menu items are hidden.
	 */
	private boolean mIsLoading;
	/**
	 * Set to null in onDestroyActionMode, which is why invalidateMenu checks it before use.
	 */
	private ActionMode mActionMode;

	public static FragmentMyMusicList newInstance() {
		return new FragmentMyMusicList();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			int sortFieldOrdinal = savedInstanceState.getInt(SORT_FIELD,
					mSortField.ordinal());
			try {
				// An out-of-range ordinal, such as 7 against four constants, is only logged and
				// the default field stays.
				mSortField = SortField.values()[sortFieldOrdinal];
			} catch (ArrayIndexOutOfBoundsException e) {
				Log.e(TAG, e.getMessage(), e);
			}
			int sortDirectionOrdinal = savedInstanceState.getInt(SORT_DIRECTION,
					mSortDirection.ordinal());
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
		// Stored as ordinals, so reordering the enum constants changes what a restored value
		// means.
		outState.putInt(SORT_FIELD, mSortField.ordinal());
		outState.putInt(SORT_DIRECTION, mSortDirection.ordinal());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.list_content, container,
				false);
		// Internal view ids ListFragment looks up for progress, empty and list container
		root.findViewById(R.id.progressContainer).setId(AppConstants.LIST_INTERNAL_PROGRESS_CONTAINER_ID);
		root.findViewById(R.id.internalEmpty).setId(AppConstants.LIST_INTERNAL_EMPTY_ID);
		root.findViewById(R.id.listContainer).setId(AppConstants.LIST_INTERNAL_CONTAINER_ID);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setEmptyText(getText(R.string.no_music_to_display));
		mListView = getListView();
		// The adapter starts with no cursor; rows appear only once onLoadFinished swaps one in.
		setListAdapter(new AdapterMusicList(getActivity()));
		setListShown(false);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The guard ignores events arriving while the fragment is being removed or
				// detached; any non-idle state pauses the adapter, and returning to idle unpauses
				// it and rebinds rows.
				if (!isRemoving() && isAdded()
						&& mListView == view) {
					((AdapterMusicList) getListAdapter())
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
				// CursorAdapter.getItem returns the shared cursor already moved to this position,
				// so the path is read from that row.
				final Cursor cursor = (Cursor) getListAdapter().getItem(
						position);
				if (cursor != null && !cursor.isAfterLast()) {
					try {
						final String path = cursor.getString(sIdxPath);
						getProtectActionListener().onShowMusicRequest(path);
					} catch (ClassCastException e) {
						throw new ClassCastException(getActivity().toString()
								+ " must implement ProtectActionListener");
					}
				}
			}
		});
		
		final FragmentActivity activity = getActivity();
		// The action mode serves as this screen's title bar and sort menu, and its callback reads
		// fragment state through the outer instance.
		mActionMode = activity.startActionMode(new ActionModeCallback());
		mActionMode.setTitle(activity.getTitle());
		mActionMode.setSubtitle(R.string.my_music);
		getLoaderManager().initLoader(LOADER_ID_MY_MUSIC, null, this);
		mIsLoading = true;
	}
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		mIsLoading = true;
		setListShown(false);
		// Refreshes the action items so they hide while the query runs.
		invalidateMenu();
		// Build Query
		Uri baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		String sortField = "";
		// Maps the enum to a media store column; with the four current constants the default
		// branch is never reached, but it falls back to title.
		switch (mSortField) {
		case Path:
			sortField = MediaColumns.DATA;
			break;
		case Duration:
			sortField = AudioColumns.DURATION;
			break;
		case Size:
			sortField = MediaColumns.SIZE;
			break;
		case Title:
			sortField = AudioColumns.TITLE;
			break;
		default:
			sortField = AudioColumns.TITLE;
			break;
		}
		String sortDirection = mSortDirection == SortDirection.Ascending ? "ASC"
				: "DESC";
		// For example, Duration with Descending gives "duration DESC", passed as the sort order of
		// the content query.
		String sortConstraints = sortField + " " + sortDirection;
		// Null selection and arguments select every row of external audio.
		return new CursorLoader(getActivity(), baseUri,
				MUSIC_SUMMARY_PROJECTION, null, null, sortConstraints);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// swapCursor leaves the old cursor open because the loader owns and closes the cursors it
		// delivers.
		mIsLoading = false;
		((AdapterMusicList) getListAdapter()).swapCursor(cursor);
		setListShown(true);
		invalidateMenu();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		((AdapterMusicList) getListAdapter()).swapCursor(null);
	}

	/**
	 * No-op here: the fragment only consumes sort results, and the dialog request goes to the
	 * activity from the action menu.
	 */
	@Override
	public void onSortDialogRequest(int dialogMessageArrayId,
			int currentSelected) {
		// Should not be called
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public void onSortChanged(int sortIndex, SortDirection sortDirection) {
		// sortIndex is used as an ordinal without a range check, so a value outside 0 to 3 throws
		// here.
		SortField newSortField = SortField.values()[sortIndex];
		// Choosing the current field and direction again causes no reload.
		if(mSortField != newSortField ||
				mSortDirection != sortDirection ) {
			mSortField = newSortField;
			mSortDirection = sortDirection;
			getLoaderManager().restartLoader(LOADER_ID_MY_MUSIC, null, this);
		}
	}


	@Override
	public void setListShown(boolean shown) {
		// getListView throws while the content view is not ready; any exception is swallowed, so
		// calls made early, such as from onCreateLoader, do nothing.
		try {
			// This method would raise an exception if list isn't ready/has no
			// content
			getListView();
			// Fade animation only while resumed; otherwise the switch is immediate.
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
			mode.getMenuInflater().inflate(R.menu.fragment_protect_music, menu);
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			final ListAdapter listAdapter = getListAdapter();
			int count = menu.size();
			for (int i = 0; i < count; i++) {
				MenuItem item = menu.getItem(i);
				// Items show only when not loading and there are at least two rows; with zero or
				// one row, sort stays hidden.
				boolean enable = !mIsLoading
						&& (listAdapter != null && listAdapter.getCount() > 1);
				item.setVisible(enable);
			}
			return true;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			switch (item.getItemId()) {
			// Sends the music sort array and the current field's ordinal so the dialog can
			// preselect it; other ids return false.
			case R.id.sort:
				try {
					((SortActionListener) getActivity())
							.onSortDialogRequest(R.array.sort_protect_music,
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
			// Tells the activity the list is gone and clears the field so later invalidateMenu
			// calls skip the dead mode.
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
	
	private static class AdapterMusicList extends CursorAdapter {

		private final LayoutInflater mInflater;

		private boolean mIsPaused;

		public AdapterMusicList(Context context) {
			// Null cursor and flags 0: no content observer is registered, and fresh data comes
			// only from the loader.
			super(context, null, 0);
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			return mInflater.inflate(R.layout.row_protect_music, parent, false);
		}
		/**
		 * Pause state is handed to AppCache.loadLocalFileIcon on each bind; unpausing calls
		 * notifyDataSetChanged so visible rows bind again with the flag off.
		 */
		public void setPause(boolean pause) {
			mIsPaused = pause;
			if (!mIsPaused) {
				notifyDataSetChanged();
			}
		}
		
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			// Recycled rows keep their ViewHolder in the tag, so findViewById runs once per row
			// view.
			ViewHolder holder = (ViewHolder) view.getTag();
			if (holder == null) {
				holder = new ViewHolder();
				holder.icon = (ImageView) view.findViewById(R.id.icon);
				holder.name = (TextView) view.findViewById(R.id.name);
				holder.path = (TextView) view.findViewById(R.id.path);
				holder.duration = (TextView) view
						.findViewById(R.id.duration);
				holder.size = (TextView) view.findViewById(R.id.size);
				view.setTag(holder);
			}
			String path = cursor.getString(sIdxPath);
			AppCache.loadLocalFileIcon(path, holder.icon, mIsPaused);
			holder.name.setText(cursor.getString(sIdxTitle));
			// Shows the folder with its trailing separator, for example "/sdcard/Music/a.mp3"
			// becomes "/sdcard/Music/".
			holder.path.setText(FilenameUtils.getFullPath(path));
			// Duration is in milliseconds, so 215000 becomes 215 seconds and displays as "3:35".
			holder.duration.setText(DateUtils
					.formatElapsedTime(cursor.getLong(sIdxDuration) / 1000));
			// byteCountToDisplaySize rounds down to whole units, for example 5500000 bytes shows
			// "5 MB".
			holder.size.setText(FileUtils.byteCountToDisplaySize(cursor
					.getLong(sIdxSize)));
		}

		class ViewHolder {
			ImageView icon;
			TextView name;
			TextView path;
			TextView duration;
			TextView size;
		}
	}

	/**
	 * Ordinals index values() in onSortChanged and onCreate, are sent with the sort dialog request
	 * and are saved in the bundle, so constant order carries meaning.
	 */
	private enum SortField {
		Title, Path, Duration, Size
	}
}
