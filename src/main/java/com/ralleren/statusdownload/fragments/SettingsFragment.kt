/*
 * Builds the settings screen from the fragment_settings binding. Four rows get click listeners,
 * and each listener receives this fragment. The version line shows the installed package's
 * versionName.
 */
package com.ralleren.statusdownload.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.SettingsBinding
import app.fragment.SettingsRateClickListener
import app.fragment.SettingsSheetListener
import app.fragment.SettingsShareClickListener
import app.fragment.SettingsWebsiteClickListener
import com.ralleren.statusdownload.R

class SettingsFragment : Fragment() {

    companion object {
        const val startPosition = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: SettingsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        binding.howToUse.setOnClickListener(SettingsSheetListener(this))
        binding.rate.setOnClickListener(SettingsRateClickListener(this))
        binding.share.setOnClickListener(SettingsShareClickListener(this))
        binding.privacy.setOnClickListener(SettingsWebsiteClickListener(this))
        // onCreateView runs after the fragment is attached, so requireContext has a context to
        // return here.
        val context = requireContext()
        // Flags 0 ask only for the basic package info, which includes versionName. For example,
        // "1.2" is shown as "Version 1.2".
        binding.versionText.text =
            "Version " + context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return binding.root
    }
}
