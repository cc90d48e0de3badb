// Stand-in for io.fotoapparat:fotoapparat (not served): the view the camera preview shows in.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * An empty FrameLayout in this stub: it shows nothing, unlike the library's view, which draws the
 * camera preview.
 */
class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
