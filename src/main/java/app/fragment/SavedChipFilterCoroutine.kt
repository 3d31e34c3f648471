package app.fragment

import android.os.Handler
import com.ralleren.statusdownload.fragments.SavedFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Apply selected filter from chips and load saved statuses
suspend fun savedChipFilterCoroutine(fragment: SavedFragment) {
    // Clear the previous list of saved statuses
    fragment.list.clear()

    // Stays empty when the checked chip id matches none of the three chips, e.g. nothing checked.
    var filterType = ""

    // Check which chip is currently selected to set the filter type
    if (SavedFragment.binding.chipGroup.getCheckedChipId() == SavedFragment.binding.chipAll.getId()) {
        filterType = "all"
    } else if (SavedFragment.binding.chipGroup.getCheckedChipId() == SavedFragment.binding.chipImages.getId()) {
        filterType = "images"
    } else if (SavedFragment.binding.chipGroup.getCheckedChipId() == SavedFragment.binding.chipVideos.getId()) {
        filterType = "videos"
    }


    // scopedStorage picks the loader; both get the same filter string.
    if (fragment.scopedStorage) {
        SavedFragment.getListFromApi30(fragment, filterType)
    } else {
        SavedFragment.getList(fragment, filterType)
    }

    // Runs one second after loading returns, on the Looper of the calling thread.
    Handler().postDelayed(RefreshStopRunnable.INSTANCE, 1000)
}

class SavedChipFilterCoroutine(val fragment: SavedFragment, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = savedChipFilterCoroutine(fragment)
}
