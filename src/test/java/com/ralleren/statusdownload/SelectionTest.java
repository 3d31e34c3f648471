/*
 * Tests multi-selection with an action mode on the lists of both tabs. A long press starts the
 * mode, kept in the static StatusAdapter.activeActionMode. Further taps toggle items, and the
 * title counts the selected ones. Share and repost send every selected Uri in one
 * ACTION_SEND_MULTIPLE intent inside a chooser. Ending the mode, directly or by leaving the tab,
 * shows the chip row again and re-enables swipe refresh.
 */
package com.ralleren.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ActionMode;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleren.statusdownload.activities.MainActivity;
import com.ralleren.statusdownload.fragments.SavedFragment;
import com.ralleren.statusdownload.fragments.StatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.StatusAdapter;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest extends AppTest {

    /**
     * findViewHolderForAdapterPosition returns null for a position with no bound holder. The
     * three-item lists here have all positions bound once the app is started.
     */
    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * performIdentifierAction runs the menu item as a tap would, which reaches the action mode's
     * callback.
     */
    private static void act(int itemId) {
        StatusAdapter.activeActionMode.getMenu().performIdentifierAction(itemId, 0);
    }

    @Test
    public void longPressSelectsAndShareSendsAllSelectedInOneIntent() throws Exception {
        Activity main = startWithStatuses();
        RecyclerView list = StatusFragment.binding.recyclerView;
        StatusAdapter adapter = (StatusAdapter) list.getAdapter();

        // Position 0 is c.mp4 and position 2 is a.jpg, from the newest-first order of
        // writeStatuses.
        item(list, 0).performLongClick();
        ActionMode mode = StatusAdapter.activeActionMode;
        assertEquals("1 Selected", mode.getTitle().toString());
        // While selecting, the chip row is hidden and pull-to-refresh is off, so the list cannot
        // be filtered or reloaded under the selection.
        assertEquals(View.GONE, StatusFragment.binding.chipLayout.getVisibility());
        assertFalse(StatusFragment.binding.swipeRefreshLayout.isEnabled());
        item(list, 2).performClick();
        assertEquals("2 Selected", mode.getTitle().toString());
        assertEquals(View.VISIBLE, item(list, 2).findViewById(R.id.checkMark).getVisibility());

        act(R.id.share);
        // The started activity is the chooser; the actual send intent is the one carried in its
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The Uris come in list order, positions 0 then 2. The taps were made in that same order,
        // so this does not show whether list order or tap order is used.
        assertEquals(Arrays.asList(adapter.statusList.get(0).uri, adapter.statusList.get(2).uri), uris);
        // Repost sends the same Uri list, with the send intent bound to the "com.whatsapp"
        // package.
        act(R.id.repost);
        Intent repost = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, repost.getAction());
        assertEquals(uris, repost.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        // Settling after finish lets the mode's end restore the chips, refresh and the hidden
        // check mark.
        mode.finish();
        AppHost.settle();
        assertEquals(View.VISIBLE, StatusFragment.binding.chipLayout.getVisibility());
        assertTrue(StatusFragment.binding.swipeRefreshLayout.isEnabled());
        assertEquals(View.GONE, item(list, 2).findViewById(R.id.checkMark).getVisibility());

        // A new selection starts clean: the item selected before is selected, not toggled off.
        item(list, 0).performLongClick();
        assertEquals("1 Selected", StatusAdapter.activeActionMode.getTitle().toString());
        // selectedItems holds exactly the long-pressed model, so ending the earlier mode emptied
        // the selection.
        assertEquals(Arrays.asList(adapter.statusList.get(0)), adapter.selectedItems);
    }

    @Test
    public void withNothingSelectedShareSaysSoAndLeavingTheTabEndsTheMode() throws Exception {
        Activity main = startWithStatuses();
        RecyclerView list = StatusFragment.binding.recyclerView;
        // The long press selects position 1 and the tap on the same item deselects it. The mode
        // stays open with a count of 0.
        item(list, 1).performLongClick();
        item(list, 1).performClick();
        assertEquals("0 Selected", StatusAdapter.activeActionMode.getTitle().toString());

        act(R.id.share);
        assertEquals("No item selected", ShadowToast.getTextOfLatestToast());
        // With nothing selected, share only shows a toast and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Leaving for the Settings tab ends the mode, which is seen as chips and refresh coming
        // back.
        MainActivity.binding.bottomNavigation.setSelectedItemId(R.id.settingsFragment);
        AppHost.settle();
        assertEquals(View.VISIBLE, StatusFragment.binding.chipLayout.getVisibility());
        assertTrue(StatusFragment.binding.swipeRefreshLayout.isEnabled());
    }

    @Test
    public void onTheSavedTabTwoSelectedAreSharedInOneIntent() throws Exception {
        // The Saved tab lists c.mp4, b.jpg, a.jpg, so positions 0 and 1 are the two newest saves.
        Activity main = SavedTabTest.savedTab();
        RecyclerView list = SavedFragment.binding.recyclerView;
        StatusAdapter adapter = (StatusAdapter) list.getAdapter();
        item(list, 0).performLongClick();
        item(list, 1).performClick();

        assertEquals("2 Selected", StatusAdapter.activeActionMode.getTitle().toString());
        assertEquals(View.GONE, SavedFragment.binding.chipLayout.getVisibility());
        assertFalse(SavedFragment.binding.swipeRefreshLayout.isEnabled());
        act(R.id.share);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Arrays.asList(adapter.statusList.get(0).uri, adapter.statusList.get(1).uri),
                share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }
}
