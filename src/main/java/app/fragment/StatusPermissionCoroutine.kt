package app.fragment

import android.view.View
import com.ralleren.statusdownload.fragments.StatusFragment

suspend fun statusPermissionCoroutine(
    fragment: StatusFragment
) {
    // Scan all statuses and show the empty text when none were found
    scanStatuses(fragment, "all")
    // Checked after scanStatuses returns, so it reflects the scanned list.
    StatusFragment.getBinding().emptyText.visibility =
        if (fragment.statusList.isEmpty()) View.VISIBLE else View.GONE
}
