package app.fragment

import com.ralleren.statusdownload.fragments.SavedFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Same flow as the other saved filters, with "images" as the filter.
 */
suspend fun savedImagesFilterCoroutine(fragment: SavedFragment) {
    // Clear the existing list before loading new data
    fragment.list.clear()
    if (fragment.scopedStorage) {
        // If scoped storage is used, load images filtered by SAF (API30+)
        SavedFragment.getListFromApi30(fragment, "images")
    } else {
        // If not using scoped storage, load from file paths (API <30)
        SavedFragment.getList(fragment, "images")
    }
}

class SavedImagesFilterCoroutine(val fragment: SavedFragment, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = savedImagesFilterCoroutine(fragment)
}
