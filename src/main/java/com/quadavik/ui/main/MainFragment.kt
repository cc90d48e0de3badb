/*
 * Wires a BottomNavigationView to two navigation graphs through a LiveData of NavController and
 * passes each emitted controller to MainActivity. On every destination change it sets toolbar
 * visibility, the toolbar's end inset and bottom-tab visibility. The activity-scoped
 * MainFragmentViewModel can also toggle the tabs. Showing the tabs goes through a window-insets
 * listener on the activity's decor view, so they appear only once the reported keyboard height is
 * 0. Only one such listener is held at a time, and hiding the tabs or stopping the fragment clears
 * it.
 */
package com.quadavik.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quadavik.R
import com.quadavik.databinding.FragmentMainBinding
import com.quadavik.extension.requireToolbar
import com.quadavik.extension.setSupportActionBar
import com.quadavik.extension.setupWithNavController
import com.quadavik.extension.supportActionBar
import com.quadavik.model.system.WindowInsetsListener
import com.quadavik.ui.extentions.hideKeyboard

class MainFragment : Fragment() {

    private lateinit var navController: NavController
    private lateinit var viewModel: MainFragmentViewModel

    /**
     * Read on first access, which is the resetToolbarInsetEnd call at the top of the destination
     * listener, before removeToolbarInsetEnd can have zeroed it; if no toolbar exists then, null
     * is cached and reset does nothing afterwards.
     */
    private val defaultToolbarInsetEnd by lazy {
        requireToolbar()?.contentInsetEnd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initObservers, which reads the lateinit viewModel; the ViewModel is
        // activity-scoped, so this fragment shares its value with anything holding the same
        // activity's instance.
        setupObservers()
        initObservers()
    }

    private fun setupObservers() {
        viewModel = ViewModelProviders.of(requireActivity()).get(MainFragmentViewModel::class.java)
    }

    private fun initObservers() {
        // LiveData delivers only once this fragment is started, after its view exists, so the
        // handlers' requireView calls succeed; the initial true shows the tabs, and a null value
        // matches neither branch.
        viewModel.isNeedShowBottom.observe(this, Observer {
            when (it) {
                true -> showBottomTabs()
                false -> hideBottomTabs()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentMainBinding>(inflater, R.layout.fragment_main, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupBottomNavigationBar()
    }

    override fun onStop() {
        super.onStop()
        // Drops any pending tab listener so it cannot call requireView while the fragment is
        // stopped.
        requireActivity().window.decorView.setOnApplyWindowInsetsListener(null)
    }

    private fun setupBottomNavigationBar() {
        val navGraphIds = listOf(R.navigation.nav_cards, R.navigation.nav_profile)
        val bottomNavView = requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)

        val navControllerLiveData = bottomNavView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = childFragmentManager,
            containerId = R.id.bottomNavFragment,
            intent = requireActivity().intent
        )

        navControllerLiveData.observe(viewLifecycleOwner, Observer { navController ->
            this.navController = navController
            (activity as MainActivity).overrideNavController(navController, navControllerLiveData)
            initDestinationChangedListener()
        })

        // Show the icons in their own colors and without a ripple
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).itemIconTintList = null
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).itemRippleColor = null
    }

    private fun showToolbar() {
        supportActionBar()?.apply {
            show()
            setHomeAsUpIndicator(R.drawable.ic_arrow_long_left)
        }
        requireToolbar()?.let {
            setSupportActionBar(it)
        }
    }

    private fun hideToolbar() {
        supportActionBar()?.hide()
    }

    private fun showBottomTabs() {
        // Does not show the tabs at once: a callback with keyboardHeight 0 makes them visible and
        // removes this listener, while nonzero heights are ignored, so the tabs wait for the
        // keyboard to be reported closed.
        val keyboardVisibilityListener = WindowInsetsListener { keyboardHeight ->
            if (keyboardHeight == 0) {
                requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).isVisible = true
                requireActivity().window.decorView.setOnApplyWindowInsetsListener(null)
            }
        }

        // Replaces any decor-view listener set earlier, so only the latest show or hide mode is
        // active.
        requireActivity().window.decorView.setOnApplyWindowInsetsListener(keyboardVisibilityListener)
    }

    private fun bottomTabsVisibilityHandler() {
        // Unlike showBottomTabs, this stays registered and toggles the tabs on every callback:
        // height 0 shows them, any other height hides them.
        val listener = WindowInsetsListener { keyboardHeight ->
            if (keyboardHeight == 0) {
                requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).isVisible = true
            } else {
                requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).isVisible = false
            }
        }

        requireActivity().window.decorView.setOnApplyWindowInsetsListener(listener)
    }

    private fun hideBottomTabs() {
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).isVisible = false
        // Clearing the listener stops a pending showBottomTabs or bottomTabsVisibilityHandler
        // listener from making the tabs visible again.
        requireActivity().window.decorView.setOnApplyWindowInsetsListener(null)
    }

    private fun removeToolbarInsetEnd() {
        // Keeps the start inset and zeroes the end; with a default end of 16, the cards list gets
        // 0 and the next destination's reset restores 16.
        requireToolbar()?.apply { setContentInsetsAbsolute(contentInsetStart, 0) }
    }

    private fun resetToolbarInsetEnd() {
        requireToolbar()?.apply {
            defaultToolbarInsetEnd?.let {
                setContentInsetsAbsolute(contentInsetStart, it)
            }
        }
    }

    private fun initDestinationChangedListener() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            showToolbar()
            resetToolbarInsetEnd()
            hideKeyboard()

            when (destination.id) {
                R.id.userProfileFragment -> {
                    showBottomTabs()
                }
                R.id.editCardFragment,
                R.id.changeEmailFragment,
                R.id.emailFragment,
                R.id.phoneAuthFragment -> {
                    showToolbar()
                    hideBottomTabs()
                }
                R.id.barcodeFullScreenFragment,
                R.id.scanFragment,
                R.id.bigPhotoFragment,
                R.id.cropFragment,
                R.id.cameraFragment,
                R.id.authSuccessFragment,
                R.id.removeEmailSuccessFragment,
                R.id.changeEmailSuccessFragment,
                R.id.successAddedCardFragment,
                R.id.supportMessageSuccessFragment -> {
                    hideBottomTabs()
                    hideToolbar()
                }
                R.id.phoneAuthConfirmFragment -> {
                    hideBottomTabs()
                }
                R.id.cardsListFragment -> {
                    removeToolbarInsetEnd()
                    showBottomTabs()
                }
                R.id.cardDetailsFragment -> {
                    // Only destination where tab visibility keeps following the keyboard instead
                    // of being set once.
                    bottomTabsVisibilityHandler()
                }
                R.id.brandListFragment, R.id.enterCardNameFragment -> {
                    hideBottomTabs()
                }
                R.id.barcodeNumberFragment -> {
                    showToolbar()
                    hideBottomTabs()
                }
                R.id.changeEmailConfirmFragment -> {
                    hideBottomTabs()
                }
                else -> {
                    showToolbar()
                    showBottomTabs()
                }
            }
        }
    }
}
