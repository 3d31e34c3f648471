/*
 * Tests the Status tab. On newer SDKs the user must pick the statuses folder in the document-tree
 * picker; the choice is kept in the "shared" preferences and the activity restarts. With SDK_INT
 * forced to 29, the tab asks for runtime storage permissions and scans the folder directly. The
 * tests also cover the empty text and the filter chips with refresh. Results are read through
 * StatusFragment's static binding and permissionDialog.
 */
package com.ralleren.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralleren.statusdownload.activities.MainActivity;
import com.ralleren.statusdownload.fragments.StatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.adapter.StatusAdapter;
import standin.ExternalStorageStandIn;

@RunWith(RobolectricTestRunner.class)
public class StatusTabTest extends AppTest {

    /**
     * Reads the adapter through StatusFragment's static binding, so it reflects the current
     * activity's tab after a restart.
     */
    private static StatusAdapter adapter() {
        return (StatusAdapter) StatusFragment.binding.recyclerView.getAdapter();
    }

    @Test
    public void grantedStatusesFolderIsListedNewestFirstWithoutNomedia() throws Exception {
        writeStatuses(statuses);
        Activity main = AppHost.launch();
        // With no folder stored yet, launch shows the permission dialog.
        assertTrue(StatusFragment.permissionDialog.isShowing());

        // The grant button starts ACTION_OPEN_DOCUMENT_TREE with request code 6, which is the code
        // the picked result must come back with.
        StatusFragment.permissionDialog.findViewById(R.id.bt_grant).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(6, picker.requestCode);
        // Picking the statuses tree finishes the old activity and returns a new one. The new one
        // has saved permission=true and the tree Uri as a string.
        Activity restarted = AppHost.pickTree(main, AppHost.STATUSES_TREE);

        assertTrue(main.isFinishing());
        SharedPreferences sp = restarted.getSharedPreferences("shared", 0);
        assertTrue(sp.getBoolean("permission", false));
        assertEquals(AppHost.STATUSES_TREE.toString(), sp.getString("uri", null));
        // .nomedia is left out and the rest are newest first. The first entry, c.mp4, carries mime
        // type video/mp4.
        assertEquals(Arrays.asList("c.mp4", "b.jpg", "a.jpg"), names(adapter()));
        assertEquals("video/mp4", adapter().statusList.get(0).mimeType);
        assertEquals(View.GONE, StatusFragment.binding.textView.getVisibility());
        assertFalse(StatusFragment.permissionDialog.isShowing());
    }

    @Test
    public void aPickedFolderThatIsNotStatusesIsIgnored() throws Exception {
        Activity main = AppHost.launch();
        // A picked tree for another folder is ignored: the same activity stays, no uri is stored
        // and the dialog keeps showing.
        Activity after = AppHost.pickTree(main, DocumentsContract.buildTreeDocumentUri(
                ExternalStorageStandIn.AUTHORITY, "primary:Download"));

        assertSame(main, after);
        assertFalse(main.isFinishing());
        assertFalse(main.getSharedPreferences("shared", 0).contains("uri"));
        assertTrue(StatusFragment.permissionDialog.isShowing());
    }

    @Test
    public void anEmptyStatusesFolderShowsTheEmptyText() throws Exception {
        // The tree is picked without writing any files, so the folder is empty.
        AppHost.pickTree(AppHost.launch(), AppHost.STATUSES_TREE);

        assertEquals(0, adapter().getItemCount());
        assertEquals(View.VISIBLE, StatusFragment.binding.textView.getVisibility());
    }

    @Test
    public void chipsFilterAndRefreshReloadsWithTheCheckedChip() throws Exception {
        startWithStatuses();
        StatusFragment.binding.chipImages.performClick();
        AppHost.settle();
        assertEquals(Arrays.asList("b.jpg", "a.jpg"), names(adapter()));
        StatusFragment.binding.chipVideos.performClick();
        AppHost.settle();
        assertEquals(Arrays.asList("c.mp4"), names(adapter()));
        StatusFragment.binding.chipAll.performClick();
        AppHost.settle();
        assertEquals(3, adapter().getItemCount());

        // check() changes only the checked chip, without a click. The refresh below must reload by
        // it and give c.mp4 alone.
        StatusFragment.binding.chipGroup.check(R.id.chip_videos);
        SwipeRefreshLayout refresh = StatusFragment.binding.swipeRefreshLayout;
        refresh.setRefreshing(true);
        // The listener is private in SwipeRefreshLayout, so it is fetched by reflection and called
        // as a swipe would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        AppHost.settle();
        assertEquals(Arrays.asList("c.mp4"), names(adapter()));
        // The list is reloaded at once while the indicator stays on. It only turns off after up to
        // one second of main-looper time.
        assertTrue(refresh.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void olderAndroidScansTheStatusFolderOnceReadAndWriteAreGranted() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        writeStatuses(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"));
        Activity main = AppHost.launch();
        // Before the permission request is answered, nothing is scanned and the list is empty.
        assertEquals(0, adapter().getItemCount());

        AppHost.answerPermissions(main, true);

        // After both permissions are granted, the scan finds 3 items, leaving .nomedia out.
        assertEquals(3, adapter().getItemCount());
        assertEquals(View.GONE, StatusFragment.binding.textView.getVisibility());
    }

    @Test
    public void olderAndroidWithStorageDeniedSaysItNeedsThePermission() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        Activity main = AppHost.launch();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // Exactly two permissions are requested together; which ones is not asserted.
        assertEquals(2, asked.length);

        AppHost.answerPermissions(main, false);

        assertEquals("App need permission to show status. Allow from settings if permanently denied.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, adapter().getItemCount());
    }
}
