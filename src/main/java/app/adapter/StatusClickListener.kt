/*
 * Reacts to a tap on a StatusAdapter row. In selection mode the tap only toggles that row's
 * selection. Otherwise it navigates to the status viewer, passing an array copy of
 * adapter.statusList and the row's adapter position, with the route chosen by
 * adapter.fromFragment. Once navigate returns, it hides the ad view and bottom navigation through
 * MainActivity's shared binding.
 */
package app.adapter

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import app.fragment.ActionStatusFragmentToViewStatusFragment
import app.fragment.ViewStatusAction
import com.ralleren.statusdownload.activities.MainActivity

// Handles a click on a status item
class StatusClickListener(val adapter: StatusAdapter, val holder: StatusAdapter.StatusViewHolder): View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.selectionMode) {
            adapter.toggleSelection(holder);
        } else {
            // Both branches below assign this, so the !! at the navigate call cannot throw.
            var fragmentAction: NavDirections? = null

            if (adapter.fromFragment == "status") {
                // Navigate to status fragment, pass list and position
                fragmentAction = ActionStatusFragmentToViewStatusFragment(
                    adapter.statusList.toTypedArray(),
                    holder.adapterPosition
                )
            } else {
                // Navigate to saved statuses fragment, pass list and position
                fragmentAction = ViewStatusAction(
                    adapter.statusList.toTypedArray(),
                    holder.adapterPosition
                )
            }

            // Any exception from findNavController or navigate is swallowed, and because the
            // hiding calls come after navigate, the ad and bottom bar then stay visible.
            try {
                // Navigate using NavController
                Navigation.findNavController(view)
                    .navigate(
                        fragmentAction!!.getActionId(),
                        fragmentAction.getArguments(), null as NavOptions?
                    )
                // Hide ads and bottom navigation
                MainActivity.binding.adView.setVisibility(View.GONE)
                MainActivity.binding.bottomNavigation.setVisibility(View.GONE)
            } catch (ignored: Exception) {
            }
        }
    }
}
