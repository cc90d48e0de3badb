/*
 * Shows the welcome layout; its start button calls startClick through the binding's fragment
 * variable.
 */
package com.quadavik.ui.onboardings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quadavik.databinding.FragmentWelcomeBinding
import com.quadavik.prefs

/**
 * The first screen of a fresh install; leaving it ends the first launch.
 */
class WelcomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        binding.fragment = this
        return binding.root
    }

    fun startClick() {
        // The flag is cleared before navigating, so even a later back press from phone auth won't
        // count this as a first launch again.
        prefs.firstLaunch = false
        // On the phone auth screen that opens from here, the skip button is enabled.
        findNavController().navigate(WelcomeFragmentDirections.actionWelcomeFragmentToPhoneAuth().setSkipButtonActive(true))
    }
}
