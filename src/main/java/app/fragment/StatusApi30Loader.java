/*
 * Lists the files in a folder granted as a document tree URI and prepends each one, as a
 * StatusModel, to the status fragment's list according to the filter. It first queries the tree
 * root's children for their document IDs and builds a document URI for each. It then queries each
 * document for its display name and leaves out files that have no path or no name. invoke copies
 * this coroutine body through create and runs it at once, and the body changes the fragment's list
 * in place without clearing it.
 */
package app.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.ralleren.statusdownload.fragments.StatusFragment;
import com.ralleren.statusdownload.models.StatusModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ralleren.statusdownload.fragments.StatusFragment$getListFromApi30$2$1", f = "StatusFragment.kt", l = {}, m = "invokeSuspend")
public final class StatusApi30Loader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String filter;

    public final StatusFragment fragment;

    public final Uri treeUri;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        StatusApi30Loader statusApi30Loader = (StatusApi30Loader) (Continuation) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        return statusApi30Loader.invokeSuspend(unit);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ArrayList<StatusModel> statuses;
        ResultKt.throwOnFailure(obj);
        // requireContext throws if the fragment is detached, so this body can only run while the
        // fragment is attached.
        Context context = this.fragment.requireContext();
        Uri uri = this.treeUri;
        DocumentFile treeDocumentFile = DocumentFile.fromTreeUri(context, uri);
        ContentResolver contentResolver = context.getContentResolver();
        Uri documentUri = treeDocumentFile.getUri();
        // The children URI covers direct children of the tree root only; sub-folders are not
        // entered.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(documentUri, DocumentsContract.getDocumentId(documentUri));
        ArrayList childUris = new ArrayList();
        Cursor cursor = null;
        try {
            // Only the document_id column is requested. A failed query or a null cursor is logged,
            // and childUris keeps whatever was added before the failure.
            cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            while (cursor.moveToNext()) {
                childUris.add(DocumentsContract.buildDocumentUriUsingTree(documentUri, cursor.getString(0)));
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            if (cursor != null) cursor.close();
        }
        Uri[] uriArr = new Uri[childUris.size()];
        childUris.toArray(uriArr);
        DocumentFile[] documentFiles = new DocumentFile[uriArr.length];
        int length = uriArr.length;
        for (int i = 0; i < length; i++) {
            // fromSingleUri wraps each child URI so the loop below can read that URI back.
            documentFiles[i] = DocumentFile.fromSingleUri(context, uriArr[i]);
        }
        String filter = this.filter;
        StatusFragment statusFragment = this.fragment;
        int count = documentFiles.length;
        int index = 0;
        while (index < count) {
            DocumentFile documentFile = documentFiles[index];
            index++;
            DocumentFile file = documentFile;
            ContentResolver fileResolver = context.getContentResolver();
            Uri fileUri = file.getUri();

            Cursor nameCursor = null;

            String displayName;
            try {
                // The name is the _display_name column of the first row. An empty cursor, a null
                // value or a failed query all give null.
                nameCursor = fileResolver.query(fileUri, new String[]{"_display_name"}, null, null, null);
                if (nameCursor.moveToFirst() && !nameCursor.isNull(0)) {
                    displayName = nameCursor.getString(0);
                } else {
                    displayName = null;
                }
            } catch (Exception e) {
                Log.w("DocumentFile", "Failed query: " + e);
                displayName = null;
            } finally {
                if (nameCursor != null) nameCursor.close();
            }
            // This is the path part of the content URI, not a location on disk.
            String path = file.getUri().getPath();
            Uri statusUri = file.getUri();
            Intrinsics.checkNotNullExpressionValue(statusUri, "file.uri");
            String uriString = statusUri.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
            String mimeType;
            // The type is taken from the end of the URI string, and case matters: only a URI
            // ending in lowercase .mp4 counts as video.
            if (StringsKt.endsWith(uriString, ".mp4", false)) {
                mimeType = "video/mp4";
            } else {
                mimeType = "image/jpeg";
            }
            // A file with no path or no display name is dropped.
            if (path != null && displayName != null) {
                StatusModel statusModel = new StatusModel(path, displayName, mimeType, statusUri, false);
                String uriText = statusUri.toString();
                Intrinsics.checkNotNullExpressionValue(uriText, "uri.toString()");
                if (!StringsKt.endsWith(uriText, ".nomedia", false)) {
                    // && binds tighter than ||, so this reads as all, or images with jpeg. For
                    // example, filter "images" with video/mp4 falls to the next branch and is not
                    // added.
                    if (Intrinsics.areEqual(filter, "all") || Intrinsics.areEqual(filter, "images") && Intrinsics.areEqual(mimeType, "image/jpeg")) {
                        statuses = statusFragment.list;
                        // Prepending leaves the list in the reverse of the query order.
                        statuses.add(0, statusModel);
                    } else if (Intrinsics.areEqual(filter, "videos") && Intrinsics.areEqual(mimeType, "video/mp4")) {
                        statuses = statusFragment.list;
                        statuses.add(0, statusModel);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public StatusApi30Loader(StatusFragment statusFragment, Uri uri, String filter, Continuation<? super StatusApi30Loader> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = statusFragment;
        this.treeUri = uri;
        this.filter = filter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StatusApi30Loader(this.fragment, this.treeUri, this.filter, (Continuation) continuation);
    }
}
