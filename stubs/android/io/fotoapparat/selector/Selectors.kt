// Stand-in for io.fotoapparat:fotoapparat (not served): the selectors that pick camera parameters.
package io.fotoapparat.selector

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

typealias ResolutionSelector = Iterable<Resolution>.() -> Resolution?
typealias FocusModeSelector = Iterable<FocusMode>.() -> FocusMode?
typealias FlashSelector = Iterable<Flash>.() -> Flash?
typealias FpsRangeSelector = Iterable<FpsRange>.() -> FpsRange?
typealias SensorSensitivitySelector = Iterable<Int>.() -> Int?

fun <T> firstAvailable(vararg selectors: Iterable<T>.() -> T?): Iterable<T>.() -> T? = {
    selectors.asSequence().mapNotNull { it(this) }.firstOrNull()
}

private fun <T> single(value: T): Iterable<T>.() -> T? = { firstOrNull { it == value } }

fun off(): FlashSelector = single(Flash.Off)
fun torch(): FlashSelector = single(Flash.Torch)
fun continuousFocusPicture(): FocusModeSelector = single(FocusMode.ContinuousFocusPicture)
fun autoFocus(): FocusModeSelector = single(FocusMode.Auto)
fun fixed(): FocusModeSelector = single(FocusMode.Fixed)
fun highestFps(): FpsRangeSelector = { maxWithOrNull(compareBy<FpsRange>({ it.max }, { it.min })) }
fun highestSensorSensitivity(): SensorSensitivitySelector = { maxOrNull() }
fun highestResolution(): ResolutionSelector = { maxByOrNull { it.area } }

fun aspectRatio(aspectRatio: Float, selector: ResolutionSelector, tolerance: Double = 0.0): ResolutionSelector = {
    selector(filter { abs(it.aspectRatio - aspectRatio) <= tolerance * aspectRatio })
}
