/*
 * Shows the success layout, and its button returns to the profile.
 */
package com.quadavik.ui.profile.email_change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.quadavik.R

/**
 * The e-mail is confirmed; back to the profile.
 */
class ChangeEmailSuccessFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_change_email_success, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.goToProfile).setOnClickListener {
            // Pops every screen above the profile and keeps the profile itself. If the profile is
            // not on the back stack, nothing is popped.
            findNavController().popBackStack(R.id.userProfileFragment, false)
        }
    }
}
