package app.fragment

import com.ralleren.statusdownload.fragments.SavedFragment

/**
 * Same flow as the other saved filters, with "images" as the filter.
 */
suspend fun savedImagesFilterCoroutine(fragment: SavedFragment) {
    // Clear the existing list before loading new data
    fragment.list.clear()
    if (fragment.scopedStorage) {
        // If scoped storage is used, load images filtered by SAF (API30+)
        loadStatusesIfApi30(fragment, "images")
    } else {
        // If not using scoped storage, load from file paths (API <30)
        getListFromApi30(fragment, "images")
    }
}
