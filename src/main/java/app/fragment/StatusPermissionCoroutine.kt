package app.fragment

import android.view.View
import com.ralleren.statusdownload.fragments.StatusFragment
import kotlinx.coroutines.CoroutineScope

suspend fun statusPermissionCoroutine(
    fragment: StatusFragment
) {
    // Scan all statuses and show the empty text when none were found
    StatusFragment.getList(fragment, "all")
    // Checked after scanStatuses returns, so it reflects the scanned list.
    StatusFragment.binding.textView.visibility =
        if (fragment.list.isEmpty()) View.VISIBLE else View.GONE
}

class StatusPermissionCoroutine(val fragment: StatusFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = statusPermissionCoroutine(fragment)
}
