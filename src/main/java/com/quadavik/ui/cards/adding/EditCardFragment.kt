/*
 * Hosts a data-bound card editing form whose EditCardFragmentViewModel is built from the
 * navigation arguments, and sends the user to camera or barcode-scan screens. CameraViewModel and
 * ScanViewModel are scoped to the activity, and their cropped photos and scanned barcodes are
 * copied into the edit view model. onCreate must create the view models before onCreateView binds
 * them. onActivityCreated then wires the click zones, the permission delegate and the back
 * handling. A click stores currScanNavDirection, and a later permission grant reads it.
 */
package com.quadavik.ui.cards.adding

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.quadavik.R
import com.quadavik.databinding.FragmentEditCardBinding
import com.quadavik.presentation.NavigationCommand
import com.quadavik.presentation.camera.CameraViewModel
import com.quadavik.presentation.camera.ScanViewModel
import com.quadavik.presentation.cards.EditCardFragmentViewModel
import com.quadavik.presentation.cards.EditCardFragmentViewModelFactory
import com.quadavik.ui.camera.PermissionsDelegate
import com.quadavik.ui.extentions.hideKeyboard
import com.quadavik.ui.extentions.showKeyboard

class EditCardFragment : Fragment() {

    private lateinit var cameraViewModel: CameraViewModel
    private lateinit var scanViewModel: ScanViewModel
    private lateinit var editCardFragmentViewModel: EditCardFragmentViewModel
    private lateinit var permissionsDelegate: PermissionsDelegate
    /**
     * Cached from the permission delegate in onActivityCreated and set to true on a grant. Nothing
     * here sets it back to false.
     */
    private var cameraPermissionsGranted: Boolean = false
    /**
     * The screen to open once camera permission is granted. It is assigned by a click zone before
     * the permission request, so onRequestPermissionsResult reads the latest choice.
     */
    private lateinit var currScanNavDirection: NavDirections
    private val args: EditCardFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentEditCardBinding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_edit_card, container, false)
        binding.lifecycleOwner = this
        // editCardFragmentViewModel is already set here because onCreate, which calls
        // setupObservers, runs before onCreateView.
        binding.wm = editCardFragmentViewModel
        setHasOptionsMenu(true)

        // For each command the keyboard is hidden first. A navigate that throws, for example when
        // a second command arrives after the destination has already changed, is only logged, so a
        // double tap cannot crash the screen.
        editCardFragmentViewModel.navigation.observe(viewLifecycleOwner, Observer {
            when (it) {
                is NavigationCommand.To -> {
                    //Необходимо, чтобы при перенаправлении клавиатура убиралась
                    hideKeyboard(this)
                    try {
                        findNavController().navigate(it.directions)
                    } catch (e: Exception) {
                        Log.v("Edit card", "Attempt to open multiple fragments")
                    }
                }
                is NavigationCommand.ToWithNavOptions -> {
                    //Необходимо, чтобы при перенаправлении клавиатура убиралась
                    hideKeyboard(this)
                    try {
                        findNavController().navigate(it.directions, it.navOptions)
                    } catch (e: Exception) {
                        Log.v("Edit card", "Attempt to open multiple fragments")
                    }
                }
            }
        })

        // The navigation argument decides whether the number field opens with the keyboard up.
        if (args.isNeedFocusOnNumber) {
            binding.etCardNumber.showKeyboard()
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        // Activity scope lets the camera and scan fragments write to these same instances, so
        // their results are still here when the user navigates back.
        cameraViewModel = ViewModelProviders.of(requireActivity()).get(CameraViewModel::class.java)
        scanViewModel = ViewModelProviders.of(requireActivity()).get(ScanViewModel::class.java)
        // Fragment scope with a factory, so the card fields from the arguments seed the view model
        // once and survive configuration changes.
        editCardFragmentViewModel =
            ViewModelProviders.of(
                this, EditCardFragmentViewModelFactory(
                    args.cardUUID, args.cardName, args.brandId,
                    args.cardJSON, args.magnetStripe
                )
            ).get(EditCardFragmentViewModel::class.java)

        // isFaceSide is set by whichever click zone opened the camera. Tapping
        // back_scan_click_zone sets it to false, so the next cropped image path goes to
        // backSidePhoto. A null Uri stores a null path.
        cameraViewModel.croppedImageLiveData.observe(this, Observer<Uri> {
            if (cameraViewModel.isFaceSide.get()) {
                editCardFragmentViewModel.faceSidePhoto.set(it?.path)
            } else {
                editCardFragmentViewModel.backSidePhoto.set(it?.path)
            }
        })

        // Copies the scanned value and its changed flag, and hands the format to the view model to
        // turn into text.
        scanViewModel.barcodeLiveData.observe(this, Observer<ScanViewModel.QiwiBarcode> {
            editCardFragmentViewModel.barcode.set(it.value)
            editCardFragmentViewModel.barcodeChanged.set(it.barcodeChanged)
            editCardFragmentViewModel.barcodeFormatToString(it.format)
        })

        // When the scan produced no barcode, focus moves to the number field so the user can type
        // it.
        scanViewModel.barcodeAbsentLiveData.observe(this, Observer {
            (requireView().findViewById(R.id.et_card_number) as TextInputEditText).requestFocus()
        })

    }

    /**
     * Runs again after each invalidateOptionsMenu call that follows needShowEditNameIconInToolbar.
     * A null value hides the edit-name item, just like false.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.card_edit, menu)
        val showEditIcon = editCardFragmentViewModel.needShowEditNameIconInToolbar.value
        menu.findItem(R.id.menu_edit_name).apply {
            isVisible = showEditIcon != null && showEditIcon == true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The front and back zones differ only in the isFaceSide flag they set before opening the
        // camera or asking for permission.
        requireView().findViewById<View>(R.id.front_scan_click_zone).setOnClickListener {
            currScanNavDirection = EditCardFragmentDirections.actionEditCardFragmentToCameraFragment()
            cameraViewModel.isFaceSide.set(true)
            if (!cameraPermissionsGranted) {
                permissionsDelegate.requestCameraPermission()
            } else {
                try {
                    findNavController().navigate(currScanNavDirection)
                } catch (e: Exception) {
                    Log.v("Edit card", "Attempt to open multiple fragments")
                }
            }
        }

        requireView().findViewById<View>(R.id.back_scan_click_zone).setOnClickListener {
            currScanNavDirection = EditCardFragmentDirections.actionEditCardFragmentToCameraFragment()
            cameraViewModel.isFaceSide.set(false)
            if (!cameraPermissionsGranted) {
                permissionsDelegate.requestCameraPermission()
            } else {
                try {
                    findNavController().navigate(currScanNavDirection)
                } catch (e: Exception) {
                    Log.v("Edit card", "Attempt to open multiple fragments")
                }
            }
        }

        // Only prepares the scan destination with the current card JSON and UUID. The view model's
        // scanBarcode call decides what happens next, whether through its navigation commands or a
        // permission request.
        requireView().findViewById<View>(R.id.change_number_click_zone).setOnClickListener {
            currScanNavDirection = EditCardFragmentDirections.actionEditCardFragmentToScanFragment(
                editCardFragmentViewModel.prepareCardJson()
            ).setCardUUID(args.cardUUID)
            editCardFragmentViewModel.scanBarcode()
        }

        // Created here, after the view exists, and before any click listener can fire and use it.
        permissionsDelegate = PermissionsDelegate(this)
        cameraPermissionsGranted = permissionsDelegate.hasCameraPermission()
        editCardFragmentViewModel.isCameraPermissionGranted = permissionsDelegate.hasCameraPermission()

        // Every emission adds another callback, and the dispatcher calls the most recently added
        // enabled one. The latest canBack value therefore decides between navigating up and asking
        // for confirmation. All of these callbacks are removed when the view is destroyed.
        editCardFragmentViewModel.canBack.observe(viewLifecycleOwner, Observer {
            val activity = this.requireActivity() as AppCompatActivity
            if (it) {
                activity.onBackPressedDispatcher
                    .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            findNavController().navigateUp()
                        }
                    })
            } else {
                activity.onBackPressedDispatcher
                    .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            showBackConfirmDialog()
                        }
                    })
            }
        })

        // Sets the title on the host activity's action bar. If that activity has no action bar,
        // the title is skipped.
        editCardFragmentViewModel.fragmentTitle.observe(
            viewLifecycleOwner,
            Observer { currTitle ->
                (activity as AppCompatActivity).supportActionBar?.title = currTitle
            })

        editCardFragmentViewModel.requestForPhotoPermission.observe(viewLifecycleOwner, Observer {
            permissionsDelegate.requestCameraPermission()
        })

        editCardFragmentViewModel.needShowEditNameIconInToolbar.observe(viewLifecycleOwner, Observer {
            activity?.invalidateOptionsMenu()
        })

        // Both fields share one listener, so Done on either field clears focus and hides the
        // keyboard.
        requireView().findViewById<TextInputEditText>(R.id.et_card_number)
            .setOnEditorActionListener(onEditorActionListener)
        requireView().findViewById<TextInputEditText>(R.id.et_comment)
            .setOnEditorActionListener(onEditorActionListener)
        // The Done action and raw text input type are set in code so the comment field's keyboard
        // shows Done, which the listener below handles.
        requireView().findViewById<TextInputEditText>(R.id.et_comment).imeOptions = EditorInfo.IME_ACTION_DONE
        requireView().findViewById<TextInputEditText>(R.id.et_comment).setRawInputType(InputType.TYPE_CLASS_TEXT)
    }

    /**
     * Only IME_ACTION_DONE is consumed by returning true. Any other action returns false and is
     * left to the default handling.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.clearFocus()
            hideKeyboard(this)
            true
        } else false
    }

    /**
     * Yes leaves the screen with navigateUp. No only dismisses the dialog and keeps the user on
     * the form.
     */
    fun showBackConfirmDialog() {
        val title = getString(R.string.edit_card_back_confirm_dialog_title)
        AlertDialog.Builder(requireContext(), R.style.QiwiAlertDialogStyled)
            .setTitle(title)
            .setMessage(getString(R.string.edit_card_back_confirm_dialog_message))
            .setPositiveButton(getString(R.string.yes_uppercase)) { dialog: DialogInterface?, which: Int ->
                findNavController().navigateUp()
            }.setNegativeButton(getString(R.string.no_uppercase)) { dialog: DialogInterface?, which: Int -> }.show()
    }

    /**
     * Returns true for every item, including ids not matched here. If canBack has no value yet, it
     * counts as allowed and the toolbar Up button navigates straight back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val canBackFromFragment = editCardFragmentViewModel.canBack.value
                if (canBackFromFragment != null && !canBackFromFragment) {
                    showBackConfirmDialog()
                } else {
                    findNavController().navigateUp()
                }
            }
            R.id.menu_edit_name -> {
                editCardFragmentViewModel.changeName()
            }
        }
        return true
    }

    /**
     * Only a granted result does anything, and a denial leaves the screen unchanged. For example,
     * tapping the front zone without permission stores the camera direction with isFaceSide true,
     * and the grant then opens the camera directly.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            permissionsDelegate.resultGranted(requestCode, permissions, grantResults) -> {
                cameraPermissionsGranted = true
                editCardFragmentViewModel.isCameraPermissionGranted = permissionsDelegate.hasCameraPermission()
                findNavController().navigate(currScanNavDirection)
            }
        }
    }
}
