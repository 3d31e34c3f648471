package com.ralleren.statusdownload;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.android.material.chip.Chip;
import com.ralleren.statusdownload.fragments.StatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * The start: runs the app in its host from its launcher activity and writes a picture of what
 * MainActivity shows to target/main-activity.png. With -Dstatuses=<folder>, that folder is served
 * as the WhatsApp ".Statuses" folder and picked in the document picker when the app asks for it;
 * then each chip of the Status tab is tapped in turn, with a picture of each (target/status-*.png).
 * Saved statuses go to the media store's folder, target/media-store.
 * Run: mvn test -Dtest=StartApp [-Dstatuses=<folder>]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The native graphics' JNI helpers look up java.nio's buffer classes on their first use. When
        // that is on one of Glide's decoding threads, the lookup fails and the JVM aborts; one copy
        // into a buffer here, on the main thread, makes the lookup first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        String statuses = System.getProperty("statuses");
        AppHost.prepareDevice(new File(statuses == null ? "target/no-statuses" : statuses),
                new File("target/media-store"));
        Activity activity = AppHost.launch();
        if (statuses != null) {
            activity = AppHost.pickTree(activity, AppHost.STATUSES_TREE);
        }
        File png = new File("target/main-activity.png");
        AppHost.screenshot(activity, png);
        System.out.println("Started " + activity.getClass().getSimpleName() + "; picture: " + png);
        if (statuses != null) {
            for (Chip chip : new Chip[]{StatusFragment.binding.chipImages, StatusFragment.binding.chipVideos,
                    StatusFragment.binding.chipAll}) {
                chip.performClick();
                AppHost.settle();
                png = new File("target/status-" + chip.getText().toString().toLowerCase() + ".png");
                AppHost.screenshot(activity, png);
                System.out.println("Status tab, " + chip.getText() + ": "
                        + StatusFragment.binding.recyclerView.getAdapter().getItemCount() + " items; picture: " + png);
            }
        }
    }
}
