/*
 * Binds the change-phone-number screen to a ChangePhoneViewModel. The button's enabled state
 * follows the model's isNumberValid LiveData, a button click calls setPhone, and a checkbox change
 * passes its checked state to setOfertaAccepted. The text field gets a text watcher and an input
 * filter from the model. setWm and LiveData change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears those bits under a lock and applies only the view
 * updates whose mask matches them.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadavik.BR;
import com.quadavik.R;
import com.quadavik.generated.callback.OnCheckedChangeListener;
import com.quadavik.generated.callback.OnClickListener;

public class FragmentChangePhoneNumberBindingImpl extends FragmentChangePhoneNumberBinding implements com.quadavik.generated.callback.OnClickListener.Listener, com.quadavik.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are found by id and stored at indexes 4 and
        // 5 of the bindings array, which the private constructor casts to the include layout and
        // the text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include2, 4);
        sViewsWithIds.put(R.id.textView4, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback11;

    public FragmentChangePhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-slot array, indexes 0 to 5, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChangePhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0, the isNumberValid LiveData used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.btnChangeNumber.setTag(null);
        this.checkBox2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnCheckedChangeListener(this, 2);
        // The field initializer's all-ones value is replaced here by 0x4, which still passes every
        // mask test, so the first pass sets up every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x4 alone passes the 0x7, 0x4 and 0x6
                // tests, so every branch of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the wm variable, the same id setWm reports through notifyPropertyChanged. Any
        // other id returns false to tell the caller the variable was not taken.
        if (5 == variableId) {
            setWm((com.quadavik.presentation.profile.ChangePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWm(@Nullable com.quadavik.presentation.profile.ChangePhoneViewModel Wm) {
        this.mWm = Wm;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 and 0x6 masks but not 0x4, so a new model refreshes the
            // button state, watcher and filter without reattaching the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isNumberValid LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeWmIsNumberValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWmIsNumberValid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> WmIsNumberValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 passes only the 0x7 mask, so a validity change refreshes just the
                    // button's enabled state.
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
            // The flags are copied and cleared inside the lock, so changes that arrive during this
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> wmIsNumberValid = null;
        boolean wmIsNumberValidGetValue = false;
        android.text.TextWatcher wmNumberWatcher = null;
        android.text.InputFilter wmInputFilter = null;
        com.quadavik.presentation.profile.ChangePhoneViewModel wm = mWm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (wm != null) {
                    // read wm.isNumberValid
                    wmIsNumberValid = wm.isNumberValid();
                }
                // This also runs when wm is null, so slot 0 then holds null rather than the
                // previous model's LiveData.
                updateLiveDataRegistration(0, wmIsNumberValid);


                // The watcher and filter are read only when wm changed or on a full pass, because
                // LiveData changes set only 0x1.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (wm != null) {
                        // read wm.numberWatcher()
                        wmNumberWatcher = wm.numberWatcher();
                        // read wm.getInputFilter()
                        wmInputFilter = wm.getInputFilter();
                    }
                }


                if (wmIsNumberValid != null) {
                    // read wm.isNumberValid.getValue()
                    wmIsNumberValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(wmIsNumberValid.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnChangeNumber.setEnabled(wmIsNumberValidGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener objects are fixed for the binding's life, so they are attached only on
            // the full pass, flag 0x4.
            this.btnChangeNumber.setOnClickListener(mCallback10);
            // A null inverse listener means the checkbox is not two-way bound. Only mCallback11
            // hears its changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox2, mCallback11, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When wm is null, these adapters receive null for both the watcher and the filter.
            com.quadavik.presentation.profile.ChangePhoneViewModel.bindTextWatcher(this.mboundView1, wmNumberWatcher);
            com.quadavik.presentation.profile.ChangePhoneViewModel.bindFilter(this.mboundView1, wmInputFilter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // wm != null
        boolean wmJavaLangObjectNull = false;
        // wm
        com.quadavik.presentation.profile.ChangePhoneViewModel wm = mWm;



        // mWm is read once into a local, so a setWm call running at the same time cannot null it
        // between the check and the call.
        wmJavaLangObjectNull = (wm) != (null);
        if (wmJavaLangObjectNull) {




            wm.setPhone();
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // wm != null
        boolean wmJavaLangObjectNull = false;
        // wm
        com.quadavik.presentation.profile.ChangePhoneViewModel wm = mWm;



        wmJavaLangObjectNull = (wm) != (null);
        if (wmJavaLangObjectNull) {




            // callbackArg_1 is the checkbox's new checked state.
            wm.setOfertaAccepted(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wm.isNumberValid
        flag 1 (0x2L): wm
        flag 2 (0x4L): null
    flag mapping end*/
}
