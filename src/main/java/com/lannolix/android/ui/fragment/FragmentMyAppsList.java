/*
 * Shows the installed non-system apps in a ListFragment whose layout replaces the default. It
 * opens its own action mode as a title bar; when that mode ends, the host is told to close the
 * list. A loader that caches its list scans the package manager once in the background. The result
 * fills an adapter that reuses row views. A tapped row passes the app's package to the host.
 */
package com.lannolix.android.ui.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.lannolix.android.R;
import com.lannolix.android.interfaces.ProtectActionListener;
import com.lannolix.android.model.AppWrapper;
import com.lannolix.android.ui.widget.MyArrayAdapter;
import com.lannolix.android.util.AppCache;
import com.lannolix.android.util.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the installed apps that are not system apps, by name. The host activity must implement
 * ProtectActionListener, or the casts throw ClassCastException.
 */
public class FragmentMyAppsList extends ListFragment implements LoaderManager.LoaderCallbacks<List<AppWrapper>> {

	public static final String TAG = FragmentMyAppsList.class.getName();
	/**
	 * Derived from the class name, so the id stays the same across recreations and initLoader
	 * finds the same loader.
	 */
	private static final int LOADER_ID_MY_APPS = TAG.hashCode();

	public static FragmentMyAppsList newInstance() {
		return new FragmentMyAppsList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.list_content, container, false);
		// The layout's containers get the fixed ids ListFragment looks up internally.
		root.findViewById(R.id.progressContainer).setId(AppConstants.LIST_INTERNAL_PROGRESS_CONTAINER_ID);
		root.findViewById(R.id.internalEmpty).setId(AppConstants.LIST_INTERNAL_EMPTY_ID);
		root.findViewById(R.id.listContainer).setId(AppConstants.LIST_INTERNAL_CONTAINER_ID);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setEmptyText(getText(R.string.no_apps_to_display));
		// The adapter starts empty and the list hidden, showing progress until onLoadFinished
		// fills it.
		setListAdapter(new AdapterAppList(getActivity()));
		setListShown(false);
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				final AppWrapper app = (AppWrapper) getListAdapter().getItem(position);
				getProtectActionListener().onShowAppRequest(app.getAppPackage());
			}
		});

		final FragmentActivity activity = getActivity();
		// The action mode is this list's title bar; ending it hides the list.
		final ActionMode actionMode = activity.startActionMode(new ActionModeCallback());
		actionMode.setTitle(activity.getTitle());
		actionMode.setSubtitle(R.string.my_applications);
		// After a rotation, initLoader reuses the existing loader, whose cached list comes back
		// without a new scan.
		getLoaderManager().initLoader(LOADER_ID_MY_APPS, null, this);
	}

	@Override
	public Loader<List<AppWrapper>> onCreateLoader(int id, Bundle args) {
		return new AppListLoader(getActivity());
	}

	@Override
	public void onLoadFinished(Loader<List<AppWrapper>> loader, List<AppWrapper> data) {
		AdapterAppList adapter = (AdapterAppList) getListAdapter();
		// Change notifications are off during clear and addAll, so the list is redrawn once by
		// notifyDataSetChanged rather than for each change.
		adapter.setNotifyOnChange(false);
		adapter.clear();
		adapter.addAll(data);
		adapter.notifyDataSetChanged();
		setListShown(true);
	}

	@Override
	public void onLoaderReset(Loader<List<AppWrapper>> loader) {
		((AdapterAppList) getListAdapter()).clear();
	}

	@Override
	public void setListShown(boolean shown) {
		// getListView throws before the content view exists, and that exception is ignored.
		try {
			getListView();
			// The switch is animated only when the fragment is resumed; during creation it happens
			// without animation.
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

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			// Returning true lets the mode start; its menu stays empty.
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			return false;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// When the mode ends, by back or its close button, the host pops this list and reads
			// the backup set again.
			getProtectActionListener().onAnyListFragmentHidden();
		}

	}

	private ProtectActionListener getProtectActionListener() {
		try {
			return (ProtectActionListener) getActivity();
		} catch (ClassCastException e) {
			// The failed cast is rethrown with the activity's description in the message.
			throw new ClassCastException(getActivity().toString()
					+ " must implement ProtectActionListener");
		}
	}

	/**
	 * Loads the apps once, with the filter of FragmentProtectMain's apps statistics: neither system
	 * apps nor their updates.
	 */
	private static class AppListLoader extends AsyncTaskLoader<List<AppWrapper>> {

		private List<AppWrapper> mData;

		public AppListLoader(Context context) {
			super(context);
		}

		@Override
		public List<AppWrapper> loadInBackground() {
			List<AppWrapper> result = new ArrayList<AppWrapper>();
			for (ApplicationInfo a : getContext().getPackageManager().getInstalledApplications(0)) {
				// Example: an app with FLAG_SYSTEM set gives a nonzero AND and is left out; a
				// user-installed app with neither flag gives 0 and is kept.
				if ((a.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
					result.add(new AppWrapper(a));
				}
			}
			Collections.sort(result, new Comparator<AppWrapper>() {
				@Override
				public int compare(AppWrapper lhs, AppWrapper rhs) {
					// Names are compared without regard to case.
					return lhs.getAppName().compareToIgnoreCase(rhs.getAppName());
				}
			});
			return result;
		}

		@Override
		public void deliverResult(List<AppWrapper> data) {
			// Stored even while stopped, so it can be delivered again when loading restarts.
			mData = data;
			if (isStarted()) {
				super.deliverResult(data);
			}
		}

		@Override
		protected void onStartLoading() {
			// Cached data is delivered at once; the package scan runs only when there is none.
			if (mData != null) {
				deliverResult(mData);
			} else {
				forceLoad();
			}
		}
	}

	private static class AdapterAppList extends MyArrayAdapter<AppWrapper> {

		private final LayoutInflater mInflater;

		public AdapterAppList(Context context) {
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row view is inflated only when none is recycled; its child views are found once
			// and kept in the tag for reuse.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.row_protect_app, parent, false);
				ViewHolder holder = new ViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.version = (TextView) convertView.findViewById(R.id.version);
				holder.size = (TextView) convertView.findViewById(R.id.size);
				convertView.setTag(holder);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			AppWrapper app = getItem(position);
			// The icon is taken from the APK, as for an APK among the local files.
			AppCache.loadLocalFileIcon(app.getApkFilePath(), holder.icon, false);
			holder.name.setText(app.getAppName());
			holder.version.setText(app.getAppVersion());
			holder.size.setText(app.getReadableSize());
			return convertView;
		}

		class ViewHolder {
			ImageView icon;
			TextView name;
			TextView version;
			TextView size;
		}
	}
}
