/*
 * Single activity that hosts the navigation graph and picks the first screen from the view model's
 * authorization state and the first-launch preference. onCreate runs in a fixed order: fetch the
 * view model, inflate the layout, set up the toolbar with the nav controller, then choose the
 * start screen in initApp. overrideNavController lets another screen replace the nav controller
 * used for toolbar up navigation. The activity also offers shared helpers: a network-error dialog,
 * a progress dialog, the top display-cutout inset and the window's starting soft-input mode.
 */
package com.quadavik.ui.main

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.DisplayCutout
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.quadavik.R
import com.quadavik.databinding.ActivityMainBinding
import com.quadavik.prefs
import com.quadavik.presentation.MainActivityViewModel
import com.quadavik.ui.extentions.hideKeyboard
import com.quadavik.ui.onboardings.WelcomeFragmentDirections

class MainActivity : AppCompatActivity() {

    /**
     * Top cutout inset in pixels. It is set in onAttachedToWindow and stays 0 below API 28 or when
     * there is no cutout.
     */
    var cutout: Int = 0

    private lateinit var viewModel: MainActivityViewModel

    private lateinit var navController: NavController
    private var currentNavController: LiveData<NavController>? = null

    private var progressDialog: ProgressDialog? = null

    /**
     * Captured in onCreate before anything else changes it, so callers can restore the window's
     * original mode.
     */
    var defaultSoftInputMode = 0
        private set

    fun showNetworkErrorDialog(onButtonClick: (() -> Unit)? = null) {
        AlertDialog.Builder(this, R.style.QiwiAlertDialogStyled)
            .setMessage(R.string.check_network_connection)
            .setPositiveButton(R.string.close) { dialog, _ ->
                dialog.dismiss()
                // Runs only after the dialog is dismissed; a null callback just closes it.
                onButtonClick?.invoke()
            }
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        // Must run before initApp, which reads viewModel; despite its name it only obtains the
        // view model.
        setupObservers()

        val binding: ActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        defaultSoftInputMode = window.attributes.softInputMode

        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_long_left)
        }
        // Called after setContentView, because the nav host fragment exists only once the layout
        // is inflated.
        navController = findNavController(R.id.nav_host_fragment)

        setupToolbarNav(navController)

        initApp()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= 28) {
            // Window insets are read here, after the decor view is attached, rather than in
            // onCreate.
            val displayCutout: DisplayCutout? = window.decorView.rootWindowInsets.displayCutout
            cutout = displayCutout?.safeInsetTop ?: 0
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Prefers the controller currently held by currentNavController, falls back to the
        // activity's own, and uses the default handling only if neither could go up.
        val navigatedUp = (currentNavController?.value ?: navController).navigateUp()

        return navigatedUp || super.onSupportNavigateUp()

    }

    /**
     * Setup the ActionBar with the NavHostController
     */
    private fun setupToolbarNav(navController: NavController) {
        // phoneAuthFragment is a top-level destination, so the toolbar shows no up arrow there.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.phoneAuthFragment
            )
        )
            .setDrawerLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
    }

    /**
     * Obtains the activity's ViewModel.
     */
    private fun setupObservers() {
        viewModel = ViewModelProviders.of(this).get(MainActivityViewModel::class.java)
    }

    private fun initApp() {
        // There are three outcomes. An authorized user goes to mainFragment. An unauthorized user
        // who has launched the app before goes to phone auth with the skip button on. An
        // unauthorized user on first launch stays on the graph's own start screen.
        when {
            viewModel.isAuthorized() -> {
                // Navigate to the main fragment
                navController.graph.startDestination = R.id.mainFragment
                // Popping up to welcomeFragment inclusively removes it from the back stack, so
                // Back cannot return to it.
                navController.navigate(R.id.mainFragment, null, NavOptions.Builder().setPopUpTo(R.id.welcomeFragment, true).build())
            }
            !prefs.firstLaunch -> {
                // Navigate to the phone auth fragment
                navController.graph.startDestination = R.id.phoneAuthFragment
                navController.navigate(WelcomeFragmentDirections.actionWelcomeFragmentToPhoneAuth().apply { setSkipButtonActive(true) })
            }
        }

    }

    fun overrideNavController(navController: NavController, currentNavController: LiveData<NavController>) {
        this.navController = navController
        this.currentNavController = currentNavController

        // Uses the default configuration, so only the new graph's start destination counts as
        // top-level.
        NavigationUI.setupActionBarWithNavController(this, navController)
    }

    fun showProgressDialog() {
        val prgDialog = progressDialog
        // A new dialog is created unless the existing one is still showing with a window, so
        // repeated calls while showing reuse it and do nothing.
        if (prgDialog == null || prgDialog.window == null || !prgDialog.isShowing) {
            progressDialog = ProgressDialog(this)
        }

        progressDialog?.let {
            if (!it.isShowing) {
                try {
                    it.show()
                    it.setCancelable(false)
                    it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // The layout is set after show(); a BadTokenException, thrown when the
                    // activity's window can no longer host a dialog, is ignored, so no dialog
                    // appears.
                    it.setContentView(R.layout.progressdialog_layout)
                }catch (e: WindowManager.BadTokenException) {}
            }
        }
    }

    fun hideProgressDialog() {
        progressDialog?.let {
            // Dismisses only a dialog that still has a window.
            if (it.window != null) {
                progressDialog?.dismiss()
            }
        }
        // Cleared in every case, so the next showProgressDialog builds a fresh dialog.
        progressDialog = null
    }
}
