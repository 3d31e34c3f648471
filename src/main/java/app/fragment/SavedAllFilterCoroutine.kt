package app.fragment

import com.ralleren.statusdownload.fragments.SavedFragment

// Load all saved statuses (no filter)
suspend fun savedAllFilterCoroutine(fragment: SavedFragment) {
    // Clear the current list before loading all statuses
    fragment.list.clear()

    // Use SAF if scoped storage is enabled
    if (fragment.scopedStorage) {
        // The list is cleared first, so the loader starts from an empty list.
        loadStatusesIfApi30(fragment, "all")
    } else {
        // Otherwise fall back to direct file access
        getListFromApi30(fragment, "all")
    }
}
