/*
 * Handles the result of a storage permission request for the saved-status screen. When read access
 * was granted, it loads every saved status and shows the empty-list text only if nothing was
 * found; otherwise it shows a long toast.
 */
package app.fragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.view.View
import android.widget.Toast
import com.ralleren.statusdownload.fragments.SavedFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun savedPermissionCoroutine(
    permissions: Map<String, Boolean>,
    fragment: SavedFragment
) {

    // A key absent from the result map counts as denied.
    val read = permissions.getOrElse(READ_EXTERNAL_STORAGE) { false }

    if (read) {
        // This always uses the API 30 loader, whatever fragment.scopedStorage holds.
        SavedFragment.getListFromApi30(fragment, "all")
        SavedFragment.binding.textView.visibility =
            if (fragment.list.isEmpty()) View.VISIBLE else View.GONE
    } else {
        Toast.makeText(
            fragment.requireContext(),
            "App need permission to show saved status. Allow from settings if permanently denied.",
            Toast.LENGTH_LONG
        ).show()
    }

}

class SavedPermissionCoroutine(val permissions: Map<String, Boolean>, val fragment: SavedFragment, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = savedPermissionCoroutine(permissions, fragment)
}
