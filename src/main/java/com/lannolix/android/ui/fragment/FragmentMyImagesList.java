/*
 * Lists the images in MediaStore's external image collection through a CursorLoader, with each row
 * showing a thumbnail, name, folder, date taken and size. The sort field and direction are kept as
 * enum ordinals in the saved-state bundle, are turned into the loader's ORDER BY clause, and a
 * change from onSortChanged restarts the loader. An action mode started with the fragment holds
 * the menu; its items are visible only after loading has finished and when there is more than one
 * row, and the sort item asks the hosting activity to show a sort dialog. Row taps pass the image
 * path to the activity as a ProtectActionListener, and closing the action mode tells it the list
 * was hidden, so the host must implement both ProtectActionListener and SortActionListener.
 */
package com.lannolix.android.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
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

public class FragmentMyImagesList extends ListFragment implements SortActionListener,
        LoaderManager.LoaderCallbacks<Cursor>
{
    public static final String TAG = FragmentMyImagesList.class.getName();
    private static final int LOADER_ID_MY_IMAGES = TAG.hashCode();
    /**
     * CursorAdapter requires an _id column, which is why _ID sits at index 0 even though no
     * constant reads it; the other indexes below must follow this order.
     */
    private static final String[] IMAGES_SUMMARY_PROJECTION = new String[] {
        MediaStore.Images.ImageColumns._ID,
        MediaStore.Images.ImageColumns.DATA,
        MediaStore.Images.ImageColumns.SIZE,
        MediaStore.Images.ImageColumns.DISPLAY_NAME,
        MediaStore.Images.ImageColumns.DATE_TAKEN,
    };
    private static final int sIdxPath = 1;
    private static final int sIdxSize = 2;
    private static final int sIdxName = 3;
    private static final int sIdxDate = 4;
    
    /**
     * Ordinals are what is saved, what is handed to the sort dialog, and what onSortChanged turns
     * back into a field, so the order of these constants is the mapping between those indexes and
     * fields.
     */
    private enum SortField { Name, Path, Date, Size }
    
    private static final String SORT_FIELD     = "SORT_FIELD";
    private static final String SORT_DIRECTION = "SORT_DIRECTION";
    
    private SortField mSortField = SortField.Name; 
    private SortDirection mSortDirection = SortDirection.Ascending;
    private ActionMode mActionMode;
    private ListView mListView;
    /**
     * True from loader creation until onLoadFinished; onPrepareActionMode hides the menu items
     * while it is set.
     */
    private boolean mIsLoading;
    
    public static FragmentMyImagesList newInstance()
    {
        return new FragmentMyImagesList();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        if (savedInstanceState != null) {
            // A missing key falls back to the current default; an ordinal outside the enum is
            // logged and the default is kept.
            int ordinal = savedInstanceState.getInt(SORT_FIELD, mSortField.ordinal());
            try {
                mSortField = SortField.values()[ordinal];
            } catch(ArrayIndexOutOfBoundsException e) {
                Log.e(TAG, e.getMessage(), e);
            }
            
            ordinal = savedInstanceState.getInt(SORT_DIRECTION, mSortDirection.ordinal());
            try {
                mSortDirection = SortDirection.values()[ordinal];
            } catch(ArrayIndexOutOfBoundsException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        
        outState.putInt(SORT_FIELD, mSortField.ordinal());
        outState.putInt(SORT_DIRECTION, mSortDirection.ordinal());
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.list_content, container, false);

        // Renamed to the ids in AppConstants so ListFragment's setListShown and setEmptyText can
        // find these views.
        view.findViewById(R.id.progressContainer).setId(AppConstants.LIST_INTERNAL_PROGRESS_CONTAINER_ID);
        view.findViewById(R.id.internalEmpty).setId(AppConstants.LIST_INTERNAL_EMPTY_ID);
        view.findViewById(R.id.listContainer).setId(AppConstants.LIST_INTERNAL_CONTAINER_ID);
        
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        
        setEmptyText(getText(R.string.no_images_to_display));
        
        mListView = getListView();
        
        // The adapter starts empty, and rows appear only once onLoadFinished swaps in a cursor.
        setListAdapter(new AdapterImageList(getActivity()));

        setListShown(false);
        
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                if (!isRemoving() && isAdded()) {
                    if (mListView == view) {
                        AdapterImageList adapter = (AdapterImageList) getListAdapter();
                        adapter.setPause(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }
        });
        
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Cursor image = (Cursor) getListAdapter().getItem(position);
                
                if (image != null && !image.isAfterLast()) {
                    String path = image.getString(sIdxPath);
                    
                    try {
                        ProtectActionListener protectActionListener = (ProtectActionListener) getActivity();
                        
                        protectActionListener.onShowImageRequest(path);
                    } catch (ClassCastException e) {
                        throw new ClassCastException(getActivity().toString() + " must implement ProtectActionListener");
                    }
                }
            }
        });
        
        FragmentActivity activity = getActivity();
        // The action mode is started on every onActivityCreated, and it carries the activity's
        // title with the images subtitle.
        mActionMode = activity.startActionMode(new ActionModeCallback());
        mActionMode.setTitle(activity.getTitle());
        mActionMode.setSubtitle(R.string.my_images);

        getLoaderManager().initLoader(LOADER_ID_MY_IMAGES, null, this);
        mIsLoading = true;
    }
    
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // onCreateLoader runs for the first load and after each restartLoader, so progress is
        // shown and the menu refreshed each time, hiding the items until data arrives.
        mIsLoading = true;
        setListShown(false);
        invalidateMenu();
        
        FragmentActivity activity = getActivity();
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = null;
        String selectionArgs[] = null;
        
        String sort;
        // For example, Size with Descending gives "_size DESC"; Date and any unmatched value sort
        // by DATE_TAKEN.
        switch(mSortField) {
            case Name:
                sort = MediaStore.Images.ImageColumns.DISPLAY_NAME;
                break;
            case Path:
                sort = MediaStore.Images.ImageColumns.DATA;
                break;
            case Size:
                sort = MediaStore.Images.ImageColumns.SIZE;
                break;
            case Date:
            default:
                sort = MediaStore.Images.ImageColumns.DATE_TAKEN;
                break;
        }
        String order = (mSortDirection == SortDirection.Ascending ? "ASC" : "DESC");
        sort = sort + " " + order;

        return new CursorLoader(activity, contentUri, IMAGES_SUMMARY_PROJECTION, selection, selectionArgs, sort);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        mIsLoading = false;
        
        AdapterImageList adapter = (AdapterImageList) getListAdapter();
        // swapCursor leaves the old cursor open for the loader to close.
        adapter.swapCursor(data);
        
        setListShown(true);
        // Re-evaluates the menu now that the row count is known.
        invalidateMenu();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        AdapterImageList adapter = (AdapterImageList) getListAdapter();
        adapter.swapCursor(null);
    }
    
    @Override
    public void onSortChanged(int which, SortDirection direction)
    {
        // which is taken as a SortField ordinal; the loader is restarted only when the field or
        // the direction actually changes.
        SortField sortField = SortField.values()[which];
        
        if (mSortField != sortField || mSortDirection != direction) {
            
            mSortField = sortField;
            mSortDirection = direction;
            
            // restartLoader drops the current loader and calls onCreateLoader, which reads the
            // updated fields.
            getLoaderManager().restartLoader(LOADER_ID_MY_IMAGES, null, this);
        }
    }
    
    @Override
    public void onSortDialogRequest(int arrayId, int value)
    {
        // not used here
    }
    
    @Override
    public void setListShown(boolean shown)
    {
        // getListView() throws before the content view exists, and the catch turns the call into a
        // no-op then; changes are animated only while resumed.
        try { 
            getListView();
            
            if (isResumed()) {
                super.setListShown(shown);
            } else {
                super.setListShownNoAnimation(shown);
            }
        }
        catch(Exception e) {
            // ignore
        }
    }
    
    /**
     * Wraps the cast so a host activity that does not implement the interface fails with a clear
     * message.
     */
    private ProtectActionListener getProtectActionListener() {
        try {
            return (ProtectActionListener) getActivity();
        } catch(ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement ProtectActionListener");
        }
    }
    
    private void invalidateMenu()
    {
        // mActionMode is null once the action mode has been destroyed, so this does nothing then;
        // otherwise it triggers onPrepareActionMode.
        if (mActionMode != null)
            mActionMode.invalidate();
    }
    
    private class ActionModeCallback implements ActionMode.Callback
    {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu)
        {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.fragment_protect_images, menu);
            
            return true;
        }
        
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu)
        {
            ListAdapter adapter = getListAdapter();
            
            int count = menu.size();
            for (int i = 0; i < count; i++) {
                MenuItem item = menu.getItem(i);
                // Every item gets the same visibility: with 0 or 1 image, or while loading, all
                // are hidden, and with 2 or more they are shown.
                boolean visible = (!mIsLoading && adapter != null && adapter.getCount() > 1); 
                item.setVisible(visible);
            }

            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item)
        {
            int id = item.getItemId();
            
            switch(id) {
                case R.id.sort: {
                    try {
                        SortActionListener sortActionListener = (SortActionListener) getActivity();
                        // Passes the current field's ordinal so the dialog can show it as
                        // selected.
                        sortActionListener.onSortDialogRequest(R.array.sort_protect_images, mSortField.ordinal());
                    }
                    catch(ClassCastException e) {
                        throw new ClassCastException(getActivity().toString() + " must implement SortActionListener");
                    }
                    
                    return true;
                }
            }
            
            // Any item other than sort is left for other handlers.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode)
        {
            // Called when the action mode ends; the activity is told the list is hidden, and the
            // reference is cleared so invalidateMenu stops using it.
            ProtectActionListener listener = getProtectActionListener();
            listener.onAnyListFragmentHidden();
            
            mActionMode = null;
        }
    }

    /**
     * Binds MediaStore image rows, caching views in a tag-held ViewHolder and pausing icon loads
     * while the list scrolls.
     */
    private static class AdapterImageList extends CursorAdapter
    {
        class ViewHolder
        {
            ImageView icon;
            TextView  name;
            TextView  path;
            TextView  date;
            TextView  size;
        }

        private final LayoutInflater mInflater;
        private boolean mIsPaused;
        
        public AdapterImageList(Context context)
        {
            // A null cursor with flags 0 means no requery and no content observer; data arrives
            // only through swapCursor.
            super(context, null, 0);
            
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        
        public void setPause(boolean pause)
        {
            mIsPaused = pause;
            
            // Rebinding the visible rows lets icons skipped during scrolling load now that the
            // list is idle.
            if (!mIsPaused)
                notifyDataSetChanged();
        }
        
        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent)
        {
            return mInflater.inflate(R.layout.row_protect_image, parent, false);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor)
        {
            ViewHolder holder = (ViewHolder) view.getTag();
            
            if (holder == null)
            {
                holder = new ViewHolder();
                
                holder.icon = (ImageView) view.findViewById(R.id.icon);
                holder.name = (TextView) view.findViewById(R.id.name);
                holder.path = (TextView) view.findViewById(R.id.path);
                holder.date = (TextView) view.findViewById(R.id.date);
                holder.size = (TextView) view.findViewById(R.id.size);
                
                view.setTag(holder);
            }
            
            String path = cursor.getString(sIdxPath);

            AppCache.loadLocalFileIcon(path, holder.icon, mIsPaused);
            holder.name.setText(cursor.getString(sIdxName));
            // getFullPath keeps the prefix and directory with its trailing separator, so
            // /sdcard/DCIM/a.jpg shows as /sdcard/DCIM/.
            holder.path.setText(FilenameUtils.getFullPath(path));
            
            // DATE_TAKEN holds milliseconds since the epoch, the unit Date expects; date and time
            // are formatted with the device's locale and 12/24-hour setting.
            Date date = new Date(cursor.getLong(sIdxDate));
            holder.date.setText(DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date));
            // byteCountToDisplaySize rounds down to whole units, so 1,500,000 bytes shows as "1
            // MB".
            holder.size.setText(FileUtils.byteCountToDisplaySize(cursor.getLong(sIdxSize)));
        }
    }
}
