/*
 * Shows the favorites stored in the app's content provider as a list, loaded in the background by
 * a CursorLoader that reads the _id and path columns of the Favorite content URI.
 * onActivityCreated builds the empty text, installs a cursor-less adapter and starts the loader.
 * onLoadFinished swaps the cursor in and reveals the list, and onLoaderReset swaps it out. Tapping
 * a row reopens ActivityMyCloud at the stored path and finishes this activity, and a row's remove
 * button deletes that favorite through the ContentResolver. While the list scrolls, the adapter
 * pauses icon loading until the list is idle again.
 */
package com.lannolix.android.ui.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.model.CloudFileWrapper;
import com.lannolix.android.provider.SosContentProviderHelper;
import com.lannolix.android.ui.activity.ActivityMyCloud;
import com.lannolix.android.ui.widget.ClickableURLSpan;
import com.lannolix.android.util.AppCache;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.MyTouchDelegate;

public class FragmentMyFavoritesList extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    public static final String TAG = FragmentMyFavoritesList.class.getName();
    /**
     * Derived from the class name's hash, so the id is the same for every instance and recreation;
     * it only has to be distinct among the loaders of this fragment's LoaderManager.
     */
    private static final int LOADER_ID_MY_FAVORITES = TAG.hashCode();
    private static final String[] FAVORITES_SUMMARY_PROJECTION = new String[] { 
        "_id",
        "path",
    };
    /**
     * Positions in FAVORITES_SUMMARY_PROJECTION; they must follow the order of that array.
     */
    private static final int sIdxId   = 0;
    private static final int sIdxPath = 1;
    
    /**
     * Cached so the scroll listener can check that the event came from this fragment's own list.
     */
    private ListView mListView;
    
    public static FragmentMyFavoritesList newInstance()
    {
        return new FragmentMyFavoritesList();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout's progress, empty and list container views are given the ids held in
        // AppConstants so that ListFragment's setListShown and setEmptyText can find them; without
        // the renaming those calls would not reach these views.
        View view = inflater.inflate(R.layout.list_content, container, false);

        view.findViewById(R.id.progressContainer).setId(AppConstants.LIST_INTERNAL_PROGRESS_CONTAINER_ID);
        view.findViewById(R.id.internalEmpty).setId(AppConstants.LIST_INTERNAL_EMPTY_ID);
        view.findViewById(R.id.listContainer).setId(AppConstants.LIST_INTERNAL_CONTAINER_ID);
        
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        
        // Runs before the adapter is set, and relies on getView() already returning the view built
        // in onCreateView.
        initEmptyText();
        
        mListView = getListView();
        
        // The adapter starts with no cursor, so it shows no rows until onLoadFinished swaps one
        // in.
        setListAdapter(new AdapterMyFavoritesList(getActivity()));

        setListShown(false);
        
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                // Skips the event while the fragment is being removed or is detached.
                if (!isRemoving() && isAdded()) {
                    if (mListView == view) {
                        AdapterMyFavoritesList adapter = (AdapterMyFavoritesList) getListAdapter();
                        // Touch scrolling and flinging both count as paused; going back to idle
                        // calls setPause(false), which rebinds the visible rows so icons skipped
                        // during the scroll are loaded.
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
                // getItem returns the adapter's cursor moved to this position, and the isAfterLast
                // check skips a position the cursor could not reach.
                Cursor f = (Cursor) getListAdapter().getItem(position);
                
                if (f != null && !f.isAfterLast()) {
                    
                    String path = f.getString(sIdxPath);
                    
                    FragmentActivity activity = getActivity();
                    Intent intent = new Intent(activity, ActivityMyCloud.class);
                    // CLEAR_TOP together with SINGLE_TOP reuses an ActivityMyCloud instance
                    // already in the task and hands it this intent, instead of stacking a new one;
                    // finish() then closes the favorites screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("PATH", path);
                    
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        });
        
        // If a loader with this id already exists, for example after a configuration change, it is
        // reused along with its data; otherwise onCreateLoader builds one.
        getLoaderManager().initLoader(LOADER_ID_MY_FAVORITES, null, this);
    }
    
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // The progress view is shown each time a new loader is created, until onLoadFinished
        // reveals the list.
        setListShown(false);
        
        FragmentActivity activity = getActivity();
        Uri contentUri = SosContentProviderHelper.Favorite.CONTENT_URI;
        String selection = null;
        String selectionArgs[] = null;
        String sortOrder = null;
        // With no selection and no sort order, every favorite row is returned in the provider's
        // default order.
        return new CursorLoader(activity, contentUri, FAVORITES_SUMMARY_PROJECTION, selection, selectionArgs, sortOrder);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        AdapterMyFavoritesList adapter = (AdapterMyFavoritesList) getListAdapter();
        // swapCursor does not close the previous cursor; the loader owns its cursors and closes
        // them itself.
        adapter.swapCursor(data);
        
        setListShown(true);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        AdapterMyFavoritesList adapter = (AdapterMyFavoritesList) getListAdapter();
        // Drops the adapter's reference before the loader closes the cursor, so no row is bound
        // from a closed cursor.
        adapter.swapCursor(null);
    }
    
    @Override
    public void setListShown(boolean shown)
    {
        // getListView() throws while the content view does not exist yet, and the catch turns the
        // whole call into a no-op in that case. Changes are animated only when the fragment is
        // resumed and applied at once otherwise.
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
     * Turns the no-favorites message into styled text: the part matching the my_cloud string
     * becomes a link, and two "(:STAR)" markers are drawn as star icons.
     */
    private void initEmptyText()
    {
        SpannableString sb = new SpannableString(getText(R.string.no_favorites_to_display));
        String s = sb.toString();
        
        // The link opens ActivityMyCloud the same way a row tap does, but without a PATH extra.
        ClickableURLSpan clickSite1 = new ClickableURLSpan("", new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                FragmentActivity activity = getActivity();
                Intent intent = new Intent(activity, ActivityMyCloud.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        
        String clickSite1Title = getString(R.string.my_cloud);
        int clickSite1TitleBegin = s.indexOf(clickSite1Title);
        int clickSite1TitleEnd = clickSite1TitleBegin + clickSite1Title.length();
        // When the my_cloud title does not occur in the message, no link is added.
        if (clickSite1TitleBegin != -1)
            sb.setSpan(clickSite1, clickSite1TitleBegin, clickSite1TitleEnd, 0);
        
        Drawable d = getResources().getDrawable(R.drawable.btn_star_on_normal_holo_light);
        // An ImageSpan draws its drawable within its bounds, so they are set to the drawable's
        // intrinsic size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

        ImageSpan imageSpan1 = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        // A marker is 7 characters long, so the span covers exactly "(:STAR)" and the star is
        // drawn in place of that text.
        int imageBegin1 = s.indexOf("(:STAR)");
        int imageEnd1 = imageBegin1 + 7;
        sb.setSpan(imageSpan1, imageBegin1, imageEnd1, 0);
        
        ImageSpan imageSpan2 = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        // The search starts after the first marker, so the second span goes on the second
        // occurrence rather than the same one again.
        int imageBegin2 = s.indexOf("(:STAR)", imageEnd1);
        int imageEnd2 = imageBegin2 + 7;
        sb.setSpan(imageSpan2, imageBegin2, imageEnd2, 0);
        
        setEmptyText(sb);

        TextView emptyText = (TextView) getView().findViewById(AppConstants.LIST_INTERNAL_EMPTY_ID);
        // LinkMovementMethod routes taps on the text to clickable spans such as the link set
        // above.
        emptyText.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    /**
     * Binds a favorite's path to a row with an icon, a title, a location line and a remove button;
     * its views are cached in a ViewHolder kept in the row's tag.
     */
    private static class AdapterMyFavoritesList extends CursorAdapter
    {
        class ViewHolder
        {
            ImageView icon;
            TextView  folder;
            TextView  path;
            ImageView remove;
        }

        private final LayoutInflater mInflater;
        /**
         * Set from the fragment's scroll listener and passed to AppCache on every bind.
         */
        private boolean mIsPaused;
        
        public AdapterMyFavoritesList(Context context)
        {
            // Starts without a cursor and with flags 0, so the adapter neither requeries nor
            // registers a content observer; new data arrives only through swapCursor.
            super(context, null, 0);
            
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        
        public void setPause(boolean pause)
        {
            mIsPaused = pause;
            
            if (!mIsPaused)
                notifyDataSetChanged();
        }
        
        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent)
        {
            return mInflater.inflate(R.layout.row_my_favorites, parent, false);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor)
        {
            // newView does not set a tag, so the holder is built on the first bind of each newly
            // inflated row and reused after that.
            ViewHolder holder = (ViewHolder) view.getTag();
            
            if (holder == null)
            {
                holder = new ViewHolder();
                
                holder.icon = (ImageView) view.findViewById(R.id.icon);
                holder.folder = (TextView) view.findViewById(R.id.folder);
                holder.path = (TextView) view.findViewById(R.id.path);
                holder.remove = (ImageView) view.findViewById(R.id.remove);

                // The listener is attached once per row view, and row views are recycled, so it
                // cannot capture a cursor position; it reads the current position from the
                // button's tag, which bindView sets each time.
                holder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        Integer index = (Integer) v.getTag();
                        if (index != null) {
                            int position = index;
                            
                            // Moves the adapter's cursor to that row so its _id can be read; the
                            // favorite is then deleted by that id.
                            Cursor cursor = (Cursor) getItem(position);
                            
                            long id = cursor.getLong(sIdxId);
                            
                            ContentResolver contentResolver = SosApplication.getContext().getContentResolver();
                            Uri uri = SosContentProviderHelper.Favorite.CONTENT_URI;
                            String where = "_id=?";
                            String[] args = new String[] { String.valueOf(id) };
                            // The adapter is not changed here; the row disappears only when the
                            // loader delivers a new cursor.
                            contentResolver.delete(uri, where, args);
                        }
                    }
                });
                
                View parent = (View) holder.remove.getParent();
                MyTouchDelegate.setupDelegate(parent, holder.remove, true, true, true, true);
                
                view.setTag(holder);
            }
            
            String path = cursor.getString(sIdxPath);
            String systemName = CloudFileWrapper.getSystemName(path);
            String pathWithNoSystem = CloudFileWrapper.getPathWithNoSystem(path, '\\');
            
            CloudFileWrapper wrapper;
            
            String location;
            StringBuilder sbLinkLocation = new StringBuilder();
            
            // The location line always starts with the system name in brackets, e.g. "[sys] ".
            sbLinkLocation.append('[').append(systemName).append("] ");
            
            // With no path beyond the system, the favorite is the system itself: the icon uses the
            // System type, the title is "[sys] ", and the builder is emptied so the location line
            // is blank.
            if (TextUtils.isEmpty(pathWithNoSystem)) {
                
                wrapper = new CloudFileWrapper(CloudFileWrapper.ElementType.System, systemName, systemName);
                
                location = sbLinkLocation.toString();
                sbLinkLocation.delete(0, sbLinkLocation.length());
                
            } else {
                
                int i = pathWithNoSystem.lastIndexOf('\\');
                String name;
                // A root such as \\{ROOT} has its last backslash at index 1, so the whole string
                // is kept as the name; for \\{ROOT}\Docs the last backslash is at index 8 and the
                // name is "Docs".
                if (i <= 1 && pathWithNoSystem.startsWith("\\\\")) {
                    name = pathWithNoSystem;
                } else {
                    name = pathWithNoSystem.substring(i + 1);
                }
    
                wrapper = new CloudFileWrapper(CloudFileWrapper.ElementType.Folder, name, pathWithNoSystem);
                
                String pathToUse = pathWithNoSystem;
                // Root placeholders written with two leading backslashes are swapped for localized
                // names for display only; the wrapper above keeps the raw path.
                pathToUse = pathToUse.replace("\\\\{ROOT}", context.getString(R.string.my_files));
                pathToUse = pathToUse.replace("\\\\{SDCARD}", context.getString(R.string.my_sdcard_deprecated));
                pathToUse = pathToUse.replace("\\\\{APPS}", context.getString(R.string.application));
                
                // For \\{ROOT}\Docs\Work the title becomes "Work" and the location line becomes
                // "[sys] " followed by the my_files text and \Docs. A bare \\{ROOT} has no
                // backslash left after the replacement, so i is -1, the title is the whole
                // localized name, and the location line stays "[sys] ".
                i = pathToUse.lastIndexOf('\\');
                if (i <= 1 && pathToUse.startsWith("\\\\")) {
                    location = pathToUse;
                } else {
                    location = pathToUse.substring(i + 1);
                    if (i > 0) {
                        sbLinkLocation.append(pathToUse.substring(0, i));
                    }
                }
            }
            
            AppCache.loadCloudFileIcon(wrapper, holder.icon, mIsPaused);
            holder.folder.setText(location);
            holder.path.setText(sbLinkLocation);
            
            // Records this row's cursor position for the remove listener to read.
            holder.remove.setTag(Integer.valueOf(cursor.getPosition()));
        }
    }
}
