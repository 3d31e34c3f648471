// Stand-in for the device's external-storage documents provider (authority
// "com.android.externalstorage.documents"), which is not here (see README). It serves one folder on
// disk as the document with the given id: children of a document in a tree (oldest first), each
// child's document_id and _display_name, and opening a document. Whoever starts the app in its host
// registers it.
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Comparator;

public class ExternalStorageStandIn extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private final String rootDocumentId;
    private final File folder;

    public ExternalStorageStandIn(String rootDocumentId, File folder) {
        this.rootDocumentId = rootDocumentId;
        this.folder = folder;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private File file(String documentId) throws FileNotFoundException {
        if (documentId.equals(rootDocumentId)) {
            return folder;
        }
        if (documentId.startsWith(rootDocumentId + "/")) {
            return new File(folder, documentId.substring(rootDocumentId.length() + 1));
        }
        throw new FileNotFoundException("No document " + documentId);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String documentId = DocumentsContract.getDocumentId(uri);
        try {
            File file = file(documentId);
            if (uri.getPath().endsWith("/children")) {
                File[] children = file.listFiles();
                if (children != null) {
                    Arrays.sort(children, Comparator.comparingLong(File::lastModified)
                            .thenComparing(File::getName));
                    for (File child : children) {
                        addRow(cursor, documentId + "/" + child.getName(), child);
                    }
                }
            } else if (file.exists()) {
                addRow(cursor, documentId, file);
            }
        } catch (FileNotFoundException e) {
            // an unknown document has no rows
        }
        return cursor;
    }

    /**
     * Unlike the real provider, rows carry only document id and display name; mime type, size,
     * flags and other requested columns stay null.
     */
    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        MatrixCursor.RowBuilder row = cursor.newRow();
        row.add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, documentId);
        row.add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, file.getName());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)),
                ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // The real provider answers a document's MIME type; this stub gives null for every uri.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
