package app.fragment

import android.os.Handler
import android.view.View
import com.ralleren.statusdownload.fragments.SavedFragment

// Apply selected filter from chips and load saved statuses
suspend fun savedChipFilterCoroutine(fragment: SavedFragment) {
    // Clear the previous list of saved statuses
    fragment.list.clear()

    // Stays empty when the checked chip id matches none of the three chips, e.g. nothing checked.
    var filterType = ""

    // Check which chip is currently selected to set the filter type
    if (SavedFragment.getBinding().chipGroup.getCheckedChipId() == SavedFragment.getBinding().allChip.getId()) {
        filterType = "all"
    } else if (SavedFragment.getBinding().chipGroup.getCheckedChipId() == SavedFragment.getBinding().imagesChip.getId()) {
        filterType = "images"
    } else if (SavedFragment.getBinding().chipGroup.getCheckedChipId() == SavedFragment.getBinding().videosChip.getId()) {
        filterType = "videos"
    }


    // scopedStorage picks the loader; both get the same filter string.
    if (fragment.scopedStorage) {
        loadStatusesIfApi30(fragment, filterType)
    } else {
        getListFromApi30(fragment, filterType)
    }

    // Runs one second after loading returns, on the Looper of the calling thread.
    Handler().postDelayed({
        // Hide refresh progress indicator after a small delay
        SavedFragment.getBinding().scrollview.getViewTreeObserver()
            .removeOnScrollChangedListener(scrollChangedListener)
        val refreshProgress = SavedFragment.getBinding().refreshProgress
        // Reset to indeterminate before it is hidden.
        SavedFragment.getBinding().refreshProgress.setIndeterminate(true)
        refreshProgress.setVisibility(View.GONE)
    }, 1000)
}
