/*
 * Handles both buttons of the delete confirmation. No cancels the holder's stored dialog. Yes
 * removes the saved copy of the status and, on success, swaps the holder's Delete button back to
 * Save, navigates up and shows the bottom navigation and toolbar. On API 29 and lower the file is
 * deleted by name from a folder under external storage. Above that, the holder's mediaUri is
 * deleted through the content resolver, and if that throws, a MediaStore delete request is
 * launched whose result DeleteResultListener handles.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralleren.statusdownload.activities.MainActivity;
import com.ralleren.statusdownload.models.StatusModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Handles the Yes/No buttons of the delete confirmation dialog.
 * Up to API 29 the saved file is deleted directly; above that it is deleted through the
 * content resolver, falling back to a MediaStore delete request.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Only its fileName is read, and only on the direct-delete path.
     */
    public final StatusModel statusObject;
    public final Activity activity;
    /**
     * View holder supplying the dialog to cancel, the button binding to update and the mediaUri to
     * delete.
     */
    public final StatusAdapter2.StatusViewHolder statusFragment;
    public final Fragment fragment;

    public DeleteConfirmListener(StatusModel statusObject,
                                 Activity activity,
                                 StatusAdapter2.StatusViewHolder statusFragment,
                                 Fragment fragment) {
        this.statusObject = statusObject;
        this.activity = activity;
        this.statusFragment = statusFragment;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StatusModel statusObject = this.statusObject;
        Activity activity = this.activity;
        StatusAdapter2.StatusViewHolder statusFragment = this.statusFragment;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(statusObject, "$statusObject");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(statusFragment, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        // -2 is DialogInterface.BUTTON_NEGATIVE (No) and -1 is BUTTON_POSITIVE (Yes); No skips to
        // the cancel at the bottom, and any other code returns without action.
        if (which != -2) {
            if (which == -1) {
                try {
                    // This try wraps only the direct-delete branch: on newer versions the branch
                    // is skipped and control falls through to the resolver path below, while an
                    // exception here returns and never reaches that path.
                    if (Build.VERSION.SDK_INT <= 29) {
                        // Example: fileName "a.jpg" gives <external storage root>/Status
                        // Saver/a.jpg, so delete() returns false unless the file sits in exactly
                        // that folder.
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Status Saver/"
                                + statusObject.fileName);
                        // A false result, such as a missing file, returns with no toast and no
                        // view changes.
                        if (!file.delete()) {
                            return;
                        }
                        Toast.makeText(activity, "File deleted successfully", Toast.LENGTH_SHORT).show();
                        // Save becomes visible and Delete hidden, so the same holder offers saving
                        // again.
                        statusFragment.binding.btSave.setVisibility(View.VISIBLE);
                        statusFragment.binding.btDelete.setVisibility(View.GONE);
                        Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
                        NavController controller = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                        // Navigation comes after the button swap; if it throws, the catch below
                        // returns with the file already deleted and the buttons already swapped.
                        controller.navigateUp();
                        MainActivity.getBinding().bottomNavigation.setVisibility(View.VISIBLE);
                        MainActivity.getBinding().toolbar.setVisibility(View.VISIBLE);
                        return;
                    }
                } catch (Exception deleteException) {
                    // A failed direct delete is ignored.
                    return;
                }
                // Reached only above API 29, since every path through the block above returns on
                // older versions.
                try {
                    ContentResolver contentResolver = activity.getContentResolver();
                    Uri uri = statusFragment.mediaUri;
                    if (uri == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("savedPathUri");
                        throw null;
                    }
                    // The returned row count is ignored, so the views update and navigation runs
                    // even when no row was removed; no toast is shown on this path.
                    contentResolver.delete(uri, null, null);
                    statusFragment.binding.btSave.setVisibility(View.VISIBLE);
                    statusFragment.binding.btDelete.setVisibility(View.GONE);
                    Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    controller.navigateUp();
                    MainActivity.getBinding().bottomNavigation.setVisibility(View.VISIBLE);
                    MainActivity.getBinding().toolbar.setVisibility(View.VISIBLE);
                } catch (Exception resolverException) {
                    try {
                        Uri uri = statusFragment.mediaUri;
                        if (uri == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("savedPathUri");
                            throw null;
                        }
                        Log.i("MyTag", uri.toString());
                        ContentResolver contentResolver = activity.getContentResolver();
                        Uri[] uris = new Uri[1];
                        Uri savedPathUri = statusFragment.mediaUri;
                        if (savedPathUri == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("savedPathUri");
                            throw null;
                        }
                        uris[0] = savedPathUri;
                        Intrinsics.checkNotNullParameter(uris, "elements");
                        // createDeleteRequest exists only from API 30, which this path guarantees;
                        // it returns a PendingIntent whose sender opens the system confirmation
                        // for the listed URIs.
                        PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(contentResolver,
                                new ArrayList<>(Arrays.asList(uris)));
                        Intrinsics.checkNotNullExpressionValue(createDeleteRequest, "createDeleteRequest(\n                                            activity.contentResolver,\n                                            arrayListOf(savedPathUri)\n                                        )");
                        IntentSender intentSender = createDeleteRequest.getIntentSender();
                        if (intentSender != null) {
                            // The launcher is registered at click time and launched at once;
                            // DeleteResultListener then updates the views only if the user
                            // confirms.
                            fragment.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new DeleteResultListener(activity, statusFragment, fragment))
                                    .launch(new IntentSenderRequest.Builder(intentSender).build());
                        }
                    } catch (Exception requestException) {
                        // A failed delete request is ignored.
                    }
                }
            }
            return;
        }
        // No path: the stored dialog is read back from the holder and cancelled, and the
        // uninitialized-property error is thrown if the holder never received one.
        AlertDialog dialog = statusFragment.dialog;
        if (dialog != null) {
            dialog.cancel();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }
}
