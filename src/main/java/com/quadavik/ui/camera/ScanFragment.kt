/*
 * Runs a camera preview that scans for a code, and turns the outcome into navigation.
 * onActivityCreated builds the toolbar, the insets handling, a QRCodeFrameProcessor and a
 * Fotoapparat camera whose frame processor hands each preview frame to that processor. It also
 * passes the processor the measured preview size and the on-screen scanning rectangle. onResume
 * starts the camera and subscribes to the processor's results on the main thread, and onPause
 * stops and disposes them. A successful result, or a tap on the "no barcode" button, goes through
 * changeState. changeState writes to the activity-scoped ScanViewModel and leaves the screen,
 * ignoring a repeat of the current state.
 */
package com.quadavik.ui.camera

import android.content.pm.PackageManager.FEATURE_CAMERA_FLASH
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.app.qrcodeapplication.model.system.QRCodeFrameProcessor
import com.app.qrcodeapplication.model.system.QRCodeResult
import com.google.android.material.button.MaterialButton
import com.quadavik.R
import com.quadavik.extension.ScanUtils
import com.quadavik.extension.rect
import com.quadavik.extension.setMarginTop
import com.quadavik.extension.showError
import com.quadavik.extension.size
import com.quadavik.presentation.camera.ScanViewModel
import com.quadavik.ui.main.MainActivity
import com.quadavik.ui.widget.OverlayWithRect

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ScanFragment : Fragment(){

    companion object {
        private const val PRESENTER_TAG = "ScanCodePresenter"
    }

    /**
     * Supplies cardJSON and the optional cardUUID, which the "no barcode" path forwards to the
     * edit-card screen.
     */
    private val args: ScanFragmentArgs by navArgs()

    private lateinit var permissionsDelegate: PermissionsDelegate
    private lateinit var fotoapparat: Fotoapparat
    /**
     * Assigned in onActivityCreated; the cameraConfiguration frame lambda reads this property for
     * every frame, so it must be set before fotoapparat starts in onResume or the permission
     * callback.
     */
    lateinit var QRCodeFrameProcessor: QRCodeFrameProcessor
    /**
     * The single live result subscription; enableFrameProcessing creates a new one only when this
     * is null or already disposed, so repeated resumes never stack subscriptions.
     */
    private var barcodeSubscription: Disposable? = null

    private lateinit var viewModel: ScanViewModel

    /**
     * Compared in changeState to drop repeats; the objects compare by identity and BarcodeDetected
     * compares by its result value.
     */
    private var currentState: State = State.Initialization

    private var permissionsGranted = false
    /**
     * Starts false to match flashMode = off() in cameraConfiguration; the menu handler flips it
     * after each update.
     */
    private var flashEnabled = false
    private var hasFlash = false

    /**
     * A var because onPause disposes it, and a disposed CompositeDisposable cannot hold new
     * subscriptions, so enableFrameProcessing replaces it.
     */
    private var compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is attached by onCreate, so requireActivity inside setupObservers succeeds
        // here.
        setupObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_scan, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.capture, menu)
        // Devices that report no camera flash never see the torch toggle.
        menu.findItem(R.id.menu_flash).isVisible = hasFlash
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_flash -> {
                // The mode is chosen from the old flag value before it flips, so from false the
                // torch turns on and the flag becomes true. The icon then shows the current state,
                // while the title names the action the next tap performs.
                fotoapparat.updateConfiguration(
                    UpdateConfiguration(
                        flashMode = (if (flashEnabled) off() else torch())
                    )
                )
                flashEnabled = !flashEnabled

                item.setIcon(
                    if (flashEnabled) R.drawable.ic_flash_on_24_px
                    else R.drawable.ic_flash_off_24_px
                )
                item.title =
                    if (flashEnabled) "capture_msg_flash_off"
                    else "capture_msg_flash_on"

                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun setupInsets() {
        // Only used below API 21, where the root layout gets this toolbar height as top padding
        // instead of drawing under the status bar.
        val statusBarHeight = requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams.height
        if (Build.VERSION.SDK_INT >= 21) {
            requireView().findViewById<FrameLayout>(R.id.cameraRootLayout).systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            requireView().findViewById<FrameLayout>(R.id.cameraRootLayout).setPadding(
                requireView().findViewById<FrameLayout>(R.id.cameraRootLayout).paddingLeft,
                statusBarHeight,
                requireView().findViewById<FrameLayout>(R.id.cameraRootLayout).paddingRight,
                requireView().findViewById<FrameLayout>(R.id.cameraRootLayout).paddingBottom
            )
        }

        // Pushes the toolbar down by the status-bar inset so it sits below the bar while the root
        // is laid out fullscreen; the insets are returned unconsumed so other views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(requireView().findViewById(R.id.toolbar), object : OnApplyWindowInsetsListener{
            override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat?): WindowInsetsCompat {
                requireView().findViewById<Toolbar>(R.id.toolbar).setMarginTop(insets!!.systemWindowInsetTop)
                return insets
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for a fresh insets dispatch so the toolbar listener installed in setupInsets gets
        // the current values.
        ViewCompat.requestApplyInsets(view)
    }

    override fun onStart() {
        super.onStart()
        // The status bar is transparent only while this screen is visible; onStop restores the
        // primary dark colour.
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        view?.let {
            // Dispatches insets again after the status bar colour changes back.
            ViewCompat.requestApplyInsets(it)
        }
    }

    /**
     * Requires the host activity to be MainActivity; the toolbar becomes the action bar with a
     * close icon in place of the up arrow and an empty title.
     */
    private fun initToolbar() {
        (activity as MainActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar))
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_24_px)
        requireView().findViewById<Toolbar>(R.id.toolbar).title = ""
    }

    /**
     * Runs each time the view is created; the order matters because the processor must exist
     * before setupBarcodeProcessing feeds it sizes and before the camera can start.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initToolbar()

        setupInsets()
        hasFlash = requireContext().packageManager.hasSystemFeature(FEATURE_CAMERA_FLASH)
        QRCodeFrameProcessor = QRCodeFrameProcessor()
        // Resetting the state means a transition reached on an earlier view, such as
        // BarcodeAbsent, is not ignored by changeState the next time.
        currentState =
            State.Initialization

        permissionsDelegate = PermissionsDelegate(this)
        permissionsGranted = permissionsDelegate.hasCameraPermission()
        if (!permissionsGranted) {
            // The answer arrives in onRequestPermissionsResult; until then onResume does not start
            // the camera.
            permissionsDelegate.requestCameraPermission()
        }

        // The camera draws into cameraView, shows focus feedback in focusView, and uses the
        // configuration and error callback fields declared at the end of the class.
        activity?.let { activity ->
            fotoapparat = Fotoapparat(
                context = activity,
                view = requireView().findViewById<CameraView>(R.id.cameraView),
                focusView = requireView().findViewById<FocusView>(R.id.focusView),
                cameraConfiguration = cameraConfiguration,
                cameraErrorCallback = cameraErrorCallback
            )
        }

        setupBarcodeProcessing()

        // Colour and corner radius of the dimmed overlay around the scanning window.
        requireView().findViewById<OverlayWithRect>(R.id.overlayView).apply {
            setOverlayColor(ContextCompat.getColor(context, R.color.overlayColor))
            setRadius(resources.getDimension(R.dimen.barcode_overlay_radius))
        }

        requireView().findViewById<MaterialButton>(R.id.tvManually).setOnClickListener{
            findNavController().navigate(ScanFragmentDirections.actionScanFragmentToBarcodeNumberFragment())
        }

        requireView().findViewById<MaterialButton>(R.id.tvNoBarcode).setOnClickListener{
            changeState(State.BarcodeAbsent)
        }
    }

    /**
     * Hands the processor the preview size and the scanning rectangle once each view has been
     * measured. A view already laid out is read at once; otherwise a one-shot layout listener
     * reads it on its first layout. The rectangle of cardImageView goes to both the overlay, as a
     * RectF, and the processor, so what is drawn and what the processor receives stay in step.
     */
    private fun setupBarcodeProcessing() {
        val mView = requireView().findViewById<CameraView>(R.id.cameraView)
        if (ViewCompat.isLaidOut(mView) && !mView.isLayoutRequested) {
            QRCodeFrameProcessor.setPreviewSize(requireView().findViewById<CameraView>(R.id.cameraView).size)
        } else {
            mView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it run exactly once; later layout changes
                    // do not resend the size.
                    v.removeOnLayoutChangeListener(this)
                    QRCodeFrameProcessor.setPreviewSize(requireView().findViewById<CameraView>(R.id.cameraView).size)
                }
            })
        }
        val mOverlayView  = requireView().findViewById<ImageView>(R.id.cardImageView)

        if (ViewCompat.isLaidOut(mOverlayView) && !mOverlayView.isLayoutRequested) {
            requireView().findViewById<OverlayWithRect>(R.id.overlayView).setDrawRect(RectF(mOverlayView.rect))
            QRCodeFrameProcessor.setPreviewRect(mOverlayView.rect)
        } else {
            mOverlayView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    requireView().findViewById<OverlayWithRect>(R.id.overlayView).setDrawRect(RectF(v.rect))
                    QRCodeFrameProcessor.setPreviewRect(v.rect)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Without permission nothing starts here; the permission callback starts the camera if the
        // grant comes while resumed.
        if (permissionsGranted) {
            fotoapparat.start()
            enableFrameProcessing()
        }
    }

    override fun onPause() {
        super.onPause()
        if (permissionsGranted) {
            fotoapparat.stop()
        }
        disableFrameProcessing()
        // Also disposes barcodeSubscription, so the next enableFrameProcessing sees it disposed
        // and subscribes again.
        compositeDisposable.dispose()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // fotoapparat was already built in onActivityCreated whether or not permission was
        // granted. It is started here only if the fragment is already resumed; otherwise
        // onResume starts it.
        if (permissionsDelegate.resultGranted(requestCode, permissions, grantResults)) {
            permissionsGranted = true
            if (isResumed) {
                fotoapparat.start()
                enableFrameProcessing()
            }
        } else {
            // A denial only records NoCameraPermissions; changeState takes no further action for
            // that state.
            changeState(
                State.NoCameraPermissions
            )
        }
    }

    private fun setupObservers() {
        // Scoped to the activity, so the destination reached after popBackStack can read the
        // barcode written here.
        viewModel =
            ViewModelProviders.of(requireActivity())[ScanViewModel::class.java]
    }

    private fun enableFrameProcessing() {
        QRCodeFrameProcessor.setEnabled(true)
        // After onPause the old subscription reports isDisposed, so a resume creates a new one; a
        // subscription still live is left in place.
        if (barcodeSubscription == null || barcodeSubscription!!.isDisposed) {
            barcodeSubscription = QRCodeFrameProcessor.observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { QRCodeResult: QRCodeResult ->
                    onBarcodeResult(
                        QRCodeResult
                    )
                }
            // Adding to a disposed CompositeDisposable disposes the added item at once, so a fresh
            // container is created first.
            barcodeSubscription?.let { d ->
                if (compositeDisposable.isDisposed) {
                    compositeDisposable = CompositeDisposable()
                }
                compositeDisposable.add(d)
            }
        }
    }

    private fun disableFrameProcessing() {
        QRCodeFrameProcessor.setEnabled(false)
    }

    private fun onBarcodeResult(QRCodeResult: QRCodeResult) {
        // Results other than Success are ignored and scanning continues.
        if (QRCodeResult is QRCodeResult.Success) {
            changeState(
                State.BarcodeDetected(
                    QRCodeResult
                )
            )
            // Stops further results after the first success; changeState's repeat check also drops
            // a second identical detection that arrived before this.
            barcodeSubscription?.dispose()
        }
    }

    private fun changeState(newState: State) {
        if (newState == currentState) return

        currentState = newState

        when (newState) {
            is State.BarcodeDetected -> {
                disableFrameProcessing()
                // Publishes the decoded code and its format to the shared view model, then returns
                // to the previous destination.
                viewModel.setBarcode(
                    ScanViewModel.QiwiBarcode(
                        newState.QRCodeResult.code,
                        newState.QRCodeResult.format,
                        0
                    )
                )
                findNavController().popBackStack()
            }

            is State.BarcodeAbsent -> {
                disableFrameProcessing()
                // Clears any earlier barcode before opening the edit screen focused on the number
                // field. The screen gets the card JSON, plus the UUID only when one was passed in.
                viewModel.setBarcode(null)
                findNavController().navigate(ScanFragmentDirections.actionScanFragmentToEditCardFragment().
                    setIsNeedFocusOnNumber(true)
                    .setCardJSON(args.cardJSON)
                    .apply { args.cardUUID?.let { setCardUUID(it) } })
            }
            else -> Unit
        }
    }

    /**
     * Only BarcodeDetected and BarcodeAbsent cause work in changeState; the other two states just
     * record where the screen is.
     */
    sealed class State {
        /**
         * Initial state - the app is starting
         */
        object Initialization :
            State()

        /**
         * The app has no camera permissions
         */
        object NoCameraPermissions :
            State()

        /**
         * User reported that the card has no barcode
         */
        object BarcodeAbsent :
            State()

        /**
         * Being a data class, two detections with equal results count as the same state in
         * changeState.
         */
        data class BarcodeDetected(
            var QRCodeResult: QRCodeResult.Success
        ) : State()
    }

    /**
     * Focus uses the first supported mode among continuous picture, auto and fixed, at the highest
     * preview frame rate, with the flash off. Inside the resolution lambda, this is the selector's
     * receiver of available resolutions, not the fragment. The frame lambda looks up
     * QRCodeFrameProcessor when each frame arrives, so it may be declared before that property is
     * assigned.
     */
    private val cameraConfiguration: CameraConfiguration =
        CameraConfiguration(
            focusMode = firstAvailable(
                continuousFocusPicture(),
                autoFocus(),
                fixed()
            ),
            previewFpsRange = highestFps(),
            previewResolution = {
                ScanUtils.getOptimalPreviewSize(
                    this,
                    1000,
                    1000
                )
            },
            flashMode = off(),
            frameProcessor = { frame: Frame ->
                QRCodeFrameProcessor.process(
                    frame
                )
            }
        )

    /**
     * Camera failures are routed to the imported showError extension on this fragment.
     */
    val cameraErrorCallback: (CameraException) -> Unit = ::showError

}
