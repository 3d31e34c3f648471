package app.fragment

import android.os.Handler
import com.ralleren.statusdownload.fragments.StatusFragment

suspend fun statusChipCoroutine(
    fragment: StatusFragment
) {
    fragment.statusList.clear()
    if (StatusFragment.getBinding().chipGroup.checkedChipId == StatusFragment.getBinding().allChip.id) {
        fragment.uriString = "all"
    } else if (StatusFragment.getBinding().chipGroup.checkedChipId == StatusFragment.getBinding().imagesChip.id) {
        fragment.uriString = "images"
    } else if (StatusFragment.getBinding().chipGroup.checkedChipId == StatusFragment.getBinding().videosChip.id) {
        fragment.uriString = "videos"
    } else {
        // With no chip checked, uriString is empty and a loader is still called with it.
        fragment.uriString = ""
    }

    // isFetching picks getList2 over scanStatuses; both get the chosen filter.
    if (fragment.isFetching) {
        getList2(fragment, fragment.uriString)
    } else {
        scanStatuses(fragment, fragment.uriString)
    }

    // Hides the refresh indicator one second later, on the calling thread's Looper.
    Handler().postDelayed(HideRefreshRunnable.instance, 1000)
}
