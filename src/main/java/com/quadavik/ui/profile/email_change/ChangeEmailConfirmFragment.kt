/*
 * Confirms the new e-mail with a code typed into a hidden field that bindCodeCells shows in the
 * pin cells. When the code is complete, it goes to the activity-scoped view model shared with
 * ChangeEmailFragment. The confirmation observer drives the progress dialog and either moves to
 * the success screen or shows the wrong-code label. A countdown timer runs from view creation
 * until onDestroyView, and it is relaunched by resendCode.
 */
package com.quadavik.ui.profile.email_change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableLong
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.quadavik.R
import com.quadavik.databinding.FragmentChangeEmailConfirmBinding
import com.quadavik.extension.showProgressDialog
import com.quadavik.presentation.profile.EmailChangingViewModel
import com.quadavik.ui.auth.CountdownTimer
import com.quadavik.ui.auth.bindCodeCells
import com.quadavik.ui.extentions.openKeyboard

/**
 * The code sent to the new e-mail: four cells filled from a hidden field, checked once complete.
 */
class ChangeEmailConfirmFragment : Fragment() {

    /**
     * The timer writes the seconds here, and the layout reads them as an observable field.
     */
    val sec = ObservableLong(0)

    private lateinit var viewModel: EmailChangingViewModel
    private lateinit var binding: FragmentChangeEmailConfirmBinding
    private val timer = CountdownTimer { sec.set(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(requireActivity()).get(EmailChangingViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_email_confirm, container, false)
        binding.handler = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Tapping the cells puts the keyboard on the hidden field that holds the digits.
        binding.pinPanel.setOnClickListener { openKeyboard(this, binding.hiddenEditText) }
        bindCodeCells(binding.hiddenEditText, listOf(binding.pin1, binding.pin2, binding.pin3, binding.pin4),
            binding.wrongCode) { viewModel.confirmEmailCode(it) }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.confirmEmailCode.observe(viewLifecycleOwner, Observer {
            showProgressDialog(it.inProgress)
            if (it.inProgress) return@Observer
            // Only a status of true moves on. A response with any other status, or an error, shows
            // the wrong-code label; the initial state with neither leaves it as it is.
            if (it.data?.status == true) {
                findNavController().navigate(ChangeEmailConfirmFragmentDirections.actionChangeEmailConfirmFragmentToChangeEmailSuccessFragment())
            } else if (it.data != null || it.error != null) {
                binding.wrongCode.visibility = View.VISIBLE
            }
        })
        timer.start()
    }

    fun resendCode() {
        viewModel.resendCode()
        // Clearing the hidden field empties the code typed so far before a new one arrives.
        binding.hiddenEditText.setText("")
        timer.relaunch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer.stop()
    }
}
