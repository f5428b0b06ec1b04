package com.lannolix.android.interfaces;

/**
 * Interface definition for a callback to be invoked by the ActionMode
 */
public interface ActionModeUpdater {

    /**
     * Update the ActionMode.
     */
    public void onUpdateActionMode();

    /**
     * Remove the ActionMode.
     */
    public void onRemoveActionMode();
}
