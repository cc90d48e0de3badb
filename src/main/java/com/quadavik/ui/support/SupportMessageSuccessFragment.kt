/*
 * Shown after a support message is sent, bound to the activity-scoped SupportViewModel that
 * CardsListFragment also marks when it opens support. Its two handlers are called from the layout
 * through the fragment variable.
 */
package com.quadavik.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.quadavik.R
import com.quadavik.databinding.FragmentSupportMessageSuccessBinding
import com.quadavik.presentation.support.SupportViewModel

/**
 * The support message was sent: write another one, or go back where support was opened from.
 */
class SupportMessageSuccessFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentSupportMessageSuccessBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_support_message_success, container, false)
        binding.fragment = this
        binding.viewModel = ViewModelProviders.of(requireActivity()).get(SupportViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    fun writeMore() {
        // Pops only this screen and returns to the previous back-stack entry.
        findNavController().popBackStack()
    }

    fun onBackClick() {
        // The pop is inclusive, so the whole support graph is left and the screen it was opened
        // from comes back.
        findNavController().popBackStack(R.id.nav_support, true)
    }
}
