/*
 * Binds the change-email screen to an EmailChangingViewModel. The model's isEdit flag picks the
 * button label and the input hint, and decides whether the field is prefilled with the profile's
 * email. isMailValid enables and styles the button. Setters and observer callbacks only set bits
 * in mDirtyFlags and ask for a rebind; executeBindings later snapshots and clears those bits,
 * reads the model and writes only the views whose bits are set. Text edits in etEmail flow back
 * through mCallback1 to the model's emailInput.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadavik.R;

/**
 * Implements the after-text-changed listener so the callback object built in the constructor can
 * hand edits back to this binding.
 */
public class FragmentChangeEmailBindingImpl extends FragmentChangeEmailBinding implements com.quadavik.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the checkbox's id to slot 4 of the bindings array; slots 0 to 3 are views
        // mapBindings locates without an id entry, and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.checkBox, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once with source id 1 and installed on etEmail only on a pass where the invalidate-all
     * bit 0x10 is set.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback1;

    public FragmentChangeEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root into a five-slot array, one slot per view index the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChangeEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed fields: local id 0 is isEdit, 1 is isMailValid and 2 is
        // profile, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // Views found through binding tags get their tag cleared; checkBox, found through
        // sViewsWithIds, is not touched.
        this.btnNext.setTag(null);
        this.etEmail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.quadavik.generated.callback.AfterTextChanged(this, 1);
        // Marks everything dirty so the first executeBindings pass reads the model and also
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x10 is in every mask over the low five
                // bits, so one pass refreshes all views and reinstalls the watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, input or derived, remains; executeBindings zeroes the field, so
            // this holds only between a change and the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the wm model, is accepted; any other id returns false so the caller
        // knows this layout has no such variable.
        if (5 == variableId) {
            setWm((com.quadavik.presentation.profile.EmailChangingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWm(@Nullable com.quadavik.presentation.profile.EmailChangingViewModel Wm) {
        // A null model makes executeBindings fall back to false and empty values: add-mode labels,
        // an empty field and a disabled button.
        this.mWm = Wm;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1d, 0x19 and 0x1b, so every expression that reads the model is
            // recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed local id 0, 1 or 2 to its handler; any other id returns
        // false and nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeWmIsEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeWmIsMailValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeWmProfile((androidx.lifecycle.MutableLiveData<com.quadavik.entity.Profile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWmIsEdit(androidx.databinding.ObservableBoolean WmIsEdit, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true tells the caller the binding now needs a
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWmIsMailValid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> WmIsMailValid, int fieldId) {
        // Same rule as onChangeWmIsEdit, with bit 0x2 for the validity LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWmProfile(androidx.lifecycle.MutableLiveData<com.quadavik.entity.Profile> WmProfile, int fieldId) {
        // Same rule again, with bit 0x4 for the profile LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Input bits are 0x1 isEdit, 0x2 isMailValid, 0x4 profile, 0x8 wm and 0x10 all. Higher
        // bits are set on the local copy during the pass to record which branch of a condition was
        // taken. Copying and clearing the field under the lock means a change arriving mid-pass
        // sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindingHint = null;
        java.lang.String wmProfileEmail = null;
        androidx.lifecycle.MutableLiveData<com.quadavik.entity.Profile> wmProfile = null;
        com.quadavik.entity.Profile wmProfileValue = null;
        java.lang.String wmAdapterButtonString = null;
        androidx.databinding.ObservableBoolean wmIsEdit = null;
        java.lang.String wmAdapterTextInputString = null;
        com.quadavik.presentation.profile.EmailChangingViewModel wm = mWm;
        boolean wmIsEditGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> wmIsMailValid = null;
        boolean wmIsMailValidGetValue = false;

        // 0x1f covers all five input bits; when none is set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x1d (isEdit, profile, wm, all) gates reading isEdit; updateRegistration on
                // index 0 points the observer at the current model's ObservableBoolean.
                if ((dirtyFlags & 0x1dL) != 0) {
                        if (wm != null) {
                            // read WM.isEdit
                            wmIsEdit = wm.isEdit();
                        }
                        updateRegistration(0, wmIsEdit);

                        // A missing model or flag leaves wmIsEditGet false, which is the add-email
                        // case.
                        if (wmIsEdit != null) {
                            // read WM.isEdit.get()
                            wmIsEditGet = wmIsEdit.get();
                        }
                    if ((dirtyFlags & 0x19L) != 0) {
                        if(wmIsEditGet) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // Bit 0x4000, set only when isEdit is true, is what later makes the profile be
                    // read; in add mode the profile is not read.
                    if ((dirtyFlags & 0x1dL) != 0) {
                        if(wmIsEditGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x19L) != 0) {
                        // Example: isEdit true gives button text change_email and hint
                        // new_email_address; false gives connect_mail and your_email_address.
                        if(wmIsEditGet) {
                                // read @string/change_email
                                wmAdapterButtonString = btnNext.getResources().getString(R.string.change_email);
                                // read @string/new_email_address
                                wmAdapterTextInputString = textInputLayout.getResources().getString(R.string.new_email_address);
                        }
                        else {
                                // read @string/connect_mail
                                wmAdapterButtonString = btnNext.getResources().getString(R.string.connect_mail);
                                // read @string/your_email_address
                                wmAdapterTextInputString = textInputLayout.getResources().getString(R.string.your_email_address);
                        }
                    }

                    bindingHint = wmAdapterTextInputString;
                }

                // 0x1b (isEdit, isMailValid, wm, all) gates reading isMailValid, which is LiveData
                // and so is registered with updateLiveDataRegistration on index 1.
                if ((dirtyFlags & 0x1bL) != 0) {
                        if (wm != null) {
                            // read WM.isMailValid
                            wmIsMailValid = wm.isMailValid();
                        }
                        updateLiveDataRegistration(1, wmIsMailValid);

                        // safeUnbox turns a null LiveData value into false, so an unset validity
                        // counts as invalid.
                        if (wmIsMailValid != null) {
                            // read WM.isMailValid.getValue()
                            wmIsMailValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(wmIsMailValid.getValue());
                        }
                    if ((dirtyFlags & 0x200L) != 0) {
                        if(wmIsMailValidGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // 0x400 marks a valid address and 0x200 an invalid one; 0x200 later causes the
                    // isEdit-and-valid expression to be evaluated.
                    if ((dirtyFlags & 0x1bL) != 0) {
                        if(wmIsMailValidGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }

        }

        boolean WmIsEditWmIsMailValid = false;

        if ((dirtyFlags & 0x100L) != 0) {
                if (wm != null) {
                    // read WM.isEdit
                    wmIsEdit = wm.isEdit();
                }
                updateRegistration(0, wmIsEdit);

                if (wmIsEdit != null) {
                    // read WM.isEdit.get()
                    wmIsEditGet = wmIsEdit.get();
                }
            if ((dirtyFlags & 0x19L) != 0) {
                if(wmIsEditGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if(wmIsEditGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Reached here on the invalid branch, so with wmIsMailValidGetValue false the expression
        // yields false.
        if ((dirtyFlags & 0x200L) != 0) {

                // read WM.isMailValid.getValue() ? WM.isEdit : false
                WmIsEditWmIsMailValid = ((wmIsMailValidGetValue) ? (wmIsEditGet) : (false));
        }
        boolean wmProfileEmail2 = false;

        // This value is the button's enabled state, despite its name. Example: valid true gives
        // true; null or false takes the branch above and gives false.
        if ((dirtyFlags & 0x1bL) != 0) {

            // read WM.isMailValid.getValue() ? true : (WM.isMailValid.getValue() ? WM.isEdit : false)
            wmProfileEmail2 = ((wmIsMailValidGetValue) ? (true) : (WmIsEditWmIsMailValid));
            }
        java.lang.String wmProfileEmail1 = null;

        // The profile LiveData is read and observed on index 2 only when 0x4000 marked edit mode.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (wm != null) {
                    // read WM.profile
                    wmProfile = wm.profile();
                }
                updateLiveDataRegistration(2, wmProfile);


                if (wmProfile != null) {
                    // read WM.profile.getValue()
                    wmProfileValue = wmProfile.getValue();
                }


                // A null profile value leaves wmProfileEmail null, so edit mode then shows no
                // text.
                if (wmProfileValue != null) {
                    // read WM.profile.getValue().email
                    wmProfileEmail = wmProfileValue.getEmail();
                    }
        }

        // Edit mode prefills the field with the stored email; add mode sets it to empty text.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read WM.isEdit ? WM.profile.getValue().email : ""
                wmProfileEmail1 = ((wmIsEditGet) ? (wmProfileEmail) : (""));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The enabled state and textStyleState share one value, so the button's look and
            // clickability change together.
            this.btnNext.setEnabled(wmProfileEmail2);
            com.quadavik.presentation.auth.AuthBindingAdapterKt.textStyleState(this.btnNext, wmProfileEmail2);
        }
        // Label and hint change only with isEdit, the model or a full refresh (mask 0x19), not
        // with validity or profile.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNext, wmAdapterButtonString);
            this.textInputLayout.setHint(bindingHint);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Runs whenever isEdit, profile or the model changes, so a profile update in edit mode
            // can replace text already in the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, wmProfileEmail1);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-text-changed hook is set; the before, on-change and inverse listeners
            // are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // WM
        com.quadavik.presentation.profile.EmailChangingViewModel wm = mWm;
        boolean wmJavaLangObjectNull = false;

        wmJavaLangObjectNull = (wm) != (null);
        // Edits made while no model is bound are ignored; sourceId is not checked because
        // mCallback1 is the only such callback here.
        if (wmJavaLangObjectNull) {


            // The field's Editable is passed on as is.
            wm.emailInput(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
