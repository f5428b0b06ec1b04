/*
 * Browses the backed-up cloud file tree one folder at a time in a list, lets the user select files
 * and queues them for download. Navigation (list taps, the path dropdown, the level-up button,
 * back, setNewPath) changes mCurrentPath and calls restartLoader, whose bundle reaches
 * CloudFileListLoader. That loader runs on a background thread, reads AppCache or calls the web
 * service, and onLoadFinished hands the result to AdapterCloudFileList for sorting and display.
 * Selected files live in one HashSet shared by the fragment, the list adapter and the action mode,
 * and invalidateMenu opens or closes the action mode as that set fills or empties. Downloading
 * copies the set into AddDownloadsTask, which writes Download rows on a single background thread
 * and then starts the download service.
 */
package com.lannolix.android.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Splitter;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.primitives.Longs;
import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.exception.SosResultCodeException;
import com.lannolix.android.interfaces.ActionModeUpdater;
import com.lannolix.android.interfaces.SortActionListener;
import com.lannolix.android.model.CloudFileWrapper;
import com.lannolix.android.model.CloudFileWrapper.ElementType;
import com.lannolix.android.model.User;
import com.lannolix.android.provider.SosContentProviderHelper.Download;
import com.lannolix.android.provider.SosContentProviderHelper.Favorite;
import com.lannolix.android.ui.activity.ActivityAlert;
import com.lannolix.android.ui.activity.ActivityMyFavorites;
import com.lannolix.android.ui.activity.ActivityProtect;
import com.lannolix.android.ui.activity.ActivityRestoreOptions;
import com.lannolix.android.ui.widget.ClickableURLSpan;
import com.lannolix.android.ui.widget.MyArrayAdapter;
import com.lannolix.android.util.AppCache;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.util.MyTouchDelegate;
import com.lannolix.android.util.TextFormatter;
import com.lannolix.android.ws.SosClientService;
import com.lannolix.android.ws.SosResultCode;
import com.lannolix.android.ws.client.FileInfo;
import com.lannolix.android.ws.client.GetAccountFilesAndFoldersResponse;
import com.lannolix.android.ws.client.GetAccountSystemsResponse;
import com.lannolix.android.ws.client.SystemInfo;

import java.io.File;
import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.commons.io.FilenameUtils;

/**
 * Displays the list of downloadable files
 */
public class FragmentMyCloud extends ListFragment implements ActionModeUpdater, SortActionListener, LoaderManager.LoaderCallbacks<List<CloudFileWrapper>> {

	/**
	 * TAG also seeds the loader id, so renaming the class changes LOADER_ID_MY_CLOUD.
	 */
	public static final String TAG = FragmentMyCloud.class.getName();

	/**
	 * Any int works as the loader id, but the same value must be passed to initLoader and
	 * restartLoader so that both address the same loader.
	 */
	private static final int LOADER_ID_MY_CLOUD = TAG.hashCode();
	/**
	 * Keys for the values that onSaveInstanceState puts into the Bundle and onCreate reads back.
	 */
	private static final String SORT_FIELD = "SORT_FIELD";
	private static final String SORT_DIRECTION = "SORT_DIRECTION";
	private static final String SCROLL_POSITION = "SCROLL_POSITION";
	private static final String SELECTED_FILES = "SELECTED_FILES";

	// Current browsing path during active session
	private String mCurrentPath = AppSettings.getLastCloudPath();

	// Current sort options
	private SortField mSortField = SortField.Name;
	/**
	 * The sort choice is applied every time data is loaded, and it survives recreation as enum
	 * ordinals.
	 */
	private SortDirection mSortDirection = SortDirection.Ascending;

	// Set of select files
	private HashSet<CloudFileWrapper> mSetOfFiles = Sets.newHashSet();

	// Scroll position for each path
	private HashMap<String, ScrollPosition> mScrollPosition = Maps.newHashMap();

	// Views
	private Spinner mCombo;
	/**
	 * mListView stays null until onActivityCreated, so saveScrollPosition and
	 * restoreScrollPosition check it before use.
	 */
	private ListView mListView;
	private CheckBox mStar;
	private ImageButton mLevelUp;

	// Used to prevent double clicking the menu while the data is loading
	private boolean mIsLoading;

	/**
	 * Non-null only while the contextual action bar for selected files is showing; invalidateMenu
	 * creates it and ActionModeCallback.onDestroyActionMode sets it back to null.
	 */
	private ActionMode mActionMode;

	/**
	 * The executor is static and single-threaded, so download batches from every instance of this
	 * fragment are written one after another in submission order, and the thread is not tied to
	 * any one fragment.
	 */
	private static ExecutorService mSaveExecutorService = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			return new Thread(runnable, "SaveDownloads");
		}
	});

	/**
	 * Requests options menu callbacks for every instance, including instances the system recreates
	 * through this no-argument constructor.
	 */
	public FragmentMyCloud() {
		setHasOptionsMenu(true);
	}

	/**
	 * Returns a new instance of this fragment starting at the given path
	 */
	public static FragmentMyCloud newInstance(String path) {
		// A null path keeps the field initializer's value, which is the last path stored through
		// AppSettings.putLastCloudPath.
		FragmentMyCloud fragment = new FragmentMyCloud();
		if (path != null) fragment.mCurrentPath = path;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// A missing key falls back to the current ordinal. An ordinal outside
			// SortField.values() throws, is logged, and leaves the default sort in place.
			int ordinal = savedInstanceState.getInt(SORT_FIELD, mSortField.ordinal());
			try {
				mSortField = SortField.values()[ordinal];
			} catch (ArrayIndexOutOfBoundsException error) {
				Log.e(TAG, error.getMessage(), error);
			}
			ordinal = savedInstanceState.getInt(SORT_DIRECTION, mSortDirection.ordinal());
			try {
				mSortDirection = SortDirection.values()[ordinal];
			} catch (ArrayIndexOutOfBoundsException error) {
				Log.e(TAG, error.getMessage(), error);
			}
			Serializable scrollPosition = savedInstanceState.getSerializable(SCROLL_POSITION);
			// The instanceof check covers both a missing key and a value of another type; in
			// either case the empty map from the field initializer is kept.
			if (scrollPosition instanceof HashMap<?, ?>) {
				@SuppressWarnings("unchecked")
				HashMap<String, ScrollPosition> tmp = (HashMap<String, ScrollPosition>) scrollPosition;
				mScrollPosition = tmp;
			}
			Serializable setOfFiles = savedInstanceState.getSerializable(SELECTED_FILES);
			if (setOfFiles instanceof HashSet<?>) {
				@SuppressWarnings("unchecked")
				HashSet<CloudFileWrapper> tmp = (HashSet<CloudFileWrapper>) setOfFiles;
				// The restored selection is copied into a new set before onActivityCreated hands
				// mSetOfFiles to the adapter, so the adapter and the fragment end up sharing this
				// one instance.
				mSetOfFiles = Sets.newHashSet(tmp);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Ordinals are stored rather than the enum values themselves, which makes the order of the
		// SortField constants part of the saved state.
		outState.putInt(SORT_FIELD, mSortField.ordinal());
		outState.putInt(SORT_DIRECTION, mSortDirection.ordinal());
		// putSerializable needs Serializable values, which is why ScrollPosition implements
		// Serializable.
		outState.putSerializable(SCROLL_POSITION, mScrollPosition);
		outState.putSerializable(SELECTED_FILES, mSetOfFiles);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout's progress, empty and list containers get the AppConstants list ids, which
		// setListShown and setEmptyText use to find these views.
		View layout = inflater.inflate(R.layout.fragment_my_cloud, container, false);

		// Needed for ListFragment to work as expected
		layout.findViewById(R.id.progressContainer).setId(AppConstants.LIST_INTERNAL_PROGRESS_CONTAINER_ID);
		layout.findViewById(R.id.internalEmpty).setId(AppConstants.LIST_INTERNAL_EMPTY_ID);
		layout.findViewById(R.id.listContainer).setId(AppConstants.LIST_INTERNAL_CONTAINER_ID);

		mStar = (CheckBox) layout.findViewById(R.id.star);
		mStar.setVisibility(View.VISIBLE);

		mStar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {				
				// Favorites are stored as rows keyed by path. The existing row is deleted first
				// and a row is inserted again only when the box is now checked, so toggling never
				// leaves duplicate rows for one path.
				if (!"".equals(mCurrentPath)) {
					ContentResolver contentResolver = getActivity().getContentResolver();
					contentResolver.delete(Favorite.CONTENT_URI, "path=?", new String[] { mCurrentPath });
					if (mStar.isChecked()) {
						ContentValues values = new ContentValues();
						values.put("path", mCurrentPath);
						contentResolver.insert(Favorite.CONTENT_URI, values);
					}
				} else {
					// The root is always a favorite; open the favorites list instead
					mStar.setChecked(true);
					// Fires the long-click listener below, which opens ActivityMyFavorites; its
					// result comes back to onActivityResult as REQUEST_CODE_FAVORITES.
					mStar.performLongClick();
				}
			}
		});

		mStar.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// CLEAR_TOP with SINGLE_TOP reuses a favorites activity already in the task
				// instead of stacking a new one; on return, onActivityResult re-reads the star
				// state.
				Intent intent = new Intent(getActivity(), ActivityMyFavorites.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivityForResult(intent, AppConstants.REQUEST_CODE_FAVORITES);
				return true;
			}
		});

		mLevelUp = (ImageButton) layout.findViewById(R.id.level_up);
		mLevelUp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moving up reuses cached listings, because restartLoader is called with force
				// false.
				mCurrentPath = CloudFileWrapper.getParentPath(mCurrentPath);
				restartLoader(false);
			}
		});

		mCombo = (Spinner) layout.findViewById(R.id.combo);
		mCombo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// getSelectedPath rebuilds the '|'-joined path up to the chosen entry. updateCombo
				// selects the last entry itself, which fires this listener with the current path,
				// and the equality check keeps that from restarting the loader every time.
				String path = ((AdapterCombo) mCombo.getAdapter()).getSelectedPath(position);
				if (!path.equals(mCurrentPath)) {
					mCurrentPath = path;
					restartLoader(false);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		return layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// updateCombo runs before the loader starts, so the dropdown, the star and the level-up
		// button already match mCurrentPath; it relies on mCombo and mLevelUp from onCreateView.
		updateCombo();

		mListView = getListView();

		// The empty-folder text may contain an <a> tag; the movement method set next makes such
		// links respond to taps.
		setEmptyText(getText(R.string.empty_folder));

		// Parse <a> tag if any in the empty text
		((TextView) getView().findViewById(AppConstants.LIST_INTERNAL_EMPTY_ID)).setMovementMethod(LinkMovementMethod.getInstance());

		// Populate list with the cloud files
		setListAdapter(new AdapterCloudFileList(getActivity(), mSetOfFiles, this));

		// Start out with a progress indicator.
		setListShown(false);

		// Icon loading is paused while the list is dragged or flinging and resumed at idle. The
		// idle state is also when the scroll position for the current path is recorded.
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (!isRemoving() && isAdded()) {
					if (mListView == view) {
						((AdapterCloudFileList) getListAdapter()).setPause(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
					}
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
						saveScrollPosition(mCurrentPath);
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
		});

		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Folders and systems open by making their path current; plain files toggle their
				// membership in the selection instead.
				final AdapterCloudFileList adapter = (AdapterCloudFileList) getListAdapter();
				CloudFileWrapper cloudFile = adapter.getItem(position);
				if (cloudFile.isFolder() || cloudFile.isSystem()) {
					mCurrentPath = cloudFile.getPath();
					restartLoader(false);
				} else {
					adapter.toggleSelection(position);
				}
			}
		});

		// initLoader reuses an existing loader with this id, for example after a configuration
		// change, and calls onCreateLoader with this bundle only when none exists. FORCE is
		// absent, so getBoolean yields false and the cache may be used.
		Bundle bundle = new Bundle();
		bundle.putString(CloudFileListLoader.PATH, mCurrentPath);
		getLoaderManager().initLoader(LOADER_ID_MY_CLOUD, bundle, this);
		mIsLoading = true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case AppConstants.REQUEST_CODE_RESTORE_OPTIONS: {
				// Downloads start only when the restore options screen returns RESULT_OK;
				// cancelling there leaves the selection intact.
				if (resultCode == Activity.RESULT_OK) {
					startDownload();
				}
				break;
			}
			case AppConstants.REQUEST_CODE_FAVORITES: {
				// The favorites screen may have added or removed the current path, so the star is
				// read again from the content provider.
				initFavorite();
				break;
			}
			default: {
				super.onActivityResult(requestCode, resultCode, data);
				break;
			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.fragment_my_cloud, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Menu and action-mode items are ignored while a load is running or the fragment is not
		// resumed, which blocks double taps during loading. Returning false lets other handlers
		// see the item.
		if (mIsLoading || !isResumed()) return false;

		final AdapterCloudFileList adapter = (AdapterCloudFileList) getListAdapter();
		switch (item.getItemId()) {
			case R.id.refresh: {
				// Passing true bypasses AppCache, so the web service is always queried.
				restartLoader(true);
				return true;
			}
			case R.id.sort: {
				// The host activity shows the sort dialog with the current field's ordinal as the
				// initial choice. A host that does not implement SortActionListener fails here
				// with a descriptive ClassCastException.
				try {
					((SortActionListener) getActivity()).onSortDialogRequest(R.array.sort_cloud_files, mSortField.ordinal());
				} catch (ClassCastException error) {
					throw new ClassCastException(getActivity().toString() + " must implement SortActionListener");
				}
				return true;
			}
			case R.id.select_all: {
				// Select all and select none only touch the files of the folder currently loaded.
				adapter.selectAll();
				return true;
			}
			case R.id.select_none: {
				adapter.selectNone();
				return true;
			}
			case R.id.download: {
				// When the setting asks every time, the options screen comes first and
				// startDownload runs later from onActivityResult; otherwise the selection is
				// queued straight away.
				if (AppSettings.is_Restore_AskOptionsAlways()) {
					startActivityForResult(new Intent(getActivity(), ActivityRestoreOptions.class), AppConstants.REQUEST_CODE_RESTORE_OPTIONS);
				} else {
					startDownload();
				}
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Creates a new instance of a Loader for the path given in the arguments.
	 */
	@Override
	public Loader<List<CloudFileWrapper>> onCreateLoader(int id, Bundle args) {
		// Runs on every restartLoader call, so this is the one place that stores the last visited
		// path, shows the progress indicator, rebuilds the dropdown and refreshes menus before the
		// background load begins.
		mIsLoading = true;
		AppSettings.putLastCloudPath(mCurrentPath);
		setEmptyText(getText(R.string.empty_folder));
		setListShown(false);
		updateCombo();
		invalidateMenu();
		return new CloudFileListLoader(getActivity(), args);
	}

	/**
	 * Update the UI with the newly loaded list of files
	 */
	@Override
	public void onLoadFinished(Loader<List<CloudFileWrapper>> loader, List<CloudFileWrapper> data) {
		// The adapter sorts the data with the current options, then the scroll position remembered
		// for this path is reapplied; a folder never visited before starts at the top.
		mIsLoading = false;
		((AdapterCloudFileList) getListAdapter()).setData(data, mSortField, mSortDirection, mCurrentPath);
		restoreScrollPosition(mCurrentPath);

		setListShown(true);
		updateCombo();

		// IF error message is present then show it to the user
		String errorMessage = ((CloudFileListLoader) loader).getFailedMessage();
		if (errorMessage != null) {
			setEmptyText(errorMessage);
		} else {
			// If current dir is ROOT and this is not a rebranded build, show the backup info text
			if (mCurrentPath.equals("") && !AppConstants.IsRebrandBuild) {
				CharSequence thisDeviceLink = getText(R.string.empty_cloud_backup_this_device);
				CharSequence computersLink = getText(R.string.empty_cloud_backup_computers);
				SpannableStringBuilder spb = new SpannableStringBuilder(getText(R.string.empty_cloud));
				spb.append("\n");
				spb.append(thisDeviceLink);
				spb.append("\n\n");
				spb.append(computersLink);
				String text = spb.toString();

				// Set the first line links
				ClickableURLSpan url = new ClickableURLSpan("", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						final FragmentActivity activity = getActivity();

						// Open the activity for protection options
						final Intent intent = new Intent(activity, ActivityProtect.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						activity.startActivity(intent);
						activity.finish();
					}
				});
				int idx = text.indexOf(thisDeviceLink.toString());
				int len = thisDeviceLink.length();
				// A link becomes clickable only when its text is found; otherwise idx is -1 and no
				// span is set.
				if (idx != -1) spb.setSpan(url, idx, idx + len, 0);

				// Set the second line links
				url = new ClickableURLSpan("", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						final FragmentActivity activity = getActivity();

						// Show the PC backup information
						final Intent intent = new Intent(activity, ActivityAlert.class);
						intent.putExtra("TITLE", getText(R.string.pc_backup));
						intent.putExtra("MESSAGE", TextFormatter.applyFormat(getText(R.string.pcbackup_text)));
						intent.putExtra("IS_PCBACKUP", true);
						intent.putExtra("POSITIVE_VISIBLE", true);
						intent.putExtra("NEGATIVE_VISIBLE", false);
						intent.putExtra("POSITIVE_TEXT", getText(R.string.pcbackup_yes));
						startActivityForResult(intent, AppConstants.REQUEST_CODE_PCBACKUP);
						activity.finish();
					}
				});
				idx = text.indexOf(computersLink.toString());
				len = computersLink.length();
				if (idx != -1) spb.setSpan(url, idx, idx + len, 0);

				// Set ANDROID icon
				Drawable a_ic = getResources().getDrawable(R.drawable.ic_android_sdcard);
				a_ic.setBounds(0, 0, a_ic.getIntrinsicWidth(), a_ic.getIntrinsicHeight());
				ImageSpan a_img = new ImageSpan(a_ic, ImageSpan.ALIGN_BASELINE);
				// The ImageSpan covers the placeholder text in the empty_cloud string; 10 is the
				// length of "(:ANDROID)", so the whole placeholder is drawn as the icon.
				int a_idx = text.indexOf("(:ANDROID)");
				spb.setSpan(a_img, a_idx, a_idx + 10, 0);

				// Set PC-MAC icon
				Drawable b_ic = getResources().getDrawable(R.drawable.pc_mac_small);
				b_ic.setBounds(0, 0, b_ic.getIntrinsicWidth(), b_ic.getIntrinsicHeight());
				ImageSpan b_img = new ImageSpan(b_ic, ImageSpan.ALIGN_BASELINE);
				// 9 is the length of "(:PC-MAC)", so the span covers exactly that placeholder.
				int b_idx = text.indexOf("(:PC-MAC)");
				spb.setSpan(b_img, b_idx, b_idx + 9, 0);
				setEmptyText(spb);
			}
		}
		// Loading has finished, so menus and the action mode are refreshed to match mIsLoading
		// being false and the current selection.
		invalidateMenu();
	}

	/**
	 * Clear the data in the adapter.
	 */
	@Override
	public void onLoaderReset(Loader<List<CloudFileWrapper>> loader) {
		((AdapterCloudFileList) getListAdapter()).setData(null, mSortField, mSortDirection, mCurrentPath);
	}

	@Override
	public void onSortDialogRequest(int items, int selected) {
	}

	@Override
	public void onSortChanged(int selected, SortDirection sortDirection) {
		final SortField sortField = SortField.values()[selected];
		// The selected index maps to SortField by ordinal. The list is re-sorted in place only
		// when the field or the direction changed, and nothing is reloaded.
		if (mSortField != sortField || mSortDirection != sortDirection) {
			mSortField = sortField;
			mSortDirection = sortDirection;
			((AdapterCloudFileList) getListAdapter()).sort(mSortField, mSortDirection);
		}
	}

	public boolean onBackPressed() {
		// Returns true after moving one level up, so the caller consumes the back press. At the
		// root, the empty path, it returns false and leaves back handling to the caller.
		if (!"".equals(mCurrentPath)) {
			mCurrentPath = CloudFileWrapper.getParentPath(mCurrentPath);
			restartLoader(false);
			return true;
		}
		return false;
	}

	public void setNewPath(String path) {
		// Unlike the dropdown listener, this restarts the loader even when path equals the current
		// path; the cache is still used.
		mCurrentPath = path;
		restartLoader(false);
	}

	@Override
	public void onUpdateActionMode() {
		// The adapter calls this after every change to the selection.
		invalidateMenu();
	}

	@Override
	public void onRemoveActionMode() {
		if (mActionMode != null) {
			mActionMode.finish();
		}
	}

	/**
	 * Same as original but allows not to crash the application if the activity does not have a listview
	 */
	@Override
	public void setListShown(boolean shown) {
		// getListView throws while the content view is not available, and that exception is
		// swallowed, so callers such as onCreateLoader may run at any point. The list is animated
		// in or out only while the fragment is resumed.
		try {
			// Chech if the list view exists, if not exception and it's safe to return
			getListView();
			if (isResumed()) {
				super.setListShown(shown);
			} else {
				super.setListShownNoAnimation(shown);
			}
		} catch (Exception error) {}
	}

	private void initFavorite() {
		// The root, the empty path, always shows as checked. Any other path is checked when at
		// least one Favorite row matches it, and the cursor is closed after the check.
		Cursor cursor = getActivity().getContentResolver().query(Favorite.CONTENT_URI, null, "path=?", new String[] { mCurrentPath }, null);
		mStar.setChecked("".equals(mCurrentPath) || (cursor != null && cursor.moveToFirst()));
		if (cursor != null) cursor.close();
	}

	/**
	 * Loads the current path asynchronously
	 */
	private static class CloudFileListLoader extends AsyncTaskLoader<List<CloudFileWrapper>> {

		/**
		 * Arguments are read once in the constructor, and each restartLoader builds a new loader,
		 * so mPath and mForce never change for one instance.
		 */
		public static final String PATH = "PATH";
		public static final String FORCE = "FORCE";

		private List<CloudFileWrapper> mData;
		private String mMessage;
		private final boolean mForce;
		private final String mPath;

		/**
		 * Initialize the loader with the following params
		 */
		public CloudFileListLoader(Context context, Bundle args) {
			super(context);
			mPath = args.getString(PATH);
			mForce = args.getBoolean(FORCE);
		}

		/**
		 * Return the error message if any
		 */
		public String getFailedMessage() {
			return mMessage;
		}

		/**
		 * This is where the data is loaded
		 */
		@Override
		public List<CloudFileWrapper> loadInBackground() {
			// Without force, a cached non-empty listing is returned at once; a missing or empty
			// cache entry falls through to the web service. The empty path lists the account's
			// systems, and any other path is split into a system name and a backslash-separated
			// path inside that system.
			List<CloudFileWrapper> data = null;
			try {
				mMessage = null;
				if (!mForce) {
					data = AppCache.getCloudFileSystem(mPath);
					if (data != null && !data.isEmpty()) return data;
				}
				GetAccountFilesAndFoldersResponse getCloudFileList;

				SosClientService service = new SosClientService(AppConstants.WEB_REQUEST_TIMEOUT_LARGE);
				User user = SosApplication.getActiveUser();
				if (mPath.equals("")) {
					GetAccountSystemsResponse getAccountSystem;
					try {
						getAccountSystem = service.GetAccountSystems(user.userName, user.password, user.backupServerName);
					} catch (Exception error) {
						// Transport failures are wrapped in SosResultCodeException, and a
						// non-success result code is raised the same way, so both end up in the
						// outer catch.
						throw new SosResultCodeException(error);
					}
					SosResultCode resultCode = SosResultCode.fromString(getAccountSystem.GetAccountSystemsResult.Code);
					if (resultCode != SosResultCode.Success) throw new SosResultCodeException(resultCode);

					// Each system becomes an entry whose name and path are both the system name,
					// so opening it makes that name the new mCurrentPath.
					data = Lists.newArrayList(Collections2.transform(getAccountSystem.systems, new Function<Object, CloudFileWrapper>() {
						@Override
						public CloudFileWrapper apply(Object object) {
							SystemInfo systemInfo = (SystemInfo) object;
							return new CloudFileWrapper(ElementType.System, systemInfo.SystemName, systemInfo.SystemName);
						}
					}));
				} else {
					final String systemName = CloudFileWrapper.getSystemName(mPath);
					String path = CloudFileWrapper.getPathWithNoSystem(mPath, '\\');
					try {
						// The request asks for name ascending order and passes 0 and
						// FILES_AND_FOLDERS_PAGE_SIZE as paging arguments; the order shown on
						// screen is set later by the adapter.
						getCloudFileList = service.GetAccountFilesAndFolders(user.userName, user.password, user.backupServerName, systemName, path,
								com.lannolix.android.ws.client.Enums.SortField.Name, com.lannolix.android.ws.client.Enums.SortDirection.Ascending, 0,
								AppConstants.FILES_AND_FOLDERS_PAGE_SIZE);
					} catch (Exception error) {
						throw new SosResultCodeException(error);
					}
					SosResultCode resultCode = SosResultCode.fromString(getCloudFileList.GetAccountFilesAndFoldersResult.Code);
					if (resultCode != SosResultCode.Success) throw new SosResultCodeException(resultCode);

					data = Lists.newArrayList(Collections2.transform(getCloudFileList.items, new Function<Object, CloudFileWrapper>() {
						@Override
						public CloudFileWrapper apply(Object object) {
							FileInfo fileInfo = (FileInfo) object;
							// Folders keep only name and path. Files also carry the system, backup
							// date, size and file id, which AddDownloadsTask later writes into the
							// download row.
							if (fileInfo.Type == com.lannolix.android.ws.client.Enums.FileItemType.Folder) {
								return new CloudFileWrapper(ElementType.Folder, fileInfo.Name, CloudFileWrapper.concatPath(mPath, fileInfo.Name));
							} else {
								return new CloudFileWrapper(ElementType.File, fileInfo.Name, CloudFileWrapper.concatPath(mPath, fileInfo.Name), systemName, fileInfo.BackupDate, fileInfo.FileSize, fileInfo.FileID);
							}
						}
					}));
				}
			} catch (Exception error) {
				// Any failure leaves its message here for getFailedMessage. data keeps whatever
				// was assigned before the failure, which may be an empty cached list or null.
				mMessage = error.getMessage();
			}
			// Only successful listings are cached, so a failed folder is fetched again on the next
			// load even without force.
			if (data != null && mMessage == null) AppCache.putCloudFileSystem(mPath, data);
			return data;
		}

		/**
		 * Called when there is new data to deliver to the client. The super class will take care of delivering it; the implementation here just adds a little more logic.
		 */
		@Override
		public void deliverResult(List<CloudFileWrapper> data) {
			// Only the latest result is kept in mData, and it goes to the LoaderManager only while
			// the loader is started; a stopped loader holds it until onStartLoading delivers it.
			if (isReset()) {
				if (data != null) onReleaseResources(data);
			}

			// Store the new data for later. We only care about the latest result
			mData = data;

			// If the load is in a started state then deliver the results to the listener
			if (isStarted()) super.deliverResult(data);

			if (data != null) onReleaseResources(data);
		}

		/**
		 * Handles a request to start the Loader. This is called when the Loader will monitor for changes. Note that <code>deliverResult()</code> must be called with the result of the load for
		 * the initial data to be displayed.
		 */
		@Override
		protected void onStartLoading() {
			// A returning fragment gets the kept result at once, and a new load starts only when
			// there is no result yet or the content was flagged as changed.
			if (mData != null) {
				// Deliver any previously loaded data immediately
				deliverResult(mData);
			}

			// Force a new load if we don't have the data yet, or the data has been changed
			if (takeContentChanged() || mData == null) {
				forceLoad();
			}
		}

		/**
		 * Handles a request to stop the Loader. This is called when the Loader will no longer monitor for changes.
		 */
		@Override
		protected void onStopLoading() {
			// Attempt to cancel the current load task if possible
			cancelLoad();
		}

		/**
		 * Handles a request to cancel a load
		 */
		@Override
		public void onCanceled(List<CloudFileWrapper> data) {
			// Receives the result of a cancelled load, for example one cancelled by onStopLoading,
			// and passes it to onReleaseResources, which does nothing.
			super.onCanceled(data);

			// At this point we can release the resources associated with data if needed
			onReleaseResources(data);
		}

		/**
		 * Handles a request to completely reset the Loader. This is called when the Loader must be emptied.
		 */
		@Override
		protected void onReset() {
			// Reset stops any running load and drops the kept list, so the next start loads again.
			super.onReset();

			// Ensure the loader is stopped
			onStopLoading();

			// At this point we can release the resources associated with data if needed
			if (mData != null) {
				onReleaseResources(mData);
				mData = null;
			}
		}

		/**
		 * Helper function to take care of releasing resources associated with an actively loaded data set.
		 */
		protected void onReleaseResources(List<CloudFileWrapper> data) {}
	}

	/**
	 * Show the correct options based on the selections
	 */
	private void invalidateMenu() {
		// Drives the contextual action bar from the selection: a non-empty set starts it if needed
		// and updates the count in the subtitle, and an empty set finishes it. For example,
		// selecting the first file starts the action mode with selected_colon_n formatted with 1.
		boolean isCaActive = false;
		if (!mSetOfFiles.isEmpty()) {
			if (mActionMode == null) {
				isCaActive = true;
				final FragmentActivity activity = getActivity();
				mActionMode = activity.startActionMode(new ActionModeCallback());
				mActionMode.setTitle(activity.getTitle());
			}
			mActionMode.setSubtitle(getString(R.string.selected_colon_n, mSetOfFiles.size()));
		} else {
			if (mActionMode != null) {
				mActionMode.finish();
				mActionMode = null;
			}
		}
		// An action mode started in this call has only just been set up, so only one that already
		// existed is invalidated; when there is no action mode, the activity's options menu is
		// rebuilt instead.
		if (mActionMode != null) {
			// Only when the action mode is visible
			if (!isCaActive) mActionMode.invalidate();
		} else {
			getActivity().invalidateOptionsMenu();
		}
	}

	/**
	 * Rebuild the path dropdown for the current path
	 */
	private void updateCombo() {
		// A new adapter is built every time from mCurrentPath, and its last entry, the current
		// folder, is selected; the level-up button is hidden at the root.
		boolean isNotRoot = !"".equals(mCurrentPath);
		AdapterCombo adapter = new AdapterCombo(getActivity(), mCurrentPath);
		mCombo.setAdapter(adapter);
		mCombo.setSelection(adapter.getCount() - 1);
		initFavorite();
		mLevelUp.setVisibility(isNotRoot ? View.VISIBLE : View.GONE);
	}

	/**
	 * The task copies the selection right away. Finishing the action mode then clears mSetOfFiles
	 * through onDestroyActionMode, so these two steps must stay in this order.
	 */
	private void startDownload() {
		// The actual saving of undownloaded files to the db will be in a separate thread
		mSaveExecutorService.submit(new AddDownloadsTask(mSetOfFiles));
		if (mActionMode != null) {
			mActionMode.finish();
		}
	}

	/**
	 * force travels in the bundle to CloudFileListLoader, and restartLoader replaces any loader
	 * running under this id.
	 */
	private void restartLoader(boolean force) {
		Bundle bundle = new Bundle();
		bundle.putString(CloudFileListLoader.PATH, mCurrentPath);
		bundle.putBoolean(CloudFileListLoader.FORCE, force);
		getLoaderManager().restartLoader(LOADER_ID_MY_CLOUD, bundle, this);
	}

	/**
	 * Both the first visible index and the pixel top of its row are stored, so a partly scrolled
	 * row comes back at the same offset; with no child views the offset is 0.
	 */
	private void saveScrollPosition(String path) {
		if (mListView != null) {
			int position = mListView.getFirstVisiblePosition();
			View firstItem = mListView.getChildAt(0);
			int offset = 0;
			if (firstItem != null) offset = firstItem.getTop();
			mScrollPosition.put(path, new ScrollPosition(position, offset));
		}
	}

	/**
	 * A path with no saved entry falls back to ScrollPosition.EMPTY, which is position 0 with
	 * offset 0.
	 */
	private void restoreScrollPosition(String path) {
		ScrollPosition scrollPosition = mScrollPosition.get(path);
		if (scrollPosition == null) scrollPosition = ScrollPosition.EMPTY;
		if (mListView != null) mListView.setSelectionFromTop(scrollPosition.position, scrollPosition.offset);
	}

	/**
	 * Populate the file list
	 */
	private static class AdapterCloudFileList extends MyArrayAdapter<CloudFileWrapper> {
		
		/**
		 * Systems and folders are not files, so they share the folder row type; the count of 2
		 * lets the ListView recycle the two row layouts separately.
		 */
		private static final int TYPE_FILE = 0;
		private static final int TYPE_FOLDER = 1;
		private static final int TYPE_MAX_COUNT = TYPE_FOLDER + 1;

		// Can be set from outside to pause the image loading
		private boolean mIsPaused;

		private final ActionModeUpdater mActionModeUpdater;
		private final LayoutInflater mInflater;
		private final HashSet<CloudFileWrapper> mSetOfFiles;

		/**
		 * setOfFiles is kept by reference and not copied, so toggles here change the fragment's
		 * mSetOfFiles directly, and every change is reported through actionModeUpdater.
		 */
		public AdapterCloudFileList(Context context, HashSet<CloudFileWrapper> setOfFiles, ActionModeUpdater actionModeUpdater) {
			mActionModeUpdater = actionModeUpdater;
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mSetOfFiles = setOfFiles;
		}

		/**
		 * Replace the content with the given data, sorted with the given options
		 */
		public void setData(List<CloudFileWrapper> data, SortField sortField, SortDirection sortDirection, String path) {
			// Change notification is turned off while the contents are replaced and sorted, then
			// sent once at the end; a null list leaves the adapter empty.
			setNotifyOnChange(false);
			clear();
			if (data != null) {
				addAll(data);
				sort(getComparator(sortField, sortDirection));
			}
			notifyDataSetChanged();
		}

		/**
		 * Pause the image loading if the scrolling is in progress
		 */
		public void setPause(boolean isPaused) {
			// Only the change to not paused triggers a refresh, so rows bound during scrolling get
			// their icons.
			mIsPaused = isPaused;
			if (!isPaused) notifyDataSetChanged();
		}

		/**
		 * After the sort has changed, re-sort the array
		 */
		public void sort(SortField sortField, SortDirection sortDirection) {
			sort(getComparator(sortField, sortDirection));
		}

		@Override
		public int getViewTypeCount() {
			return TYPE_MAX_COUNT;
		}

		@Override
		public int getItemViewType(int position) {
			// getView inflates the layout by this type, so a recycled view passed back in always
			// has the matching row layout.
			return getItem(position).isFile() ? TYPE_FILE : TYPE_FOLDER;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			final int type = getItemViewType(position);
			if (convertView == null) {
				holder = new ViewHolder();
				if (type == TYPE_FOLDER) {
					convertView = mInflater.inflate(R.layout.row_my_cloud_folder, parent, false);
				} else if (type == TYPE_FILE) {
					convertView = mInflater.inflate(R.layout.row_my_cloud_file, parent, false);
				}
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				if (type == TYPE_FILE) {
					holder.check = (CheckBox) convertView.findViewById(R.id.check);
					// Rows are recycled, so the checkbox's current position is read from its tag,
					// which getView resets on every bind, instead of being captured in the
					// listener.
					holder.check.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Integer position = (Integer) v.getTag();
							if (position != null) toggleSelection(position);
						}
					});
					MyTouchDelegate.setupDelegate((View) holder.check.getParent(), holder.check, true, true, true, true);
					holder.date = (TextView) convertView.findViewById(R.id.date);
					holder.size = (TextView) convertView.findViewById(R.id.size);
				}
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			CloudFileWrapper cloudFile = getItem(position);
			AppCache.loadCloudFileIcon(cloudFile, holder.icon, mIsPaused);
			holder.name.setText(cloudFile.getReadableName());
			if (type == TYPE_FILE) {
				// The checked state comes from the shared set through CloudFileWrapper equality,
				// so it holds across reloads whenever equal wrappers are produced again.
				boolean isChecked = mSetOfFiles.contains(cloudFile);
				convertView.setBackgroundResource(isChecked ? R.drawable.list_row_checked_background : 0);
				holder.check.setTag(position);
				holder.check.setChecked(isChecked);
				holder.date.setText(cloudFile.getReadableDate());
				holder.size.setText(cloudFile.getReadableSize());
			}
			return convertView;
		}

		public void toggleSelection(int position) {
			CloudFileWrapper cloudFile = getItem(position);
			// Folders and systems are ignored. For a file, its membership in the shared set is
			// flipped, the fragment updates the action mode and the rows are redrawn.
			if (cloudFile.isFile()) {
				if (mSetOfFiles.contains(cloudFile)) {
					mSetOfFiles.remove(cloudFile);
				} else {
					mSetOfFiles.add(cloudFile);
				}
				mActionModeUpdater.onUpdateActionMode();
				notifyDataSetChanged();
			}
		}

		public void selectAll() {
			// Counting before and after skips the action mode update when nothing was added, for
			// example when every file was already selected; the rows are redrawn either way.
			int count = mSetOfFiles.size();
			int len = getCount();
			for (int i = 0; i < len; i++) {
				CloudFileWrapper item = getItem(i);
				if (item.isFile()) mSetOfFiles.add(item);
			}
			if (count != mSetOfFiles.size()) mActionModeUpdater.onUpdateActionMode();
			notifyDataSetChanged();
		}

		public void selectNone() {
			// Only files of the current folder are removed, so files selected in other folders
			// stay in the set and keep the action mode open.
			int count = mSetOfFiles.size();
			int len = getCount();
			for (int i = 0; i < len; i++) {
				CloudFileWrapper item = getItem(i);
				if (item.isFile()) mSetOfFiles.remove(item);
			}
			if (count != mSetOfFiles.size()) mActionModeUpdater.onUpdateActionMode();
			notifyDataSetChanged();
		}

		private Comparator<CloudFileWrapper> getComparator(SortField sortField, SortDirection sortDirection) {
			Comparator<CloudFileWrapper> comparator;
			// Each field has an ascending and a reversed comparator, and an unknown field falls
			// back to the name pair.
			switch (sortField) {
				case Name: {
					comparator = sortDirection == SortDirection.Ascending ? NAME_COMPARATOR : NAME_COMPARATOR_REV;
					break;
				}
				case Date: {
					comparator = sortDirection == SortDirection.Ascending ? DATE_COMPARATOR : DATE_COMPARATOR_REV;
					break;
				}
				case Size: {
					comparator = sortDirection == SortDirection.Ascending ? SIZE_COMPARATOR : SIZE_COMPARATOR_REV;
					break;
				}
				case Ext: {
					comparator = sortDirection == SortDirection.Ascending ? EXT_COMPARATOR : EXT_COMPARATOR_REV;
					break;
				}
				default: {
					comparator = sortDirection == SortDirection.Ascending ? NAME_COMPARATOR : NAME_COMPARATOR_REV;
					break;
				}
			}
			return comparator;
		}

		class ViewHolder {
			ImageView icon;
			TextView name, date, size;
			CheckBox check;
		}
	}

	/**
	 * The adapter for the combo box
	 */
	private static class AdapterCombo extends BaseAdapter implements SpinnerAdapter {
		/**
		 * Fixed positions in mData: 0 is the root label, 1 the system, and 2 the first element
		 * below the system, which gets its own icon rules.
		 */
		private static final int IDX_MY_CLOUD = 0;
		private static final int IDX_SYSTEM = 1;
		private static final int IDX_DRIVE_SHARE = 2;

		private final String mMyFiles, mMyApps, mMySdcard;
		private final int mPaddingBasePx;
		private final LayoutInflater mInflater;
		private final List<String> mData;

		public AdapterCombo(Context context, String path) {
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mMyFiles = context.getString(R.string.my_files);
			mMySdcard = context.getString(R.string.my_sdcard_deprecated);
			mMyApps = context.getString(R.string.my_applications);
			if (path.equals("")) {
				mData = Lists.newArrayList(context.getString(R.string.my_cloud));
			} else {
				// Splits the '|'-separated path and puts the my_cloud label in front. For example,
				// "PC1|C:|Users" gives four entries: the label, "PC1", "C:" and "Users". The empty
				// path gives the label alone.
				mData = Lists.newArrayList(Splitter.on('|').split(path));
				mData.add(0, context.getString(R.string.my_cloud));
			}
			// Padding for the dropdown to reflect the nested structure of the backup
			mPaddingBasePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
		}

		/**
		 * Returns the complete selected path
		 */
		public String getSelectedPath(int index) {
			// Joins the entries from index 1 up to index with '|', skipping the root label. With
			// the example above, index 2 yields "PC1|C:" and index 0 yields the empty string,
			// which is the root path.
			StringBuilder builder = new StringBuilder();
			for (int i = IDX_SYSTEM; i <= index; i++) {
				if (i > IDX_SYSTEM) builder.append('|');
				builder.append(getItem(i).toString());
			}
			return builder.toString();
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int i) {
			return mData.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.row_spinner_item, parent, false);
				((TextView) convertView).setEllipsize(TextUtils.TruncateAt.START);
			}
			TextView textView = (TextView) convertView;
			// The closed spinner ignores position and always shows the whole path on one line;
			// ellipsizing at the start keeps the end visible when the text is too long.
			textView.setText(getTextForSpinner());
			textView.setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawableLeft(position), 0, 0, 0);
			return convertView;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.row_spinner_dropdown, parent, false);
			}
			String text = (String) getItem(position);
			// Three literal marker elements are shown with localized labels instead of their raw
			// text.
			if (text.equals("\\\\{APPS}")) text = mMyApps;
			else if (text.equals("\\\\{ROOT}")) text = mMyFiles;
			else if (text.equals("\\\\{SDCARD}")) text = mMySdcard;

			TextView row = (TextView) convertView.findViewById(R.id.text);
			row.setText(text);
			row.setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawableLeft(position), 0, 0, 0);
			// Each level is indented one more step of 5 dp; position 2, for example, gets three
			// times the base padding.
			row.setPadding(mPaddingBasePx * (position + 1), 0, 0, 0);
			return convertView;
		}

		/**
		 * Gets the icon for the path element at the given position
		 */
		private int getCompoundDrawableLeft(int position) {
			// Positions 0 and 1 have fixed icons. Position 2 picks an icon from its text, checking
			// the markers first, then a leading double backslash, then a two-character name ending
			// in a colon such as "C:". Everything else gets the folder icon.
			int drawable;
			if (position == IDX_MY_CLOUD) {
				drawable = R.drawable.ic_cloud_small;
			} else if (position == IDX_SYSTEM) {
				drawable = R.drawable.ic_system_small;
			} else {
				if (position == IDX_DRIVE_SHARE) {
					String text = (String) getItem(position);
					if (text.equals("\\\\{APPS}")) return R.drawable.ic_android_apps_small;
					if (text.equals("\\\\{ROOT}") || text.equals("\\\\{SDCARD}")) return R.drawable.ic_android_sdcard_small;
					if (text.startsWith("\\\\")) return R.drawable.ic_share_small;
					if (text.length() == 2 && text.endsWith(":")) return R.drawable.ic_drive_small;
				}
				drawable = R.drawable.ic_folder_small;
			}
			return drawable;
		}

		/**
		 * Gets the combo one line text [System] Dir\Subdir
		 */
		private String getTextForSpinner() {
			// For example, the entries label, "PC1", "C:" and "Users" give "[PC1] C:\Users", while
			// the root alone shows only its label.
			int size = getCount();
			StringBuilder builder = new StringBuilder();
			if (size == 1) {
				builder.append(getItem(IDX_MY_CLOUD));
			} else {
				builder.append('[');
				builder.append(getItem(IDX_SYSTEM));
				builder.append("] ");
				for (int i = IDX_SYSTEM + 1; i < size; i++) {
					if (i > (IDX_SYSTEM + 1)) builder.append('\\');
					String text = (String) getItem(i);
					if (text.equals("\\\\{APPS}")) text = mMyApps;
					else if (text.equals("\\\\{ROOT}")) text = mMyFiles;
					else if (text.equals("\\\\{SDCARD}")) text = mMySdcard;
					builder.append(text);
				}
			}
			return builder.toString();
		}
	}

	/**
	 * This class will take care of the logic of storing to the DB the in a separate thread without blocking the UI
	 */
	private static class AddDownloadsTask implements Callable<Void> {
		/**
		 * The task holds its own copy of the selection, because the fragment's set is cleared when
		 * the action mode finishes, which can happen before this task runs on the executor thread.
		 */
		private final HashSet<CloudFileWrapper> mSetOfFiles;

		public AddDownloadsTask(HashSet<CloudFileWrapper> files) {
			// Copy the set on UI thread
			mSetOfFiles = Sets.newHashSet(files);
		}

		@Override
		public Void call() throws Exception {
			// Collections2.transform returns a lazy view, so the ContentValues, including
			// destination paths and settings reads, are built when toArray runs on the worker
			// thread.
			ContentResolver contentResolver = SosApplication.getContext().getContentResolver();
			// Prepare all the data to be saved into the db
			Collection<ContentValues> collection = Collections2.transform(mSetOfFiles, new Function<CloudFileWrapper, ContentValues>() {
				@Override
				public ContentValues apply(CloudFileWrapper fileInfo) {
					// The cloud path drops its leading system element before it is stored and
					// before the local destination is derived from it.
					String system = fileInfo.getSystem();
					String path = CloudFileWrapper.getPathWithNoSystem(fileInfo.getPath(), '\\');
					ContentValues values = new ContentValues();
					values.put("file_id", fileInfo.getFileID());
					values.put("cloud_system", system);
					values.put("cloud_path", path);
					values.put("cloud_size", fileInfo.getSize());
					values.put("local_path", getDestinationFile(system, path));
					values.put("overwrite", AppSettings.is_Restore_OverwriteExistingFile());
					return values;
				}

				/*
				 * Gets the local location to restore / download the file to
				 */
				private String getDestinationFile(String system, String cloudFile) {
					// android is set only for paths under the SDCARD or ROOT markers, and only
					// those paths can be restored to their first location.
					boolean android = false;
					// The SDCARD marker and its trailing backslash become the external storage
					// path without a leading separator and with a trailing one, so the result
					// reads as a relative path until concat adds the root.
					if (cloudFile.startsWith("\\\\{SDCARD}")) {
						android = true;
						String sdcardPath = Environment.getExternalStorageDirectory().getPath();
						if (sdcardPath.startsWith(File.separator)) sdcardPath = sdcardPath.substring(1);
						if (!sdcardPath.endsWith(File.separator)) sdcardPath += File.separator;
						cloudFile = cloudFile.replace("\\\\{SDCARD}\\", sdcardPath);
					}
					// The ROOT marker and its trailing backslash are removed, leaving a path
					// relative to the device root.
					if (cloudFile.startsWith("\\\\{ROOT}")) {
						android = true;
						cloudFile = cloudFile.replace("\\\\{ROOT}\\", "");
					}
					if (cloudFile.startsWith("\\\\{APPS}")) {
						cloudFile = cloudFile.replace("\\\\{APPS}", SosApplication.getContext().getString(R.string.my_applications));
					}
					// Remove the colons and double backslashes. The path is now ready to be used
					cloudFile = cloudFile.replace(":", "");
					// After the colons and the remaining double backslashes are removed, normalize
					// with unix separators turns backslashes into forward slashes. Example:
					// "C:\Users\a.txt" becomes "C\Users\a.txt" and then "C/Users/a.txt".
					cloudFile = cloudFile.replace("\\\\", "");
					cloudFile = FilenameUtils.normalize(cloudFile, true);
					File downloadDir = AppSettings.get_Restore_DefaultDir();
					// There are three outcomes. Android files with the use-original-location
					// setting go under "/". With the directory structure kept, the file lands at
					// downloadDir/system/path, in the example downloadDir/PC1/C/Users/a.txt.
					// Otherwise only the file name, a.txt, goes into downloadDir.
					if (android && AppSettings.is_Restore_UseOriginalLocationForFilesFromAndroid()) {
						return FilenameUtils.concat(File.separator, cloudFile);
					} else if (AppSettings.is_Restore_KeepDirectoryStructure()) {
						return FilenameUtils.concat(downloadDir.getPath(), FilenameUtils.concat(system, cloudFile));
					} else {
						return FilenameUtils.concat(downloadDir.getPath(), FilenameUtils.getName(cloudFile));
					}
				}
			});
			// All rows go in through one bulkInsert, and the download service starts only
			// afterwards, once the rows are written.
			contentResolver.bulkInsert(Download.CONTENT_URI, collection.toArray(new ContentValues[0]));
			SosApplication.startDownloadService();
			return null;
		}
	}

	/**
	 * Action mode callback for the selected files
	 */
	private class ActionModeCallback implements ActionMode.Callback {

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			MenuInflater inflater = mode.getMenuInflater();
			inflater.inflate(R.menu.fragment_my_cloud_actions, menu);
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			// Returning false reports that the menu was not changed.
			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			// Action items go through the same handler as the options menu, including its loading
			// guard.
			return onOptionsItemSelected(item);
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// Closing the action bar, by the user or through finish, always empties the selection
			// and redraws the rows. invalidateMenu then rebuilds the activity's options menu,
			// since mActionMode is null at that point.
			mSetOfFiles.clear();
			((AdapterCloudFileList) getListAdapter()).notifyDataSetChanged();
			mActionMode = null;
			invalidateMenu();
		}
	}

	/**
	 * Used for the scroll position
	 */
	private static class ScrollPosition implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Shared default for paths without a saved position; restoreScrollPosition only reads it.
		 */
		public final static ScrollPosition EMPTY = new ScrollPosition(0, 0);

		public int position, offset;

		public ScrollPosition(int position, int offset) {
			this.position = position;
			this.offset = offset;
		}

		@Override
		public String toString() {
			return MoreObjects.toStringHelper(this).add("position", position).add("offset", offset).toString();
		}
	}

	/**
	 * List of comparators for the file list
	 */
	private static final Comparator<CloudFileWrapper> NAME_COMPARATOR = new Comparator<CloudFileWrapper>() {
		// Every comparator puts non-files, meaning folders and systems, ahead of files. The name
		// pair orders both groups by name, while the date, size and extension pairs always keep
		// folders in ascending name order and apply their key only to files.
		public int compare(CloudFileWrapper f1, CloudFileWrapper f2) {
			if (!f1.isFile() && f2.isFile()) return -1;
			else if (f1.isFile() && !f2.isFile()) return 1;
			else return f1.getName().compareToIgnoreCase(f2.getName());
		}
	};
	private static final Comparator<CloudFileWrapper> NAME_COMPARATOR_REV = new Comparator<CloudFileWrapper>() {
		public int compare(CloudFileWrapper f1, CloudFileWrapper f2) {
			// Only the name comparison is negated, and the folders-first rule stays. Example:
			// folders A and B with files x and y sort as B, A, y, x.
			if (!f1.isFile() && f2.isFile()) return -1;
			else if (f1.isFile() && !f2.isFile()) return 1;
			else return (f1.getName().compareToIgnoreCase(f2.getName()) * -1);
		}
	};
	private static final Comparator<CloudFileWrapper> DATE_COMPARATOR = new Comparator<CloudFileWrapper>() {
		public int compare(CloudFileWrapper f1, CloudFileWrapper f2) {
			if (!f1.isFile() && f2.isFile()) return -1;
			else if (f1.isFile() && !f2.isFile()) return 1;
			else if (!f1.isFile() && !f2.isFile()) return f1.getName().compareToIgnoreCase(f2.getName());
			else return f1.getDate().compareTo(f2.getDate());
		}
	};
	private static final Comparator<CloudFileWrapper> DATE_COMPARATOR_REV = new Comparator<CloudFileWrapper>() {
		public int compare(CloudFileWrapper f1, CloudFileWrapper f2) {
			// The reverse applies only between two files; folders still come first in ascending
			// name order.
			if (!f1.isFile() && f2.isFile()) return -1;
			else if (f1.isFile() && !f2.isFile()) return 1;
			else if (!f1.isFile() && !f2.isFile()) return f1.getName().compareToIgnoreCase(f2.getName());
			else return (f1.getDate().compareTo(f2.getDate()) * -1);
		}
	};
	private static final Comparator<CloudFileWrapper> SIZE_COMPARATOR = new Comparator<CloudFileWrapper>() {
		public int compare(CloudFileWrapper f1, CloudFileWrapper f2) {
			// Longs.compare returns the sign directly, with none of the overflow that subtracting
			// two large sizes could cause.
			if (!f1.isFile() && f2.isFile()) return -1;
			else if (f1.isFile() && !f2.isFile()) return 1;
			else if (!f1.isFile() && !f2.isFile()) return f1.getName().compareToIgnoreCase(f2.getName());
			else return Longs.compare(f1.getSize(), f2.getSize());
		}
	};
	private static final Comparator<CloudFileWrapper> SIZE_COMPARATOR_REV = new Comparator<CloudFileWrapper>() {
		public int compare(CloudFileWrapper f1, CloudFileWrapper f2) {
			if (!f1.isFile() && f2.isFile()) return -1;
			else if (f1.isFile() && !f2.isFile()) return 1;
			else if (!f1.isFile() && !f2.isFile()) return f1.getName().compareToIgnoreCase(f2.getName());
			else return (Longs.compare(f1.getSize(), f2.getSize()) * -1);
		}
	};
	private static final Comparator<CloudFileWrapper> EXT_COMPARATOR = new Comparator<CloudFileWrapper>() {
		public int compare(CloudFileWrapper f1, CloudFileWrapper f2) {
			// Extensions compare without case, so "TXT" and "txt" rank equal.
			if (!f1.isFile() && f2.isFile()) return -1;
			else if (f1.isFile() && !f2.isFile()) return 1;
			else if (!f1.isFile() && !f2.isFile()) return f1.getName().compareToIgnoreCase(f2.getName());
			else return f1.getExt().compareToIgnoreCase(f2.getExt());
		}
	};
	private static final Comparator<CloudFileWrapper> EXT_COMPARATOR_REV = new Comparator<CloudFileWrapper>() {
		public int compare(CloudFileWrapper f1, CloudFileWrapper f2) {
			if (!f1.isFile() && f2.isFile()) return -1;
			else if (f1.isFile() && !f2.isFile()) return 1;
			else if (!f1.isFile() && !f2.isFile()) return f1.getName().compareToIgnoreCase(f2.getName());
			else return (f1.getExt().compareToIgnoreCase(f2.getExt()) * -1);
		}
	};

	/**
	 * The list of possible fields to sort by
	 */
	private enum SortField {
		/**
		 * The ordinals double as the sort dialog's index into R.array.sort_cloud_files and as the
		 * saved-state value, so reordering or inserting constants changes both.
		 */
		Name, Size, Date, Ext
	}

}
