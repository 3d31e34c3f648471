/*
 * Reloads a StatusFragment's list with the "images" filter. LoadImagesCoroutine wraps that call as
 * a coroutine block and ignores its scope and continuation.
 */
package app.fragment

import com.ralleren.statusdownload.fragments.StatusFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Same flow as the other status filters, with "images" as the filter.
 */
suspend fun loadImagesCoroutine(fragment: StatusFragment) {
    // Emptied before either fetch, so old items are not kept alongside the new ones.
    fragment.list.clear()
    if (fragment.isFetching) {
        StatusFragment.getList2(fragment, "images")
    } else {
        StatusFragment.getList(fragment, "images")
    }
}

class LoadImagesCoroutine(val fragment: StatusFragment, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadImagesCoroutine(fragment)
}
