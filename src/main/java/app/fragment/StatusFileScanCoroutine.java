/*
 * Coroutine body that lists the files in the status media folder on external storage and adds them
 * to the fragment's list as StatusModel entries, filtered by kind. The folder path depends on the
 * API level: 30 and above use the folder under Android/media, while older levels use one directly
 * under the storage root. Each file's type is judged from its name alone. Every kept entry is
 * inserted at index 0, so the list ends up in the reverse of listFiles order. Returns Unit after a
 * scan and null when the folder cannot be listed.
 */
package app.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.ralleren.statusdownload.fragments.StatusFragment;
import com.ralleren.statusdownload.models.StatusModel;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.ralleren.statusdownload.fragments.StatusFragment$getList$2", f = "StatusFragment.kt", l = {}, m = "invokeSuspend")
public final class StatusFileScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Only the exact values "all", "images" and "videos" add entries.
    public final String filter;
    public final StatusFragment fragment;

    public StatusFileScanCoroutine(String str, StatusFragment statusFragment, Continuation<? super StatusFileScanCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.filter = str;
        this.fragment = statusFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StatusFileScanCoroutine(this.filter, this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // invoke passes on whatever invokeSuspend returns, which is null when the folder cannot be
        // listed.
        return new StatusFileScanCoroutine(this.filter, this.fragment, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Logs the name of the thread that runs the scan.
        Log.i("MyTag", String.valueOf(Thread.currentThread().getName()));
        // API 30 is Android 11. From that level on, the folder under Android/media is scanned
        // instead of the one at the storage root.
        String stringPlus = Build.VERSION.SDK_INT >= 30 ? Intrinsics.stringPlus(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/") : Intrinsics.stringPlus(Environment.getExternalStorageDirectory().getAbsolutePath(), "/WhatsApp/Media/.Statuses/");
        // listFiles returns null when the path is missing, is not a directory, or cannot be read.
        File[] listFiles = new File(stringPlus).listFiles();
        Unit unit = null;
        if (listFiles != null) {
            String filter = this.filter;
            StatusFragment statusFragment = this.fragment;
            try {
                for (File file : listFiles) {
                    String name = file.getName();
                    String absolutePath = file.getAbsolutePath();
                    Uri fromFile = Uri.fromFile(file);
                    String uri = fromFile.toString();
                    Intrinsics.checkNotNullExpressionValue(uri, "uri.toString()");
                    // The check is case-sensitive because ignoreCase is false. clip.mp4 becomes
                    // video/mp4, while clip.MP4, .nomedia and photo.png all become image/jpeg.
                    String mimeType = StringsKt.endsWith(uri, ".mp4", false) ? "video/mp4" : "image/jpeg";
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "path");
                    Intrinsics.checkNotNullExpressionValue(name, "filename");
                    Intrinsics.checkNotNullExpressionValue(fromFile, "uri");
                    // The model is built before the .nomedia check, so the marker file also gets
                    // one, but that model is never added.
                    StatusModel statusModel = new StatusModel(absolutePath, name, mimeType, fromFile, false);
                    String uri2 = fromFile.toString();
                    Intrinsics.checkNotNullExpressionValue(uri2, "uri.toString()");
                    // Skips the .nomedia marker that hides the folder from media scanners.
                    if (!StringsKt.endsWith(uri2, ".nomedia", false)) {
                        if (Intrinsics.areEqual(filter, "all")) {
                            // Inserting at index 0 reverses the order: files A, B, C from
                            // listFiles end up as C, B, A.
                            statusFragment.list.add(0, statusModel);
                        } else if (Intrinsics.areEqual(filter, "images") && Intrinsics.areEqual(mimeType, "image/jpeg")) {
                            statusFragment.list.add(0, statusModel);
                        } else if (Intrinsics.areEqual(filter, "videos") && Intrinsics.areEqual(mimeType, "video/mp4")) {
                            statusFragment.list.add(0, statusModel);
                        }
                    }
                }
                unit = Unit.INSTANCE;
                return unit;
            } catch (Exception unused) {
                return Unit.INSTANCE;
            }
        } else {
            // Returns null instead of Unit when the directory could not be listed.
            return null;
        }
    }
}
