package app.fragment

import com.ralleren.statusdownload.fragments.SavedFragment

/**
 * Same flow as the other saved filters, with "videos" as the filter.
 */
suspend fun savedVideosFilterCoroutine(fragment: SavedFragment) {
    // Clear the current list before loading new data
    fragment.list.clear()
    if (fragment.scopedStorage) {
         // If scoped storage is used, load videos filtered by SAF (API30+)
        loadStatusesIfApi30(fragment, "videos")
    } else {
        // If not using scoped storage, load from file paths (API <30)
        getListFromApi30(fragment, "videos")
    }
}
