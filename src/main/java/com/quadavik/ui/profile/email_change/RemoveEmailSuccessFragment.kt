/*
 * Shows the screen after an email is removed. Both buttons unwind the back stack to the user
 * profile destination. The support button then also opens the support graph and tells the
 * activity-scoped SupportViewModel that the visit came from the profile. The view model is fetched
 * in onCreate, so it is set before either click can run.
 */
package com.quadavik.ui.profile.email_change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.quadavik.R
import com.quadavik.presentation.support.SupportViewModel

class RemoveEmailSuccessFragment : Fragment() {

    private lateinit var supportViewModel: SupportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        // Scoping to the activity gives this screen the same SupportViewModel instance that
        // SupportFragment gets in the same way.
        supportViewModel = ViewModelProviders.of(requireActivity()).get(SupportViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_remove_email_success, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.goToSupport).apply {
            setOnClickListener {
                // With inclusive false the profile stays on the stack, so leaving support returns
                // to the profile rather than to this success screen.
                findNavController().popBackStack(R.id.userProfileFragment, false)
                findNavController().navigate(R.id.nav_support)
                supportViewModel.applyDestinationFromProfile()
            }
        }

        requireView().findViewById<MaterialButton>(R.id.goToProfile).apply {
            setOnClickListener {
                findNavController().popBackStack(R.id.userProfileFragment, false)
            }
        }
    }
}
