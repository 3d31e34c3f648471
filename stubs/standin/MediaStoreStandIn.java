// Stand-in for the device's media store (content authority "media"), which is not here (see README).
// It keeps the files of the external volume in a folder on disk, at <folder>/<relative_path>/<name>,
// and their rows in a SQLite table beside them. Whoever starts the app in its host registers it.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaStoreStandIn extends ContentProvider {
    private final File folder;
    private final SQLiteDatabase db;

    public MediaStoreStandIn(File folder) {
        this.folder = folder;
        folder.mkdirs();
        db = SQLiteDatabase.openOrCreateDatabase(new File(folder, ".media.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS files (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " _display_name TEXT, mime_type TEXT, relative_path TEXT, date_added INTEGER, _data TEXT)");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The rows a uri names: a collection (files, images, video), or one row of it. */
    private String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        List<String> segments = uri.getPathSegments();
        StringBuilder where = new StringBuilder("1");
        if (segments.contains("images") || segments.contains("video")) {
            where.append(" AND mime_type LIKE ?");
            args.add(segments.contains("images") ? "image/%" : "video/%");
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            where.append(" AND _id = ?");
            args.add(last);
        }
        if (selection != null) {
            where.append(" AND (").append(selection).append(')');
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
        }
        return where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        return db.query("files", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("date_added")) {
            row.put("date_added", System.currentTimeMillis() / 1000);
        }
        // A missing relative_path makes a folder named null, where the real media store picks a
        // default folder by type.
        File dir = new File(folder, String.valueOf(row.getAsString("relative_path")));
        dir.mkdirs();
        // Unlike the real media store, a second insert with the same path and name is not renamed
        // and shares the first row's file.
        row.put("_data", new File(dir, row.getAsString("_display_name")).getPath());
        long id = db.insert("files", null, row);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    private File file(Uri uri) throws FileNotFoundException {
        List<String> args = new ArrayList<>();
        try (Cursor cursor = db.query("files", new String[]{"_data"}, where(uri, null, null, args),
                args.toArray(new String[0]), null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("No media item " + uri);
            }
            return new File(cursor.getString(0));
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        try (Cursor cursor = db.query("files", new String[]{"_data"}, where,
                args.toArray(new String[0]), null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return db.delete("files", where, args.toArray(new String[0]));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The real media store updates matched rows; this stub ignores every argument and reports
        // 0.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // The real media store answers an item's MIME type; this stub gives null.
        return null;
    }
}
