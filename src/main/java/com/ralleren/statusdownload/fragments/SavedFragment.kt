/*
 * Shows saved statuses in a two-column grid, loading them off the main thread and then handing
 * this fragment's list to the adapter. On each view creation it may show or preload an
 * interstitial ad, then picks a loading path by SDK level. On Android 11 and above it first checks
 * read permission and asks for it if missing. Chip taps and swipe refresh are handled by separate
 * listener classes that receive this fragment. The loaders are given the fragment itself, and the
 * adapter is updated from its list field only after they return.
 */
package com.ralleren.statusdownload.fragments

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ralleren.statusdownload.BaseApplication
import com.ralleren.statusdownload.R
import com.ralleren.statusdownload.models.StatusModel
import app.ads.AdState
import app.ads.DelayedAdReset
import app.ads.InterstitialLoadListener
import app.ads.InterstitialLoader
import app.adapter.StatusAdapter
import app.databinding.ChipFilterBinding
import app.fragment.MediaStoreQueryCoroutine
import app.fragment.SavedFragmentActionClickListener
import app.fragment.SavedFragmentButtonClickListener
import app.fragment.SavedFragmentClickListener
import app.fragment.SavedListLoader
import app.fragment.SavedRefreshListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SavedFragment : Fragment() {
	private lateinit var adapter: StatusAdapter
	@JvmField
	val list: ArrayList<StatusModel> = ArrayList()
	/**
	 * Left true on API 30 and above and set false at Q (29) or lower in onCreateView; it decides
	 * between getListFromApi30 and getList.
	 */
	var scopedStorage = true

	companion object {
		/**
		 * Held in the companion, so it is shared by every instance and replaced by each
		 * onCreateView; reading it before the first onCreateView throws.
		 */
		@JvmStatic
		lateinit var binding: ChipFilterBinding

		@JvmStatic
		suspend fun getListFromApi30(fragment: SavedFragment, filter: String) {
			// Below API 30 it returns without touching the adapter, so the shown list stays
			// unchanged.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
				return
			}
			// The query runs on the IO dispatcher, and updateList runs only after it completes,
			// back on the caller's dispatcher.
			withContext(Dispatchers.IO, MediaStoreQueryCoroutine(fragment, filter, null) as suspend CoroutineScope.() -> Unit)
			fragment.adapter.updateList(fragment.list)
		}

		@JvmStatic
		suspend fun getList(fragment: SavedFragment, filter: String) {
			// Same pattern as getListFromApi30 but with no SDK check; used when scopedStorage is
			// false.
			withContext(Dispatchers.IO, SavedListLoader(filter, fragment, null) as suspend CoroutineScope.() -> Unit?)
			fragment.adapter.updateList(fragment.list)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding =
			DataBindingUtil.inflate(inflater, R.layout.fragment_saved, container, false)
		// Empties the list so a recreated view starts with no items.
		list.clear()
		val context = requireContext()
		// A loaded ad is shown only once the cooldown is over. With no ad, a load starts and
		// DelayedAdReset is posted for 25 seconds later. A loaded ad inside the cooldown does
		// nothing.
		when {
			AdState.interstitialAd != null && AdState.isCooldownOver -> {
				AdState.interstitialAd?.setFullScreenContentCallback(InterstitialLoader(context))
				AdState.interstitialAd?.show(context as Activity)
			}
			AdState.interstitialAd == null -> {
				InterstitialAd.load(
					context,
					BaseApplication.interstitialId,
					AdRequest.Builder().build(),
					InterstitialLoadListener())
				Handler().postDelayed(DelayedAdReset.instance, 25000L)
			}
		}
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
			scopedStorage = false
		}
		adapter = StatusAdapter(requireContext(), "saved")
		binding.recyclerView.adapter = adapter
		binding.recyclerView.setHasFixedSize(true)
		binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
		// The empty-state text is set after loading finishes. If the permission request was
		// launched instead, the list is still empty, so the text shows until the permission
		// callback updates it.
		lifecycleScope.launch {
			if (scopedStorage) {
				val currentContext = this@SavedFragment.context
				// A detached fragment with no context is treated like a missing permission.
				if (currentContext == null || ContextCompat.checkSelfPermission(currentContext,
						Manifest.permission.READ_EXTERNAL_STORAGE) !=
					PackageManager.PERMISSION_GRANTED
				) {
					permissionLauncher.launch(
						arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
				} else {
					getListFromApi30(this@SavedFragment, "all")
				}
			} else {
				getList(this@SavedFragment, "all")
			}
			if (list.isEmpty()) {
				binding.textView.visibility = View.VISIBLE
			} else {
				binding.textView.visibility = View.INVISIBLE
			}
		}
		binding.swipeRefreshLayout.setOnRefreshListener(SavedRefreshListener(this))
		binding.chipAll.setOnClickListener(SavedFragmentActionClickListener(this))
		binding.chipImages.setOnClickListener(SavedFragmentButtonClickListener(this))
		binding.chipVideos.setOnClickListener(SavedFragmentClickListener(this))
		return binding.root
	}


	/**
	 * Registered as a field initializer so registration happens while the fragment is being
	 * constructed, before it is created.
	 */
	private val permissionLauncher: ActivityResultLauncher<Array<String>> =
		registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
			lifecycleScope.launch {
				if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
					getListFromApi30(this@SavedFragment, "all")
					if (list.isEmpty()) {
						binding.textView.visibility = View.VISIBLE
					} else {
						binding.textView.visibility = View.GONE
					}
				} else {
					// On denial only a toast appears; the list and empty-state text keep their
					// current state.
					Toast.makeText(
						requireContext(),
						"App need permission to show saved status. Allow from settings if permanently denied.",
						Toast.LENGTH_LONG
					).show()
				}
			}
		}


	override fun onStart() {
		super.onStart()
		// Resets the chip selection to all each time the fragment starts; no reload is triggered
		// here.
		binding.chipGroup.check(R.id.chip_all)
	}

	override fun onPause() {
		super.onPause()
		// The action mode is static on the adapter, so it is shared. Leaving the screen ends it
		// and re-enables swipe refresh and the chip row.
		if (app.adapter.StatusAdapter.activeActionMode != null) {
			app.adapter.StatusAdapter.activeActionMode!!.finish()
			binding.swipeRefreshLayout.isEnabled = true
			binding.chipLayout.visibility = View.VISIBLE
		}
	}
}
