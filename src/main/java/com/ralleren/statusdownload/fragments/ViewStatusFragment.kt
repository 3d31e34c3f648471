/*
 * Shows a pager of statuses passed in as arguments, starting from the position that was tapped. On
 * creation it starts an interstitial load with ViewStatusAdLoadCallback and installs a back
 * handler that pops the navigation stack and shows MainActivity's bottom navigation and toolbar
 * again. The first time the view is created it also shows a full-screen intro dialog, remembered
 * through the "dialog" flag in the "SP" preferences.
 */
package com.ralleren.statusdownload.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.adapter.StatusAdapter2
import app.databinding.ViewPagerBinding
import app.fragment.DialogCloseClickListener
import app.fragment.DialogDismissClickListener
import app.fragment.ViewPagerSetItemRunnable
import app.fragment.ViewStatusAdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ralleren.statusdownload.BaseApplication
import com.ralleren.statusdownload.R
import com.ralleren.statusdownload.activities.MainActivity
import com.ralleren.statusdownload.models.StatusModel

class ViewStatusFragment : Fragment() {
    companion object { @JvmField var interstitialAd: InterstitialAd? = null

        @JvmStatic
        fun loadInterstitial(context: Context) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                BaseApplication.interstitialId,
                adRequest,
                ViewStatusAdLoadCallback()
            )
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new ad load is requested every time this fragment is created.
        loadInterstitial(requireContext())
        val callback: OnBackPressedCallback = object :
            OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // If popping throws, the error is dropped and the two visibility lines are
                // skipped.
                try {
                    NavHostFragment.findNavController(this@ViewStatusFragment).popBackStack()
                    MainActivity.binding.bottomNavigation.visibility = View.VISIBLE
                    MainActivity.binding.toolbar.visibility = View.VISIBLE
                }catch (e: Exception){

                }
            }
        }
        // Tied to this fragment's lifecycle, so the handler is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
    private lateinit var binding: ViewPagerBinding
    private lateinit var sharedPreferences: SharedPreferences

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_status, container, false)
        sharedPreferences = requireContext().getSharedPreferences("SP", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()

        // Defaults to true, so the intro shows on first use; the flag is written as false right
        // after show, so a dismissed intro does not come back.
        if (sharedPreferences.getBoolean("dialog", true)) {
            val dialog = Dialog(requireContext())
            dialog.setContentView(View.inflate(requireContext(), R.layout.page_intro_layout, null))
            dialog.setCancelable(true)
            dialog.window
                ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


            val gotItPage = dialog.findViewById<Button>(R.id.gotIt)
            val layoutPage = dialog.findViewById<RelativeLayout>(R.id.dialogLayout)
            // The button and the background layout both close the dialog, each through its own
            // listener class.
            gotItPage.setOnClickListener(DialogDismissClickListener(dialog))
            layoutPage.setOnClickListener(DialogCloseClickListener(dialog))
            dialog.show()

            editor.putBoolean("dialog", false).apply()
        }
        // arguments must hold a parcelable array of StatusModel items under "mylist"; the cast
        // does not check element types.
        val statusList = arguments?.getParcelableArray("mylist")?.toList() as List<StatusModel>
        // Bundle.getInt returns 0 for a missing key, so clickPosition is null only when arguments
        // is null, and a missing "pos" opens the first page.
        val clickPosition = arguments?.getInt("pos")
        val adapter = StatusAdapter2(requireParentFragment(), requireActivity())
        // Cleared first so the adapter holds exactly the passed items.
        adapter.list.clear()
        adapter.list.addAll(statusList)
        adapter.notifyDataSetChanged()
        if (clickPosition != null) {
            // The 150 ms delay lets the pager get its adapter below and lay out before
            // ViewPagerSetItemRunnable runs with the position.
            Handler().postDelayed(ViewPagerSetItemRunnable(binding,clickPosition), 150)
        }
        // With clipping off, pages can draw outside the padded area, so neighbouring pages can
        // show at the edges.
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        binding.viewPager.adapter = adapter
        return binding.root
    }

}
