/*
 * Hosts the app's main screen: it inflates the data-bound layout, ties the toolbar and bottom
 * navigation to the nav host's controller, starts mobile ads and runs in-app update checks. Update
 * info is queried once in onCreate with a flexible-update listener and again on every onResume
 * with an immediate-update listener, so appUpdateManager must be assigned in onCreate first. A
 * folder-picker result persists read access to the chosen tree, saves it in the "shared"
 * preferences, closes StatusFragment's permission dialog and restarts this activity.
 */
package com.ralleren.statusdownload.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.tasks.TaskExecutors
import com.ralleren.statusdownload.R
import com.ralleren.statusdownload.fragments.StatusFragment
import app.databinding.MainLayoutBinding
import app.update.DialogDismissClickListener
import app.update.FlexibleUpdateListener
import app.update.ImmediateUpdateListener
import app.update.InitializationStatusLogger
import app.update.UpdateFailureListener
import android.content.SharedPreferences

class MainActivity : AppCompatActivity() {

    private lateinit var sp: SharedPreferences
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Static holders: binding is replaced on every onCreate and lets other classes reach these
     * views without an activity reference; treeUri keeps the last folder returned to
     * onActivityResult.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var binding: MainLayoutBinding
        var treeUri: Uri? = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        navController = navHostFragment.findNavController()

        // These three destinations count as top level, so the toolbar shows no up arrow on any of
        // them.
        val topLevelDestinations = setOf(
            R.id.statusFragment,
            R.id.settingsFragment,
            R.id.savedFragment
        )
        // The fallback lambda returns false, so navigating up from a top-level destination is not
        // handled any further.
        appBarConfiguration = AppBarConfiguration(topLevelDestinations) { false }

        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.bottomNavigation.setupWithNavController(navController)
        MobileAds.initialize(this, InitializationStatusLogger.instance)
        // sp is assigned here, before onActivityResult can write the permission flag and URI into
        // it.
        sp = getSharedPreferences("shared", MODE_PRIVATE)

        // This must run before startUpdateCheck and before onResume reads the lateinit field, or
        // the first access throws.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        startUpdateCheck()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.options_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.howToUse) {
            val bottomSheetDialog = BottomSheetDialog(this)
            val bottomSheetLayout =
                layoutInflater.inflate(R.layout.bottom_sheet_dialog, null)
            bottomSheetDialog.setCancelable(true)
            bottomSheetDialog.setContentView(bottomSheetLayout)
            bottomSheetLayout.findViewById<ImageView>(R.id.cancel)
                .setOnClickListener(DialogDismissClickListener(bottomSheetDialog))
            // The behavior sits on the parent view the dialog wraps around the layout, and
            // expanding it opens the sheet fully instead of at its peek height.
            val behavior =
                BottomSheetBehavior.from(bottomSheetLayout.parent as View)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.show()
            return true
        }

        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item)
    }

    lateinit var appUpdateManager: AppUpdateManager

    public override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, so each return to the screen asks again
        // and hands the result to the immediate listener on the main thread.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, ImmediateUpdateListener(this))
    }

    public override fun onPause() {
        super.onPause()
    }

    /**
     * Both listeners attach to the same task, so one query reports either success or failure, each
     * on the main thread.
     */
    fun startUpdateCheck() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, FlexibleUpdateListener(this))
        appUpdateInfoTask.addOnFailureListener(
            TaskExecutors.MAIN_THREAD, UpdateFailureListener.instance
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request code 123, a result that is neither OK nor 0 (canceled) starts the update
        // check again.
        if (requestCode == 123 && resultCode != RESULT_OK && resultCode != 0) {
            startUpdateCheck()
        }

        if (resultCode == RESULT_OK && requestCode == 6 && data != null) {
            Log.i("MyTag", "FunctionCalled")
            treeUri = data.data
            // Only a tree URI whose string contains ".Statuses" is accepted; any other pick is
            // ignored without feedback, although treeUri still keeps it.
            if (treeUri != null && treeUri.toString().contains(".Statuses")) {
                Log.d("TAG", "onActivityResult: " + treeUri?.path)
                val contentResolver = this.contentResolver
                // The persistable grant keeps read access after restarts, and the stored "uri"
                // string together with the "permission" flag record it.
                contentResolver.takePersistableUriPermission(
                    treeUri!!,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                val editor = sp.edit()
                editor.putBoolean("permission", true)
                editor.putString("uri", treeUri!!.toString())
                editor.apply()

                // The dialog is static in StatusFragment and may be null or already hidden, so it
                // is checked both ways before dismissing.
                if (StatusFragment.permissionDialog != null) {
                    if (StatusFragment.permissionDialog!!.isShowing) {
                        StatusFragment.permissionDialog!!.dismiss()
                    }
                }
                // Finishing and then relaunching gives a fresh instance that starts with the saved
                // permission.
                this.finish()
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }
}
