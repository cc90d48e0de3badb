// Stand-in for io.fotoapparat:fotoapparat (not served): the view that shows where the camera focuses.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * An empty FrameLayout in this stub; the library's view draws where the camera focuses.
 */
class FocusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
