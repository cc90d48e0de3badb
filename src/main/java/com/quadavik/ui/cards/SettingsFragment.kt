/*
 * Lets the user choose how cards are sorted and saves that choice only when the confirm button is
 * pressed. initRadioGroup reads prefs.cardSort to check the matching radio button, and the radio
 * listener keeps currentSelected in step with later taps. The click handler writes currentSelected
 * back to prefs, sends a FILTER_CHANGED analytics event with the sort code and the checkbox state,
 * then navigates up. The info button opens a one-button message dialog. The dependencies are
 * injected in init, so they are set before any lifecycle callback runs.
 */
package com.quadavik.ui.cards

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.quadavik.App
import com.quadavik.R
import com.quadavik.model.interactor.analytics.AnalyticsInteractor
import com.quadavik.prefs

import javax.inject.Inject

class SettingsFragment: Fragment() {

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    private var prevSelectedRadioButton = 0
    /**
     * Pending sort code: 0 alphabet, 1 last added, 2 often visited, 3 manual, the same codes
     * stored in prefs.cardSort.
     */
    private var currentSelected = 0

    init {
        // The safe call skips injection when the component is null, and then analyticsInteractor
        // stays uninitialised.
        App.component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        // Opting in makes the fragment receive onCreateOptionsMenu, which empties the menu for
        // this screen.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_settings, container,false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super removes any items already in the menu, so the toolbar shows no
        // actions here.
        menu.clear()
    }

    private fun showDeprecatedMagneticStripeDialog() {
        AlertDialog.Builder(requireContext(), R.style.QiwiAlertDialogStyled)
            .setMessage(getString(R.string.deprecated_magnetic_stripe_message))
            .setPositiveButton(R.string.OK) { di: DialogInterface, _: Int -> di.dismiss() }
            .create()
            .show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.ib_show_magnet_onboard)
            .setOnClickListener { showDeprecatedMagneticStripeDialog() }
        initRadioGroup()
        initSwitchButton()
        requireView().findViewById<MaterialButton>(R.id.button).setOnClickListener {
            // This is the only place the preference is written, so leaving the screen any other
            // way drops a changed radio choice.
            prefs.cardSort = currentSelected

            // Both values are sent as strings, for example sort_method "2" and
            // magnetic_stripe_added "false".
            analyticsInteractor.sendEvent(
                AnalyticsInteractor.EventName.FILTER_CHANGED,
                mapOf(
                    "sort_method" to currentSelected.toString(),
                    "magnetic_stripe_added" to ((requireView().findViewById<CheckBox>(R.id.switch1).isChecked).toString())
                )
            )
            findNavController().navigateUp()
        }
    }

    private fun initRadioGroup(){
        // Any stored value other than 1, 2 or 3, including the default 0, checks the alphabet
        // button. For example, cardSort 2 checks often visited.
        when (prefs.cardSort){
            1 ->{requireView().findViewById<RadioGroup>(R.id.sorting_selector).check(R.id.radio_sort_by_last_added)}
            2 ->{requireView().findViewById<RadioGroup>(R.id.sorting_selector).check(R.id.radio_sort_by_often_visited) }
            3 ->{requireView().findViewById<RadioGroup>(R.id.sorting_selector).check(R.id.radio_sort_manual)}
            else ->{requireView().findViewById<RadioGroup>(R.id.sorting_selector).check(R.id.radio_sort_by_alphabet)}
        }
        // The raw stored value is copied, not the code of the checked button, so a value such as 7
        // stays 7 until a radio is tapped.
        currentSelected = prefs.cardSort
        prevSelectedRadioButton = requireView().findViewById<RadioGroup>(R.id.sorting_selector).checkedRadioButtonId
        // The listener is attached after the initial check, so preselecting a button does not fire
        // it. Ids not listed leave currentSelected unchanged.
        requireView().findViewById<RadioGroup>(R.id.sorting_selector)
            .setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->

                when(checkedId){
                    R.id.radio_sort_by_alphabet -> {currentSelected = 0}
                    R.id.radio_sort_by_last_added -> {currentSelected = 1}
                    R.id.radio_sort_by_often_visited -> {currentSelected = 2}
                    R.id.radio_sort_manual -> {currentSelected = 3}
                }
            }

    }

    private fun initSwitchButton(){
        // The checkbox always starts unchecked and is not restored from prefs, so the analytics
        // value reflects only taps made on this visit.
        requireView().findViewById<CheckBox>(R.id.switch1).isChecked = false
        requireView().findViewById<CheckBox>(R.id.switch1).setOnCheckedChangeListener { _, _ ->  }
    }
}
