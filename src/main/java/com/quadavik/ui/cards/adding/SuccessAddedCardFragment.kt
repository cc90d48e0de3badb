/*
 * Shows the confirmation after a card is added and offers two exits. One returns to the card list
 * by popping the back stack, and the other goes to the brand list to add another card.
 */
package com.quadavik.ui.cards.adding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.quadavik.R

class SuccessAddedCardFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_success_added_card, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<MaterialButton>(R.id.btn_card_list).setOnClickListener {
            // With inclusive set to false, every destination above cardsListFragment is removed
            // and the list itself stays on top.
            findNavController().popBackStack(R.id.cardsListFragment, false)
        }
        view!!.findViewById<MaterialButton>(R.id.btn_add_new).setOnClickListener {
            // This pushes the brand list on top of the current back stack instead of popping back.
            findNavController().navigate(SuccessAddedCardFragmentDirections.actionSuccessAddedCardFragmentToBrandListFragment())
        }
    }


}
