/*
 * Acts on the answer to a storage permission request. If both read and write external storage are
 * granted, it goes on to statusPermissionCoroutine for the fragment. Otherwise it shows a long
 * toast asking the user to allow access. PermissionResultCoroutine wraps this as a coroutine
 * block.
 */
package app.fragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.widget.Toast
import com.ralleren.statusdownload.fragments.StatusFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun permissionResultCoroutine(
    permissions: Map<String, Boolean>,
    fragment: StatusFragment
) {
    // A missing entry counts as denied; the scan needs both read and write.
    val read = permissions.getOrElse(READ_EXTERNAL_STORAGE) { false }
    val write = permissions.getOrElse(WRITE_EXTERNAL_STORAGE) { false }

    // Example: a map holding only READ_EXTERNAL_STORAGE to true gives write = false, so the toast
    // shows.
    if (read && write) {
        statusPermissionCoroutine(fragment)
    } else {
        Toast.makeText(
            fragment.requireContext(),
            "App need permission to show status. Allow from settings if permanently denied.",
            Toast.LENGTH_LONG
        ).show()
    }
}

class PermissionResultCoroutine(val permissions: Map<String, Boolean>, val fragment: StatusFragment, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = permissionResultCoroutine(permissions, fragment)
}
