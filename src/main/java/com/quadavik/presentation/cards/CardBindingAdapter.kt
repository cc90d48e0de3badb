/*
 * Data binding adapters that load card images, mirror EditText input into an Rx subject, hide
 * empty text fields and draw barcodes into ImageViews. Both barcode adapters wait until the view
 * has been laid out, then pass its measured size to encodeAsBitmap. encodeAsBitmap builds a ZXing
 * BitMatrix and paints it into an RGB_565 bitmap. Barcodes flagged as manual go through
 * generateBarcodeForManualBarcode, which tries each BarcodeData format in turn. The rotated
 * adapter swaps width and height before encoding and then turns the bitmap 90 degrees.
 */
package com.quadavik.presentation.cards

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.quadavik.entity.QiwiBarcode
import com.quadavik.model.system.unsafe_glide.GlideApp
import com.quadavik.presentation.brands.convertToLocalPath

import io.reactivex.subjects.BehaviorSubject

import java.util.EnumMap

/**
 * Opaque ARGB colours: -0x1000000 is 0xFF000000 (black) and -0x1 is 0xFFFFFFFF (white).
 */
private const val BLACK = -0x1000000
private const val WHITE = -0x1

@BindingAdapter("picAdr")
fun loadPicUrlWithRound(imageView: ImageView, picAdr: String) {
    val byUrl = picAdr.replace("http://","https://")
    // Loads the path from convertToLocalPath first. If that load fails, the error request loads
    // the https URL itself with plain Glide.
    GlideApp
        .with(imageView.context)
        .load(Uri.parse(convertToLocalPath(byUrl)))
        .error(
            Glide.with(imageView.context)
                .load(byUrl)
        ).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
        .into(imageView)
}

@BindingAdapter(value = ["rxText"])
fun rxText(editText: EditText, subject: BehaviorSubject<String>?) {
    // A null subject, or one with no value yet, gives setText(null), which leaves the field empty.
    editText.setText(subject?.value)
    editText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Each finished edit pushes the whole current text into the subject.
            subject?.onNext(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    })
}

@BindingAdapter("barcode_data")
fun ImageView.showBarcode(barcode: QiwiBarcode?) {
    if (barcode == null) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        // Non-QR barcodes are stretched to fill the view, while QR codes keep the view's own scale
        // type.
        if (barcode.type != BarcodeFormat.QR_CODE) {
            scaleType = ImageView.ScaleType.FIT_XY
        }
        // Runs after layout so that measuredWidth and measuredHeight hold the real view size used
        // to size the bitmap.
        post {
            val bitmap = encodeAsBitmap(
                barcode.barCodeData,
                barcode.type,
                measuredWidth,
                measuredHeight,
                barcode.barcodeChanged
            )
            // A null bitmap means there was no data or the encoding failed, so the view is hidden.
            if (bitmap != null) setImageBitmap(bitmap)
            else visibility = View.GONE
        }
    }

}

@BindingAdapter("barcode_data_rotate_90")
fun ImageView.showBarcodeRotated90(barcode: QiwiBarcode?) {
    if (barcode == null) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        if (barcode.type != BarcodeFormat.QR_CODE) {
            scaleType = ImageView.ScaleType.FIT_XY
        }
        post {
            // Width and height are swapped because the bitmap is rotated afterwards
            val bitmap = encodeAsBitmap(
                barcode.barCodeData,
                barcode.type,
                measuredHeight,
                measuredWidth,
                barcode.barcodeChanged
            )
            if (bitmap != null) setImageBitmap(rotateBitmap(bitmap, 90f))
            else visibility = View.GONE
        }
    }
}

fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    // Passing true turns on filtering. For example, a 300x100 source rotated by 90 gives a 100x300
    // bitmap.
    return Bitmap.createBitmap(source, 0, 0, source.width, source.height,
        matrix, true)
}

@Throws(WriterException::class)
private fun encodeAsBitmap(
    contents: String?,
    format: BarcodeFormat?,
    imgWidth: Int,
    imgHeight: Int,
    barcodeChanged: Int?
): Bitmap? {
    // With no contents there is nothing to draw, and the caller hides the view.
    if (contents == null) {
        return null
    }
    val hints: MutableMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
    // Any char above 0xFF sets the UTF-8 charset hint. Otherwise no charset hint is added and the
    // writer uses its default.
    val encoding = guessAppropriateEncoding(contents).also {
        if (it != null) hints[EncodeHintType.CHARACTER_SET] = it
    }
    // Zero margin lets the bars reach the bitmap edges.
    hints[EncodeHintType.MARGIN] = 0
    val writer = MultiFormatWriter()
    // Only barcodeChanged == 1 takes the manual path. A null or any other value uses the given
    // format.
    val result: BitMatrix = if (barcodeChanged == null || barcodeChanged != 1) {
        try {
            if (format == BarcodeFormat.QR_CODE)
                // QR codes are requested square, with the height used for both sides. For example,
                // a 400x200 view asks for 200x200.
                writer.encode(contents, format, imgHeight, imgHeight, hints)
            else
                writer.encode(contents, format ?: BarcodeFormat.CODE_128, imgWidth, imgHeight, hints)
        } catch (e: IllegalArgumentException) {
            // Contents that the format rejects become a null result. WriterException is not caught
            // and propagates to the caller.
            e.printStackTrace()
            return null
        }
    } else {
        generateBarcodeForManualBarcode(contents, imgWidth, imgHeight, writer, hints) ?: return null
    }

    // The bitmap takes its size from the matrix rather than the request, because the two can
    // differ.
    val width = result.width
    val height = result.height
    val pixels = IntArray(width * height)
    // All are 0, or black, by default
    for (y in 0 until height) {
        val offset = y * width
        for (x in 0 until width) {
            // Pixels are stored row by row at index y*width+x. Set modules become black and all
            // others white.
            pixels[offset + x] = if (result.get(x, y)) BLACK else WHITE
        }
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    return bitmap
}

// Tries every known barcode format and returns the first one that accepts the contents
@Throws(WriterException::class)
private fun generateBarcodeForManualBarcode(
    contents: String,
    imgWidth: Int,
    imgHeight: Int,
    writer: MultiFormatWriter,
    hints: Map<EncodeHintType, Any>
): BitMatrix? {
    // The order of BarcodeData.values() decides which format wins, since the first matrix produced
    // is returned.
    BarcodeData.values().forEach {
        val matrix: BitMatrix? = try {
            writer.encode(contents, it.barcodeFormat, imgWidth, imgHeight, hints)

        } catch (e: IllegalArgumentException) {
            null
        }
        if (matrix != null) return matrix
    }

    return null
}

private fun guessAppropriateEncoding(contents: CharSequence): String? {
    for (element in contents) {
        // Chars up to 0xFF fit ISO-8859-1. If there are none above that, the function returns
        // null.
        if (element.toInt() > 0xFF) {
            return "UTF-8"
        }
    }
    return null
}

@BindingAdapter("visibility_card_field")
fun TextView.setVisibilityByField(text: String?) {
    // Null, empty or whitespace-only text hides the view.
    if(text == null || text.isBlank()) visibility = View.GONE
    else visibility = View.VISIBLE
}
