/*
 * Clears the fragment's list and reloads every status, using getList2 while fragment.isFetching is
 * true and getList otherwise.
 */
package app.fragment

import com.ralleren.statusdownload.fragments.StatusFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun statusAllFilterCoroutine(
    fragment: StatusFragment
) {
    // Clearing first keeps old entries from mixing with the reloaded ones.
    fragment.list.clear()
    if (fragment.isFetching) {
        StatusFragment.getList2(fragment, "all")
    } else {
        StatusFragment.getList(fragment, "all")
    }
}

class StatusAllFilterCoroutine(val fragment: StatusFragment, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = statusAllFilterCoroutine(fragment)
}
