/*
 * Tests the status viewer. Tapping a list item navigates to viewStatusFragment, a ViewPager2 of
 * StatusAdapter2 pages that opens at the tapped position and hides the bottom navigation. The
 * tests cover the first-open intro dialog, going back, looping video playback, share and repost
 * intents, and save and delete. On newer SDKs a save goes through the media store into
 * Pictures/Status Saver under the test's media folder. With SDK_INT forced to 29 it goes into the
 * external "Status Saver" folder and is shared through the app's FileProvider.
 */
package com.ralleren.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralleren.statusdownload.activities.MainActivity;
import com.ralleren.statusdownload.fragments.StatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.adapter.LoopPlayerOnPreparedListener;
import app.adapter.StatusAdapter2;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest extends AppTest {

    /** Taps the item at the position of the Status tab; returns the viewer's page that shows. */
    static StatusAdapter2.StatusViewHolder open(RecyclerView list, int position) {
        // The tap starts the navigation. settle runs the main looper, and the extra 150 ms lets
        // the viewer's delayed work finish before the pager is read.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(150, TimeUnit.MILLISECONDS);
        // The cast assumes the list's context is the MainActivity that hosts the pager.
        ViewPager2 pager = ((MainActivity) list.getContext()).findViewById(R.id.viewPager);
        assertEquals(position, pager.getCurrentItem());
        // ViewPager2's first child is its internal RecyclerView, which holds the page holders.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // The pages are measured and laid out by hand at 480 by 800 so the page at the position
        // has a bound holder. Without this, findViewHolderForAdapterPosition can return null.
        pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 480, 800);
        return (StatusAdapter2.StatusViewHolder) pages.findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the current destination from the NavController hosted in R.id.fragment, to tell the
     * viewer from the list.
     */
    private static int currentDestination(Activity main) {
        return androidx.navigation.Navigation.findNavController(main, R.id.fragment)
                .getCurrentDestination().getId();
    }

    /**
     * Media-store saves are expected to appear under the test's media folder at the same relative
     * path that saveToMediaStore uses.
     */
    private File savedCopy(String name) {
        return new File(media, "Pictures/Status Saver/" + name);
    }

    @Test
    public void tappingAnImageOpensTheViewerThereAndBackReturnsToTheList() throws Exception {
        Activity main = startWithStatuses();
        // Position 1 is b.jpg, an image, so the image view shows and the video frame is gone.
        StatusAdapter2.StatusViewHolder page = open(StatusFragment.binding.recyclerView, 1);

        assertEquals(R.id.viewStatusFragment, currentDestination(main));
        assertEquals(View.VISIBLE, page.binding.imageView.getVisibility());
        assertEquals(View.GONE, page.binding.videoViewFrame.getVisibility());
        assertEquals(View.GONE, MainActivity.binding.bottomNavigation.getVisibility());
        // The intro dialog appears when the viewer is first opened, and gotIt dismisses it.
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        intro.findViewById(R.id.gotIt).performClick();
        assertFalse(intro.isShowing());

        // The page's back button returns to the list and shows the bottom navigation and toolbar
        // again.
        page.binding.btBack.performClick();
        AppHost.settle();
        assertEquals(R.id.statusFragment, currentDestination(main));
        assertEquals(View.VISIBLE, MainActivity.binding.bottomNavigation.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.binding.toolbar.getVisibility());

        open(StatusFragment.binding.recyclerView, 1);
        // Opening the viewer a second time makes no new dialog; the latest dialog is still the
        // dismissed intro.
        assertSame(intro, ShadowDialog.getLatestDialog());
        // The system back press also leaves the viewer.
        main.onBackPressed();
        AppHost.settle();
        assertEquals(R.id.statusFragment, currentDestination(main));
        assertEquals(View.VISIBLE, MainActivity.binding.bottomNavigation.getVisibility());
    }

    @Test
    public void aVideoPlaysInALoop() throws Exception {
        startWithStatuses();
        // Position 0 is c.mp4, so the video frame shows instead of the image.
        StatusAdapter2.StatusViewHolder page = open(StatusFragment.binding.recyclerView, 0);

        assertEquals(View.VISIBLE, page.binding.videoViewFrame.getVisibility());
        assertEquals(View.GONE, page.binding.imageView.getVisibility());
        MediaPlayer.OnPreparedListener prepared = shadowOf(page.binding.videoView).getOnPreparedListener();
        // The VideoView's prepared listener is the shared LoopPlayerOnPreparedListener.instance,
        // not a per-page listener.
        assertSame(LoopPlayerOnPreparedListener.instance, prepared);
        // ShadowMediaPlayer needs media info registered for a data source before prepare; here the
        // duration is 1000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("c.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("c.mp4");
        player.prepare();
        // Passing a prepared player to the listener starts it and turns on looping.
        prepared.onPrepared(player);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
    }

    @Test
    public void saveCopiesTheStatusIntoTheMediaStoreAndSwapsSaveForDelete() throws Exception {
        startWithStatuses();
        StatusAdapter2.StatusViewHolder page = open(StatusFragment.binding.recyclerView, 1);
        assertEquals(View.VISIBLE, page.binding.btSave.getVisibility());

        page.binding.btSave.performClick();

        // The copy's bytes equal "b.jpg", the content writeStatuses wrote, so the status itself
        // was copied.
        assertEquals("b.jpg", new String(Files.readAllBytes(savedCopy("b.jpg").toPath())));
        assertEquals("File saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.binding.btSave.getVisibility());
        assertEquals(View.VISIBLE, page.binding.btDelete.getVisibility());

        page.binding.btBack.performClick();
        AppHost.settle();
        // Reopening the viewer still shows Delete, so the saved state is found again rather than
        // kept only on the earlier page.
        StatusAdapter2.StatusViewHolder again = open(StatusFragment.binding.recyclerView, 1);
        assertEquals(View.VISIBLE, again.binding.btDelete.getVisibility());
        assertEquals(View.GONE, again.binding.btSave.getVisibility());
    }

    @Test
    public void shareSendsTheStatusToAChooserAndRepostToWhatsApp() throws Exception {
        Activity main = startWithStatuses();
        StatusAdapter2.StatusViewHolder page = open(StatusFragment.binding.recyclerView, 0);
        // The Uri is taken from the pager adapter's list at position 0, the video.
        Uri video = ((StatusAdapter2) ((RecyclerView) page.itemView.getParent()).getAdapter()).list.get(0).uri;

        page.binding.btShare.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(video, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Repost wraps a send intent for the "com.whatsapp" package that carries the same Uri.
        page.binding.btRepost.performClick();
        Intent repost = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals(video, repost.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenYesRemovesTheSavedCopyAndNoKeepsIt() throws Exception {
        Activity main = startWithStatuses();
        StatusAdapter2.StatusViewHolder page = open(StatusFragment.binding.recyclerView, 1);
        // The status is saved first, so Delete has a copy to remove.
        page.binding.btSave.performClick();

        page.binding.btDelete.performClick();
        AppHost.settle();
        // Delete asks for confirmation in an AlertDialog whose two buttons use the teal_200 color.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete ?", shadowOf(ask).getMessage().toString());
        int teal = main.getResources().getColor(R.color.teal_200);
        assertEquals(teal, ask.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals(teal, ask.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
        // No closes the dialog and keeps the copy.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.settle();
        assertFalse(ask.isShowing());
        assertTrue(savedCopy("b.jpg").exists());

        page.binding.btDelete.performClick();
        AppHost.settle();
        // Yes removes the copy, swaps Delete back to Save and returns to the status list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertFalse(savedCopy("b.jpg").exists());
        assertEquals(View.VISIBLE, page.binding.btSave.getVisibility());
        assertEquals(View.GONE, page.binding.btDelete.getVisibility());
        assertEquals(R.id.statusFragment, currentDestination(main));
    }

    @Test
    public void olderAndroidSavesSharesAndDeletesInTheStatusSaverFolder() throws Exception {
        // Forcing SDK_INT to 29 takes the storage-permission path, so the statuses are written to
        // the external WhatsApp/Media/.Statuses folder before launch.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        File external = Environment.getExternalStorageDirectory();
        writeStatuses(new File(external, "WhatsApp/Media/.Statuses"));
        Activity main = AppHost.launch();
        AppHost.answerPermissions(main, true);
        StatusAdapter2.StatusViewHolder page = open(StatusFragment.binding.recyclerView, 1);

        // The name is read from the pager's list, because the order on this path is not asserted.
        String name = ((StatusAdapter2) ((RecyclerView) page.itemView.getParent()).getAdapter()).list.get(1).fileName;

        page.binding.btSave.performClick();
        // On this path the copy goes into the external "Status Saver" folder, and its bytes must
        // equal the file name.
        File copy = new File(external, "Status Saver/" + name);
        assertEquals(name, new String(Files.readAllBytes(copy.toPath())));
        assertEquals(View.VISIBLE, page.binding.btDelete.getVisibility());

        page.binding.btShare.performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ralleren.statusdownload.fileprovider", shared.getAuthority());
        assertEquals(name.endsWith(".mp4") ? "video/*" : "image/*", share.getType());

        page.binding.btDelete.performClick();
        AppHost.settle();
        // Confirming the deletion removes the copy from "Status Saver" and shows the success
        // toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertFalse(copy.exists());
        assertEquals("File deleted successfully", ShadowToast.getTextOfLatestToast());
    }
}
