/*
 * Lets the user name a card, either by typing free text or by picking a brand from a dropdown, and
 * hands the result to EnterCardNameViewModel. The card comes in as a JSON navigation argument and
 * is parsed with Gson. The view model is built from that card and the card UUID, and must exist
 * before initWM wires its observers. The typed name and the chosen brand exclude each other:
 * typing clears the brand id, and picking a brand clears the name. When the view model emits a
 * navigation command, the fragment navigates with back-stack rules that depend on where the user
 * came from.
 */
package com.quadavik.ui.cards.adding

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.quadavik.App
import com.quadavik.R
import com.quadavik.entity.Card
import com.quadavik.model.interactor.cards.CardsInteractor
import com.quadavik.presentation.NavigationCommand
import com.quadavik.presentation.brands.BrandVM
import com.quadavik.presentation.cards.EnterCardNameViewModel
import com.quadavik.presentation.cards.EnterCardNameViewModelFactory
import com.quadavik.ui.extentions.hideKeyboard
import com.quadavik.ui.extentions.openKeyboard

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class EnterCardNameFragment : Fragment() {
    @Inject
    lateinit var interactor: CardsInteractor

    private lateinit var viewModel: EnterCardNameViewModel
    val args: EnterCardNameFragmentArgs by navArgs()


    private val compositeDisposable = CompositeDisposable()

    /**
     * Injection runs at construction. Because App.component is nullable, a null component skips
     * injection, and interactor then stays uninitialized.
     */
    init {
        App.component?.inject(this)
    }

    companion object {
        fun newInstance() = EnterCardNameFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.enter_card_name_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The parsed card seeds the text field and the view model, so a malformed cardJSON fails
        // here, before any view setup.
        val card: Card = Gson().fromJson(args.cardJSON, Card::class.java)
        // Only the button label differs between a new card and an existing one. The click action
        // is the same in both cases.
        if (args.isNewCard) {
            view!!.findViewById<MaterialButton>(R.id.add_card).text = "Добавить"
        } else {
            view!!.findViewById<MaterialButton>(R.id.add_card).text = "Сохранить"
        }
        // ViewModelProviders.of(this) scopes the view model to this fragment. The factory only
        // takes effect the first time the view model is created.
        viewModel = ViewModelProviders.of(this, EnterCardNameViewModelFactory(card, args.cardUUID))
                .get(EnterCardNameViewModel::class.java)
        initWM()

        view!!.findViewById<AutoCompleteTextView>(R.id.et_card_name).setText(card.cardName)
        // Opening the keyboard 200 ms later lets the field be laid out first. view?.let skips this
        // if the view is gone by then.
        Handler().postDelayed({
            view?.let { openKeyboard(this, it.findViewById(R.id.et_card_name)) }
        }, 200)
        // Each layout pass copies the height of dropdown_size into the suggestion popup, so the
        // popup fills that area.
        view!!.findViewById<LinearLayout>(R.id.dropdown_size).addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            if (v != null) {
                view!!.findViewById<AutoCompleteTextView>(R.id.et_card_name).dropDownHeight = v.height
            }
        }
    }


    private fun initWM() {

        // All input listeners are attached only once the brand list is delivered, so typing or
        // clicking the button does nothing before the first emission.
        viewModel.brandList.observe(viewLifecycleOwner, Observer { brands ->
            view!!.findViewById<AutoCompleteTextView>(R.id.et_card_name).setAdapter(DropDownBrandListAdapter(requireContext(), R.layout.brand_holder, brands))
            view!!.findViewById<AutoCompleteTextView>(R.id.et_card_name).setOnItemClickListener { parent, _, position, _ ->
                var item = parent?.getItemAtPosition(position) as BrandVM
                // setText triggers afterTextChanged, which sets cardName to the brand name, nulls
                // brandId and hides the icon. The next three lines must run after it to restore
                // the brand selection.
                view!!.findViewById<AutoCompleteTextView>(R.id.et_card_name).setText(item.brandName)
                viewModel.cardName = null
                viewModel.brandId = item.id
                Glide.with(requireContext()).load(item.picturePath).into(view!!.findViewById<ImageView>(R.id.iv_selected_brand))
                view!!.findViewById<ImageView>(R.id.iv_selected_brand).visibility = View.VISIBLE
            }
            view!!.findViewById<AutoCompleteTextView>(R.id.et_card_name).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.cardName = s.toString()
                    viewModel.brandId = null
                    view!!.findViewById<ImageView>(R.id.iv_selected_brand).visibility = View.GONE
                    // Blank text such as "   " disables the button and uses the regular font. Any
                    // visible character enables it with the medium font.
                    val isNameEntered = s.toString().isNotBlank()
                    view!!.findViewById<MaterialButton>(R.id.add_card).isEnabled = isNameEntered
                    if (isNameEntered)
                        view!!.findViewById<MaterialButton>(R.id.add_card).typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    else
                        view!!.findViewById<MaterialButton>(R.id.add_card).typeface = Typeface.create("sans-serif", Typeface.NORMAL)


                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
            view!!.findViewById<MaterialButton>(R.id.add_card).setOnClickListener {
                viewModel.enterName()
            }
        })

        viewModel.navigation.observe(viewLifecycleOwner, Observer {
            // Only NavigationCommand.To is handled. Any other command is ignored.
            when (it) {
                is NavigationCommand.To -> {
                    hideKeyboard(this)
                    // Coming from the brand list, the back stack is popped to brandListFragment,
                    // which is kept. Otherwise it is popped up to and including editCardFragment,
                    // so that screen is not returned to.
                    val options: NavOptions = if (args.isFromBrandList)
                        NavOptions.Builder().setPopUpTo(R.id.brandListFragment, false).build()
                    else
                        NavOptions.Builder().setPopUpTo(R.id.editCardFragment, true).build()
                    findNavController().navigate(it.directions, options)
                }
            }
        })

        // The suggestion popup spans the full screen width in pixels.
        view!!.findViewById<AutoCompleteTextView>(R.id.et_card_name).dropDownWidth = resources.displayMetrics.widthPixels

    }


    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

}
