/*
 * Reloads the status list for whichever filter chip is checked. The chosen filter is stored in
 * fragment.uriString, so it stays on the fragment for later calls. HideRefreshRunnable.instance is
 * then posted to run after 1000 ms.
 */
package app.fragment

import android.os.Handler
import com.ralleren.statusdownload.fragments.StatusFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun statusChipCoroutine(
    fragment: StatusFragment
) {
    fragment.list.clear()
    if (StatusFragment.binding.chipGroup.checkedChipId == StatusFragment.binding.chipAll.id) {
        fragment.uriString = "all"
    } else if (StatusFragment.binding.chipGroup.checkedChipId == StatusFragment.binding.chipImages.id) {
        fragment.uriString = "images"
    } else if (StatusFragment.binding.chipGroup.checkedChipId == StatusFragment.binding.chipVideos.id) {
        fragment.uriString = "videos"
    } else {
        // With no chip checked, checkedChipId is View.NO_ID, so the filter becomes an empty
        // string.
        fragment.uriString = ""
    }

    if (fragment.isFetching) {
        StatusFragment.getList2(fragment, fragment.uriString!!)
    } else {
        StatusFragment.getList(fragment, fragment.uriString!!)
    }

    // Handler() binds to the calling thread's Looper, so this must run on a thread that has one.
    Handler().postDelayed(HideRefreshRunnable.instance, 1000)
}

class StatusChipCoroutine(val fragment: StatusFragment, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = statusChipCoroutine(fragment)
}
