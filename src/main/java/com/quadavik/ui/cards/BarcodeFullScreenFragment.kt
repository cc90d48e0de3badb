/*
 * The card UUID from navigation reaches the view model through a factory. Taps flip the view
 * model's lightState, and its maxBrightness LiveData sets the window brightness until the view is
 * destroyed, when the brightness is reset.
 */
package com.quadavik.ui.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.quadavik.R
import com.quadavik.databinding.BarcodeFullScreenFragmentBinding
import com.quadavik.presentation.cards.BarcodeFullScreenViewModel
import com.quadavik.presentation.cards.BarcodeFullScreenViewModelFactory

/**
 * A card's barcode on the whole screen; a tap toggles full screen brightness.
 */
class BarcodeFullScreenFragment : Fragment() {

    private val args: BarcodeFullScreenFragmentArgs by navArgs()
    private lateinit var viewModel: BarcodeFullScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProviders uses the factory only when this fragment has no view model yet, so
        // the UUID matters on first creation.
        viewModel = ViewModelProviders.of(this, BarcodeFullScreenViewModelFactory(args.cardUUID))
            .get(BarcodeFullScreenViewModel::class.java)
        val binding: BarcodeFullScreenFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.barcode_full_screen_fragment, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Each tap only flips lightState; the window itself changes through the maxBrightness
        // observer below.
        binding.root.setOnClickListener { viewModel.lightState = !viewModel.lightState }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null value counts as not bright.
        viewModel.maxBrightness.observe(viewLifecycleOwner, Observer { setBrightness(it == true) })
    }

    private fun setBrightness(max: Boolean) {
        // Changes to the attributes take effect only when they are assigned back to the window,
        // which is why the whole object is reassigned.
        requireActivity().window.attributes = requireActivity().window.attributes.apply {
            // BRIGHTNESS_OVERRIDE_NONE drops the override, so the screen returns to the brightness
            // it would have without this window's setting.
            screenBrightness = if (max) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this reset, the activity's window would keep full brightness on the screens
        // shown after this one.
        setBrightness(false)
    }
}
