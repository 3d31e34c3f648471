/*
 * On Android 11 and later, a click opens the system folder picker for the primary volume. It
 * starts in the status folder under Android/media when that folder exists, and at the volume root
 * otherwise. On older versions the click does nothing.
 */
package app.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.util.Log
import android.view.View
import com.ralleren.statusdownload.fragments.StatusFragment
import java.io.File

class StorageAccessListener(val fragment: StatusFragment?): View.OnClickListener {
    override fun onClick(view_: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val status_folder_path =
                Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_ANDROID + "/media/" + "com.whatsapp" + "/" + "WhatsApp/Media/.Statuses/"
            val st_status_path: File = File(status_folder_path)

            var toPath: String = ""
            if (st_status_path.exists())
                // Slashes are percent-encoded as %2F, so a path like Android/media/x becomes
                // Android%2Fmedia%2Fx, to follow the encoded colon %3A added below.
                toPath = (Environment.DIRECTORY_ANDROID + "/media/" + "com.whatsapp" + "/" + "WhatsApp/Media/.Statuses").replace("/", "%2F")

            val sm = fragment!!.requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val intent: Intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
            val uri = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI")
            var scheme = uri.toString()
            // The preset initial URI is in tree form, and swapping /root/ for /document/ lets a
            // document path be appended to it.
            scheme = scheme.replace("/root/".toRegex(), "/document/")
            val goal = Uri.parse(scheme + "%3A" + toPath)
            intent.putExtra("android.provider.extra.INITIAL_URI", goal)
            Log.d("TAG", "uri: $goal")
            try {
                // The result comes back to the activity under request code 6, and a missing picker
                // app is silently ignored.
                fragment!!.requireActivity().startActivityForResult(intent, 6)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }
}
