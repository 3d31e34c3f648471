package app.fragment

import com.ralleren.statusdownload.fragments.SavedFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Same flow as the other saved filters, with "videos" as the filter.
 */
suspend fun savedVideosFilterCoroutine(fragment: SavedFragment) {
    // Clear the current list before loading new data
    fragment.list.clear()
    if (fragment.scopedStorage) {
         // If scoped storage is used, load videos filtered by SAF (API30+)
        SavedFragment.getListFromApi30(fragment, "videos")
    } else {
        // If not using scoped storage, load from file paths (API <30)
        SavedFragment.getList(fragment, "videos")
    }
}

class SavedVideosFilterCoroutine(val fragment: SavedFragment, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = savedVideosFilterCoroutine(fragment)
}
