/*
 * Tests that the launcher opens the splash screen, which starts MainActivity after a delay between
 * 1600 and 1700 ms and finishes itself. MainActivity then shows three bottom tabs, Status, Saved
 * and Settings, with "Status" as the toolbar title.
 */
package com.ralleren.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;

import com.ralleren.statusdownload.activities.MainActivity;
import com.ralleren.statusdownload.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void launcherShowsSplashThenMainActivityWithItsThreeTabs() throws Exception {
        Activity splash = AppHost.launcher();
        assertTrue(splash instanceof SplashActivity);
        // Idling 1600 ms with nothing started, then 100 ms more with the splash finishing, places
        // the delay between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(1600, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        // follow builds the activity the splash started, so the bindings below belong to that
        // MainActivity.
        MainActivity main = (MainActivity) AppHost.follow(splash);

        Menu tabs = MainActivity.binding.bottomNavigation.getMenu();
        assertEquals(3, tabs.size());
        assertEquals("Status", tabs.getItem(0).getTitle().toString());
        assertEquals("Saved", tabs.getItem(1).getTitle().toString());
        assertEquals("Settings", tabs.getItem(2).getTitle().toString());
        assertEquals("Status", main.getSupportActionBar().getTitle().toString());
    }
}
