/*
 * Tests the Saved tab. They cover the list of earlier saves (read from the media store, or from
 * the "Status Saver" folder when SDK_INT is forced to 29), the read-permission request, the empty
 * text, the filter chips and pull-to-refresh. Each test launches through AppHost, selects the tab
 * on the bottom navigation and settles. It then answers the permission request where one is made.
 * Results are read through SavedFragment's static binding.
 */
package com.ralleren.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralleren.statusdownload.activities.MainActivity;
import com.ralleren.statusdownload.fragments.SavedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.adapter.StatusAdapter;
import app.adapter.StatusAdapter2;

@RunWith(RobolectricTestRunner.class)
public class SavedTabTest extends AppTest {

    /**
     * Goes through SavedFragment's static binding, so it only works once the Saved tab has been
     * created. The cast assumes the list uses a StatusAdapter.
     */
    static StatusAdapter adapter() {
        return (StatusAdapter) SavedFragment.binding.recyclerView.getAdapter();
    }

    /** The app started, three statuses saved earlier, and the Saved tab opened with reading allowed. */
    static Activity savedTab() throws Exception {
        // The date_added values 100, 300 and 200 are inserted out of order, so the expected order
        // c.mp4 (300), b.jpg (200), a.jpg (100) can only come from sorting, not from insertion
        // order.
        saveToMediaStore("a.jpg", 100);
        saveToMediaStore("c.mp4", 300);
        saveToMediaStore("b.jpg", 200);
        Activity main = AppHost.launch();
        MainActivity.binding.bottomNavigation.setSelectedItemId(R.id.savedFragment);
        // Settling after the tab switch lets the fragment make its permission request before
        // answerPermissions replies to it.
        AppHost.settle();
        AppHost.answerPermissions(main, true);
        return main;
    }

    @Test
    public void savedTabListsTheMediaStoreSavesNewestFirstOnceReadIsAllowed() throws Exception {
        Activity main = savedTab();

        // Only the first requested permission is checked; any others in the same request are not
        // asserted.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(Arrays.asList("c.mp4", "b.jpg", "a.jpg"), names(adapter()));
        // When the list loads after the grant, the empty text is GONE; the already-granted test
        // below expects INVISIBLE, so each path's visibility is pinned separately.
        assertEquals(View.GONE, SavedFragment.binding.textView.getVisibility());

        // Position 2 is a.jpg, the oldest save. Items on this tab are already saved copies, so the
        // viewer page offers Delete.
        StatusAdapter2.StatusViewHolder page = ViewerTest.open(SavedFragment.binding.recyclerView, 2);
        assertEquals(View.VISIBLE, page.binding.btDelete.getVisibility());
    }

    @Test
    public void withReadAlreadyAllowedTheTabListsWithoutTheEmptyText() throws Exception {
        saveToMediaStore("a.jpg", 100);
        Activity main = AppHost.launch();
        // The permission is granted on the application before the tab opens, so the fragment loads
        // without any request to answer.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity.binding.bottomNavigation.setSelectedItemId(R.id.savedFragment);
        AppHost.settle();

        assertEquals(Arrays.asList("a.jpg"), names(adapter()));
        assertEquals(View.INVISIBLE, SavedFragment.binding.textView.getVisibility());
    }

    @Test
    public void deniedReadSaysItNeedsThePermission() throws Exception {
        Activity main = AppHost.launch();
        MainActivity.binding.bottomNavigation.setSelectedItemId(R.id.savedFragment);
        AppHost.settle();

        // Denying the request shows the toast and loads nothing.
        AppHost.answerPermissions(main, false);

        assertEquals("App need permission to show saved status. Allow from settings if permanently denied.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingSavedShowsTheEmptyText() throws Exception {
        Activity main = AppHost.launch();
        MainActivity.binding.bottomNavigation.setSelectedItemId(R.id.savedFragment);
        AppHost.settle();
        AppHost.answerPermissions(main, true);

        assertEquals(0, adapter().getItemCount());
        assertEquals(View.VISIBLE, SavedFragment.binding.textView.getVisibility());
    }

    @Test
    public void chipsFilterAndRefreshReloadsWithTheCheckedChip() throws Exception {
        savedTab();
        // The Images chip keeps b.jpg and a.jpg, still newest first, and the Videos chip keeps
        // only c.mp4. The All chip brings back all 3.
        SavedFragment.binding.chipImages.performClick();
        AppHost.settle();
        assertEquals(Arrays.asList("b.jpg", "a.jpg"), names(adapter()));
        SavedFragment.binding.chipVideos.performClick();
        AppHost.settle();
        assertEquals(Arrays.asList("c.mp4"), names(adapter()));
        SavedFragment.binding.chipAll.performClick();
        AppHost.settle();
        assertEquals(3, adapter().getItemCount());

        // check() only changes the group's checked chip, without a click, and the last chip
        // clicked was All. The reload below must therefore read the checked chip, which gives
        // images only.
        SavedFragment.binding.chipGroup.check(R.id.chip_images);
        SwipeRefreshLayout refresh = SavedFragment.binding.swipeRefreshLayout;
        refresh.setRefreshing(true);
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and its onRefresh is called as a swipe would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        AppHost.settle();
        assertEquals(Arrays.asList("b.jpg", "a.jpg"), names(adapter()));
        // After one second of main-looper time the indicator is off, so the fragment clears
        // refreshing through a post delayed by at most one second.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void olderAndroidListsTheStatusSaverFolder() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // writeStatuses also writes .nomedia into this folder, yet only 3 items are listed, so the
        // folder scan leaves that file out.
        writeStatuses(new File(Environment.getExternalStorageDirectory(), "Status Saver"));
        AppHost.launch();
        MainActivity.binding.bottomNavigation.setSelectedItemId(R.id.savedFragment);
        AppHost.settle();

        assertEquals(3, adapter().getItemCount());
        // containsAll checks membership only; the order on this path is not asserted.
        assertTrue(names(adapter()).containsAll(Arrays.asList("a.jpg", "b.jpg", "c.mp4")));
        assertEquals(View.INVISIBLE, SavedFragment.binding.textView.getVisibility());
    }
}
