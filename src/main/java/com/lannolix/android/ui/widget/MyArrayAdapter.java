/*
 * Keeps items in a private list that subclasses read through getItem and getCount, while
 * subclasses still supply getView. Every mutating method goes through onChanged, so changes are
 * batched by calling setNotifyOnChange(false), making several changes, then calling
 * notifyDataSetChanged() once, which also turns automatic notification back on.
 */
package com.lannolix.android.ui.widget;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A BaseAdapter over a list, with the list operations of ArrayAdapter: each change notifies the
 * views, unless setNotifyOnChange(false) was called since the last notifyDataSetChanged().
 */
public abstract class MyArrayAdapter<T> extends BaseAdapter {

    private final List<T> mObjects = new ArrayList<T>();
    private boolean mNotifyOnChange = true;

    public void clear() {
        mObjects.clear();
        onChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        mObjects.addAll(collection);
        onChanged();
    }

    public void sort(Comparator<? super T> comparator) {
        Collections.sort(mObjects, comparator);
        onChanged();
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mNotifyOnChange = true;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public T getItem(int position) {
        // Positions outside 0 to getCount()-1 throw IndexOutOfBoundsException from the list.
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same item gets a new id after sort or clear.
        return position;
    }

    private void onChanged() {
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }
}
