/*
 * Shows a list of status media items as RecyclerView pages, each with a video player or a
 * Glide-loaded image and buttons for back, save, delete, share and repost. While binding, the
 * adapter works out whether the item is already saved. Above API 29 it scans MediaStore files for
 * a matching display name; otherwise it checks for a file in a "Status Saver" folder on external
 * storage. The result decides whether save or delete is shown. The nested view holder holds the
 * actions the click listeners call: saving copies the media into that folder, and sharing hands a
 * FileProvider or content URI to a chooser. Checked I/O failures are rethrown unchecked.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VideoPreviewBinding;

import com.bumptech.glide.Glide;
import com.ralleren.statusdownload.R;
import com.ralleren.statusdownload.models.StatusModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.text.StringsKt;

/**
 * Adapter over an in-memory list of StatusModel items; each position is bound to one
 * StatusViewHolder created from the same layout.
 */
public final class StatusAdapter2 extends RecyclerView.Adapter {
   /**
    * Starts empty in the constructor and is filled from outside; getItemCount and onBindViewHolder
    * read it by position.
    */
   public final ArrayList<StatusModel> list;
   /**
    * Passed to the back and delete click listeners so they can act on the hosting fragment.
    */
   public final Fragment fragment;
   /**
    * Used as the Context for Glide, the MediaController, MediaStore queries and the per-item click
    * listeners.
    */
   public final Activity activity;

   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      // The cast relies on view_status_item producing a VideoPreviewBinding through data binding.
      VideoPreviewBinding binding = (VideoPreviewBinding) DataBindingUtil.inflate(layoutInflater, R.layout.view_status_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
      return (RecyclerView.ViewHolder)(new StatusAdapter2.StatusViewHolder(binding));
   }

   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder1, int position) {
      // The cast holds because onCreateViewHolder only ever returns StatusViewHolder.
      StatusAdapter2.StatusViewHolder holder = (StatusAdapter2.StatusViewHolder)holder1;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.list.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "list[position]");
      StatusModel statusObject = (StatusModel)item;
      // Only the exact type "video/mp4" takes the video branch; any other type, including null, is
      // shown as an image.
      if (Intrinsics.areEqual(statusObject.mimeType, "video/mp4")) {
         VideoPreviewBinding binding = holder.binding;
         // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the video frame and the image
         // view is visible.
         binding.videoViewFrame.setVisibility(0);
         holder.binding.imageView.setVisibility(8);
         binding.videoView.setVideoURI(statusObject.getUri());
         // A new controller is made on each bind and anchored to this holder's video view.
         MediaController mediaController = new MediaController(this.activity);
         binding.videoView.setMediaController(mediaController);
         mediaController.setAnchorView(binding.videoView);
         binding.videoView.setOnPreparedListener(LoopPlayerOnPreparedListener.instance);
      } else {
         holder.binding.imageView.setVisibility(0);
         holder.binding.videoViewFrame.setVisibility(8);
         // The hidden video view may still carry the listener from an earlier video bind on this
         // holder, so it is replaced with StopOnPreparedListener's shared instance.
         holder.binding.videoView.setOnPreparedListener(StopOnPreparedListener.instance);
         Glide.with(this.activity).load(statusObject.getUri()).into(holder.binding.imageView);
      }

      holder.binding.btBack.setOnClickListener(new BackNavigationClickListener(this.fragment));
      // Stays false when the query returns no cursor or no row matches.
      boolean isSaved = false;
      Uri uri;
      // Above API 29 the shared-storage copy is found through MediaStore instead of a direct file
      // path.
      if (Build.VERSION.SDK_INT > 29) {
         // Look the status up by display name among the files in shared storage
         Cursor cursor = this.activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id", "_display_name", "mime_type", "date_added"}, (String)null, (String[])null, "date_added DESC");
         // ContentResolver.query can return null; in that case the item is treated as not saved.
         if (cursor != null) {
            // These throw IllegalArgumentException if a column is missing; date_added is only used
            // for the newest-first ordering.
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
            int typeColumn = cursor.getColumnIndexOrThrow("mime_type");

            // Rows arrive newest first, and the scan stops at the first display-name match.
            while(cursor.moveToNext()) {
               long id = cursor.getLong(idColumn);
               String displayName = cursor.getString(nameColumn);
               String type = cursor.getString(typeColumn);
               // Only image/jpeg rows get an Images URI; every other type, including non-media
               // files, gets a Video URI built from the same id.
               if (Intrinsics.areEqual(type, "image/jpeg")) {
                  uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                  Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(\n                                //MediaStore.Downloads.EXTERNAL_CONTENT_URI,\n                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,\n                                id\n                            )");
               } else {
                  uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                  Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(\n                                //MediaStore.Downloads.EXTERNAL_CONTENT_URI,\n                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,\n                                id\n                            )");
               }

               // Assigned on every row, so after the loop mediaUri is the matching row's URI when
               // one was found, and otherwise the URI of the last row scanned.
               holder.mediaUri = uri;
               // The match is by file name only, so a file with the same name in any shared folder
               // counts as saved.
               if (Intrinsics.areEqual(statusObject.fileName, displayName)) {
                  isSaved = true;
                  break;
               }
            }

            cursor.close();
         }
      } else {
         // For example, fileName "a.jpg" is checked at <external storage>/Status Saver/a.jpg, the
         // same folder saveStatus writes to on these versions.
         isSaved = (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Status Saver/" + statusObject.fileName)).exists();
      }

      if (isSaved) {
         holder.binding.btDelete.setVisibility(0);
         holder.binding.btSave.setVisibility(8);
      } else {
         holder.binding.btSave.setVisibility(0);
         holder.binding.btDelete.setVisibility(8);
      }

      // Listeners are recreated on each bind so they capture the current item and holder rather
      // than a previous one.
      holder.binding.btSave.setOnClickListener(new StatusSaveClickListener(statusObject, holder, this.activity));
      holder.binding.btDelete.setOnClickListener(new DeleteButtonClickListener(this.activity, holder, statusObject, this.fragment));
      holder.binding.btShare.setOnClickListener(new StatusShareClickListener(statusObject, holder, this.activity));
      holder.binding.btRepost.setOnClickListener(new StatusRepostClickListener(statusObject, holder, this.activity));
   }

   public int getItemCount() {
      return this.list.size();
   }

   public void onViewRecycled(@NotNull RecyclerView.ViewHolder holder1) {
      StatusAdapter2.StatusViewHolder holder = (StatusAdapter2.StatusViewHolder)holder1;
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Marks the holder as not recyclable when RecyclerView hands it back.
      holder.setIsRecyclable(false);
   }

   /**
    * The list starts empty; items are added to the public list field by the caller.
    */
   public StatusAdapter2(@NotNull Fragment fragment, @NotNull Activity activity) {
      super();
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.fragment = fragment;
      this.activity = activity;
      this.list = new ArrayList<>();
   }

   /**
    * Holds one page's binding and the save, share and read helpers its click listeners call.
    */
   public static final class StatusViewHolder extends RecyclerView.ViewHolder {
      /**
       * Always 0, assigned in the static block below.
       */
      public static final int viewType;
      /**
       * Written by onBindViewHolder's MediaStore scan and by saveStatus after a successful insert
       * above API 29; null until one of those runs.
       */
      @Nullable
      public Uri mediaUri;
      @NotNull
      public final VideoPreviewBinding binding;
      @Nullable
      public AlertDialog dialog;

      public StatusViewHolder(@NotNull VideoPreviewBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      /**
       * Up to API 29 this shares a FileProvider URI for the item's file path; above that it shares
       * the model's own URI. The content type comes from the URI text, not from mimeType.
       */
      public final void shareStatus(@Nullable Activity activity, @Nullable StatusModel statusObject) {
         try {
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            Uri uri;
            if (Build.VERSION.SDK_INT <= 29) {
               try {
                  uri = FileProvider.getUriForFile(activity, "com.ralleren.statusdownload.fileprovider", new File(statusObject.getPath()));
               } catch (Exception exception) {
                  // The file is not reachable through the provider: share a private copy instead
                  InputStream inputStream = activity.getContentResolver().openInputStream(statusObject.getUri());
                  Intrinsics.checkNotNull(inputStream);
                  // The whole file is held in memory before the copy is written.
                  byte[] bytes = this.readBytes(inputStream);
                  inputStream.close();
                  // Any type other than image/jpeg gets ".mp4", so the copy is named either
                  // status.jpg or status.mp4.
                  String extension = Intrinsics.areEqual(statusObject.mimeType, "image/jpeg") ? ".jpg" : ".mp4";
                  // The name is fixed, so each fallback share overwrites the previous copy of the
                  // same extension in the app's files directory.
                  File file = new File(activity.getFilesDir(), "status" + extension);
                  FileOutputStream fos = new FileOutputStream(file);
                  fos.write(bytes);
                  fos.close();
                  fos.flush();
                  uri = FileProvider.getUriForFile(activity, "com.ralleren.statusdownload.fileprovider", file);
               }
            } else {
               uri = statusObject.getUri();
            }
            Log.i("MyTag", uri.toString());
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            Context context = (Context) activity;
            String uriString = statusObject.getUri().toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "statusObject.uri.toString()");
            if (StringsKt.endsWith(uriString, ".mp4", false)) {
               shareIntent.setType("video/*");
               context.startActivity(Intent.createChooser(shareIntent, "Share Video"));
            } else {
               shareIntent.setType("image/*");
               context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
         } catch (IOException e) {
            // Only IOException is wrapped here; runtime exceptions such as a null activity
            // propagate unchanged.
            throw sneakyThrow(e);
         }
      }

      /**
       * Up to API 29 this copies the file into a "Status Saver" folder on external storage with
       * strict checks. Above that it inserts a MediaStore record and streams the content into it,
       * removing the record if the copy fails.
       */
      public final void saveStatus(@Nullable Activity activity, @Nullable StatusModel statusObject) {
         try {
            if (Build.VERSION.SDK_INT <= 29) {
               File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Status Saver");
               if (!dir.exists()) {
                  // mkdir creates only this one directory and its result is ignored; the checks
                  // below report a folder that could not be made.
                  dir.mkdir();
               }

               File source = new File(statusObject.getPath());
               // A plain file named "Status Saver" blocks the copy with an
               // IllegalArgumentException, which is not wrapped by the outer catch.
               if (dir.exists() && !dir.isDirectory()) {
                  throw new IllegalArgumentException("Destination '" + dir + "' is not a directory");
               }
               File destination = new File(dir, source.getName());
               if (!source.exists()) {
                  throw new FileNotFoundException("Source '" + source + "' does not exist");
               }
               if (source.isDirectory()) {
                  throw new IOException("Source '" + source + "' exists but is a directory");
               }
               // Canonical paths catch the case where the status file already lives in the save
               // folder, which would otherwise copy a file onto itself.
               if (source.getCanonicalPath().equals(destination.getCanonicalPath())) {
                  throw new IOException("Source '" + source + "' and destination '" + destination + "' are the same");
               }
               File parentFile = destination.getParentFile();
               // mkdirs returns false when the folder already exists, so isDirectory separates
               // that case from a real failure.
               if (parentFile != null && !parentFile.mkdirs() && !parentFile.isDirectory()) {
                  throw new IOException("Destination '" + parentFile + "' directory cannot be created");
               }
               if (destination.exists() && !destination.canWrite()) {
                  throw new IOException("Destination '" + destination + "' exists but is read-only");
               }
               if (destination.exists() && destination.isDirectory()) {
                  throw new IOException("Destination '" + destination + "' exists but is a directory");
               }
               // try-with-resources closes both channels and streams, even when the transfer
               // throws.
               try (FileInputStream input = new FileInputStream(source);
                    FileChannel inputChannel = input.getChannel();
                    FileOutputStream output = new FileOutputStream(destination);
                    FileChannel outputChannel = output.getChannel()) {
                  long size = inputChannel.size();
                  long transferred;
                  // Copy in chunks of at most 30 MB
                  for (long position = 0L; position < size; position += transferred) {
                     long remaining = size - position;
                     transferred = outputChannel.transferFrom(inputChannel, position, remaining > 31457280L ? 31457280L : remaining);
                     // A zero-byte transfer would loop forever, so it stops here, and the length
                     // check below then reports the short copy.
                     if (transferred == 0L) {
                        break;
                     }
                  }
               }
               long sourceLength = source.length();
               long destinationLength = destination.length();
               // Comparing lengths after the channels close detects a partial copy, for example
               // from the zero-transfer break.
               if (sourceLength != destinationLength) {
                  throw new IOException("Failed to copy full contents from '" + source + "' to '" + destination + "' Expected length: " + sourceLength + " Actual: " + destinationLength);
               }
               // Gives the copy the source's modification time.
               destination.setLastModified(source.lastModified());
               // Switches the page to show delete now that a saved copy exists.
               this.binding.btDelete.setVisibility(View.VISIBLE);
               this.binding.btSave.setVisibility(View.GONE);
            } else {

               Uri mediaUri = null;
               String mimeType;
               // Here the type comes from the file name suffix, while binding uses the model's
               // mimeType; any name not ending in ".mp4" is stored as image/jpeg.
               if (StringsKt.endsWith(statusObject.fileName, ".mp4", false)) {
                  mimeType = "video/mp4";
               } else {
                  mimeType = "image/jpeg";
               }


               ContentValues values = new ContentValues();
               values.put("_display_name", statusObject.fileName);
               values.put("mime_type", mimeType);
               // Images and videos both go under Pictures/Status Saver, which is how binding finds
               // them again by display name.
               values.put("relative_path", Environment.DIRECTORY_PICTURES + "/Status Saver");

               ContentResolver resolver = activity.getContentResolver();


               try {
                  OutputStream outputStream;
                  if (Intrinsics.areEqual(mimeType, "image/jpeg")) {
                     // insert returns null when the provider cannot create the record, which is
                     // turned into an IOException so the catch below can run.
                     mediaUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                     if (mediaUri == null) {
                        throw new IOException("Failed to create new MediaStore record.");
                     }

                     // If openOutputStream returns null, the write, flush and close are skipped,
                     // but the record and the button change remain.
                     outputStream = resolver.openOutputStream(mediaUri);
                     InputStream inputStream = activity.getContentResolver().openInputStream(statusObject.getUri());
                     Intrinsics.checkNotNull(inputStream);
                     byte[] bytes = this.readBytes(inputStream);
                     inputStream.close();
                     if (outputStream != null) {
                        Intrinsics.checkNotNull(bytes);
                        outputStream.write(bytes);
                     }

                     this.binding.btDelete.setVisibility(View.VISIBLE);
                     this.binding.btSave.setVisibility(View.GONE);
                     if (outputStream != null) {
                        outputStream.flush();
                     }

                     if (outputStream != null) {
                        outputStream.close();
                     }

                     // Remembers the new record's URI on the holder.
                     this.mediaUri = mediaUri;
                  } else {
                     mediaUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                     if (mediaUri == null) {
                        throw new IOException("Failed to create new MediaStore record.");
                     }

                     outputStream = resolver.openOutputStream(mediaUri);
                     InputStream inputStream = activity.getContentResolver().openInputStream(statusObject.getUri());
                     Intrinsics.checkNotNull(inputStream);
                     byte[] bytes = this.readBytes(inputStream);
                     inputStream.close();
                     if (outputStream != null) {
                        Intrinsics.checkNotNull(bytes);
                        outputStream.write(bytes);
                     }

                     this.binding.btDelete.setVisibility(View.VISIBLE);
                     this.binding.btSave.setVisibility(View.GONE);
                     if (outputStream != null) {
                        outputStream.flush();
                     }

                     if (outputStream != null) {
                        outputStream.close();
                     }

                     this.mediaUri = mediaUri;
                  }

               } catch (IOException e) {
                  // Removes a record that was inserted but not filled, so no empty entry remains
                  // before the error is rethrown.
                  if (mediaUri != null) {
                     resolver.delete(mediaUri, (String)null, (String[])null);
                  }

                  throw e;
               }
            }

            // Duration 1 is Toast.LENGTH_LONG; it is reached only after either branch completes
            // without throwing.
            Toast.makeText(activity, "File saved successfully", 1).show();
         } catch (IOException e) {
            throw sneakyThrow(e);
         }
      }

      /**
       * Reads until end of stream in 1 KB chunks and returns everything read. For example, 2500
       * bytes arrive as 1024, 1024 and 452, then -1 ends the loop. An empty stream gives an empty
       * array. The caller closes the stream.
       */
      public final byte[] readBytes(InputStream inputStream) throws IOException {
         Intrinsics.checkNotNullParameter(inputStream, "inputStream");
         ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
         byte[] buffer = new byte[1024];

         while(true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
               return outputStream.toByteArray();
            }

            outputStream.write(buffer, 0, read);
         }
      }


      /**
       * Builds the same URI as shareStatus, limits the chooser to a fixed target package and
       * grants read access. Any exception is swallowed, so a failure shows nothing to the user.
       */
      public final void shareToWhatsApp(Activity activity, StatusModel statusObject) {
         try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // Every path below either assigns uri or throws into the outer catch before uri is
            // used.
            Uri uri = null;

            if (Build.VERSION.SDK_INT <= 29) {
               try {
                  uri = FileProvider.getUriForFile(activity, "com.ralleren.statusdownload.fileprovider", new File(statusObject.getPath()));
                  Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n                            activity,\n                            BuildConfig.APPLICATION_ID + \".fileprovider\", File(statusObject.path)\n                        )");
               } catch (Exception e) {
                  // The file is not reachable through the provider: share a private copy instead
                  Context context = (Context) activity;
                  InputStream inputStream = context.getContentResolver().openInputStream(statusObject.getUri());
                  Intrinsics.checkNotNull(inputStream);
                  byte[] bytes = this.readBytes(inputStream);
                  inputStream.close();
                  String prefix = "status";
                  String type = statusObject.mimeType;
                  String extension = Intrinsics.areEqual((Object) type, (Object) "image/jpeg") ? ".jpg" : ".mp4";
                  File file = new File(context.getFilesDir(), prefix + extension);
                  FileOutputStream fos = new FileOutputStream(file);
                  fos.write(bytes);
                  fos.close();
                  fos.flush();
                  uri = FileProvider.getUriForFile(activity, "com.ralleren.statusdownload.fileprovider", file);
                  Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n                            activity,\n                            BuildConfig.APPLICATION_ID + \".fileprovider\",\n                            file\n                        )");
               }
            } else {
               uri = statusObject.getUri();
            }

            Log.i("MyTag", uri.toString());
            intent.putExtra("android.intent.extra.STREAM", uri);
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app open
            // the provider or content URI.
            intent.addFlags(1);
            // The package restriction means only activities in that package can handle the intent.
            intent.setPackage("com.whatsapp");
            String uriString = statusObject.getUri().toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "statusObject.uri.toString()");
            String mimeType;
            String title;
            if (StringsKt.endsWith(uriString, ".mp4", false)) {
               mimeType = "video/*";
               title = "Share Video";
            } else {
               mimeType = "image/*";
               title = "Share Image";
            }

            intent.setType(mimeType);
            ((Context) activity).startActivity(Intent.createChooser(intent, title));
         } catch (Exception ignored) {
         }
      }

      // Rethrows a checked exception without declaring it, so callers see the original exception
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         // T is erased at runtime, so the cast does nothing and the original exception is thrown.
         // The RuntimeException return type lets callers write "throw sneakyThrow(e)" so the
         // compiler sees the branch end.
         throw (T) thrown;
      }

      static {
         // The only assignment of the constant viewType.
         viewType = 0;
      }
   }
}
