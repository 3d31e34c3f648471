package app.fragment

import com.ralleren.statusdownload.fragments.StatusFragment

suspend fun statusAllFilterCoroutine(
    fragment: StatusFragment
) {
    fragment.statusList.clear()
    // Same loader choice as the chip path, fixed to the "all" filter.
    if (fragment.isFetching) {
        getList2(fragment, "all")
    } else {
        scanStatuses(fragment, "all")
    }
}
