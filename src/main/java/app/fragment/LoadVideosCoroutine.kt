/*
 * Reloads a StatusFragment's list with the "videos" filter. LoadVideosCoroutine wraps that call as
 * a coroutine block and ignores its scope and continuation.
 */
package app.fragment

import com.ralleren.statusdownload.fragments.StatusFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Same flow as the other status filters, with "videos" as the filter.
 */
suspend fun loadVideosCoroutine(fragment: StatusFragment) {
    // Emptied before either fetch, so old items are not kept alongside the new ones.
    fragment.list.clear()
    if (fragment.isFetching) {
        StatusFragment.getList2(fragment, "videos")
    } else {
        StatusFragment.getList(fragment, "videos")
    }
}

class LoadVideosCoroutine(val fragment: StatusFragment, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadVideosCoroutine(fragment)
}
