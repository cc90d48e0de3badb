// Stand-in for io.fotoapparat:fotoapparat (not served): what the camera is set up with.
package io.fotoapparat.configuration

import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.FocusModeSelector
import io.fotoapparat.selector.FpsRangeSelector
import io.fotoapparat.selector.ResolutionSelector
import io.fotoapparat.selector.SensorSensitivitySelector
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off

/**
 * Unlike the library, the default focus mode leaves out continuous-picture focus, which the
 * library tries first.
 */
data class CameraConfiguration(
    val flashMode: FlashSelector = off(),
    val focusMode: FocusModeSelector = firstAvailable(autoFocus(), fixed()),
    val frameProcessor: ((Frame) -> Unit)? = null,
    val previewFpsRange: FpsRangeSelector = highestFps(),
    val sensorSensitivity: SensorSensitivitySelector? = null,
    val pictureResolution: ResolutionSelector = highestResolution(),
    val previewResolution: ResolutionSelector = highestResolution()
)
