/*
 * The typed number is reduced to its digits to set phoneValid, and a login request passes it to
 * the view model. The view model's LiveData drive the progress dialog and errors, and once a hash
 * arrives they trigger navigation to code confirmation with that hash and the phone. Anonymous
 * entry subscribes to the view model's request directly and opens the main screen on success.
 */
package com.quadavik.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quadavik.R
import com.quadavik.databinding.FragmentPhoneAuthBinding
import com.quadavik.extension.showProgressDialog
import com.quadavik.extension.showRequestError
import com.quadavik.presentation.auth.AuthViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Sign-in (or change of number) by phone: the number is sent for an SMS code; a fresh user may
 * skip sign-in and use the app anonymously.
 */
class PhoneAuthFragment : Fragment() {

    val args: PhoneAuthFragmentArgs by navArgs()

    /**
     * True only when the text holds exactly PHONE_DIGITS digits after every non-digit is removed.
     * For example, "+1 (234) 567-89-01" strips to "12345678901", which is 11 digits, so the value
     * is true; one digit more or fewer gives false.
     */
    val phoneValid = ObservableBoolean(false)

    private lateinit var viewModel: AuthViewModel
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(AuthViewModel::class.java)
        val binding: FragmentPhoneAuthBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_auth, container, false)
        binding.fragment = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // checkboxOffer starts from the navigation argument rather than unchecked.
        binding.checkboxOffer.isChecked = args.isEUALAcceptedChecked
        binding.phoneNumber.doAfterTextChanged {
            phoneValid.set(it.toString().replace("\\D+".toRegex(), "").length == PHONE_DIGITS)
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null value hides the dialog just as false does.
        viewModel.progressLiveData.observe(viewLifecycleOwner, Observer { showProgressDialog(it == true) })
        // The value splits into a hash holder and the phone. The holder's hash string and the
        // phone become the confirmation screen's arguments.
        viewModel.loginLiveData.observe(viewLifecycleOwner, Observer { (hash, phone) ->
            findNavController().navigate(
                PhoneAuthFragmentDirections.actionPhoneAuthFragmentToPhoneAuthConfirmFragment(hash.hash, phone))
        })
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { showRequestError(it) })
    }

    /**
     * Only starts the request; its outcome arrives through the loginLiveData and errorLiveData
     * observers above.
     */
    fun enterAppClick(phone: String) {
        viewModel.login(phone)
    }

    fun enterWithoutRegistration() {
        // doOnSubscribe and doAfterTerminate sit below observeOn. The dialog is therefore shown on
        // the subscribing thread as the request starts, and hidden on the main thread after
        // success or failure.
        disposables.add(viewModel.anonymousAuth()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressDialog(true) }
            .doAfterTerminate { showProgressDialog(false) }
            .subscribe({
                findNavController().navigate(PhoneAuthFragmentDirections.actionPhoneAuthFragmentToMainFragment())
            }, { showRequestError(it) }))
    }

    fun showOfferta() {
        findNavController().navigate(PhoneAuthFragmentDirections.actionPhoneAuthFragmentToAboutNav())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes an unfinished anonymous sign-in so that its callback cannot navigate from a
        // destroyed view.
        disposables.clear()
    }

    companion object {
        /**
         * The number of digits phoneValid requires.
         */
        private const val PHONE_DIGITS = 11
    }
}
