/*
 * Shows a photo read from a file behind a fixed PhotoFrame and, on confirmation, writes the framed
 * part back over that same file. onActivityCreated reads the rect, orientation and filename
 * arguments before initCropView uses them. initCropView decodes the file through the shared
 * CameraViewModel, then scales, rotates and center-crops it into `photo` for preview_view.
 * onCropClick renders preview_view, cuts out the frame's region, caps its width, saves it as JPEG
 * and posts the file Uri to the activity-scoped view model before popping back to
 * editCardFragment.
 */
package com.quadavik.ui.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.quadavik.R
import com.quadavik.extension.setMarginTop
import com.quadavik.presentation.camera.CameraViewModel
import com.quadavik.ui.main.MainActivity
import com.quadavik.ui.widget.PhotoFrame
import kotlinx.android.synthetic.main.fragment_crop.view.*
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class CropFragment : Fragment() {
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Used as the rotation only when no arguments arrive.
     */
    private var displayOrientation = 90
    private var photo: Bitmap? = null
    private lateinit var rect: RectF
    private lateinit var photoFrame: PhotoFrame
    private var filename: String = ""
    private lateinit var viewModel: CameraViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        // Scoped to the activity, so the Uri posted to croppedImageLiveData reaches other
        // fragments of the same activity.
        viewModel =
            ViewModelProviders.of(requireActivity()).get(CameraViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_crop, container, false)
    }

    private fun initToolbar() {
        (activity as MainActivity).setSupportActionBar(requireView().toolbar)
        val activity = activity as MainActivity
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        requireView().toolbar.navigationIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_24_px)
        requireView().toolbar.title = ""
    }

    private fun setupInsets() {
        val toolbarHeight = requireView().toolbar.layoutParams.height
        // From Lollipop the root is drawn under the status bar and the toolbar is moved down by
        // the inset listener; older versions pad the root by the toolbar height instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().cameraRootLayout.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            requireView().cameraRootLayout.setPadding(
                requireView().cameraRootLayout.paddingLeft,
                toolbarHeight,
                requireView().cameraRootLayout.paddingRight,
                requireView().cameraRootLayout.paddingBottom
            )
        }

        ViewCompat.setOnApplyWindowInsetsListener(requireView().toolbar) { _, insets ->
            requireView().toolbar.setMarginTop(insets.systemWindowInsetTop)
            insets
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is served on a later layout pass, so the listener set in setupInsets from
        // onActivityCreated still receives the insets.
        ViewCompat.requestApplyInsets(view)
    }

    override fun onStart() {
        super.onStart()
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.transparent)
    }

    override fun onStop() {
        super.onStop()
        // Returning to the camera keeps the transparent status bar
        val currentDestination = findNavController().currentDestination as FragmentNavigator.Destination
        if (currentDestination.className != CameraFragment::class.java.name) {
            requireActivity().window.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        }
        view?.also { v -> ViewCompat.requestApplyInsets(v) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
        setupInsets()
        // Without arguments, rect stays uninitialized and initCropView fails when it passes it to
        // setupFrame.
        arguments?.let {

            rect = CropFragmentArgs.fromBundle(it).rect
            displayOrientation = CropFragmentArgs.fromBundle(it).displayOrientation
            filename = CropFragmentArgs.fromBundle(it).filename

        }
        requireView().llDone.setOnClickListener { onCropClick() }

        requireView().tvRecapture.setOnClickListener {
            // Popping to editCardFragment, which stays on the stack, removes this screen and any
            // entries above it before the camera opens again.
            findNavController().navigate(
                R.id.cameraFragment, null, NavOptions.Builder()
                    .setPopUpTo(R.id.editCardFragment, false)
                    .build()
            )
        }

        initCropView()
        // Needs photoFrame, which initCropView assigns, so the call order matters; the label sits
        // under the frame by a fixed margin.
        requireView().crop_photo_description_top.y =
            photoFrame.baseFrame.bottom + resources.getDimension(R.dimen.camera_frame_description_margin)
    }

    private fun initCropView() {
        val display = (requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
        val size = Point()
        if (Build.VERSION.SDK_INT > 17)
            // On newer versions the real size includes system decorations, matching the
            // full-screen layout.
            display.getRealSize(size)
        else
            display.getSize(size)

        width = size.x
        height = size.y
        photoFrame = requireView().pfBorder
        photoFrame.isResizable = false
        photoFrame.setupFrame(rect)
        photoFrame.alpha = 0.99f
        // Detached before the old photo is recycled so the view never draws a recycled bitmap.
        requireView().preview_view.bitmap = null
        if (photo != null)
            photo?.recycle()

        var b = viewModel.decodeFile(File(filename), width)
        if (b != null) {
            // Scale so that the longer side matches the screen height
            val bsize = max(b.height, b.width).toDouble()
            // Example: screen 1080x2280 and a 3000x4000 photo give ratio 2280/4000 = 0.57 and a
            // 1710x2280 bitmap.
            val ratio = size.y / bsize
            val newW = (b.width * ratio).toInt()
            val newH = (b.height * ratio).toInt()
            photo = try {
                Bitmap.createScaledBitmap(b, newW, newH, true)
            } catch (e: OutOfMemoryError) {
                // Retried once after a collection hint; a second OutOfMemoryError propagates.
                System.gc()
                Bitmap.createScaledBitmap(b, newW, newH, true)
            }

            // createScaledBitmap can return the source itself when the size is unchanged, so
            // recycling is guarded by the identity check.
            if (photo != b) {
                b.recycle()
            }
            b = photo
            photo = viewModel.rotateBitmap(b, displayOrientation, 1)
            if (b != photo && b != null) {
                b.recycle()
            }

            // Center-crop the rotated photo to the screen width
            b = photo
            // Only wider photos are trimmed; a photo narrower than the screen is shown as is.
            // Example: 1710 wide on a 1080 screen gives w = 315, keeping columns 315 to 1394.
            if (b != null && abs(b.width - width) > 0) {
                if (b.width >= width) {
                    val w = abs(b.width - width) / 2
                    photo = Bitmap.createBitmap(b, w, 0, width, b.height)
                    if (photo != b) {
                        b.recycle()
                    }
                }
            }

            requireView().preview_view.bitmap = photo

        }
    }


    fun onCropClick() {
        if (photo == null) {
            return
        }
        // The frame's coordinates are read as pixels of preview_view; left and top are truncated
        // and the size is floored, so 900.7 becomes 900.
        val rect = photoFrame.baseFrame
        val croppedLeft = rect.left.toInt()
        val croppedTop = rect.top.toInt()
        val croppedW = floor(rect.width().toDouble()).toInt()
        val croppedH = floor(rect.height().toDouble()).toInt()
        // Width and height are clamped to what remains of the view past left and top; a negative
        // result aborts without saving.
        if (min(croppedW, requireView().preview_view.width - croppedLeft) < 0 || min(
                croppedH,
                requireView().preview_view.height - croppedTop
            ) < 0
        ) {
            return
        }
        val bitmap =
            Bitmap.createBitmap(
                requireView().preview_view.width,
                requireView().preview_view.height,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        // The crop comes from what the view draws, not from `photo` directly, so it matches what
        // the user saw inside the frame.
        requireView().preview_view.draw(canvas)
        var croppedBitmap = Bitmap.createBitmap(
            bitmap,
            croppedLeft,
            croppedTop,
            min(croppedW, requireView().preview_view.width - croppedLeft),
            min(croppedH, requireView().preview_view.height - croppedTop)
        )
        if (croppedBitmap != bitmap) {
            bitmap.recycle()
        }
        // Limit the saved image width to 1024 px
        if (croppedW > 1024) {
            // Example: croppedW 2048 gives k = 2.0, so the height is halved along with the width.
            val k = croppedW / 1024.0
            croppedBitmap =
                Bitmap.createScaledBitmap(croppedBitmap, 1024, (croppedBitmap.height / k).toInt(), true)
        }
        var fOutputStream: FileOutputStream? = null
        try {
            try {
                // Opening the stream truncates the source file, so the crop replaces the original
                // image.
                fOutputStream = FileOutputStream(filename)
                croppedBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        90,
                        fOutputStream
                )
                // Posted before navigating back so the observer on the previous screen gets the
                // new Uri; navigation is skipped if any step above throws.
                viewModel.croppedImageLiveData.postValue(Uri.fromFile(File(filename)))
                findNavController().popBackStack(R.id.editCardFragment, false)
            } catch (error: Exception) {
                Toast.makeText(activity, "np_savefail", Toast.LENGTH_SHORT).show()
            }

        } finally {
            try {
                // A failure while closing is ignored because the outcome was already reported
                // above.
                fOutputStream?.close()
            } catch (ignore: IOException) {
            }

        }
    }
}
