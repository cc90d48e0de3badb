/*
 * Shows a live camera preview through Fotoapparat, lets the user switch the torch, and on a tap
 * saves one photo and navigates to CropFragment with the photo frame's rectangle and the file
 * path. onCreate fetches the activity-scoped view model, onCreateView binds it, and
 * onActivityCreated builds the toolbar, insets, photo file, permission check and the Fotoapparat
 * instance, then wires the capture button. Because fotoapparat is lateinit and created in
 * onActivityCreated, onResume, onPause, the flash menu and the permission callback all depend on
 * that step having run first. The camera only runs while permissionsGranted is true: onResume and
 * onPause start and stop it, and a grant that arrives while resumed starts it at once.
 */
package com.quadavik.ui.camera

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

import com.quadavik.App
import com.quadavik.R
import com.quadavik.databinding.FragmentCameraBinding
import com.quadavik.extension.setMarginBottom
import com.quadavik.extension.setMarginTop
import com.quadavik.extension.showError
import com.quadavik.presentation.camera.CameraViewModel
import com.quadavik.ui.main.MainActivity
import com.quadavik.ui.widget.PhotoFrame

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.selector.aspectRatio
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.off
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.highestSensorSensitivity
import io.fotoapparat.selector.torch
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.max

class CameraFragment : Fragment() {

    private lateinit var viewModel: CameraViewModel

    private var hasFlash = false
    private var flashEnabled = false
    /**
     * Photo and preview resolutions are both chosen against the screen's long-to-short ratio, so
     * the preview and the saved picture share an aspect ratio. Each lambda returns null if no
     * supported size fits within any tolerance tried, and the tolerance grows by 0.1 per pass
     * while it stays below 1.0.
     */
    private val cameraConfiguration = CameraConfiguration(
        previewFpsRange = highestFps(),
        focusMode = firstAvailable (continuousFocusPicture(), autoFocus(), fixed()),
        flashMode = off(),
        sensorSensitivity = highestSensorSensitivity(),
        pictureResolution = {
            var photoSize: Resolution? = null
            val ratioArray = initCameraRatio()
            var ratio = 0.0
            // Widen the aspect ratio tolerance until a resolution matches the screen
            while (photoSize == null && ratio < 1.0) {
                // The lambda's receiver is the camera's list of supported resolutions, so invoking
                // the selector on it picks the largest resolution whose ratio lies within the
                // current tolerance of the screen ratio.
                photoSize = firstAvailable(
                    aspectRatio(ratioArray, highestResolution(), ratio)
                ).invoke(this)
                ratio += 0.1
            }
            photoSize
        },
        previewResolution = {
            var photoSize: Resolution? = null
            val ratioArray = initCameraRatio()
            var ratio = 0.0
            // Widen the aspect ratio tolerance until a resolution matches the screen
            while (photoSize == null && ratio < 1.0) {
                // Same search as for the picture, run separately against the preview sizes the
                // camera reports.
                photoSize = firstAvailable(
                    aspectRatio(ratioArray, highestResolution(), ratio)
                ).invoke(this)
                ratio += 0.1
            }
            photoSize
        }
    )

    private lateinit var fotoapparat: Fotoapparat
    private var ACTION_NONE = 0
    private val ACTION_MOVE = 2
    internal var action = ACTION_NONE
    /**
     * Passed to Fotoapparat, which calls it with each CameraException; the error is handed to the
     * showError extension.
     */
    val cameraErrorCallback = { error: CameraException ->
        showError(error)
    }

    private lateinit var permissionsDelegate: PermissionsDelegate
    /**
     * Gates every start and stop of fotoapparat; set once in onActivityCreated and flipped to true
     * only by a granted permission result.
     */
    private var permissionsGranted = false

    /**
     * Holds the records folder once resolved, so getRecordsFolder computes it at most once per
     * fragment instance.
     */
    private val recordsFolder = AtomicReference<File>()

    /**
     * getRealSize includes the system bars, and max makes the result the long side over the short
     * side in either orientation; a 1080x2340 screen gives 2340/1080 ≈ 2.167.
     */
    private fun initCameraRatio(): Float {
        val display =
            (App.applicationContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getRealSize(size)
        val height = size.x
        val width = size.y
        return max(height.toFloat() / width, width.toFloat() / height)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        // Scoped to the activity, so every fragment asking the same activity for CameraViewModel
        // gets this one instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(CameraViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentCameraBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_camera, container, false)
        binding.viewModel = viewModel
        // Needed for LiveData-backed expressions in the layout to update with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        // Without this, onCreateOptionsMenu is never called and the flash item never appears.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.capture, menu)
        val switchCameraItem = menu.findItem(R.id.menu_flash)
        // hasFlash comes from the FEATURE_CAMERA_FLASH check in onActivityCreated; devices without
        // a flash never see the toggle.
        switchCameraItem.isVisible = hasFlash
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_flash -> {
                // flashEnabled still holds the old state here, so the requested mode is the
                // opposite of it: torch when it was off, off when it was on.
                fotoapparat.updateConfiguration(
                        UpdateConfiguration(
                                flashMode = if (flashEnabled) off() else torch()
                        )
                )
                flashEnabled = !flashEnabled
                item.setIcon(if (flashEnabled) R.drawable.ic_flash_on_24_px else R.drawable.ic_flash_off_24_px)
                item.title = if (flashEnabled) "capture_msg_flash_off" else "capture_msg_flash_on"
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds new_cards_photo under the records folder and names the file with the MD5 hex of the
     * current date text. Date.toString has second resolution, and this runs once per
     * onActivityCreated, so every capture in that view writes to the same file.
     */
    private fun initPhotoFile(): File {
        val recordsDir = File(getRecordsFolder(requireContext()).absolutePath, "new_cards_photo")
        if (!recordsDir.exists()) {
            recordsDir.mkdirs()
        }
        return File(recordsDir, getMD5Hash(Date().toString()))
    }

    private fun initToolbar() {
        val activity = activity as MainActivity
        // Must run before the supportActionBar calls, which act on whichever toolbar is currently
        // set.
        activity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        activity.supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        activity.supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_24_px)
            title = ""
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setupInsets() {
        var toolbarHeight = requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams.height
        // From Lollipop the root is laid out behind the navigation bar and the inset listeners
        // below push the toolbar and bottom bar clear; on older versions the toolbar's layout
        // height is used as top padding instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().findViewById<FrameLayout>(R.id.cameraRootLayout).systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        } else {
            requireView().findViewById<FrameLayout>(R.id.cameraRootLayout).setPadding(
                requireView().findViewById<FrameLayout>(R.id.cameraRootLayout).paddingLeft,
                toolbarHeight,
                requireView().findViewById<FrameLayout>(R.id.cameraRootLayout).paddingRight,
                requireView().findViewById<FrameLayout>(R.id.cameraRootLayout).paddingBottom
            )
        }

        // Moves the toolbar below the status bar by the top inset and returns the insets
        // untouched, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(requireView().findViewById(R.id.toolbar), object : androidx.core.view.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
                toolbar.setMarginTop(insets.systemWindowInsetTop)
                return insets
            }
        })

        ViewCompat.setOnApplyWindowInsetsListener(requireView().findViewById(R.id.bottomView), object : androidx.core.view.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                val bottomView: LinearLayout = requireView().findViewById(R.id.bottomView)
                bottomView.setMarginBottom(insets.systemWindowInsetBottom)
                // Consumes the system window insets after the bottom bar takes its margin, so they
                // are not applied again further along the dispatch.
                return insets.consumeSystemWindowInsets()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Triggers the inset listeners registered in setupInsets so the margins are applied once
        // the view exists.
        ViewCompat.requestApplyInsets(view)
    }

    override fun onStart() {
        super.onStart()
        // Transparent while the camera is visible, so the preview shows behind the status bar.
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)
    }

    override fun onStop() {
        super.onStop()
        // The status bar is restored only when leaving for a destination other than CropFragment,
        // which keeps it transparent. The cast assumes the current destination is a fragment
        // destination.
        if (!(findNavController().currentDestination as FragmentNavigator.Destination).className.equals(CropFragment::class.java.name))
            requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        this.view?.let { ViewCompat.requestApplyInsets(it) }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        hasFlash = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

        initToolbar()
        setupInsets()

        // Resolved once here and captured by the click listener, so every capture in this view
        // uses this file.
        val filePhotoName = initPhotoFile()

        permissionsDelegate = PermissionsDelegate(this)
        permissionsGranted = permissionsDelegate.hasCameraPermission()

        if (!permissionsGranted)
            // The request is asynchronous; its outcome arrives in onRequestPermissionsResult, not
            // here.
            permissionsDelegate.requestCameraPermission()

        if (activity != null) {
            // Built even without permission; it is only started once permissionsGranted is true.
            fotoapparat = Fotoapparat(
                    context = activity!!,
                    view = requireView().findViewById<CameraView>(R.id.cameraView),
                    focusView = requireView().findViewById<FocusView>(R.id.focusView),
                    cameraConfiguration = cameraConfiguration,
                    cameraErrorCallback = cameraErrorCallback
            )
        }

        val photoFrame = requireView().findViewById<PhotoFrame>(R.id.pfBorder)
        photoFrame.setResizable(false)

        val descriptionText = requireView().findViewById<TextView>(R.id.cameraDescription)
        // Places the hint text just below the photo frame's bottom edge plus a fixed dimension
        // margin.
        descriptionText.y = photoFrame.baseFrame.bottom + resources.getDimension(R.dimen.camera_frame_description_margin)

        requireView().findViewById<ImageView>(R.id.flCardFrontCamera).setOnClickListener {

            // Saving runs in the background; whenAvailable fires after the file is written, then
            // navigation passes the frame rectangle, the saved path and a display orientation of
            // 90. Any exception thrown while navigating is printed and the user stays on the
            // camera screen.
            fotoapparat.takePicture().saveToFile(filePhotoName).whenAvailable {
                try {
                    findNavController().navigate(CameraFragmentDirections.actionCameraFragmentToCropFragment(photoFrame.baseFrame, filePhotoName.absolutePath).setDisplayOrientation(90))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the stop in onPause through the same flag, so a camera that was never
        // started is never stopped.
        if (permissionsGranted)
            fotoapparat.start()
    }

    override fun onPause() {
        super.onPause()
        if (permissionsGranted)
            fotoapparat.stop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissionsDelegate.resultGranted(requestCode, permissions, grantResults)) {
            // Once set, onResume starts the camera on every later return to this screen.
            permissionsGranted = true
            // Started directly only if onResume already ran while the permission was still
            // missing; otherwise the coming onResume starts it.
            if (isResumed) fotoapparat.start()
        }
    }

    fun getRecordsFolder(context: Context): File {
        // Double-checked: the cheap read skips the lock once set, and the read inside the lock
        // covers a thread that set it while this one waited.
        if (recordsFolder.get() == null) {
            synchronized(recordsFolder) {
                if (recordsFolder.get() != null)
                    return recordsFolder.get()

                var baseFolder = ""
                try {
                    // The external files dir is only queried; its path is not used as the base folder
                    context.getExternalFilesDir(null)?.absolutePath
                } catch (e: RuntimeException) {
                    Log.e("Camera", "Troubles with getting external storage dir", e)
                }
                // baseFolder is still empty at this point, so this branch always runs and the
                // folder becomes filesDir/Media.
                if (!isExternalStorageWritable() || TextUtils.isEmpty(baseFolder)) {
                    baseFolder = context.filesDir.absolutePath
                }
                val res = File(baseFolder, "Media")
                if (!res.exists()) {
                    res.mkdirs()
                }
                // Set only after the directory was created, so a thread seeing a non-null value
                // gets a folder that already exists.
                recordsFolder.set(res)
            }
        }

        return recordsFolder.get()
    }

    fun isExternalStorageWritable(): Boolean {
        // True only for MEDIA_MOUNTED; a read-only mount gives false.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    fun getMD5Hash(toHash: String): String {
        return try {
            val bytes = MessageDigest.getInstance("MD5").digest(toHash.toByteArray())
            // The sign argument 1 keeps the number positive, and %032x pads with leading zeros, so
            // the result is always 32 hex digits; a digest starting with zero bytes still yields
            // full length. If the digest cannot be made, an empty string is returned.
            String.format("%032x", BigInteger(1, bytes))
        } catch (e: Exception) {
            ""
        }
    }
}
