/*
 * Collects the new e-mail address for an add or an edit. Next asks the activity-scoped view model
 * to send a code. The request's LiveData drives the progress dialog and the error display, and any
 * non-null result moves on to ChangeEmailConfirmFragment, which uses the same view model. A
 * separate flag shows a dialog when the address entered is the current one.
 */
package com.quadavik.ui.profile.email_change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quadavik.R
import com.quadavik.databinding.FragmentChangeEmailBinding
import com.quadavik.extension.showDialog
import com.quadavik.extension.showProgressDialog
import com.quadavik.extension.showRequestError
import com.quadavik.presentation.profile.EmailChangingViewModel

/**
 * Adds or changes the profile's e-mail; Next sends a confirmation code to it.
 */
class ChangeEmailFragment : Fragment() {

    private val args: ChangeEmailFragmentArgs by navArgs()
    private lateinit var viewModel: EmailChangingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(requireActivity()).get(EmailChangingViewModel::class.java)
        // The edit flag from the navigation arguments is copied into the shared view model each
        // time the view is created.
        viewModel.isEdit.set(args.isEdit)
        val binding: FragmentChangeEmailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_email, container, false)
        binding.wm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.btnNext.setOnClickListener { viewModel.mailSet() }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.isMailSameError.observe(viewLifecycleOwner, Observer {
            // The dialog shows only while the flag is true.
            if (it == true) showDialog(text = getString(R.string.your_email))
        })
        viewModel.emailLiveData.observe(viewLifecycleOwner, Observer {
            showProgressDialog(it.inProgress)
            if (it.inProgress) return@Observer
            // The error is shown, and navigation still follows if data is present too.
            it.error?.let { error -> showRequestError(error) }
            if (it.data != null) {
                findNavController().navigate(ChangeEmailFragmentDirections.actionChangeEmailFragmentToChangeEmailConfirmFragment())
            }
        })
    }
}
