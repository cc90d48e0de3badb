/*
 * Shows a success screen after sign-in or after a phone-number change, with the navigation
 * argument phoneChanged choosing both the layout and what the continue button does. After a phone
 * change, continue simply goes back. After sign-in, it makes the main screen the graph's start and
 * clears the auth screens from the back stack. The action bar is hidden while the screen is
 * visible.
 */
package com.quadavik.ui.auth

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.button.MaterialButton
import com.quadavik.R
import com.quadavik.ui.main.MainActivity

class AuthSuccessFragment : Fragment() {

    private val args: AuthSuccessFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts need a MaterialButton with id materialButton, because onActivityCreated
        // looks it up without a null check.
        return when {
            args.phoneChanged -> inflater.inflate(
                R.layout.fragment_phone_changed_success,
                container,
                false
            )
            else -> inflater.inflate(R.layout.fragment_auth_success, container, false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view is non-null here because onCreateView always returns an inflated layout.
        view!!.findViewById<MaterialButton>(R.id.materialButton).setOnClickListener {
            continueClick()
        }
    }

    /**
     * The host must be MainActivity, since the cast throws for any other activity.
     */
    override fun onStart() {
        super.onStart()
        (activity as MainActivity).supportActionBar?.hide()
    }

    private fun continueClick() {
        if (args.phoneChanged) {
            // After a phone change, this returns to the screen that opened this one.
            findNavController().popBackStack()
        } else {
            // Navigating pops everything up to and including nav_graph with single-top, so Back
            // cannot return to the auth screens. Setting the start destination keeps mainFragment
            // as the root.
            val navController =
                Navigation.findNavController(activity as Activity, R.id.nav_host_fragment)
            val navGraph = navController.graph
            navGraph.startDestination = R.id.mainFragment
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.nav_graph, true)
                .setLaunchSingleTop(true)
                .build()
            navController.navigate(R.id.mainFragment, null, navOptions)
        }
    }
}
