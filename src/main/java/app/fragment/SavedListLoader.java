/*
 * Scans the "Status Saver" folder under external storage and prepends each file, wrapped as a
 * StatusModel, to the saved fragment's list, keeping only the kind the filter asks for. It runs as
 * a coroutine body: invoke makes a fresh copy through create and runs invokeSuspend at once, which
 * finishes without suspending. The fragment's list is changed in place and never cleared here, so
 * repeated runs add to whatever it already holds.
 */
package app.fragment;

import android.net.Uri;
import android.os.Environment;

import com.ralleren.statusdownload.fragments.SavedFragment;
import com.ralleren.statusdownload.models.StatusModel;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.ralleren.statusdownload.fragments.SavedFragment$getList$2", f = "SavedFragment.kt", l = {}, m = "invokeSuspend")
public final class SavedListLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Expected to be "all", "images" or "videos"; any other value lets no file through.
    public final String filter;

    public final SavedFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        SavedListLoader savedListLoader = (SavedListLoader) (Continuation) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        return savedListLoader.invokeSuspend(unit);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ArrayList<StatusModel> statuses;
        // Rethrows when the coroutine is resumed with a failure, instead of running the scan.
        ResultKt.throwOnFailure(obj);
        // The folder is the external storage root followed by "/Status Saver/", for example
        // /storage/emulated/0/Status Saver/.
        File file = new File(Intrinsics.stringPlus(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Status Saver/"));
        Unit unit = null;
        File[] listFiles = file.listFiles();
        // listFiles gives null when the folder is missing or unreadable; nothing is added then,
        // and the method returns null instead of Unit.
        if (listFiles != null) {
            try {
                String filter = this.filter;
                SavedFragment savedFragment = this.fragment;
                for (File statusFile : listFiles) {
                    String name = statusFile.getName();
                    String absolutePath = statusFile.getAbsolutePath();
                    Uri uri = Uri.fromFile(statusFile);
                    String uriString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                    // The type is guessed only from the URI ending, and case matters: a.mp4
                    // becomes video/mp4, while a.MP4, .png or any other name becomes image/jpeg.
                    String mimeType = StringsKt.endsWith(uriString, ".mp4", false) ? "video/mp4" : "image/jpeg";
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "path");
                    Intrinsics.checkNotNullExpressionValue(name, "filename");
                    Intrinsics.checkNotNullExpressionValue(uri, "uri");
                    StatusModel statusModel = new StatusModel(absolutePath, name, mimeType, uri, false);
                    String uriText = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriText, "uri.toString()");
                    // The .nomedia marker file is skipped, even though a model was already built
                    // for it.
                    if (!StringsKt.endsWith(uriText, ".nomedia", false)) {
                        if (Intrinsics.areEqual(filter, "all")) {
                            statuses = savedFragment.list;
                            // Inserting at index 0 reverses the order in which listFiles returned
                            // the files, and listFiles itself promises no order.
                            statuses.add(0, statusModel);
                        } else {
                            // These two checks are separate ifs but cannot both match, since
                            // mimeType holds one value; for example, filter "images" with
                            // video/mp4 adds nothing.
                            if (Intrinsics.areEqual(filter, "images") && Intrinsics.areEqual(mimeType, "image/jpeg")) {
                                statuses = savedFragment.list;
                                statuses.add(0, statusModel);
                            }
                            if (Intrinsics.areEqual(filter, "videos") && Intrinsics.areEqual(mimeType, "video/mp4")) {
                                statuses = savedFragment.list;
                                statuses.add(0, statusModel);
                            }
                        }
                    }
                }
                unit = Unit.INSTANCE;
            } catch (Exception e) {
                // An exception mid-scan ends the loop. Files added before it stay in the list, and
                // the result is still Unit.
                unit = Unit.INSTANCE;
            }
        }
        return unit;
    }

    public SavedListLoader(String filter, SavedFragment savedFragment, Continuation<? super SavedListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.filter = filter;
        this.fragment = savedFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a new instance with the same filter and fragment, so every run has its
        // own continuation state.
        return (Continuation<Unit>) (Continuation) new SavedListLoader(this.filter, this.fragment, (Continuation) continuation);
    }
}
