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

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralleren.statusdownload.activities.MainActivity;
import com.ralleren.statusdownload.models.StatusModel;

import e.h.b.e_2;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles the Yes/No buttons of the delete confirmation dialog.
 * Up to API 29 the saved file is deleted directly; above that it is deleted through the
 * content resolver, falling back to a MediaStore delete request.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final StatusModel statusObject;
    public final Activity activity;
    public final StatusViewer.StatusFragment2 statusFragment;
    public final c.n.b.m fragment;

    public DeleteConfirmListener(StatusModel statusObject,
                                 Activity activity,
                                 StatusViewer.StatusFragment2 statusFragment,
                                 c.n.b.m fragment) {
        this.statusObject = statusObject;
        this.activity = activity;
        this.statusFragment = statusFragment;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StatusModel statusObject = this.statusObject;
        Activity activity = this.activity;
        StatusViewer.StatusFragment2 statusFragment = this.statusFragment;
        c.n.b.m fragment = this.fragment;
        e_2.e(statusObject, "$statusObject");
        e_2.e(activity, "$activity");
        e_2.e(statusFragment, "this$0");
        e_2.e(fragment, "$fragment");
        // Any value other than -1 or -2 reaches the return below and does nothing.
        if (which != -2) {
            if (which == -1) {
                try {
                    // Up to API 29 the file is removed by path and the method returns. Above 29,
                    // control falls through to the content resolver block.
                    if (Build.VERSION.SDK_INT <= 29) {
                        // Example: fileName "a.jpg" gives <external storage>/Status Saver/a.jpg.
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Status Saver/"
                                + statusObject.fileName);
                        file.delete();
                        Toast.makeText(activity, "File deleted successfully", Toast.LENGTH_SHORT).show();
                        statusFragment.binding.emptyView.setVisibility(View.VISIBLE);
                        statusFragment.binding.contentView.setVisibility(View.GONE);
                        e_2.f(fragment, "$this$findNavController");
                        NavController controller = NavHostFragment.A0(fragment);
                        e_2.b(controller, "NavHostFragment.findNavController(this)");
                        controller.h();
                        MainActivity.getBinding().bottomNavigation.setVisibility(View.VISIBLE);
                        MainActivity.getBinding().toolbar.setVisibility(View.VISIBLE);
                        return;
                    }
                } catch (Exception deleteException) {
                    // A failed direct delete is ignored.
                    return;
                }
                // Reached only above API 29. A null savedPathUri throws into the catch below,
                // which throws again inside its own try and is swallowed.
                try {
                    ContentResolver contentResolver = activity.getContentResolver();
                    Uri uri = statusFragment.savedPathUri;
                    if (uri == null) {
                        e_2.j("savedPathUri");
                        throw null;
                    }
                    contentResolver.delete(uri, null, null);
                    statusFragment.binding.emptyView.setVisibility(View.VISIBLE);
                    statusFragment.binding.contentView.setVisibility(View.GONE);
                    e_2.f(fragment, "$this$findNavController");
                    NavController controller = NavHostFragment.A0(fragment);
                    e_2.b(controller, "NavHostFragment.findNavController(this)");
                    controller.h();
                    MainActivity.getBinding().bottomNavigation.setVisibility(View.VISIBLE);
                    MainActivity.getBinding().toolbar.setVisibility(View.VISIBLE);
                } catch (Exception resolverException) {
                    // This fallback runs when the resolver delete throws, and asks the user
                    // through a MediaStore delete request instead.
                    try {
                        Uri uri = statusFragment.savedPathUri;
                        if (uri == null) {
                            e_2.j("savedPathUri");
                            throw null;
                        }
                        Log.i("MyTag", uri.toString());
                        ContentResolver contentResolver = activity.getContentResolver();
                        Uri[] uris = new Uri[1];
                        Uri savedPathUri = statusFragment.savedPathUri;
                        if (savedPathUri == null) {
                            e_2.j("savedPathUri");
                            throw null;
                        }
                        uris[0] = savedPathUri;
                        e_2.e(uris, "elements");
                        // createDeleteRequest exists only from API 30, which this branch
                        // guarantees by running only above 29.
                        PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(contentResolver,
                                new ArrayList<>(new e.e.a(uris, true)));
                        e_2.d(createDeleteRequest, "createDeleteRequest(\n                                            activity.contentResolver,\n                                            arrayListOf(savedPathUri)\n                                        )");
                        IntentSender intentSender = createDeleteRequest.getIntentSender();
                        // With no IntentSender, nothing is launched and no message is shown.
                        if (intentSender != null) {
                            // DeleteResultListener handles the outcome of the request, including
                            // the view update and navigation.
                            fragment.m0(new c.a.e.h.d_2(), new DeleteResultListener(activity, statusFragment, fragment))
                                    .a(new c.a.e.g_2(intentSender, null, 0, 0), null);
                        }
                    } catch (Exception requestException) {
                        // A failed delete request is ignored.
                    }
                }
            }
            // Also reached after the resolver path, so the No handling below never runs for Yes.
            return;
        }
        // No (-2) only cancels the dialog stored on the fragment; a null dialog throws
        // NullPointerException.
        AlertDialog dialog = statusFragment.dialog;
        if (dialog != null) {
            dialog.cancel();
        } else {
            e_2.j("dialog");
            throw null;
        }
    }
}
