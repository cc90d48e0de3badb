/*
 * Once the hidden field holds all six digits, the code goes to the view model together with the
 * current hash. The view model's LiveData then drive the progress dialog, the wrong-code hint,
 * error dialogs and navigation onward. A resend fetches a new hash, clears the typed code and
 * relaunches the countdown that feeds sec. The countdown and any pending request live only as long
 * as the view.
 */
package com.quadavik.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableLong
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quadavik.R
import com.quadavik.databinding.FragmentPhoneAuthConfirmBinding
import com.quadavik.extension.showDialog
import com.quadavik.extension.showProgressDialog
import com.quadavik.extension.showRequestError
import com.quadavik.presentation.NavigationCommand
import com.quadavik.presentation.auth.AuthViewModel
import com.quadavik.ui.extentions.openKeyboard
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The SMS code sent to the phone: six cells filled from a hidden field; the full code is checked at
 * once, and a new code can be asked for when the countdown ends.
 */
class PhoneAuthConfirmFragment : Fragment() {

    private val args: PhoneAuthConfirmFragmentArgs by navArgs()

    /**
     * Holds the seconds left on the countdown. It is public and observable, so the layout, which
     * gets this fragment through binding.fragment, can bind to it.
     */
    val sec = ObservableLong(0)

    /**
     * Starts as the navigation argument and is replaced on every successful resend. The completion
     * lambda reads this field at the moment the code is complete, so it always sends the latest
     * hash.
     */
    private var hash = ""
    private lateinit var viewModel: AuthViewModel
    private lateinit var binding: FragmentPhoneAuthConfirmBinding
    /**
     * Each value the timer passes to its callback is stored in sec.
     */
    private val timer = CountdownTimer { sec.set(it) }
    private val disposables = CompositeDisposable()

    fun getPhoneNumber(): String = args.phone

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hash = args.hash
        viewModel = ViewModelProviders.of(this).get(AuthViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_auth_confirm, container, false)
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.pinPanel.setOnClickListener { openKeyboard(this, binding.hiddenEditText) }
        // With six cells, the callback runs only when the field holds exactly six characters; five
        // or seven characters do not trigger it.
        bindCodeCells(binding.hiddenEditText,
            listOf(binding.pin1, binding.pin2, binding.pin3, binding.pin4, binding.pin5, binding.pin6),
            binding.wrongCode) { viewModel.confirmPhoneAuth(hash, it) }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they end with the view and are not
        // duplicated when the view is recreated.
        viewModel.confirmCode.observe(viewLifecycleOwner, Observer { showProgressDialog(it.inProgress) })
        viewModel.wrongCodeVisibility.observe(viewLifecycleOwner, Observer {
            // A null value counts as false and hides the hint.
            binding.wrongCode.visibility = if (it == true) View.VISIBLE else View.INVISIBLE
        })
        viewModel.authError.observe(viewLifecycleOwner, Observer { error ->
            showDialog(title = error.title, text = error.message) {
                // The screen is left only for errors flagged isNeedGoBack; otherwise the user
                // stays here.
                if (error.isNeedGoBack) findNavController().popBackStack()
            }
        })
        // Only NavigationCommand.To is acted on; any other command is ignored here.
        viewModel.navigate.observe(viewLifecycleOwner, Observer { command ->
            if (command is NavigationCommand.To) findNavController().navigate(command.directions)
        })
        // The countdown starts once all observers are in place.
        timer.start()
    }

    fun resendCode() {
        // The request runs on the IO scheduler and its result is handled on the main thread,
        // because the success branch touches the binding and the timer.
        disposables.add(viewModel.resendCode(args.phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hash = it.hash
                // Clearing the field goes through bindCodeCells: every cell is blanked and the
                // wrong-code hint hidden. Since length 0 is not 6, no confirmation is sent.
                binding.hiddenEditText.setText("")
                timer.relaunch()
            }, { showRequestError(it) }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer and disposes pending resend requests together with the view, because
        // their callbacks use the view's binding. clear, unlike dispose, leaves the container
        // usable for the next view.
        timer.stop()
        disposables.clear()
    }
}
