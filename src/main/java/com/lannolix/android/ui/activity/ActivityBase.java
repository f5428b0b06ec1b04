/*
 * Shared base for the signed-in screens: it builds the options menu only for an authenticated user
 * and routes each menu item to a screen. Each route reuses an existing instance in the task
 * instead of stacking duplicates. Dialog screens extend ActivityBaseDialog instead and so get none
 * of this.
 */
package com.lannolix.android.ui.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.lannolix.android.R;
import com.lannolix.android.SosApplication;
import com.lannolix.android.util.AppConstants;

/**
 * Base of the app's screens: Up navigation and the options menu that reaches the main screens
 * once a user is signed in.
 */
public abstract class ActivityBase extends AppCompatActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Checked each time the menu is created, so a signed-out user sees no navigation items at
        // all.
        if (SosApplication.getActiveUser().isAuthenticated()) {
            getMenuInflater().inflate(R.menu.activity_base, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_protect:
                return showScreen(ActivityProtect.class);
            case R.id.action_backup_status:
                // Unlike showScreen, this always starts ActivityProtect, even from ActivityProtect
                // itself, so that the action is delivered. With SINGLE_TOP, an instance already on
                // top receives it through onNewIntent.
                startActivity(new Intent(this, ActivityProtect.class).setAction(AppConstants.ACTION_VIEW_UPLOAD_STATUS)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                return true;
            case R.id.action_my_cloud:
                return showScreen(ActivityMyCloud.class);
            case R.id.action_favorites:
                return showScreen(ActivityMyFavorites.class);
            case R.id.action_downloads:
                return showScreen(ActivityMyDownloads.class);
            case R.id.action_account_info:
                return showScreen(ActivityUserInfo.class);
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean showScreen(Class<? extends ActivityBase> screen) {
        // Asking for the current screen does nothing but still consumes the click. Otherwise
        // CLEAR_TOP|SINGLE_TOP returns to an existing instance in the task rather than creating
        // another.
        if (!screen.isInstance(this)) {
            startActivity(new Intent(this, screen)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        return true;
    }
}
