/*
 * Android profile screen that lets the user open the support, about, auth and email screens and
 * log out through an options menu. Dependencies are injected at construction, and onCreate creates
 * the view models and their observers before onCreateView binds the layout to viewModel. Click
 * handlers are attached in onActivityCreated, when the inflated view exists. The email click
 * navigates to emailDirection, which the mailProfile observer sets, and the logout observer drives
 * the progress dialog, error dialogs and menu visibility.
 */
package com.quadavik.ui.profile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.quadavik.App
import com.quadavik.R
import com.quadavik.databinding.FragmentUserProfileBinding
import com.quadavik.entity.ResponseLiveData
import com.quadavik.extension.isNetworkConnectionError
import com.quadavik.extension.showDialog
import com.quadavik.extension.showNetworkErrorDialog
import com.quadavik.extension.showProgressDialog
import com.quadavik.model.interactor.analytics.AnalyticsInteractor
import com.quadavik.presentation.profile.UserProfileViewModel
import com.quadavik.presentation.support.SupportViewModel

import javax.inject.Inject

class UserProfileFragment : Fragment() {
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    init {
        // Injection runs in the constructor, before any lifecycle callback, so analyticsInteractor
        // is set by the time onCreateView sends its event; if App.component is null, nothing is
        // injected.
        App.component?.inject(this)
    }

    private lateinit var emailDirection: NavDirections
    private lateinit var viewModel: UserProfileViewModel
    private lateinit var supportViewModel: SupportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
        initBackpressure()
    }

    private fun initBackpressure() {
        // The callback is bound to this fragment's lifecycle, and while it is active a back press
        // finishes the whole activity instead of popping the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
    }

    private fun setupObservers() {
        // This must run in onCreate, since onCreateView reads viewModel for the binding.
        viewModel = ViewModelProviders.of(this).get(UserProfileViewModel::class.java)
        // Scoped to the activity, so the support screen reached from here sees the same instance
        // that applyDestinationFromProfile updates.
        supportViewModel = ViewModelProviders.of(requireActivity()).get(SupportViewModel::class.java)
        processEmailObserver()
        observeLogout()
    }

    private fun processEmailObserver() {
        viewModel.mailProfile.observe(this, Observer<String> {
            // A null or blank address leads to the change-email screen with a false argument; any
            // other address leads to the email screen.
            emailDirection = if (it.isNullOrBlank()) {
                UserProfileFragmentDirections
                        .actionUserProfileFragmentToChangeEmailFragment(false)
            } else {
                UserProfileFragmentDirections
                        .actionUserProfileFragmentToEmailFragment()
            }
        })
    }

    private fun observeLogout() {
        viewModel.logoutLiveData.observe(this, Observer<ResponseLiveData.Response<Boolean>> {
            it?.run {
                if (data == true) {
                    // After a successful logout the options menu, holding the logout item, is
                    // removed.
                    setHasOptionsMenu(false)
                }
                // Called on every emission, so the progress dialog follows inProgress as it
                // changes.
                showProgressDialog(inProgress)
                error?.run {
                    // Connection failures get the network error dialog with an empty callback; any
                    // other error shows its message.
                    if (isNetworkConnectionError()) {
                        showNetworkErrorDialog { }
                    } else {
                        showDialog(text = message)
                    }
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentUserProfileBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_user_profile, container, false)
        binding.wm = viewModel
        binding.lifecycleOwner = this
        analyticsInteractor.sendEvent(AnalyticsInteractor.EventName.VIEW_PROFILE, emptyMap())
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.logout) {
            logout()
        }
        // The super result is returned even for the logout item.
        return super.onOptionsItemSelected(item)
    }

    private fun logout() {
        // "No" calls logout(true) and "Yes" calls logout(false); both then dismiss the dialog.
        AlertDialog.Builder(requireContext(), R.style.QiwiAlertDialogStyled)
                .setMessage(getString(R.string.logout_message))
                .setNegativeButton(R.string.no) { dlg, _ ->
                    viewModel.logout(true)
                    dlg.dismiss()
                }
                .setPositiveButton(R.string.yes) { dlg, _ ->
                    viewModel.logout(false)
                    dlg.dismiss()
                }
                .create().show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view is non-null here because onCreateView has already returned it.
        view!!.findViewById<View>(R.id.help_click_zone).setOnClickListener {
            findNavController().navigate(
                    UserProfileFragmentDirections.actionUserProfileFragmentToNavSupport()
            )
            // The shared support view model is updated after the navigation call.
            supportViewModel.applyDestinationFromProfile()
        }

        view!!.findViewById<View>(R.id.about_click_zone).setOnClickListener {
            findNavController().navigate(
                    UserProfileFragmentDirections.actionUserProfileFragmentToAbout()
            )
        }

        view!!.findViewById<View>(R.id.number_click_zone).setOnClickListener { startAuth() }
        // Uses whichever direction the mailProfile observer assigned most recently.
        view!!.findViewById<View>(R.id.email_click_zone).setOnClickListener { findNavController().navigate(emailDirection) }
        // The menu, and so the logout item, is offered only to a logged-in user.
        if (viewModel.userLogged()) {
            setHasOptionsMenu(true)
        }
    }

    private fun startAuth() {
        // Opens the auth flow with the EULA checkbox already marked as accepted.
        findNavController().navigate(
                UserProfileFragmentDirections.actionUserProfileFragmentToAuthNav()
                        .setIsEUALAcceptedChecked(true)
        )
    }
}
