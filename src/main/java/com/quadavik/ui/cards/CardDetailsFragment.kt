/*
 * Shows the details of one card, picked by the UUID in the navigation arguments, and binds a
 * CardDetailsViewModel built for that UUID to a data-bound layout. The view model drives the
 * screen. Its navigation commands become NavController calls after the keyboard is hidden, and
 * each photo list it emits rebuilds the carousel and its row of page dots. The fragment passes
 * itself to the binding as the handler, so binding expressions can call its public methods such as
 * copyNumber. It also adds an options menu whose edit item opens the edit screen for the same
 * card. Setup is split by lifecycle: the activity-scoped view model is fetched in onCreate, the
 * binding is made in onCreateView, and anything needing the view, the arguments or the card view
 * model is set up in onActivityCreated.
 */
package com.quadavik.ui.cards

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputEditText
import com.quadavik.R
import com.quadavik.databinding.FragmentCardDetailsBinding
import com.quadavik.presentation.MainActivityViewModel
import com.quadavik.presentation.NavigationCommand
import com.quadavik.presentation.cards.CardDetailsViewModel
import com.quadavik.presentation.cards.CardDetailsViewModelFactory
import com.quadavik.presentation.cards.CardImage
import com.quadavik.presentation.cards.CardImagesCarouselAdapter
import com.quadavik.ui.extentions.hideKeyboard
import com.quadavik.ui.main.MainFragmentViewModel
import com.quadavik.ui.widget.SnackbarPositive
import com.quadavik.ui.widget.TweakableOutlineProvider
import kotlinx.android.synthetic.main.fragment_card_details.*

class CardDetailsFragment: Fragment() {

    // cardUuid keys the details view model and is also passed on to the edit screen.
    private val args: CardDetailsFragmentArgs by navArgs()
    private lateinit var binding: FragmentCardDetailsBinding
    private lateinit var viewModel: CardDetailsViewModel
    // Fetched with requireActivity() as scope, so the host activity and its other fragments share
    // this same instance.
    private lateinit var mainViewModel: MainActivityViewModel

    private var rect: Rect? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel = ViewModelProviders.of(requireActivity()).get(MainActivityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_card_details,
            container,
            false
        )

        // Lets LiveData used in layout expressions update the views on their own while this
        // fragment is active.
        binding.lifecycleOwner = this
        // Without this call onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val uuid = args.cardUuid
        val viewModelFactory = CardDetailsViewModelFactory(uuid)
        // Scoped to this fragment, so the instance outlives configuration changes, and the factory
        // is how the card UUID reaches its constructor.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CardDetailsViewModel::class.java)

        // Using viewLifecycleOwner ties the observer to the current view, so a recreated view does
        // not pile up duplicate observers. Both branches hide the keyboard first so it does not
        // stay open over the next destination.
        viewModel.navigation.observe(viewLifecycleOwner, Observer {
            when (it) {
                is NavigationCommand.To -> {
                    hideKeyboard(this@CardDetailsFragment)
                    findNavController().navigate(it.directions)
                }
                is NavigationCommand.ToWithNavOptions -> {
                    hideKeyboard(this@CardDetailsFragment)
                    findNavController().navigate(it.directions, it.navOptions)
                }
            }
        })

        // Each emission builds a new adapter and a new set of dots from the list it gets.
        viewModel.photoList.observe(viewLifecycleOwner, Observer {
            initPhotoCarousel(it)
        })

        binding.wm = viewModel
        binding.handler = this

        viewModel.addLogicForRateUsBanner()

        // Returning true for Done consumes the action, and any other action falls through to
        // default handling.
        et_card_note.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                et_card_note.clearFocus()
                hideKeyboard(this@CardDetailsFragment)
                true
            } else false
        }

        // Done is set explicitly, together with a plain text input type, so the keyboard offers
        // the Done action that the listener above handles.
        et_card_note.imeOptions = EditorInfo.IME_ACTION_DONE
        et_card_note.setRawInputType(InputType.TYPE_CLASS_TEXT)

        val ivBarcode = binding.ivBarcode

        prepareElevation(ivBarcode)
    }

    // Lazy because reading resources needs an attached context. This one shared instance is the
    // provider that prepareElevation sets up and tweaks.
    private val outlineProvider by lazy {
        TweakableOutlineProvider(
            cornerRadius = requireContext().resources.getDimension(R.dimen.barcode_full_radius),
            shadowShiftY = 0,
            scaleX = 1f,
            scaleY = 1f)
    }

    // Gives the barcode view a raised shadow whose outline has rounded corners.
    private fun prepareElevation(view: View) {

        view.apply {
            elevation = requireContext().resources.getDimension(R.dimen.card_image_elevation)
            outlineProvider = this@CardDetailsFragment.outlineProvider
        }

        // The provider is changed after it is attached to the view, so the invalidateOutline call
        // below is what makes the view ask again for the shifted, slightly shorter outline.
        outlineProvider.yShift = requireContext().resources.getDimensionPixelOffset(R.dimen.card_image_yShift)
        outlineProvider.scaleY = 0.99f

        view.invalidateOutline()
    }

    private fun initPhotoCarousel(images: List<CardImage>) {

        // An anonymous subclass, so that tapping an image opens the big-photo screen with that
        // image's path.
        val adapter = object: CardImagesCarouselAdapter(images, requireContext()) {
            override fun imageClicked(path: String) {
                findNavController().navigate(CardDetailsFragmentDirections.actionCardDetailsFragmentToBigPhotoFragment(path))
            }
        }

        photos_carusel.adapter = adapter

        // A single image needs no indicator, so the dot row is hidden and no page listener is
        // added.
        if (images.size == 1) {
            ll_image_dots.visibility = View.GONE
            return
        }



        // adding dots
        val dots: MutableList<ImageView> = mutableListOf()

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // These margin values are raw pixels, not dp.
        params.setMargins(8, 0, 8, 0)

        // One inactive dot per image, in the same order as the pager pages.
        images.forEach {
            val dot = createDot()
            dots.add(dot)
        }

        dots.forEach {
            ll_image_dots.addView(it, params)
        }

        // The list is empty only when there are no images, and then both the carousel and the dots
        // are hidden. Otherwise the dot for the pager's current item is highlighted, which is 0
        // for a freshly set adapter.
        if (dots.isNotEmpty()) {
            dots[photos_carusel.currentItem].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dot_active))

            // adding events
            photos_carusel.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {}

                override fun onPageSelected(position: Int) {
                    // For example, with three images and page 2 selected, all three dots are reset
                    // to inactive and then dots[2] is set active.
                    if (dots.size > 1) {
                        dots.forEach {
                            it.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dot_inactive))
                        }
                        dots[position].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dot_active))
                    }
                }
            })
        } else {
            photos_carusel.visibility = View.GONE
            ll_image_dots.visibility = View.GONE
        }
    }

    // Every dot starts inactive; the active one is chosen by the caller.
    private fun createDot(): ImageView {
        return ImageView(requireContext()).apply {
            setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dot_inactive))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.card_details, menu)
    }

    // Even after navigating to the edit screen, the method returns the result of super, so the
    // item is not reported as consumed here.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_edit) {

            findNavController().navigate(CardDetailsFragmentDirections.actionCardDetailsFragmentToEditCardFragment()
                .setCardUUID(args.cardUuid))

        }

        return super.onOptionsItemSelected(item)
    }

    private val viewObserver = ViewTreeObserver.OnGlobalLayoutListener {

        val activity = activity

        val r = Rect()

        if (r == rect) {
            return@OnGlobalLayoutListener
        }

        view?.getWindowVisibleDisplayFrame(r)

        activity?.let {

            val heightDiff = binding.root.rootView.height - (r.bottom - r.top)
            if (heightDiff > 500) { // a large height difference most likely means the keyboard is shown

                ViewModelProviders.of(activity).get(MainFragmentViewModel::class.java).hideBottomTabs()
            } else {
                ViewModelProviders.of(activity).get(MainFragmentViewModel::class.java).showBottomTabs()
            }

            rect = r
        }
    }

    // Puts the number on the clipboard as plain text under the label "Number copied", then
    // confirms with a snackbar. The snackbar is skipped when the fragment has no view.
    fun copyNumber(str: String) {

        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = ClipData.newPlainText("Number copied", str)

        // Setting the primary clip replaces whatever the clipboard held before.
        clipboard.primaryClip = clip

        view?.let {

            val text = getString(R.string.number_copied)

            val view = SnackbarPositive.make(it, text)
            view.show()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
