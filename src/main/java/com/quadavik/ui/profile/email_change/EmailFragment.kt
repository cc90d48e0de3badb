/*
 * Shows the profile's e-mail screen through data binding, with this fragment as the click handler.
 * Its view model is scoped to this fragment. Changing the address goes to ChangeEmailFragment in
 * edit mode. Removing it calls the view model, and the request's LiveData drives the progress
 * dialog, the errors, and the move to the removal-success screen.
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
import com.quadavik.R
import com.quadavik.databinding.FragmentEmailBinding
import com.quadavik.extension.showProgressDialog
import com.quadavik.extension.showRequestError
import com.quadavik.presentation.profile.EmailFragmentViewModel

/**
 * The profile's e-mail: change it, remove it, and the newsletter switch.
 */
class EmailFragment : Fragment() {

    private lateinit var viewModel: EmailFragmentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(EmailFragmentViewModel::class.java)
        // Called on every view creation, before the binding reads the view model.
        viewModel.initNewsletterSubscribeToggle()
        val binding: FragmentEmailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_email, container, false)
        binding.viewModel = viewModel
        binding.handler = this
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.getRemoveEmailCode().observe(viewLifecycleOwner, Observer {
            showProgressDialog(it.inProgress)
            if (it.inProgress) return@Observer
            it.error?.let { error -> showRequestError(error) }
            // Only a status of true leads to the success screen; an error is shown and the screen
            // stays.
            if (it.data?.status == true) {
                findNavController().navigate(EmailFragmentDirections.actionEmailFragmentToRemoveEmailSuccessFragment())
            }
        })
    }

    fun changeEmailClick() {
        // true is the isEdit argument that ChangeEmailFragment copies into its view model.
        findNavController().navigate(EmailFragmentDirections.actionEmailFragmentToChangeEmailFragment(true))
    }

    fun removeEmailClick() {
        // The result arrives through the getRemoveEmailCode observer.
        viewModel.removeEmail()
    }
}
