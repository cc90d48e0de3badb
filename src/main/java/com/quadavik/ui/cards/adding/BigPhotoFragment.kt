/*
 * Shows the image at args.photoUrl full screen, rotated by 270 degrees, with a close button that
 * pops the back stack. While the fragment is started, the status bar is transparent and the layout
 * extends under it. onStop restores the primary dark colour and asks for insets again, so the next
 * screen lays out against the restored bar.
 */
package com.quadavik.ui.cards.adding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.quadavik.R

@Suppress("DEPRECATION")
class BigPhotoFragment : Fragment() {

    /**
     * navArgs reads the arguments bundle lazily, on first access in onActivityCreated.
     */
    val args: BigPhotoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_big_photo, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Glide.with(this) binds the load to this fragment's lifecycle. The
        // RotateTransformation(270f) is applied before the image is put into big_photo.
        Glide.with(this)
            .load(args.photoUrl)
            .transform(RotateTransformation(270f))
            .into(requireView().findViewById<ImageView>(R.id.big_photo))

        requireView().findViewById<ImageButton>(R.id.ib_close).setOnClickListener {
            findNavController()
                .popBackStack()
        }
        setupInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This asks for a fresh insets pass once the view exists, so window insets are dispatched
        // to the new hierarchy.
        ViewCompat.requestApplyInsets(view)
    }

    private fun setupInsets() {
            val frameLayout = requireView().findViewById<FrameLayout>(R.id.fl_big_photo)
                // The assignment replaces any other flags set on this view. LAYOUT_FULLSCREEN lets
                // the photo extend under the status bar, which onStart makes transparent.
                frameLayout.systemUiVisibility =  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onStart() {
        super.onStart()
        // This pairs with onStop, which restores the colour, so the transparent bar lasts only
        // while this screen is started.
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        // view can be null at this point, so the insets request is skipped when it is.
        view?.let { ViewCompat.requestApplyInsets(it) }
    }
}
