// Stand-in for io.fotoapparat:fotoapparat (not served): the members the camera and scan screens
// call, working on the Android camera API (android.hardware.Camera). Preview frames go to the
// configured frame processor; a picture is the JPEG the camera hands back, written to a file.
@file:Suppress("DEPRECATION")

package io.fotoapparat

import android.content.Context
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView

/**
 * The context, view and focusView arguments are ignored; the library renders the preview into the
 * CameraView and drives the FocusView.
 */
class Fotoapparat(
    context: Context,
    view: CameraView,
    focusView: FocusView? = null,
    private var cameraConfiguration: CameraConfiguration = CameraConfiguration(),
    private val cameraErrorCallback: (CameraException) -> Unit = {}
) {
    private var camera: Camera? = null

    fun start() {
        try {
            // Opens camera id 0 on the calling thread; the library picks a camera by lens position
            // and works on its own background thread.
            val opened = Camera.open(0) ?: throw CameraException("No camera available")
            camera = opened
            applyConfiguration(opened, cameraConfiguration)
            // Fixed at 90 degrees; the library derives it from the display rotation and sensor
            // orientation.
            opened.setDisplayOrientation(90)
            val processor = cameraConfiguration.frameProcessor
            if (processor != null) {
                val size = opened.parameters.previewSize.let { Resolution(it.width, it.height) }
                opened.setPreviewCallback { data, _ -> processor(Frame(size, data, 90)) }
            }
            opened.startPreview()
        } catch (e: Exception) {
            cameraErrorCallback(e as? CameraException ?: CameraException("Camera could not start", e))
        }
    }

    fun stop() {
        camera?.run {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    fun updateConfiguration(update: UpdateConfiguration) {
        cameraConfiguration = cameraConfiguration.copy(flashMode = update.flashMode ?: cameraConfiguration.flashMode)
        camera?.let { applyConfiguration(it, cameraConfiguration) }
    }

    fun takePicture(): PhotoResult {
        val result = PhotoResult()
        val current = camera
        if (current == null) {
            result.complete(null)
        } else {
            current.takePicture(null, null) { data, _ -> result.complete(data) }
        }
        return result
    }

    private fun applyConfiguration(camera: Camera, configuration: CameraConfiguration) {
        val parameters = camera.parameters
        configuration.previewResolution(parameters.supportedPreviewSizes.orEmpty().map { Resolution(it.width, it.height) })
            ?.let { parameters.setPreviewSize(it.width, it.height) }
        configuration.pictureResolution(parameters.supportedPictureSizes.orEmpty().map { Resolution(it.width, it.height) })
            ?.let { parameters.setPictureSize(it.width, it.height) }
        configuration.focusMode(parameters.supportedFocusModes.orEmpty().mapNotNull { FocusMode.of(it) })
            ?.let { parameters.focusMode = it.mode }
        configuration.flashMode(parameters.supportedFlashModes.orEmpty().mapNotNull { Flash.of(it) })
            ?.let { parameters.flashMode = it.mode }
        configuration.previewFpsRange(parameters.supportedPreviewFpsRange.orEmpty().map { FpsRange(it[0], it[1]) })
            ?.let { parameters.setPreviewFpsRange(it.min, it.max) }
        camera.parameters = parameters
    }

    companion object {
        internal val mainHandler = Handler(Looper.getMainLooper())
    }
}
