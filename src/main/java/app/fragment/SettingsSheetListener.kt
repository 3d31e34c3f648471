/*
 * Builds and shows a fresh settings bottom sheet on each click, with its cancel icon wired to
 * DialogCancelClickListener.
 */
package app.fragment

import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralleren.statusdownload.R
import com.ralleren.statusdownload.fragments.SettingsFragment

class SettingsSheetListener(val fragment: SettingsFragment?): View.OnClickListener {
    override fun onClick(view_: View?) {
        val cntType = SettingsFragment.startPosition
        // Throws if fragment is null or not attached, since both the !! and requireContext fail
        // then.
        val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(fragment!!.requireContext())
        val view = fragment.layoutInflater
            .inflate(R.layout.bottom_sheet_dialog, null)

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(view)
        val cancel = view.findViewById<ImageView>(R.id.cancel)
        cancel.setOnClickListener(DialogCancelClickListener(bottomSheetDialog))
        // The inflated view's parent is the dialog's sheet container, and setting its behavior to
        // expanded opens the sheet at full height rather than at peek height.
        val parent = view.parent as View
        BottomSheetBehavior.from(parent).setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetDialog.show()
    }
}
