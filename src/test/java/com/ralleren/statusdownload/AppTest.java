/*
 * Shared base for the Robolectric tests of the app. Before each test it creates two fresh
 * temporary folders, passes them to AppHost.prepareDevice, and resets static fields of the app
 * that a new Activity would not reset: ad, cooldown, selection and app-open state. Subclasses then
 * build a scene with the helpers here. writeStatuses fills a folder with known files,
 * startWithStatuses launches with that folder picked, and saveToMediaStore adds earlier saves.
 * logged and names read back what the app logged and listed.
 */
package com.ralleren.statusdownload;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.MediaStore;

import com.google.android.gms.ads.MobileAds;
import com.ralleren.statusdownload.fragments.ViewStatusFragment;
import com.ralleren.statusdownload.models.StatusModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.adapter.StatusAdapter;
import app.ads.AdState;

/** A fresh device for each test: the app's process state is new, the stand-ins serve temp folders. */
public abstract class AppTest {
    /**
     * TemporaryFolder makes a new root before each test and deletes it afterwards, so the folders
     * created below never hold files from an earlier test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected File statuses;
    protected File media;

    /**
     * JUnit runs this before every test method of each subclass, so each test launches the app
     * after these static fields are back at their empty values.
     */
    @Before
    public void device() throws IOException {
        statuses = tmp.newFolder("statuses");
        media = tmp.newFolder("media");
        AppHost.prepareDevice(statuses, media);
        AdState.interstitialAd = null;
        AdState.isCooldownOver = false;
        ViewStatusFragment.interstitialAd = null;
        StatusAdapter.activeActionMode = null;
        AppOpenManager.adShowing = false;
        MobileAds.setFillForTests(false);
    }

    /** a.jpg, b.jpg and c.mp4, newest last, and a .nomedia file; each holds its own name. */
    protected static void writeStatuses(File folder) throws IOException {
        folder.mkdirs();
        // The fixed start time plus one second per file makes the modification times follow the
        // array order: .nomedia +1000 ms, a.jpg +2000, b.jpg +3000, c.mp4 +4000. That is why
        // newest-first lists read c.mp4, b.jpg, a.jpg.
        long time = 1_700_000_000_000L;
        for (String name : new String[]{".nomedia", "a.jpg", "b.jpg", "c.mp4"}) {
            File file = new File(folder, name);
            // Each file's content is its own name in UTF-8, so a copy can be checked by comparing
            // its bytes with the file name.
            Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
            file.setLastModified(time += 1000);
        }
    }

    /** The app started with statuses in the ".Statuses" folder that the user picks. */
    protected Activity startWithStatuses() throws Exception {
        writeStatuses(statuses);
        return AppHost.pickTree(AppHost.launch(), AppHost.STATUSES_TREE);
    }

    /** A status saved earlier into Pictures/Status Saver of the media store, as the app saves it. */
    protected static void saveToMediaStore(String name, long dateAdded) throws IOException {
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        // The type comes from the extension alone: a name ending in ".mp4" gets video/mp4, and any
        // other name gets image/jpeg.
        values.put("mime_type", name.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
        values.put("relative_path", "Pictures/Status Saver");
        values.put("date_added", dateAdded);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The same extension test picks the Video or the Images collection. The Uri of the
        // inserted row is opened for writing, and try-with-resources closes the stream.
        try (OutputStream out = resolver.openOutputStream(resolver.insert(name.endsWith(".mp4")
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))) {
            out.write(name.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Counts the log entries of the tag whose message contains the text, giving 0 when there are
     * none, so tests can assert that something was logged exactly once.
     */
    protected static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    /**
     * Keeps the adapter's current list order, so comparing against a list checks both the order
     * and the contents.
     */
    protected static List<String> names(StatusAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (StatusModel model : adapter.statusList) {
            names.add(model.fileName);
        }
        return names;
    }
}
