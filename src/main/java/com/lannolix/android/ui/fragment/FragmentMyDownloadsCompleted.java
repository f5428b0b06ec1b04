/*
 * Shows the rows of the downloads provider whose status column equals 2 in a list, newest first,
 * and opens a tapped row's local file in a viewer app through a content URI. Rows can also be
 * selected in a contextual action mode, and the selected rows can then be deleted from the
 * provider on a background thread. One set of selected row ids, mSetOfFiles, is shared by
 * reference between the fragment and its adapter. The adapter reports every selection change back
 * through ActionModeUpdater to invalidateMenu, which starts, updates or ends the action mode. The
 * loader callbacks set mIsLoading, which blocks menu actions until the first cursor arrives, and
 * the selection is kept across recreation through the saved state.
 */
package com.lannolix.android.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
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
import com.lannolix.android.provider.SosContentProviderHelper.Download;
import com.lannolix.android.ui.activity.ActivityMyCloud;
import com.lannolix.android.ui.widget.ClickableURLSpan;
import com.lannolix.android.util.AppCache;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.MyTouchDelegate;
import com.lannolix.android.util.ToastUtil;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

/**
 * The fragment acts as its own loader callback and as the ActionModeUpdater the adapter calls
 * into, so selection changes made in the adapter come back to invalidateMenu.
 */
public class FragmentMyDownloadsCompleted extends ListFragment implements
        LoaderManager.LoaderCallbacks<Cursor>, ActionModeUpdater {

    public static final String TAG = FragmentMyDownloadsCompleted.class
            .getName();

    public static FragmentMyDownloadsCompleted newInstance() {
        return new FragmentMyDownloadsCompleted();
    }

    public FragmentMyDownloadsCompleted() {
        // Requesting the options menu here means onCreateOptionsMenu runs whenever the fragment is
        // attached, including for instances made by newInstance.
        setHasOptionsMenu(true);
    }

    /**
     * The id comes from the class name's hash, so a recreated fragment asks for the same id and
     * initLoader reconnects to the existing loader instead of building a new one.
     */
    private final static int LOADER_ID_COMPLETED = TAG.hashCode();
    /**
     * Column order here fixes the sIdx constants below; reordering or inserting a column needs
     * those indexes changed too.
     */
    private final static String[] DOWNLOADS_COMPLETED_PROJECTION = {
            "_id",
            "cloud_system",
            "size",
            "date_stat",
            "local_path",
    };
    /**
     * CursorAdapter needs a column named "_id", and getItemId in selectAll and selectNone reads
     * it, so it must stay in the projection.
     */
    private final static int sIdxId = 0;
    private final static int sIdxSystem = 1;
    private final static int sIdxSize = 2;
    private final static int sIdxDate = 3;
    private final static int sIdxLocalPath = 4;

    private final static String SELECTED_FILES = "SELECTED_FILES";

    // ListFragment's internal view ids (progress container, empty view, list container)
    private final static int INTERNAL_EMPTY_ID = AppConstants.LIST_INTERNAL_EMPTY_ID;
    private final static int INTERNAL_PROGRESS_CONTAINER_ID = AppConstants.LIST_INTERNAL_PROGRESS_CONTAINER_ID;
    private final static int INTERNAL_LIST_CONTAINER_ID = AppConstants.LIST_INTERNAL_CONTAINER_ID;

    /**
     * Non-null only while the contextual mode is on screen; invalidateMenu creates it and
     * onDestroyActionMode resets it.
     */
    private ActionMode mActionMode;
    /**
     * The adapter receives this same instance, so the field must not be reassigned after
     * onActivityCreated; onCreate replaces it only before the adapter exists.
     */
    private HashSet<Long> mSetOfFiles = Sets.newHashSet();

    private ListView mListView;
    /**
     * True from onCreateLoader until onLoadFinished; onOptionsItemSelected ignores every menu
     * action while it is set.
     */
    private boolean mIsLoading;

    /**
     * Static and single-threaded, so delete tasks from every instance run one at a time in submit
     * order and keep running after the fragment is gone.
     */
    private static ExecutorService sExecutorService = Executors
            .newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "RemoveDownloads");
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            Object obj = savedInstanceState.getSerializable(SELECTED_FILES);
            if (obj instanceof HashSet<?>) {
                // Restored ids go into a fresh set, which the adapter later shares, so the
                // selection survives rotation.
                mSetOfFiles = Sets.newHashSet((HashSet<Long>) obj);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SELECTED_FILES, mSetOfFiles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout's views are given ListFragment's internal ids so that setListShown,
        // setEmptyText and getListView find them in this custom layout.
        View v = inflater.inflate(R.layout.list_content, container, false);
        v.findViewById(R.id.progressContainer).setId(
                INTERNAL_PROGRESS_CONTAINER_ID);
        v.findViewById(R.id.internalEmpty).setId(
                INTERNAL_EMPTY_ID);
        v.findViewById(R.id.listContainer).setId(
                INTERNAL_LIST_CONTAINER_ID);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The empty text is built as a span so that the "my cloud" phrase inside it becomes a
        // link.
        final SpannableString spannable = new SpannableString(
                getText(R.string.no_completed_downloads));
        final String string = spannable.toString();
        ClickableURLSpan myCloudSpan = new ClickableURLSpan("",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The link opens ActivityMyCloud, clearing activities above an existing
                        // instance and reusing it if on top, then finishes the host activity.
                        FragmentActivity activity = getActivity();
                        Intent intent = new Intent(activity,
                                ActivityMyCloud.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                });

        CharSequence myCloudSequence = getString(R.string.my_cloud);
        // If the phrase is absent from the text, start is -1 and no span is set, so the text shows
        // without a link; for "Go to My Cloud" with phrase "My Cloud", start is 6 and end 14.
        int start = string.indexOf(myCloudSequence.toString());
        int end = start + myCloudSequence.length();
        if (start != -1) {
            spannable.setSpan(myCloudSpan, start, end, 0);
        }

        setEmptyText(spannable);
        ((TextView) getView().findViewById(INTERNAL_EMPTY_ID))
                .setMovementMethod(LinkMovementMethod.getInstance());

        mListView = getListView();

        setListAdapter(new AdapterCompletedList(getActivity(), mSetOfFiles, FragmentMyDownloadsCompleted.this));
        // The list stays hidden, showing the progress container, until onLoadFinished shows it.
        setListShown(false);

        // scroll the list but don't load images until we stop scrolling
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Callbacks arriving after the fragment is detached, or from a different list, are
                // ignored.
                if (isRemoving() || !isAdded() || mListView != view) {
                    return;
                }
                final AdapterCompletedList adapter = (AdapterCompletedList) getListAdapter();
                // Any state other than idle pauses icon loading; going back to idle makes setPause
                // call notifyDataSetChanged so visible rows rebind and load icons.
                adapter.setPause(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                final AdapterCompletedList adapter = (AdapterCompletedList) getListAdapter();
                // While the action mode is active a tap toggles the row's selection by its _id
                // instead of opening the file.
                if (mActionMode != null) {
                    adapter.toggleSelection(id);
                } else {
                    // getItem returns the shared cursor moved to that position; the isAfterLast
                    // check skips a position the cursor cannot reach.
                    Cursor cursor = (Cursor) adapter.getItem(position);
                    if (cursor != null && !cursor.isAfterLast()) {
                        openFile(cursor.getString(sIdxLocalPath));
                    }
                }
            }
        });

        // initLoader calls onCreateLoader only when no loader with this id exists yet.
        getLoaderManager().initLoader(LOADER_ID_COMPLETED, null, this);
        mIsLoading = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_my_downloads_completed, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves the item for other handlers while the list is loading or the
        // fragment is not resumed.
        if (mIsLoading || !isResumed()) {
            return false;
        }

        final AdapterCompletedList adapter = (AdapterCompletedList) getListAdapter();
        switch (item.getItemId()) {
            case R.id.remove:
                // Removes every id in the selection, including ids whose rows are not in the
                // current cursor.
                startRemove();
                return true;

            case R.id.select_none:
                // Only ids of rows in the current cursor are removed from the selection.
                adapter.selectNone();
                return true;

            case R.id.select_all:
                adapter.selectAll();
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A new query hides the list and refreshes the menu state until results arrive.
        mIsLoading = true;
        setListShown(false);
        invalidateMenu();
        // Selects rows whose status column equals 2, newest date_stat first, with the projection
        // whose order the sIdx constants rely on.
        return new CursorLoader(getActivity(), Download.CONTENT_URI,
                DOWNLOADS_COMPLETED_PROJECTION,
                "status=?", new String[]{
                String.valueOf(2)},
                "date_stat DESC"
        );
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        mIsLoading = false;
        ((AdapterCompletedList) getListAdapter()).swapCursor(cursor);
        setListShown(true);
        invalidateMenu();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        ((AdapterCompletedList) getListAdapter()).swapCursor(null);
    }

    @Override
    public void setListShown(boolean shown) {
        // getListView throws while the content view does not exist; the catch makes the call do
        // nothing then. The show is animated only when the fragment is resumed.
        try {
            getListView();
            if (isResumed()) {
                super.setListShown(shown);
            } else {
                super.setListShownNoAnimation(shown);
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void onUpdateActionMode() {
        // The adapter calls this after each selection change so the action mode matches the new
        // selection size.
        invalidateMenu();
    }

    @Override
    public void onRemoveActionMode() {
        if (mActionMode != null) {
            // Finishing triggers onDestroyActionMode, which clears the selection.
            mActionMode.finish();
        }
    }

    /**
     * Brings the UI in line with the selection size. At zero the action mode is ended. Going from
     * zero to one starts it, titled with the activity title and a count subtitle, and any larger
     * size only updates the subtitle. When no mode remains, the activity's options menu is
     * invalidated instead.
     */
    private void invalidateMenu() {
        boolean isCreating = false;

        if (mSetOfFiles.isEmpty()) {
            if (mActionMode != null) {
                mActionMode.finish();
                mActionMode = null;
            }
        } else if (mActionMode == null) {
            // A freshly started mode has just run onCreateActionMode, so it is not invalidated
            // again below.
            isCreating = true;
            final FragmentActivity activity = getActivity();
            mActionMode = activity
                    .startActionMode(new ActionModeCallback());
            mActionMode.setTitle(activity.getTitle());
            mActionMode.setSubtitle(getString(R.string.selected_colon_n,
                    mSetOfFiles.size()));
        } else {
            mActionMode.setSubtitle(getString(R.string.selected_colon_n,
                    mSetOfFiles.size()));
        }

        if (mActionMode != null) {
            if (!isCreating) {
                mActionMode.invalidate();
            }
        } else {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Inflates the contextual menu once and sends its clicks to the fragment's own menu handling.
     */
    private class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.fragment_my_downloads_completed_actions,
                    menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu did not change during prepare.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Remove, select all and select none share one handler and the mIsLoading check with
            // the options menu.
            return onOptionsItemSelected(item);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // However the mode ends (back, done, or finish()), the selection is cleared and rows
            // rebind without checks. mActionMode is nulled before invalidateMenu so that the call
            // refreshes the options menu rather than finishing the mode again.
            mSetOfFiles.clear();
            ((AdapterCompletedList) getListAdapter())
                    .notifyDataSetChanged();
            mActionMode = null;
            invalidateMenu();
        }
    }

    /**
     * Deletes the provider rows for a set of ids from the background executor.
     */
    private static class RemoveDownloadsTask implements Callable<Void> {
        private final HashSet<Long> mSetOfFiles;

        public RemoveDownloadsTask(HashSet<Long> setOfFiles) {
            // The set is copied at construction, so clearing the selection right after submit does
            // not change what gets deleted.
            mSetOfFiles = Sets.newHashSet(setOfFiles);
        }

        @Override
        public Void call() throws Exception {
            if (mSetOfFiles.isEmpty()) {
                return null;
            }

            // Uses the application context because the task can outlive the fragment.
            Context context = SosApplication.getContext();
            ContentResolver resolver = context.getContentResolver();

            // Split the list if needed. android sqlite can only deal with 999
            // items in one command.
            // And finally delete the downloads from db for each chunk of 999
            // items.
            List<String> downloadIds = Lists.newArrayList(
                    Collections2.transform(mSetOfFiles, new Function<Long, String>() {
                        @Override
                        public String apply(Long di) {
                            return di.toString();
                        }
                    }));
            // Each chunk becomes one delete with one placeholder per id; with a limit of 999, 2000
            // ids give chunks of 999, 999 and 2. The set is non-empty here, so no chunk is empty
            // and trimming the trailing comma is always possible.
            List<List<String>> fileLists = Lists.partition(downloadIds, AppConstants.MAX_SQL_ARGS);
            for (List<String> filesChunk : fileLists) {
                String placeholders = Strings.repeat("?,", filesChunk.size());
                // For 3 ids, "?,?,?," becomes "?,?,?", giving "_id IN (?,?,?)" with the ids bound
                // as string arguments.
                placeholders = placeholders.substring(0, placeholders.length() - 1);
                String where = "_id IN (" + placeholders + ")";

                resolver.delete(Download.CONTENT_URI, where, filesChunk.toArray(new String[0]));
            }

            return null;
        }
    }

    /**
     * The task is built before the mode is finished, because finishing clears the shared set
     * through onDestroyActionMode.
     */
    private void startRemove() {
        sExecutorService.submit(
                new RemoveDownloadsTask(mSetOfFiles));

        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    private void openFile(String localPath) {
        // Rows without a local path are ignored.
        if (TextUtils.isEmpty(localPath))
            return;

        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String extension = FilenameUtils.getExtension(localPath);
        if (extension != null) {
            // Lowercasing lets an extension such as "JPG" be looked up as "jpg".
            extension = extension.toLowerCase();
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // The file is shared as a FileProvider content URI. The read-grant flag added above lets
        // the viewer open it without direct file access.
        Uri localUri = FileProvider.getUriForFile(
                getContext(), "backupandroid.mydata.dk.provider",
                new File(localPath));
        if (mimeType != null) {
            viewIntent.setDataAndType(localUri, mimeType);
        } else {
            // With no known MIME type only the URI is set, leaving the system to resolve a viewer
            // from it.
            viewIntent.setData(localUri);
        }
        try {
            startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, the error is logged and the user sees a toast.
            Log.e(TAG, e.getMessage(), e);
            ToastUtil.toastLong(getString(R.string.cannot_view_file));
        }
    }

    /**
     * Binds cursor rows to row views and edits the selection set it shares with the fragment.
     */
    private static class AdapterCompletedList extends CursorAdapter {
        private final LayoutInflater mInflater;
        private final HashSet<Long> mSetOfFiles;
        private final ActionModeUpdater mActionModeUpdater;
        /**
         * Passed to the icon loader so icons are not loaded while the list is scrolling.
         */
        private boolean mIsPaused;


        public AdapterCompletedList(Context context, HashSet<Long> mSetOfFiles, ActionModeUpdater actionModeUpdater) {
            // Starts with no cursor and flags 0; the loader supplies cursors through swapCursor.
            super(context, null, 0);
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mActionModeUpdater = actionModeUpdater;
            this.mSetOfFiles = mSetOfFiles;
        }

        @Override
        public Cursor swapCursor(Cursor newCursor) {
            boolean didChangeSelection = false;

            if (newCursor != null) {
                HashSet<Long> fileIds = Sets.newHashSet();
                newCursor.moveToFirst();
                while (!newCursor.isAfterLast()) {
                    fileIds.add(newCursor.getLong(sIdxId));

                    newCursor.moveToNext();
                }
                didChangeSelection = mSetOfFiles.retainAll(fileIds);

            } else if (!mSetOfFiles.isEmpty()) {
                mSetOfFiles.clear();
                didChangeSelection = true;
            }

            if (didChangeSelection) {
                mActionModeUpdater.onUpdateActionMode();
            }

            return super.swapCursor(newCursor);
        }

        public void setPause(boolean pause) {
            mIsPaused = pause;
            if (!pause) {
                // Unpausing rebinds the visible rows so icons skipped while paused get loaded.
                notifyDataSetChanged();
            }
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return mInflater.inflate(R.layout.row_my_downloads_completed, parent, false);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // The holder is cached in the view's tag so the view lookups and the checkbox listener
            // are set up only once per row view.
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.icon = (ImageView) view.findViewById(R.id.icon);
                holder.check = (CheckBox) view.findViewById(R.id.check);
                holder.name = (TextView) view.findViewById(R.id.name);
                holder.device = (TextView) view.findViewById(R.id.device);
                holder.path = (TextView) view.findViewById(R.id.path);
                holder.size = (TextView) view.findViewById(R.id.size);
                holder.date = (TextView) view.findViewById(R.id.date);

                holder.check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads the row id from the checkbox tag, which is reset on
                        // every bind, so a reused view toggles the row it currently shows.
                        Long id = (Long) v.getTag();
                        if (id != null) {
                            toggleSelection(id);
                        }
                    }
                });

                MyTouchDelegate.setupDelegate((View)holder.check.getParent(), holder.check,
                        true, true, true, true);

                view.setTag(holder);
            }

            final String localPath = cursor.getString(sIdxLocalPath);

            // Receives the pause flag so icon loading can be held back during scrolling.
            AppCache.loadLocalFileIcon(localPath, holder.icon, mIsPaused);
            holder.name.setText(FilenameUtils.getName(localPath));
            holder.path.setText(FilenameUtils.getFullPath(localPath));
            holder.device.setText(cursor.getString(FragmentMyDownloadsCompleted.sIdxSystem));
            holder.size.setText(FileUtils.byteCountToDisplaySize(cursor.getLong(sIdxSize)));
            // Shows the date as time relative to now with abbreviated units; a minimum resolution
            // of 0 ms allows any unit.
            holder.date.setText(DateUtils.getRelativeTimeSpanString(
                    cursor.getLong(sIdxDate),
                    System.currentTimeMillis(),
                    0L,
                    DateUtils.FORMAT_ABBREV_ALL));

            long id = cursor.getLong(FragmentMyDownloadsCompleted.sIdxId);
            boolean isSelected = mSetOfFiles.contains(id);

            holder.check.setTag(id);
            holder.check.setChecked(isSelected);

            // Unselected rows get resource 0, which clears the highlight a reused view may still
            // carry.
            int bgResource = 0;

            if (isSelected) {
                bgResource = R.drawable.list_row_checked_background;
            }

            view.setBackgroundResource(bgResource);
        }

        /**
         * Flips one id, reports the new selection to the fragment, then rebinds the rows to redraw
         * checks and backgrounds.
         */
        public void toggleSelection(long id) {
            if (mSetOfFiles.contains(id)) {
                mSetOfFiles.remove(id);
            } else {
                mSetOfFiles.add(id);
            }
            mActionModeUpdater.onUpdateActionMode();
            notifyDataSetChanged();
        }

        public void selectAll() {
            // Adds the _id of every row in the current cursor; ids already selected stay in the
            // set.
            int count = getCount();
            for (int i = 0; i < count; i++) {
                long id = getItemId(i);
                mSetOfFiles.add(id);
            }
            mActionModeUpdater.onUpdateActionMode();
            notifyDataSetChanged();
        }

        public void selectNone() {
            int count = getCount();
            for (int i = 0; i < count; i++) {
                long id = getItemId(i);
                mSetOfFiles.remove(id);
            }
            mActionModeUpdater.onUpdateActionMode();
            notifyDataSetChanged();
        }


        /**
         * Caches the row's child views after the first bind.
         */
        class ViewHolder {
            ImageView icon;
            CheckBox check;
            TextView name;
            TextView device;
            TextView path;
            TextView size;
            TextView date;

        }
    }
}
