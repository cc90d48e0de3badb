// Stand-in for io.fotoapparat:fotoapparat (not served): a change to a running camera.
package io.fotoapparat.configuration

import io.fotoapparat.selector.FlashSelector

/**
 * Only the flash can be changed in this stub; the library's configuration also changes focus and
 * other settings.
 */
data class UpdateConfiguration(val flashMode: FlashSelector? = null)
