/*
 * Keeps the phone-entry screen's views in step with four inputs: a PhoneAuthFragment, an
 * AuthViewModel, the offer checkbox, and the fragment's phoneValid ObservableBoolean. Each change
 * source sets a bit in mDirtyFlags under a lock and requests a rebind. executeBindings then takes
 * and clears those bits and recomputes only the view properties whose inputs are marked. The login
 * button's enabled state, tint, text color and text style need both a valid phone and a checked
 * box. The title, button text and hint follow viewModel.logged, while mboundView5's visibility
 * follows viewModel.authorized and the fragment's args. Clicks on three views are routed by id
 * through _internalCallbackOnClick to fragment methods.
 */
package com.quadavik.databinding;

import android.view.View;

import com.quadavik.R;

public class FragmentPhoneAuthBindingImpl extends FragmentPhoneAuthBinding implements com.quadavik.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array: phone_number to slot 6 and checkbox_offer to slot 7, after the expression-bound
        // slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone_number, 6);
        sViewsWithIds.put(R.id.checkbox_offer, 7);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Title text view at slot 1. It is private, so it is reached only through this class, and its
     * text follows viewModel.logged.
     */
    private final android.widget.TextView mboundView1;
    /**
     * Second button at slot 5. It is hidden or shown by the authorized check and wired to the
     * click id 3.
     */
    private final com.google.android.material.button.MaterialButton mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each click listener carries an id that selects a case in _internalCallbackOnClick:
     * mCallback4 is id 1 (tvOferta), mCallback5 is id 2 (loginButton), and mCallback6 is id 3
     * (mboundView5).
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkboxOfferandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // checkboxOffer.checked changed: rebind the login button state
            synchronized(FragmentPhoneAuthBindingImpl.this) {
                // Bit 0x8 belongs only to mask 0x1b, so a checkbox change recomputes the login
                // button state but not the texts or mboundView5's visibility.
                mDirtyFlags |= 0x8L;
            }
            requestRebind();
        }
    };
    // End Inverse Binding Event Handlers


    private long mDirtyFlags = -1L;

    public FragmentPhoneAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 8 slots, indices 0 to 7, which matches the highest index 7 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot. Slot 0 holds fragment.phoneValid, which is registered in
        // executeBindings and reported through onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the expression-bound views once mapping has located them. setRootTag
        // then ties the root view to this binding.
        this.editTextLabel.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.tvOferta.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.quadavik.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.quadavik.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.quadavik.generated.callback.OnClickListener(this, 2);
        // Schedules a first full bind, so the listeners and every expression are applied once even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x10. That bit is part of masks 0x1b, 0x16 and
                // 0x14, so every group of views is recomputed, and it is the only bit that
                // attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set after the last executeBindings snapshot, means a
            // rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 3 and 7 are the only variables this layout accepts. Any other id returns false and
        // changes no state.
        boolean variableSet = true;
        // 3: fragment
        if (3 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast.
            setFragment((com.quadavik.ui.auth.PhoneAuthFragment) variable);
        }
        // 7: viewModel
        else if (7 == variableId) {
            setViewModel((com.quadavik.presentation.auth.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.quadavik.ui.auth.PhoneAuthFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 falls in masks 0x1b and 0x16, so a new fragment refreshes the button state
            // and mboundView5's visibility but not the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(com.quadavik.presentation.auth.AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in masks 0x16 and 0x14, so a new view model refreshes the texts, the
            // hint and mboundView5's visibility. The button state does not depend on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0, fragment.phoneValid, is observed; changes reported for any other slot
            // are ignored.
            case 0 :
                return onChangeFragmentPhoneValid((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentPhoneValid(androidx.databinding.ObservableBoolean FragmentPhoneValid, int fieldId) {
        // 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step, so bits set by other
            // threads after this point wait for the next pass. The variables are copied to locals
            // for the same reason.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        com.quadavik.ui.auth.PhoneAuthFragment fragment = mFragment;
        // viewModel
        com.quadavik.presentation.auth.AuthViewModel viewModel = mViewModel;
        // checkboxOffer.checked
        boolean checkboxOfferChecked = false;
        // viewModel.logged
        boolean viewModelLogged = false;
        // viewModel.authorized
        boolean viewModelAuthorized = false;
        // fragment.args
        com.quadavik.ui.auth.PhoneAuthFragmentArgs fragmentArgs = null;
        // !fragment.args.skipButtonActive
        boolean fragmentArgsSkipButtonActive = false;
        // fragment.phoneValid
        androidx.databinding.ObservableBoolean fragmentPhoneValid1 = null;
        // fragment.phoneValid.get()
        boolean fragmentPhoneValidGet = false;
        // fragmentPhoneValid ? R.color.white : R.color.grayDark
        int fragmentPhoneValidColorWhiteColorGrayDark = 0;
        // fragmentPhoneValid ? R.color.colorAccent : R.color.gray
        int fragmentPhoneValidColorColorAccentColorGray = 0;
        // viewModel.authorized && !fragment.args.skipButtonActive ? View.GONE : View.VISIBLE
        int viewModelAuthorizedViewGONEViewVISIBLE = 0;
        // viewModel.logged ? R.string.change_number : R.string.add_number
        java.lang.String viewModelLoggedViewStringChange_numberViewStringAdd_number = null;
        // viewModel.logged ? R.string.phone_change_title : R.string.phone_auth_title
        java.lang.String viewModelLoggedViewStringPhone_change_titleViewStringPhone_auth_title = null;
        // viewModel.logged ? R.string.edit_phone_label_hint : ""
        java.lang.String viewModelLoggedViewStringEdit_phone_label_hint = null;

        // The checkbox is read whenever the button state is dirty. Its result sets bit 0x100 when
        // checked or 0x80 when not, and only 0x100 leads to reading phoneValid below.
        if ((dirtyFlags & 0x1bL) != 0) {
            // read checkboxOffer.checked
            checkboxOfferChecked = this.checkboxOffer.isChecked();
            if(checkboxOfferChecked) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Texts depend only on viewModel.logged. With a null view model, logged stays false,
            // which gives phone_auth_title, add_number and an empty hint.
            if ((dirtyFlags & 0x14L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logged
                    viewModelLogged = viewModel.isLogged();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(viewModelLogged) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x100000L;
                }
            }
                // read viewModel.logged ? R.string.phone_change_title : R.string.phone_auth_title
                viewModelLoggedViewStringPhone_change_titleViewStringPhone_auth_title = ((viewModelLogged) ? (this.mboundView1.getResources().getString(R.string.phone_change_title)) : (this.mboundView1.getResources().getString(R.string.phone_auth_title)));
                // read viewModel.logged ? R.string.change_number : R.string.add_number
                viewModelLoggedViewStringChange_numberViewStringAdd_number = this.loginButton.getResources().getString((viewModelLogged) ? (R.string.change_number) : (R.string.add_number));
                // read viewModel.logged ? R.string.edit_phone_label_hint : ""
                viewModelLoggedViewStringEdit_phone_label_hint = ((viewModelLogged) ? (this.editTextLabel.getResources().getString(R.string.edit_phone_label_hint)) : (""));
            }
            // Authorized is read whenever mask 0x16 is dirty, even if only the fragment changed. A
            // null view model leaves it false.
            if (viewModel != null) {
                // read viewModel.authorized
                viewModelAuthorized = viewModel.isAuthorized();
            }
            if((dirtyFlags & 0x16L) != 0) {
                // Bit 0x4000 (authorized) is the only condition under which the fragment's args
                // are read below.
                if(viewModelAuthorized) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            if ((dirtyFlags & 0x4000L) != 0) {
                // With a null fragment or null args, skipButtonActive counts as false, so its
                // negation is true.
                if (fragment != null) {
                    // read fragment.args
                    fragmentArgs = fragment.getArgs();
                }
                // read !fragment.args.skipButtonActive
                fragmentArgsSkipButtonActive = !(fragmentArgs != null ? fragmentArgs.getSkipButtonActive() : false);
            }
            // phoneValid is read, and slot 0 re-pointed to the current fragment's observable, only
            // when the checkbox is checked. Otherwise fragmentPhoneValidGet stays false.
            if ((dirtyFlags & 0x100L) != 0) {
                if (fragment != null) {
                    // read fragment.phoneValid
                    fragmentPhoneValid1 = fragment.getPhoneValid();
                }
                // Swaps the object observed in slot 0 for this one, so its later changes reach
                // onFieldChange. Passing null drops the observation.
                updateRegistration(0, fragmentPhoneValid1);

                if (fragmentPhoneValid1 != null) {
                    // read fragment.phoneValid.get()
                    fragmentPhoneValidGet = fragmentPhoneValid1.get();
                }
            }
        }
        // For example, checked with phoneValid true gives an enabled button with colorAccent tint
        // and white text. If either is false, the button is disabled with gray tint and grayDark
        // text.
        if((dirtyFlags & 0x1bL) != 0) {
                // the button is active only with a valid phone and the offer accepted
                fragmentPhoneValidGet = (checkboxOfferChecked) && (fragmentPhoneValidGet);
            if((dirtyFlags & 0x1bL) != 0) {
                if(fragmentPhoneValidGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }
                // read fragmentPhoneValid ? R.color.white : R.color.grayDark
                fragmentPhoneValidColorWhiteColorGrayDark = getColorFromResource(this.loginButton, (fragmentPhoneValidGet) ? (R.color.white) : (R.color.grayDark));
                // read fragmentPhoneValid ? R.color.colorAccent : R.color.gray
                fragmentPhoneValidColorColorAccentColorGray = ((fragmentPhoneValidGet) ? (getColorFromResource(this.loginButton, R.color.colorAccent)) : (getColorFromResource(this.loginButton, R.color.gray)));
        }
        if((dirtyFlags & 0x16L) != 0) {
                // Reuses the variable to hold authorized && !skipButtonActive. Authorized true
                // with skipButtonActive false makes mboundView5 GONE. Authorized false, or
                // skipButtonActive true, leaves it VISIBLE.
                fragmentArgsSkipButtonActive = (viewModelAuthorized) && (fragmentArgsSkipButtonActive);
                if(fragmentArgsSkipButtonActive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read viewModel.authorized && !fragment.args.skipButtonActive ? View.GONE : View.VISIBLE
                viewModelAuthorizedViewGONEViewVISIBLE = ((fragmentArgsSkipButtonActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Listeners are attached only when bit 0x10 is set, so they are installed once per
        // invalidateAll rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {
                // No plain OnCheckedChangeListener is installed. Checked changes reach
                // checkboxOfferandroidCheckedAttrChanged, which sets bit 0x8 and requests a
                // rebind.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxOffer, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxOfferandroidCheckedAttrChanged);
                this.loginButton.setOnClickListener(mCallback5);
                this.mboundView5.setOnClickListener(mCallback6);
                this.tvOferta.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, viewModelLoggedViewStringChange_numberViewStringAdd_number);
                this.editTextLabel.setHint(viewModelLoggedViewStringEdit_phone_label_hint);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLoggedViewStringPhone_change_titleViewStringPhone_auth_title);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.loginButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(fragmentPhoneValidColorColorAccentColorGray));
            }
                this.loginButton.setEnabled(fragmentPhoneValidGet);
                com.quadavik.presentation.auth.AuthBindingAdapterKt.textStyleState(this.loginButton, fragmentPhoneValidGet);
                this.loginButton.setTextColor(fragmentPhoneValidColorWhiteColorGrayDark);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                this.mboundView5.setVisibility(viewModelAuthorizedViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Login button: passes the phone field's text to enterAppClick. The fragment is read
            // at click time, and nothing happens if the fragment, the field or its Editable is
            // null.
            case 2: {
                // fragment
                com.quadavik.ui.auth.PhoneAuthFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull && phoneNumber != null) {
                    // read phoneNumber.getText()
                    android.text.Editable phoneNumberGetText = phoneNumber.getText();

                    if (phoneNumberGetText != null) {
                        fragment.enterAppClick(phoneNumberGetText.toString());
                    }
                }
                break;
            }
            // mboundView5: calls enterWithoutRegistration, or does nothing if no fragment is set.
            case 3: {
                // fragment
                com.quadavik.ui.auth.PhoneAuthFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.enterWithoutRegistration();
                }
                break;
            }
            // tvOferta: calls showOfferta, or does nothing if no fragment is set.
            case 1: {
                // fragment
                com.quadavik.ui.auth.PhoneAuthFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.showOfferta();
                }
                break;
            }
        }
    }
}
