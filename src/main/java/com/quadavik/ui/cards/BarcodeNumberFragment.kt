package com.quadavik.ui.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.quadavik.R
import com.quadavik.databinding.FragmentBarcodeNumberBinding
import com.quadavik.presentation.camera.ScanViewModel

/**
 * The card's barcode number typed by hand; it goes back to the edit screen as the card's barcode.
 */
class BarcodeNumberFragment : Fragment() {

    private lateinit var viewModel: ScanViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(requireActivity()).get(ScanViewModel::class.java)
        val binding: FragmentBarcodeNumberBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_barcode_number, container, false)
        binding.handler = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    fun onClick(text: String) {
        viewModel.setBarcode(ScanViewModel.QiwiBarcode(text, null, 1))
        findNavController().popBackStack(R.id.editCardFragment, false)
    }
}
