/*
 * Signs in with the shipped account and opens the main screen that sign-in leads to. It then
 * prints the screen's title and visible text, so a run shows what the user would see. The print
 * walks the view tree depth first.
 */
package com.lannolix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start (README): the launcher activity signs in at the backup service stand-in with its
 * shipped account, and the screen it opens is printed.
 */
public class AppStart extends JobTest {

    @Test
    public void start() throws Exception {
        System.out.println("Backup service stand-in at " + standIn.address() + ", signing in as " + USER);
        Activity screen = showMainScreen();
        // Lets the screen's own requests come back before it is printed.
        for (int i = 0; i < 100; i++) {
            // This takes about one second in all: 100 rounds of draining the main looper, each
            // followed by a 10 ms pause for replies on worker threads.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("== " + screen.getTitle());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible view ends the walk for its whole subtree, because the return comes before
        // its children are visited. Empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
