/*
 * Tracks phone input and an acceptance flag, and publishes isNumberValid as true only when the
 * field text is 12 characters long and the flag is set. Text reaches inputPhone through the
 * watcher from numberWatcher, which data binding attaches with bindTextWatcher. bindFilter caps
 * the field length and keeps the prefix from being edited. setPhone sends the number through the
 * interactor, working on the io scheduler and handling the result on the main thread.
 */
package com.quadavik.presentation.profile

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections

import com.quadavik.App
import com.quadavik.model.interactor.profile.ProfileInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.jvm.JvmStatic

@Deprecated("now not changing number, just re-auth")
class ChangePhoneViewModel : ViewModel() {

    @Inject
    lateinit var interactor : ProfileInteractor

    var isNumberValid : MutableLiveData<Boolean> = MutableLiveData()

    init {
        App.component?.inject(this)
        // Starts as false, so nothing is valid before any input arrives.
        isNumberValid.postValue(false)
    }

    fun error(text: String) {

    }

    var ofertaAccepted : Boolean = false
        set(value) {
            field = value
            recalcEnabled()
        }

    private fun recalcEnabled() {
        // Re-evaluated whenever either input changes. The check uses the whole field text, so any
        // formatting characters count toward the 12.
        isNumberValid.postValue(
            currNumber.length == 12 &&
                    ofertaAccepted
        )
    }

    private var currNumber : String = ""

    var navigation: SingleLiveEvent<NavigationCommand> =
        SingleLiveEvent()

    companion object {

        @BindingAdapter("textChangedListener")
        @JvmStatic
        fun bindTextWatcher(editText: EditText, textWatcher: TextWatcher?) {
            editText.addTextChangedListener(textWatcher)
        }

        @BindingAdapter("textFilter")
        @JvmStatic
        fun bindFilter(editText: EditText, filter : InputFilter) {
            // The length cap comes first, then the given filter. The layout is expected to pass
            // getInputFilter's result here.
            editText.filters = arrayOf(InputFilter.LengthFilter(12), filter)
        }

    }

    fun numberWatcher() : TextWatcher {
        return object : PhoneNumberFormattingTextWatcher("ru") {

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // A null Editable becomes the text "null", which fails the length check.
                inputPhone(s.toString())
            }


        }
    }

    private fun inputPhone(phoneNumber: String) {
        currNumber = phoneNumber
        recalcEnabled()
    }

    var prefix = "+7"

    // Keeps the prefix part of the text from being edited
    private val inputFilter = object : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Example: in "+7912", deleting index 1 gives dstart=1 and dend=2, which is below 2,
            // so "7" is returned as its own replacement and the text stays the same. Typing at
            // index 0 returns an empty range, so nothing is inserted. Null accepts the edit
            // unchanged. prefix is read on each call.
            return if (dstart<prefix.length && dest!=null) dest.subSequence(dstart, dend) else null
        }
    }

    fun getInputFilter() : InputFilter {
        return inputFilter
    }

    fun setPhone() {
        // Plus signs are stripped, so "+79123456789" is sent as "79123456789".
        interactor.setPhone(currNumber.replace("+",""))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                phoneSetted()
            }, {
                it.printStackTrace()
                // Failures are reported through error() and stay within this callback.
                error(it.message ?: it.toString())
            })
    }

    /**
     * Inside this class, NavigationCommand resolves to this nested type, not to the one in
     * com.quadavik.presentation.
     */
    sealed class NavigationCommand {
        data class To(val directions: NavDirections) : NavigationCommand()
    }

    fun phoneSetted() {
    }

}
