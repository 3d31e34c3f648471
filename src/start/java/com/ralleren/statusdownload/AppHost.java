package com.ralleren.statusdownload;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;

import com.ralleren.statusdownload.activities.MainActivity;
import com.ralleren.statusdownload.fragments.StatusFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import standin.ExternalStorageStandIn;
import standin.MediaStoreStandIn;

/**
 * Starts the app in its host, Robolectric, as a device would: the stand-ins of stubs/ registered, the
 * launcher activity first. Used by StartApp and the tests.
 */
public final class AppHost {
    public static final String STATUSES_DOCUMENT_ID =
            "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /** The tree the document picker answers with when the user picks the ".Statuses" folder. */
    public static final Uri STATUSES_TREE =
            DocumentsContract.buildTreeDocumentUri(ExternalStorageStandIn.AUTHORITY, STATUSES_DOCUMENT_ID);

    private AppHost() {
    }

    /**
     * The device: its primary shared-storage volume, the media store over mediaFolder, the documents
     * provider with statusFolder as the ".Statuses" folder, and no Play Store, so no review service.
     */
    public static void prepareDevice(File statusFolder, File mediaFolder) {
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
        StorageManager storageManager = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        shadowOf(storageManager).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal shared storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        register("media", new MediaStoreStandIn(mediaFolder));
        register(ExternalStorageStandIn.AUTHORITY, new ExternalStorageStandIn(STATUSES_DOCUMENT_ID, statusFolder));
    }

    private static void register(String authority, ContentProvider provider) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.exported = true;
        provider.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(authority, provider);
    }

    /** Starts the launcher activity, as the home screen does. */
    public static Activity launcher() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Starts the launcher activity and returns the activity it opens after its 1.7 s. */
    public static Activity launch() throws ClassNotFoundException {
        Activity splash = launcher();
        shadowOf(Looper.getMainLooper()).idleFor(1700, TimeUnit.MILLISECONDS);
        return follow(splash);
    }

    /** Starts the activity that the given one started last. */
    public static Activity follow(Activity activity) throws ClassNotFoundException {
        Activity started = start(shadowOf(activity).getNextStartedActivity());
        settle();
        return started;
    }

    /**
     * Grant on the permission dialog, then the document picker answers with the given tree, as when
     * the user picks that folder. Returns the activity shown after that.
     */
    public static Activity pickTree(Activity activity, Uri tree) throws ClassNotFoundException {
        StatusFragment.permissionDialog.findViewById(R.id.bt_grant).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        return activity.isFinishing() ? follow(activity) : activity;
    }

    /** The user answers the app's last permission request: all granted, or all denied. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** Lets the main thread run, and draw frames, while the app's background work hands back to it. */
    public static void settle() {
        for (int i = 0; i < 25 || (i < 500 && backgroundBusy()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a worker of the coroutines' background dispatcher is running. */
    private static boolean backgroundBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("DefaultDispatcher-worker")
                    && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Writes a PNG of the activity, with the dialog it shows, if any, drawn over it. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f,
                    (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
