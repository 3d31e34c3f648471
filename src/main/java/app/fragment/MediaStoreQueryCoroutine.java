/*
 * Coroutine body that queries MediaStore's external files collection for items whose relative path
 * starts with the saved-status folder, newest first, and appends matching rows to the fragment's
 * list. The filter string decides which rows are kept: "all" keeps every row that has a display
 * name and MIME type, "images" keeps only image/jpeg, "videos" keeps only video/mp4, and any other
 * value keeps nothing. Each kept row becomes a StatusModel built from the content URI's path, the
 * display name, the MIME type and the URI itself. The list is appended to and never cleared, so
 * running the query twice without emptying the list first adds each row twice.
 */
package app.fragment;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.ralleren.statusdownload.fragments.SavedFragment;
import com.ralleren.statusdownload.models.StatusModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.ralleren.statusdownload.fragments.SavedFragment$getListFromApi30$2", f = "SavedFragment.kt", l = {}, m = "invokeSuspend")
public final class MediaStoreQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Its activity supplies the ContentResolver, and its list receives the results.
    public final SavedFragment fragment;
    // Compared by exact string equality against "all", "images" and "videos".
    public final String filter;

    public MediaStoreQueryCoroutine(SavedFragment savedFragment, String str, Continuation<? super MediaStoreQueryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = savedFragment;
        this.filter = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance that carries the same fragment and filter.
        return (Continuation<Unit>) (Continuation) new MediaStoreQueryCoroutine(this.fragment, this.filter, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // invoke runs invokeSuspend directly on a new instance. That body never suspends, so the
        // whole query finishes before invoke returns Unit.
        MediaStoreQueryCoroutine coroutine = new MediaStoreQueryCoroutine(this.fragment, this.filter, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in on resume, before any query is made.
        ResultKt.throwOnFailure(obj);
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // The trailing % lets the LIKE match any relative path that begins with this text,
        // including subfolders.
        String[] strArr = {"Pictures/Status Saver%"};
        // date_added is projected so the rows can be sorted newest first. If query returns null,
        // nothing is added and Unit is returned.
        Cursor query = this.fragment.requireActivity().getContentResolver().query(contentUri, new String[]{"_id", "_display_name", "mime_type", "date_added"}, "relative_path LIKE ?", strArr, "date_added DESC");
        if (query != null) {
            SavedFragment savedFragment = this.fragment;
            String str = this.filter;
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent from
            // the cursor.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_display_name");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("mime_type");
            while (query.moveToNext()) {
                long id = query.getLong(columnIndexOrThrow);
                String string = query.getString(columnIndexOrThrow2);
                String string2 = query.getString(columnIndexOrThrow3);
                // A row missing either value is skipped entirely, including the log lines below.
                if (string == null || string2 == null) {
                    continue;
                }
                // Appends the row's _id to the files collection URI. For example, _id 42 gives a
                // content URI ending in /42.
                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
                Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(\n                            //MediaStore.Downloads.EXTERNAL_CONTENT_URI,\n                            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),\n                            id\n                        )");
                if (Intrinsics.areEqual(str, "all")) {
                    // getPath() returns only the path part of the content URI, not a file-system
                    // path. A row whose path is null is dropped.
                    String path = withAppendedId.getPath();
                    if (path != null) {
                        // Rows without a display name or MIME type were passed over above, so
                        // these checks hold.
                        Intrinsics.checkNotNullExpressionValue(string, "displayName");
                        Intrinsics.checkNotNullExpressionValue(string2, "mimeType");
                        savedFragment.list.add(new StatusModel(path, string, string2, withAppendedId, false));
                    }
                } else if (Intrinsics.areEqual(str, "images") && Intrinsics.areEqual(string2, "image/jpeg")) {
                    // Reached only for an exact image/jpeg match, so other image types such as PNG
                    // are left out under "images".
                    String path2 = withAppendedId.getPath();
                    if (path2 != null) {
                        Intrinsics.checkNotNullExpressionValue(string, "displayName");
                        Intrinsics.checkNotNullExpressionValue(string2, "mimeType");
                        savedFragment.list.add(new StatusModel(path2, string, string2, withAppendedId, false));
                    }
                } else if (Intrinsics.areEqual(str, "videos") && Intrinsics.areEqual(string2, "video/mp4")) {
                    String path3 = withAppendedId.getPath();
                    if (path3 != null) {
                        Intrinsics.checkNotNullExpressionValue(string, "displayName");
                        Intrinsics.checkNotNullExpressionValue(string2, "mimeType");
                        savedFragment.list.add(new StatusModel(path3, string, string2, withAppendedId, false));
                    }
                }
                // Logged for every row with a name and type, whether or not it was added.
                Log.i("DisplayName", withAppendedId.toString());
                Log.i("DisplayName", string2);
                Log.i("DisplayName", string);
            }
            // Releases the cursor after the last row has been read.
            query.close();
        }
        return Unit.INSTANCE;
    }
}
