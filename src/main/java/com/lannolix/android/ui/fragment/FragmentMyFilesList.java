/*
 * Browses the local file system in a list, either to mark files and folders for protection or to
 * pick a directory. A cursor loader caches a directory's listing in the FsParent and FsChildren
 * provider tables, rescanning only when the directory's modification time differs from the stored
 * one. It then queries that folder's children, folders first. The list adapter draws rows from
 * that cursor and writes each selection change both into the shared in-memory path set and into
 * the Backupset provider. Item clicks, the level-up button, the path spinner and back presses
 * change mCurrentPath and restart the loader, which disables the buttons until the load finishes.
 * Scroll positions, sort settings and the selected set are kept in the saved-instance bundle, and
 * after each load a background thread trims old cached listings.
 */
package com.lannolix.android.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.common.base.MoreObjects;
import com.google.common.base.Predicate;
import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.interfaces.ProtectActionListener;
import com.lannolix.android.interfaces.SortActionListener;
import com.lannolix.android.provider.SosContentProviderHelper.Backupset;
import com.lannolix.android.provider.SosContentProviderHelper.FsChildren;
import com.lannolix.android.provider.SosContentProviderHelper.FsParent;
import com.lannolix.android.ui.activity.ActivityCreateNewFolder;
import com.lannolix.android.util.AppCache;
import com.lannolix.android.util.AppConstants;
import com.lannolix.android.util.AppSettings;
import com.lannolix.android.util.FileFiltersEx;
import com.lannolix.android.util.MyTouchDelegate;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

public class FragmentMyFilesList extends ListFragment implements SortActionListener,
    LoaderManager.LoaderCallbacks<Cursor> {

  /**
   * Breadcrumb adapter for the path spinner. Each item is one component of the current path. The
   * collapsed view always shows the whole path, and the drop-down lists each component indented by
   * its depth.
   */
  private static class AdapterCombo extends BaseAdapter implements SpinnerAdapter {
    private final LayoutInflater mInflater;
    private final List<String> mData;
    private final int mPaddingBasePx;

    public AdapterCombo(Context context, String currentPath) {
      mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      // Root is special-cased because splitting "/" on "/" would give two empty components instead
      // of one root entry.
      if (ROOT.equals(currentPath)) {
        mData = Lists.newArrayList(ROOT);
      } else {
        // Splitting "/sdcard/DCIM" gives "", "sdcard", "DCIM"; getItem shows the leading empty
        // component as ROOT.
        mData = Lists.newArrayList(Splitter.on(ROOT).split(currentPath));
      }

      // Converts 5dp to pixels once; this is the indent step per depth level in the drop-down.
      mPaddingBasePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context
          .getResources().getDisplayMetrics());
    }

    /**
     * Rebuilds an ancestor path from components 0..selectedItem. A separator is added only before
     * items after index 1, because item 0 already is ROOT. Example: items "/", "sdcard", "DCIM"
     * with selectedItem 2 give "/" + "sdcard" + "/" + "DCIM" = "/sdcard/DCIM"; selectedItem 0
     * gives "/".
     */
    public String getSelectedPath(int selectedItem) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i <= selectedItem; i++) {
        if (i > 1) {
          sb.append(ROOT);
        }
        sb.append(getItem(i));
      }
      return sb.toString();
    }

    @Override
    public int getCount() {
      return mData.size();
    }

    @Override
    public Object getItem(int position) {
      String result = mData.get(position);
      return TextUtils.isEmpty(result) ? ROOT : result;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // The collapsed view ignores position and always shows the full path from all components. It
      // is ellipsized at the start so the deepest folders stay visible.
      if (convertView == null) {
        convertView = mInflater.inflate(R.layout.row_spinner_item, parent, false);

        TextView tv = (TextView) convertView;
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_folder_small, 0, 0, 0);
        tv.setEllipsize(TextUtils.TruncateAt.START);
      }

      ((TextView) convertView).setText(getSelectedPath(getCount() - 1));

      return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView = mInflater.inflate(R.layout.row_spinner_dropdown, parent, false);
        TextView tv = (TextView) convertView;
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_folder_small, 0, 0, 0);
      }

      TextView tv = (TextView) convertView.findViewById(R.id.text);

      tv.setText((String) getItem(position));
      // Indent grows with depth: position 0 gets one step (5dp), position 2 gets three steps
      // (15dp).
      tv.setPadding(mPaddingBasePx * (position + 1), 0, 0, 0);

      return convertView;
    }
  }

  /**
   * Binds rows of the children cursor, whose column positions are fixed by FS_SUMMARY_PROJECTION
   * and the sIdx constants. Selection state is read from and written to the set passed in, which
   * is the fragment's own mSetOfFiles instance.
   */
  private static class AdapterLocalFileList extends CursorAdapter {
    private static final int TYPE_FILE = 0;
    private static final int TYPE_FOLDER = 1;
    /**
     * Files and folders inflate different layouts. getViewTypeCount returns this value so ListView
     * recycles each kind only into rows of the same kind.
     */
    private static final int TYPE_MAX_COUNT = TYPE_FOLDER + 1;

    /**
     * Set together with each new cursor and used to turn row names into absolute paths.
     */
    private String mCurrentPath;

    private final int mCurrentMode;
    /**
     * True when the shown folder or one of its ancestors is in the set. Rows are then drawn
     * checked with disabled checkboxes, and toggleSelection, selectAll and selectNone do nothing.
     */
    private boolean mIsParentChecked;
    /**
     * True while the list is scrolling; passed to the icon loader for every bound row.
     */
    private boolean mIsPaused;
    private final LayoutInflater mInflater;
    private final HashSet<String> mSetOfFiles;
    private final ContentResolver mResolver;

    class ViewHolder {
      CheckBox check;
      TextView date;
      ImageView icon;
      TextView name;
      TextView size;
    }

    public AdapterLocalFileList(Context context, HashSet<String> setOfFiles, int mode) {
      super(context, null, 0);
      mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      mResolver = context.getContentResolver();
      mSetOfFiles = setOfFiles;
      mCurrentMode = mode;
    }

    /**
     * The path is stored before the base swap so any rebinding it triggers builds row paths under
     * the new folder. The parent-checked flag is computed afterwards, and the second notify
     * redraws rows with it.
     */
    public void swapCursor(Cursor newCursor, String currentPath) {
      mCurrentPath = currentPath;
      swapCursor(newCursor);

      mIsParentChecked = false;
      // With a null cursor, as on loader reset, the flag stays false.
      if (newCursor != null) {
        final String parentPath = mCurrentPath;
        // the current folder counts as checked if it or one of its ancestors is in the set
        mIsParentChecked = mSetOfFiles.contains(parentPath)
            || (Iterables.find(mSetOfFiles, new Predicate<String>() {
              @Override
              public boolean apply(String rootPathItem) {
                // The trailing separator keeps "/sdcard/DCIM2" from matching a set entry
                // "/sdcard/DCIM". Example: set {"/sdcard/DCIM"} and current path
                // "/sdcard/DCIM/Camera" give true.
                return parentPath.startsWith(rootPathItem + File.separator);
              }
            }, null) != null);
      }

      notifyDataSetChanged();
    }

    /**
     * Leaving the paused state forces a rebind so rows bound during scrolling are drawn again with
     * the flag cleared.
     */
    public void setPause(boolean isPaused) {
      mIsPaused = isPaused;
      if (!isPaused) {
        notifyDataSetChanged();
      }
    }

    @Override
    public int getItemViewType(int position) {
      return getItemViewType((Cursor) getItem(position));
    }

    public int getItemViewType(Cursor c) {
      // is_folder is written as a Boolean by the loader and read back here as an integer, where 1
      // means folder.
      final boolean isFolder = c.getInt(sIdxIsFolder) == 1;
      return isFolder ? TYPE_FOLDER : TYPE_FILE;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
      int type = getItemViewType(cursor);
      return type == TYPE_FOLDER ? mInflater.inflate(R.layout.row_protect_files_folder, viewGroup,
          false) : mInflater.inflate(R.layout.row_protect_files_file, viewGroup, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor c) {
      int type = getItemViewType(c);
      final boolean isFolder = type == TYPE_FOLDER;

      // A holder is built once per view. Views are recycled only within their type, so a folder
      // holder's size field can stay null.
      ViewHolder holder = (ViewHolder) view.getTag();
      if (holder == null) {
        holder = new ViewHolder();
        holder.icon = (ImageView) view.findViewById(R.id.icon);
        holder.name = (TextView) view.findViewById(R.id.name);
        holder.check = (CheckBox) view.findViewById(R.id.check);

        holder.check.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The tag holds the cursor position of the row this view last showed (set on each
            // bind). One listener per view therefore serves whatever row the view currently
            // displays.
            Integer position = (Integer) v.getTag();
            if (position != null) {
              toggleSelection(position.intValue());
            }
          }
        });

        holder.date = (TextView) view.findViewById(R.id.date);
        if (!isFolder) {
          holder.size = (TextView) view.findViewById(R.id.size);
        }

        // INVISIBLE rather than GONE keeps the checkbox's space, so directory-select rows keep the
        // same layout without a usable checkbox.
        if (mCurrentMode == MODE_DIR_SEL) {
          holder.check.setVisibility(View.INVISIBLE);
        } else {
          MyTouchDelegate.setupDelegate((View) holder.check.getParent(), holder.check, true, true,
              true, true);
        }

        view.setTag(holder);
      }

      // The absolute row path, e.g. "/sdcard" + "Music" gives "/sdcard/Music". It is the key used
      // in mSetOfFiles and in the Backupset table.
      final String path = FilenameUtils.concat(mCurrentPath, c.getString(sIdxName));
      AppCache.loadLocalFileIcon(path, holder.icon, mIsPaused);

      holder.name.setText(c.getString(sIdxName));

      boolean pathIsChecked = mSetOfFiles.contains(path);

      // additional check if folder contains selected items
      boolean pathContainsSelected = false;
      if (!pathIsChecked) {
        final String childPath = path + File.separator;
        // Example: row "/sdcard/Music" is not in the set but "/sdcard/Music/a.mp3" is. The
        // checkbox shows checked, but the background below is not highlighted, because the
        // background only reflects the row itself or a checked ancestor.
        pathContainsSelected = Iterables.find(mSetOfFiles, new Predicate<String>() {
          @Override
          public boolean apply(String x) {
            return x.startsWith(childPath);
          }
        }, null) != null;
      }

      view.setBackgroundResource(pathIsChecked || mIsParentChecked
          ? R.drawable.list_row_checked_background : 0);

      holder.check.setTag(Integer.valueOf(c.getPosition()));
      holder.check.setChecked(pathIsChecked || pathContainsSelected || mIsParentChecked);
      // Under a checked ancestor the checkbox is locked; the item click path reports this to the
      // activity instead.
      holder.check.setEnabled(!mIsParentChecked);

      final long dateLong = c.getLong(sIdxDate);
      // The date is the file's lastModified millis stored by the loader, formatted with the
      // device's date and time formats.
      final String date = DateFormat.getDateFormat(context).format(Long.valueOf(dateLong)) + " "
          + DateFormat.getTimeFormat(context).format(Long.valueOf(dateLong));
      holder.date.setText(date);

      if (!isFolder) {
        // Only files have a size value, since the loader writes size only for non-folders.
        final String size = FileUtils.byteCountToDisplaySize(c.getLong(sIdxSize));
        holder.size.setText(size);
      }
    }

    @Override
    public int getViewTypeCount() {
      return TYPE_MAX_COUNT;
    }

    /**
     * For a folder, every descendant is first dropped from the set and from the type-4 Backupset
     * rows (path LIKE folder/%), then the folder itself is toggled. Example: clicking a folder
     * shown checked only because a child is selected removes that child and adds the folder, so it
     * becomes fully selected rather than cleared.
     */
    public void toggleSelection(int position) {
      if (!mIsParentChecked) {
        Cursor c = (Cursor) getItem(position);
        String path = FilenameUtils.concat(mCurrentPath, c.getString(sIdxName));

        // remove children from backupset
        if (c.getInt(sIdxIsFolder) == 1) {
          removeChildrenFromBackupset(path);

          // remove children children from backupset
          mResolver.delete(Backupset.CONTENT_URI,
              "type" + "=?" + " AND " + "path" + " LIKE ?", //
              new String[] { //
                  String.valueOf(4), //
                  path + File.separator + "%" });
        }

        // The in-memory set and the provider table are changed together so the checkbox state and
        // the stored backup set stay in step.
        if (mSetOfFiles.contains(path)) {
          // remove from backupset
          mSetOfFiles.remove(path);
          mResolver.delete(Backupset.CONTENT_URI, //
              "type" + "=? AND " + "path" + "=?", //
              new String[] { //
                  String.valueOf(4), //
                  path });
        } else {
          // insert into backupset
          mSetOfFiles.add(path);

          ContentValues values = new ContentValues();
          values.put("type", Integer.valueOf(4));
          values.put("path", path);

          mResolver.insert(Backupset.CONTENT_URI, values);
        }

        notifyDataSetChanged();
      }
    }

    /**
     * Adds every row's path and drops descendants of folder rows from the set. One delete then
     * clears every type-4 Backupset row under the current folder, and a bulk insert adds one row
     * per listed entry. The delete must come before the insert, or it would also remove the rows
     * just inserted. At root the LIKE prefix is just "/".
     */
    public void selectAll() {
      if (!mIsParentChecked) {
        final int count = getCount();

        ContentValues[] values = new ContentValues[count];

        for (int i = 0; i < count; ++i) {
          Cursor c = (Cursor) getItem(i);
          String path = FilenameUtils.concat(mCurrentPath, c.getString(sIdxName));

          // remove folder children from backupset
          if (c.getInt(sIdxIsFolder) == 1) {
            removeChildrenFromBackupset(path);
          }

          // insert into backupset
          mSetOfFiles.add(path);

          values[i] = new ContentValues();
          values[i].put("type", Integer.valueOf(4));
          values[i].put("path", path);
        }

        // remove children children from backupset
        mResolver.delete(Backupset.CONTENT_URI,
            "type" + "=?" + " AND " + "path" + " LIKE ?", //
            new String[] { //
                String.valueOf(4), //
                (ROOT.equals(mCurrentPath) ? mCurrentPath : mCurrentPath + File.separator) + "%" });

        mResolver.bulkInsert(Backupset.CONTENT_URI, values);

        notifyDataSetChanged();
      }
    }

    /**
     * Mirror of selectAll without the insert: each row and the descendants of each folder row
     * leave the set, and one LIKE delete clears all type-4 rows under the current folder.
     */
    public void selectNone() {
      if (!mIsParentChecked) {
        // remove all results from backupset
        final int count = getCount();

        for (int i = 0; i < count; ++i) {
          Cursor c = (Cursor) getItem(i);
          String path = FilenameUtils.concat(mCurrentPath, c.getString(sIdxName));

          // remove folder children from backupset
          if (c.getInt(sIdxIsFolder) == 1) {
            removeChildrenFromBackupset(path);
          }

          // remove from backupset
          mSetOfFiles.remove(path);
        }

        // remove children children from backupset
        mResolver.delete(Backupset.CONTENT_URI,
            "type" + "=?" + " AND " + "path" + " LIKE ?", //
            new String[] { //
                String.valueOf(4), //
                (ROOT.equals(mCurrentPath) ? mCurrentPath : mCurrentPath + File.separator) + "%" });

        notifyDataSetChanged();
      }
    }

    /**
     * Only edits the in-memory set; callers delete the matching provider rows with their own LIKE
     * queries. Iterables.filter is a lazy view over mSetOfFiles, so it is copied into a new set
     * before removeAll; removing through the live view while it reads the same set would fail.
     */
    private void removeChildrenFromBackupset(final String path) {
      // check for and remove children folders from backupset
      final String childPath = path + File.separator;

      // find children of path in backupset
      Iterable<String> children = Iterables.filter(mSetOfFiles, new Predicate<String>() {
        @Override
        public boolean apply(String arg0) {
          return arg0.startsWith(childPath);
        }
      });

      // remove children from backupset
      mSetOfFiles.removeAll(Sets.newHashSet(children));
    }
  }

  /**
   * Before running the normal CursorLoader query, refreshes the cached listing of mPath when it is
   * stale. It then points the selection at that parent's children, so the selection can only be
   * set once the parent id is known.
   */
  private static class LocalFileListLoader extends CursorLoader {
    public static final String PATH = "PATH";
    public static final String MODE = "MODE";

    private final String mPath;
    private final int mMode;

    public LocalFileListLoader(Context context, Uri uri, String[] projection, String sortOrder,
        Bundle args) {
      super(context, uri, projection, null, null, sortOrder);

      mPath = args.getString(PATH);
      mMode = args.getInt(MODE);
    }

    @Override
    public Cursor loadInBackground() {
      Log.d(TAG, "loadInBackground(" + mPath + ")");

      // refresh FS info
      final ContentResolver resolver = getContext().getContentResolver();

      File dir = new File(mPath);
      final long dirDateMod = dir.lastModified();

      Cursor c = resolver.query(FsParent.CONTENT_URI, null, "path" + "=?",
          new String[] { mPath }, null);

      // Placeholder replaced either by the id of the stored parent row or by the id of a newly
      // inserted one.
      Long parentId = -1L;

      boolean isFsChanged = true;
      if (c.moveToFirst()) {
        final long parentDateMod = c.getLong(c.getColumnIndex("date_mod"));
        // A rescan is needed when the directory's time differs from the stored one or the stored
        // one is 0. With no stored row, isFsChanged keeps its initial true. A missing directory
        // reports lastModified 0.
        isFsChanged = (dirDateMod != parentDateMod) || (parentDateMod == 0);

        parentId = Long.valueOf(c.getLong(c.getColumnIndex("_id")));
      }
      c.close();

      if (isFsChanged) {
        File files[] = dir.listFiles();

        Log.d(TAG, "FS changed. Reload of " + (files != null ? files.length : 0) + " items");

        // Removes the old parent row for this path so only the new one inserted below exists for
        // it.
        resolver.delete(FsParent.CONTENT_URI, "path" + "=?",
            new String[] { mPath });

        // store parent in database
        ContentValues values = new ContentValues();
        values.put("path", mPath);
        values.put("date_mod", Long.valueOf(dirDateMod));
        values.put("date_access", Long.valueOf(System.currentTimeMillis()));

        Uri parentUri = resolver.insert(FsParent.CONTENT_URI, values);

        // Takes the new row id from path segment index 1 of the returned URI, which assumes the
        // form .../<table>/<id>.
        parentId = Long.valueOf(parentUri.getPathSegments().get(1));

        // store children in database
        if (files != null) {
          IOFileFilter filter = FileFiltersEx.getRootFileFilter();

          List<ContentValues> list = Lists.newArrayListWithExpectedSize(files.length);

          for (File file : files) {
            String name = file.getName();

            // at the root, keep only entries accepted by the root filter
            if (mPath.equals(ROOT)) {
              // FileFilterUtils.filter returns the accepted subset of the single file passed in,
              // so length 1 means the root filter accepted it.
              File[] filteredFiles = FileFilterUtils.filter(filter, new File(mPath, name));
              if ((filteredFiles == null) || (filteredFiles.length != 1)) {
                continue;
              }
            }

            boolean isFolder = file.isDirectory();

            ContentValues values2 = new ContentValues();
            // Children are linked to the parent by the id just resolved, which is also the value
            // the query selection below uses.
            values2.put("parent_id", parentId);
            values2.put("name", name);
            if (!isFolder) {
              // Folders get no ext or size values, which is why bindView shows size only for
              // files.
              values2.put("ext", FilenameUtils.getExtension(name));
              values2.put("size", Long.valueOf(file.length()));
            }
            values2.put("date", Long.valueOf(file.lastModified()));
            values2.put("is_folder", Boolean.valueOf(isFolder));

            list.add(values2);

          }

          ContentValues[] valuesArray = list.toArray(new ContentValues[0]);
          resolver.bulkInsert(FsChildren.CONTENT_URI, valuesArray);
        }
      } else {
        // An unchanged listing only has its date_access bumped. The cleanup uses this to choose
        // which parents are least recently used.
        ContentValues values = new ContentValues();
        values.put("date_access", Long.valueOf(System.currentTimeMillis()));

        resolver.update(Uri.withAppendedPath(FsParent.CONTENT_URI, String.valueOf(parentId)),
            values, null, null);
      }

      // apply filters
      if (mMode == MODE_DIR_SEL) {
        setSelection("parent_id" + "=? AND " + "is_folder" + "=?");
        setSelectionArgs(new String[] { parentId.toString(), "1" });
      } else {
        setSelection("parent_id" + "=?");
        setSelectionArgs(new String[] { parentId.toString() });
      }

      return super.loadInBackground();
    }
  }

  /**
   * First visible item index and its pixel offset for one folder. It is Serializable because the
   * per-path map is saved in the instance-state bundle.
   */
  private static class ScrollPosition implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final ScrollPosition EMPTY = new ScrollPosition(0, 0);

    public int position;
    public int offset;

    public ScrollPosition(int position, int offset) {
      this.position = position;
      this.offset = offset;
    }

    @Override
    public String toString() {
      return MoreObjects.toStringHelper(this) //
          .add("position", position) //
          .add("offset", offset) //
          .toString();
    }
  }

  /**
   * Ordinals are exchanged with the sort dialog (sent as the last choice, received as sortId) and
   * stored in saved state, so reordering the constants changes both mappings.
   */
  private enum SortField {
    Name, Size, Date, Ext
  }

  /**
   * Contextual bar shown in protect mode only. Its actions are refused while a load runs or the
   * fragment is not resumed, because the adapter's cursor may be stale then.
   */
  private class ActionModeCallback implements ActionMode.Callback {
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      if (mIsLoading || !isResumed()) {
        return false;
      }

      AdapterLocalFileList adapter = (AdapterLocalFileList) getListAdapter();

      switch (item.getItemId()) {
        case R.id.select_all:
          adapter.selectAll();
          return true;
        case R.id.select_none:
          // Under a checked ancestor nothing can be unselected here, so a non-empty list reports
          // failure to the activity with false; the item click path reports with true.
          if (!adapter.mIsParentChecked) {
            adapter.selectNone();
          } else if (adapter.getCount() > 0) {
            try {
              ProtectActionListener listener = (ProtectActionListener) getActivity();
              listener.onFileSelectionFailed(false);
            } catch (ClassCastException e) {
              throw new ClassCastException(getActivity().toString()
                  + " must implement ProtectActionListener");
            }
          }
          return true;
        case R.id.sort:
          try {
            SortActionListener listener = (SortActionListener) FragmentMyFilesList.this
                .getActivity();
            // The current field's ordinal is passed as the preselected choice.
            listener.onSortDialogRequest(R.array.sort_protect_files, mSortField.ordinal());
            return true;
          } catch (ClassCastException e) {
            throw new ClassCastException(FragmentMyFilesList.this.getActivity().toString()
                + " must implement SortActionListener");
          }
        default:
          return false;
      }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      MenuInflater inflater = mode.getMenuInflater();
      inflater.inflate(R.menu.fragment_protect_files, menu);

      return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
      // Tells the activity the bar closed and clears mActionMode so invalidateMenu stops touching
      // it.
      getProtectActionListener().onAnyListFragmentHidden();
      mActionMode = null;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      // Returning false tells the framework the menu was not changed.
      return false;
    }
  }

  public static final int MODE_DIR_SEL = 1;

  private static final int MODE_PROTECT = 0;
  private static final String MODE = "MODE";
  private static final String PATH = "PATH";
  private static final String SCROLL_POSITION = "SCROLL_POSITION";
  private static final String SELECTED_FILES = "SELECTED_FILES";
  private static final String SORT_DIRECTION = "SORT_DIRECTION";
  private static final String SORT_FIELD = "SORT_FIELD";
  /**
   * Column indexes must match the order in FS_SUMMARY_PROJECTION: _id=0, name=1, date=2, size=3,
   * is_folder=4.
   */
  private static final int sIdxDate = 2;
  private static final int sIdxIsFolder = 4;
  private static final int sIdxName = 1;
  private static final int sIdxSize = 3;
  private static final String[] FS_SUMMARY_PROJECTION = //
  new String[] { "_id", "name", "date", "size", "is_folder" };

  public static final String TAG = FragmentMyFilesList.class.getName();

  /**
   * One fixed id is used by both initLoader and restartLoader, so a restart replaces the running
   * loader instead of adding another.
   */
  private static final int LOADER_ID_MY_FILES = TAG.hashCode();

  private static final String ROOT = File.separator;

  /**
   * One low-priority thread shared by all instances, so cleanup tasks run one at a time in
   * submission order.
   */
  private static ListeningExecutorService sCleanDbExecutorService = MoreExecutors
      .listeningDecorator(Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
          Thread thread = new Thread(runnable, "CleanLocalFsDb");
          thread.setPriority(Thread.MIN_PRIORITY);
          return thread;
        }
      }));

  /**
   * Protect mode over a copy of the given set, so later changes do not touch the caller's set. The
   * path stays at the constructor default, the last local path.
   */
  public static FragmentMyFilesList newInstance(HashSet<String> setOfFiles) {
    FragmentMyFilesList instance = new FragmentMyFilesList();
    instance.mSetOfFiles = Sets.newHashSet(setOfFiles);
    instance.mCurrentMode = MODE_PROTECT;
    return instance;
  }

  /**
   * Any mode with an empty selection. Only directory-select mode uses the path argument, falling
   * back to the restore default directory when it is null.
   */
  public static FragmentMyFilesList newInstance(int mode, String path) {
    FragmentMyFilesList instance = new FragmentMyFilesList();
    instance.mSetOfFiles = Sets.newHashSet();
    instance.mCurrentMode = mode;

    if (mode == MODE_DIR_SEL) {
      if (path != null) {
        instance.mCurrentPath = path;
      } else {
        instance.mCurrentPath = AppSettings.get_Restore_DefaultDir().getPath();
      }
    }

    return instance;
  }

  private Button mBtnCreateFolder;
  private Button mBtnSelectFolder;
  private Spinner mCombo;
  private String mCurrentPath;
  private int mCurrentMode;
  private boolean mIsLoading;
  private ImageButton mLevelUp;
  private ListView mListView;
  private HashMap<String, ScrollPosition> mScrollPosition;
  private HashSet<String> mSetOfFiles;
  private SortField mSortField;
  private SortActionListener.SortDirection mSortDirection;
  private ActionMode mActionMode;

  /**
   * Defaults that newInstance and a restored bundle may override.
   */
  public FragmentMyFilesList() {
    mCurrentMode = MODE_PROTECT;
    mCurrentPath = AppSettings.getLastLocalPath();

    mSortField = SortField.Name;
    mSortDirection = SortActionListener.SortDirection.Ascending;

    mScrollPosition = Maps.newHashMap();
  }

  /**
   * Runs after onCreateView, which updateCombo needs for mCombo and mLevelUp. The adapter must be
   * set before the loader starts, since load callbacks cast and use getListAdapter().
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // update combo
    updateCombo();

    mListView = getListView();

    CharSequence emptyText = getText(mCurrentMode == MODE_PROTECT ? R.string.empty_folder
        : R.string.empty_folder_directory_selector);
    setEmptyText(emptyText);

    // The adapter gets the same set instance, so its selection changes are what
    // onSaveInstanceState stores.
    setListAdapter(new AdapterLocalFileList(getActivity(), mSetOfFiles, mCurrentMode));

    setListShown(false);

    mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll callbacks can still arrive while the fragment is being removed; they are ignored
        // then.
        if (isRemoving() || !isAdded()) {
          return;
        }

        if (mListView == view) {
          AdapterLocalFileList adapter = (AdapterLocalFileList) getListAdapter();
          adapter.setPause(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }

        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
          // A position is saved whenever scrolling stops, keyed by the folder being shown, so
          // returning to that folder restores it.
          saveScrollPosition(mCurrentPath);
        }
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
          int totalItemCount) {
      }
    });
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AdapterLocalFileList adapter = (AdapterLocalFileList) getListAdapter();

        Cursor c = (Cursor) adapter.getItem(position);

        // if is folder - open it
        if (c.getInt(sIdxIsFolder) == 1) {
          // A folder click descends into it in either mode. Files only appear in protect mode,
          // where a click toggles them.
          mCurrentPath = FilenameUtils.concat(mCurrentPath, c.getString(sIdxName));

          // reload list
          restartLoader();
        } else if (mCurrentMode == MODE_PROTECT) {
          if (adapter.mIsParentChecked) {
            try {
              ProtectActionListener listener = (ProtectActionListener) getActivity();
              listener.onFileSelectionFailed(true);
            } catch (ClassCastException e) {
              throw new ClassCastException(getActivity().toString()
                  + " must implement ProtectActionListener");
            }
          } else {
            adapter.toggleSelection(position);
          }
        }
      }
    });

    if (mCurrentMode == MODE_PROTECT) {
      Activity activity = getActivity();
      // The action mode exists only in protect mode, so mActionMode stays null in directory-select
      // mode and invalidateMenu does nothing there.
      mActionMode = activity.startActionMode(new ActionModeCallback());
      mActionMode.setTitle(activity.getTitle());
      mActionMode.setSubtitle(R.string.my_files);
    }

    Bundle bundle = new Bundle();
    bundle.putString(PATH, mCurrentPath);
    bundle.putInt(MODE, mCurrentMode);
    // The bundle carries path and mode because the loader reads them from its args, not from the
    // fragment.
    getLoaderManager().initLoader(LOADER_ID_MY_FILES, bundle, this);
    mIsLoading = true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 6: request code of the create-folder screen
    if (requestCode == AppConstants.REQUEST_CODE_CREATE_NEW_FOLDER && resultCode == Activity.RESULT_OK) {
      // Reloads so the newly created folder appears in the list.
      restartLoader();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A saved path is used only in directory-select mode. Protect mode keeps the constructor's
    // last local path, which onCreateLoader stores on every load.
    if (savedInstanceState != null) {
      mCurrentMode = savedInstanceState.getInt(MODE, MODE_PROTECT);
      if (mCurrentMode == MODE_DIR_SEL) {
        mCurrentPath = savedInstanceState.getString(PATH);
        if (TextUtils.isEmpty(mCurrentPath)) {
          mCurrentPath = AppSettings.getLastLocalPath();
        }
      }

      int sortFieldOrdinal = savedInstanceState.getInt(SORT_FIELD, mSortField.ordinal());
      try {
        // An out-of-range saved ordinal is logged and the current default kept.
        mSortField = SortField.values()[sortFieldOrdinal];
      } catch (ArrayIndexOutOfBoundsException e) {
        Log.e(TAG, e.getMessage(), e);
      }

      int sortDirectionOrdinal = savedInstanceState.getInt(SORT_DIRECTION, mSortDirection.ordinal());
      try {
        mSortDirection = SortActionListener.SortDirection.values()[sortDirectionOrdinal];
      } catch (ArrayIndexOutOfBoundsException e) {
        Log.e(TAG, e.getMessage(), e);
      }

      Object savedState = savedInstanceState.getSerializable(SCROLL_POSITION);
      if (savedState instanceof HashMap) {
        mScrollPosition = (HashMap<String, ScrollPosition>) savedState;
      }

      savedState = savedInstanceState.getSerializable(SELECTED_FILES);
      if (savedState instanceof HashSet) {
        // The restored set is copied into a fresh HashSet.
        mSetOfFiles = Sets.newHashSet((HashSet<String>) savedState);
      }
    }
  }

  /**
   * Called for both the first load and each restart. It also hides the list, rebuilds the
   * breadcrumb and disables the buttons until onLoadFinished re-enables them.
   */
  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    Log.d(TAG, "onCreateLoader(" + mCurrentPath + ")");

    mIsLoading = true;
    if (mCurrentMode == MODE_PROTECT) {
      AppSettings.putLastLocalPath(mCurrentPath);
    }

    setListShown(false);

    // update GUI
    updateCombo();

    if (mBtnCreateFolder != null) {
      mBtnCreateFolder.setEnabled(false);
    }
    if (mBtnSelectFolder != null) {
      mBtnSelectFolder.setEnabled(false);
    }

    invalidateMenu();
    // end: update GUI

    // query local content provider
    String orderByDef = "is_folder" + " DESC,";// folders first

    String orderBy;
    switch (mSortField) {
      case Name:
        orderBy = "name";
        break;
      case Size:
        orderBy = "size";
        break;
      case Date:
        orderBy = "date";
        break;
      case Ext:
        orderBy = "ext";
        break;
      default:
        orderBy = "name";
    }

    // Example: Size descending gives "is_folder DESC,size  COLLATE NOCASE DESC". Folders stay
    // first whatever the chosen direction.
    orderBy = orderByDef + orderBy + "  COLLATE NOCASE "
        + (mSortDirection == SortActionListener.SortDirection.Ascending ? "ASC" : "DESC");

    return new LocalFileListLoader(getActivity(), FsChildren.CONTENT_URI,
        FS_SUMMARY_PROJECTION, orderBy, args);
  }

  /**
   * The cursor is swapped before the scroll position is restored, so the restored index refers to
   * the new folder's rows.
   */
  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    Log.d(TAG, "onLoadFinished(" + mCurrentPath + ")");

    mIsLoading = false;

    AdapterLocalFileList adapter = (AdapterLocalFileList) getListAdapter();
    adapter.swapCursor(data, mCurrentPath);

    restoreScrollPosition(mCurrentPath);

    setListShown(true);

    // update GUI
    updateCombo();

    if (mBtnCreateFolder != null) {
      mBtnCreateFolder.setEnabled(true);
    }
    if (mBtnSelectFolder != null) {
      mBtnSelectFolder.setEnabled(true);
    }

    invalidateMenu();
    // end: update GUI

    loader.stopLoading();

    // After each load a cleanup task is queued on the shared executor; this method does not wait
    // for it.
    cleanFsTable();
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    // This is called when the last Cursor provided to onLoadFinished() above is about to be
    // closed. We need to make sure we are no longer using it.
    AdapterLocalFileList adapter = (AdapterLocalFileList) getListAdapter();
    // Drops the cursor reference; the path is left unchanged.
    adapter.swapCursor(null, mCurrentPath);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putInt(MODE, mCurrentMode);
    outState.putString(PATH, mCurrentPath);
    // Sort settings are stored as ordinals and checked against the enum bounds on restore.
    outState.putInt(SORT_FIELD, mSortField.ordinal());
    outState.putInt(SORT_DIRECTION, mSortDirection.ordinal());
    outState.putSerializable(SCROLL_POSITION, mScrollPosition);
    outState.putSerializable(SELECTED_FILES, mSetOfFiles);
  }

  @Override
  public void onSortChanged(int sortId, SortDirection sortDirection) {
    // sortId indexes SortField directly; a value outside 0..3 throws.
    SortField newSortField = SortField.values()[sortId];

    // The list reloads only when field or direction actually changed.
    if ((mSortField != newSortField) || (mSortDirection != sortDirection)) {
      mSortField = newSortField;
      mSortDirection = sortDirection;

      restartLoader();
    }
  }

  @Override
  public void onSortDialogRequest(int resourceId, int lastChoice) {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout depends on the mode, so mCurrentMode must already be set by newInstance or
    // onCreate.
    View view = inflater.inflate(mCurrentMode == MODE_PROTECT ? R.layout.fragment_protect_files
        : R.layout.fragment_directory_selector, container, false);

    // give the views the ids ListFragment looks up internally
    View container_1 = view.findViewById(R.id.progressContainer);
    container_1.setId(AppConstants.LIST_INTERNAL_PROGRESS_CONTAINER_ID);
    View container_2 = view.findViewById(R.id.internalEmpty);
    container_2.setId(AppConstants.LIST_INTERNAL_EMPTY_ID);
    View container_3 = view.findViewById(R.id.listContainer);
    container_3.setId(AppConstants.LIST_INTERNAL_CONTAINER_ID);

    // level up
    mLevelUp = (ImageButton) view.findViewById(R.id.level_up);
    mLevelUp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // At root, or when File reports no parent, the click does nothing.
        if (!ROOT.equals(mCurrentPath)) {
          String parent = new File(mCurrentPath).getParent();
          if (parent != null) {
            mCurrentPath = parent;
            restartLoader();
          }
        }
      }
    });

    // combo
    mCombo = (Spinner) view.findViewById(R.id.combo);
    mCombo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing a breadcrumb entry navigates to that ancestor. updateCombo always selects the
        // last entry, which equals mCurrentPath, so the callback that selection triggers does not
        // reload.
        String newPath = ((AdapterCombo) mCombo.getAdapter()).getSelectedPath(position);
        if (!newPath.equals(mCurrentPath)) {
          mCurrentPath = newPath;
          restartLoader();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    // The select and create buttons exist only in some layouts, hence the null checks here and
    // wherever they are enabled.
    mBtnSelectFolder = (Button) view.findViewById(R.id.select_folder);
    if (mBtnSelectFolder != null) {
      mBtnSelectFolder.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent data = new Intent();
          // The chosen folder goes back to the calling activity under the "PATH" extra.
          data.putExtra(PATH, mCurrentPath);
          getActivity().setResult(Activity.RESULT_OK, data);
          getActivity().finish();
        }
      });
    }

    mBtnCreateFolder = (Button) view.findViewById(R.id.new_folder);
    if (mBtnCreateFolder != null) {
      mBtnCreateFolder.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(getActivity(), ActivityCreateNewFolder.class);
          intent.putExtra("CURRENT_FOLDER", mCurrentPath);
          // On success, onActivityResult reloads the listing.
          startActivityForResult(intent, AppConstants.REQUEST_CODE_CREATE_NEW_FOLDER);
        }
      });
    }

    return view;
  }

  @Override
  public void setListShown(boolean shown) {
    try {
      // calling getListView() can throw an exception when the content view is not available.
      // setListShown is called from the LoaderCallback which is not controlled by the framework
      getListView();

      // Animates only when resumed; otherwise switches instantly.
      if (isResumed()) {
        super.setListShown(shown);
      } else {
        super.setListShownNoAnimation(shown);
      }
    } catch (Exception e) {
      // ignore
    }
  }

  /**
   * Goes up one level unless at root. It returns true when it handled the press, and false at root
   * so the activity can handle back itself.
   */
  public boolean onBackPressed() {
    boolean result = false;

    if (!ROOT.equals(mCurrentPath)) {
      mLevelUp.performClick();
      result = true;
    }

    return result;
  }

  /**
   * Rethrows a failed cast with a message naming the activity.
   */
  private ProtectActionListener getProtectActionListener() {
    try {
      return (ProtectActionListener) getActivity();
    } catch (ClassCastException e) {
      throw new ClassCastException(getActivity().toString() + " must implement ProtectActionListener");
    }
  }

  private void invalidateMenu() {
    if (mActionMode != null) {
      mActionMode.invalidate();
    }
  }

  /**
   * Builds a fresh breadcrumb adapter for mCurrentPath on each call, selects its last entry (the
   * current folder) and hides the level-up button at root.
   */
  private void updateCombo() {
    boolean isRoot = ROOT.equals(mCurrentPath);

    AdapterCombo adapter = new AdapterCombo(getActivity(), mCurrentPath);
    mCombo.setAdapter(adapter);
    mCombo.setSelection(adapter.getCount() - 1);

    // update levelup
    mLevelUp.setVisibility(isRoot ? View.GONE : View.VISIBLE);
  }

  /**
   * Stores the first visible index and the top of the first child view. The top is negative when
   * that row is partly scrolled off, and 0 when no child exists.
   */
  private void saveScrollPosition(String path) {
    if (mListView != null) {
      int index = mListView.getFirstVisiblePosition();
      View v = mListView.getChildAt(0);
      int top = (v == null) ? 0 : v.getTop();

      ScrollPosition sp = new ScrollPosition(index, top);
      mScrollPosition.put(path, sp);
    }
  }

  /**
   * A folder without a saved position opens at the top.
   */
  private void restoreScrollPosition(String path) {
    ScrollPosition sp = mScrollPosition.get(path);
    if (sp == null) {
      sp = ScrollPosition.EMPTY;
    }

    if (mListView != null) {
      mListView.setSelectionFromTop(sp.position, sp.offset);
    }
  }

  /**
   * Discards the running load and starts one for the current path and mode. The loader takes its
   * path from this bundle.
   */
  private void restartLoader() {
    Bundle bundle = new Bundle();
    bundle.putString(PATH, mCurrentPath);
    bundle.putInt(MODE, mCurrentMode);
    getLoaderManager().restartLoader(LOADER_ID_MY_FILES, bundle, this);
  }

  /**
   * Deletes old FS info from the database in the background.
   * 
   * When more than MAX_STORED_PARENTS parents are stored and the children table holds more than
   * LIMIT_FOR_TABLE items, the least recently accessed parents beyond MAX_STORED_PARENTS are
   * deleted.
   */
  private void cleanFsTable() {
    Callable<Void> callable = new Callable<Void>() {
      private static final long LIMIT_FOR_TABLE = 30000;
      private static final long MAX_STORED_PARENTS = 10;

      @Override
      public Void call() throws Exception {
        // The context comes from SosApplication rather than the fragment, since the task runs on
        // another thread after this load.
        final Context context = SosApplication.getContext();
        final ContentResolver resolver = context.getContentResolver();

        // get number of parents
        Cursor c = resolver.query(FsParent.CONTENT_URI, new String[] { "count(*) AS _count" }, null,
            null, null);
        // An empty count cursor counts as 0.
        long parentFolderCount = c.moveToFirst() ? c.getLong(0) : 0;
        c.close();

        // check if number of parents greater than MAX_STORED_PARENTS
        if (parentFolderCount > MAX_STORED_PARENTS) {
          // get total count of children entries in db
          c = resolver.query(FsChildren.CONTENT_URI, new String[] { "count(*) AS _count" }, null,
              null, null);
          long entriesCount = c.moveToFirst() ? c.getLong(0) : 0;
          c.close();

          // check if total number of entries is greater than LIMIT_FOR_TABLE
          if (entriesCount > LIMIT_FOR_TABLE) {
            // Example: 14 parents and 35000 child rows delete the 4 parents with the oldest
            // date_access. With 9 parents nothing happens, however many children exist.
            Log.d(TAG, "Old FS records are being deleted. ParentFolders = " + parentFolderCount
                + ", ChildItems = " + entriesCount);

            // delete the least recently accessed parent items
            resolver.delete(FsParent.CONTENT_URI_OLD,
                "_id IN (SELECT _id FROM fs_parent ORDER BY date_access ASC LIMIT ? )",
                new String[] { String.valueOf(parentFolderCount - MAX_STORED_PARENTS) });
          }
        }

        return null;
      }
    };

    // The returned future is not kept, so the caller never sees the task's result or failure.
    sCleanDbExecutorService.submit(callable);
  }
}
