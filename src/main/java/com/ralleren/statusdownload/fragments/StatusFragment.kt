/*
 * Shows stored statuses in a two-column grid, shows or loads an interstitial ad when its view is
 * created, and loads data only after storage access checks. On API 30 and up it reads a saved
 * folder URI from the "shared" preferences and runs StatusApi30Loader through getList2, falling
 * back to a permission dialog that cannot be cancelled. Below API 30 it checks runtime storage
 * permissions and either requests them or launches StatusPermissionCoroutine. The view binding and
 * the permission dialog sit in the companion, so every instance shares them, and list is handed to
 * the adapter after each load.
 */
package com.ralleren.statusdownload.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdState
import app.ads.DelayedAdReset
import app.ads.InterstitialLoadListener
import app.ads.InterstitialLoader
import app.adapter.StatusAdapter
import app.databinding.ChipFilterV2Binding
import app.fragment.StatusActionClickListener
import app.fragment.StatusApi30Loader
import app.fragment.StatusFileScanCoroutine
import app.fragment.StatusFragmentClickListener
import app.fragment.StatusPermissionCoroutine
import app.fragment.StatusRefreshListener
import app.fragment.StatusResultObserver
import app.fragment.StatusRetryClickListener
import app.fragment.StorageAccessListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ralleren.statusdownload.BaseApplication
import com.ralleren.statusdownload.R
import com.ralleren.statusdownload.models.StatusModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

@Suppress("DEPRECATION")
class StatusFragment : Fragment() {

    /**
     * Set to true just before the API 30+ load starts in onCreateView.
     */
    var isFetching = false
    /**
     * Assigned in onCreateView only on API 30 and up; getList2 and showPermissionDialog read it,
     * so they must not run before that assignment.
     */
    lateinit var sp: SharedPreferences
    var uriString: String? = null
    /**
     * Backing data for the grid: cleared on each onCreateView and passed to adapter.updateList
     * after every getList or getList2 call.
     */
    @JvmField
    val list = ArrayList<StatusModel>()


    lateinit var adapter: StatusAdapter
    companion object {

        /**
         * One binding is shared by all instances and is replaced each time any instance creates
         * its view.
         */
        @JvmStatic
        lateinit var binding: ChipFilterV2Binding


        /**
         * Shared like binding; it is rebuilt in onCreateView with the current activity as owner,
         * which onDestroyView checks before dismissing.
         */
        @JvmField
        var permissionDialog: Dialog? = null
        /**
         * Runs a StatusFileScanCoroutine built with the filter s on the IO dispatcher, then gives
         * the fragment's list to the adapter on the caller's context.
         */
        @JvmStatic
        suspend fun getList(fragmentInstance: StatusFragment, s: String) {
            withContext(Dispatchers.IO, StatusFileScanCoroutine(s, fragmentInstance, null) as suspend CoroutineScope.() -> Unit?)
            fragmentInstance.adapter.updateList(fragmentInstance.list)
        }
        /**
         * API 30+ load: it reads from the saved folder only when a "uri" value and at least one
         * persisted URI permission both exist, otherwise it shows the permission dialog.
         */
        @JvmStatic
        suspend fun getList2(fragment: StatusFragment, s: String) {

            val savedUriString = fragment.sp.getString("uri", null)
            // The saved folder is only used while a persisted permission is still held
            val savedUri =
                if (savedUriString != null && fragment.requireContext().contentResolver.persistedUriPermissions.isNotEmpty()) Uri.parse(
                    savedUriString
                ) else null

            try {
                // withContext returns the block's Unit when it runs, so result is null only when
                // savedUri is null; for example, a missing "uri" key or an empty permission list
                // leads to the dialog.
                val result = savedUri?.let {
                    withContext(Dispatchers.IO, StatusApi30Loader(fragment, it, s, null) as suspend CoroutineScope.() -> Unit)
                }
                if (result == null) {
                    fragment.showPermissionDialog()
                }
            } catch (e: Exception) {
                // A failing load is only printed, and the adapter is still updated below with
                // whatever list holds.
                e.printStackTrace()
            }
         fragment.adapter.updateList(fragment.list)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_status, container, false)
        binding.chipGroup.check(R.id.chip_all)
        // Cleared so a recreated view starts from an empty grid instead of keeping rows from the
        // previous view.
        list.clear()

        permissionDialog = Dialog(requireActivity())
        permissionDialog?.setOwnerActivity(requireActivity())
        val context = requireContext()
        // Three cases: a loaded ad whose cooldown is over is shown now; when no ad exists a load
        // starts and DelayedAdReset is posted 25000 ms (25 s) later; a loaded ad still in cooldown
        // leads to nothing.
        if (AdState.interstitialAd != null && AdState.isCooldownOver) {
            AdState.interstitialAd?.fullScreenContentCallback = InterstitialLoader(context)
            AdState.interstitialAd?.show(context as Activity)
        } else if (AdState.interstitialAd == null) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                BaseApplication.interstitialId,
            adRequest,
                InterstitialLoadListener()

            )
            Handler().postDelayed(DelayedAdReset.instance, 25000)
        }
        if (VERSION.SDK_INT >= VERSION_CODES.R) {
            sp = requireActivity().getSharedPreferences("shared", Context.MODE_PRIVATE)
            // A missing or false "permission" flag opens the access dialog right away.
            if (!sp.getBoolean("permission", false)) {

                showPermissionDialog()
            }
        }
        adapter = StatusAdapter(requireContext(), "status")
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 2)
        // lifecycleScope runs this on the main thread, so getList2's withContext moves the load to
        // IO and comes back here before the empty check.
        lifecycleScope.launch {
            Log.i("MyTag",Thread.currentThread().name)

            // SDK_INT > Q is the same test as >= R above (Q is 29, R is 30), so sp has been
            // assigned on this path.
            if (VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                isFetching = true
                getList2(this@StatusFragment, "all")
                if (list.isEmpty()) binding.textView.visibility =
                    View.VISIBLE else binding.textView.visibility = View.GONE

            } else {
                // Both READ and WRITE must be granted, and a null context counts as not granted.
                val exStorePermGranted = this@StatusFragment.context.let {
                    it != null && ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                } && this@StatusFragment.context.let {
                    it != null && ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (!exStorePermGranted) {

                    // The grant result goes to StatusResultObserver through the launcher
                    // registered below.
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                } else {

                    lifecycleScope.launch(block = StatusPermissionCoroutine(this@StatusFragment))

                }
            }}
        binding.swipeRefreshLayout.setOnRefreshListener(StatusRefreshListener(this))


        binding.chipAll.setOnClickListener(StatusActionClickListener(this))
        binding.chipImages.setOnClickListener(StatusFragmentClickListener(this))
        binding.chipVideos.setOnClickListener(StatusRetryClickListener(this))
        return binding.root
    }
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), StatusResultObserver(this))
    override fun onResume() {
        super.onResume()
        // Selects the All chip again on every resume.
        binding.chipGroup.check(R.id.chip_all)

    }

    override fun onPause() {
        super.onPause()
        // The adapter's action mode is shared statically; finishing it on pause is followed by
        // turning pull-to-refresh back on and showing the chip row again.
        val actionMode = StatusAdapter.activeActionMode
        if (actionMode != null) {
            actionMode.finish()
            binding.swipeRefreshLayout.isEnabled = true
            binding.chipLayout.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only this screen's dialog: an activity started in its place may already have its own.
        if (permissionDialog?.ownerActivity === activity) permissionDialog?.dismiss()
    }

    @SuppressLint("InflateParams")
    fun showPermissionDialog() {
        // Resets the flag, so on API 30+ the dialog opens again on the next view creation until
        // the flag is set back to true.
        sp.edit().putBoolean("permission", false).apply()

        val rootView =
            (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.custom_layout,
                null
            )
        // Back presses and outside taps do not close it, so the grant button wired to
        // StorageAccessListener is the way out that this code shows.
        permissionDialog?.setCancelable(false)
        permissionDialog?.setContentView(rootView)
        val button = permissionDialog?.findViewById<Button>(R.id.bt_grant) as Button
        button.setOnClickListener( StorageAccessListener(this))
        permissionDialog?.show()


    }



}
