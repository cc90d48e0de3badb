/*
 * Binds a layout holding a barcode-number input field, a save button and a caption, so that the
 * button is enabled only while the field has text and a click passes the field's text to the
 * handler. Dirty bits in mDirtyFlags record what changed: setHandler sets 0x1, the text watcher's
 * inverse listener sets 0x4, and invalidateAll sets 0x8. Each requestRebind leads to
 * executeBindings, which takes and clears the bits under the object lock and updates only the
 * views whose bits are set. Save clicks arrive through mCallback1 at _internalCallbackOnClick,
 * which reads mHandler at the moment of the click.
 */
package com.quadavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public class FragmentBarcodeNumberBindingImpl extends FragmentBarcodeNumberBinding implements com.quadavik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two id-only views take binding slots 2 and 3; slots 0 and 1 hold the root layout and
        // the save button, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barcode_number, 2);
        sViewsWithIds.put(R.id.tv_manual_input_number_caption, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener barcodeNumberTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // barcodeNumber text changed, rebind the save button state
            synchronized(FragmentBarcodeNumberBindingImpl.this) {
                // Setting only bit 0x4 makes executeBindings recompute the button state without
                // reattaching listeners, because the listener step checks bit 0x8.
                mDirtyFlags |= 0x4L;
            }
            requestRebind();
        }
    };

    public FragmentBarcodeNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the view tree, and the private constructor
        // casts those slots to the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.quadavik.generated.callback.OnClickListener(this, 1);
        // Leaves bit 0x8 set, so the first executeBindings attaches the listeners and computes the
        // button state from whatever text is already present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones starting value
                // with the single full-refresh bit.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than 2 or 7, which tells the caller that this layout has
        // no such variable.
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((com.quadavik.ui.cards.BarcodeNumberFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.quadavik.presentation.camera.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.quadavik.ui.cards.BarcodeNumberFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Bit 0x1 falls outside both masks in executeBindings (0x1 & 0xc is 0), so this rebind
        // changes no view. The new handler takes effect at the next click, which reads mHandler at
        // that time.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.quadavik.presentation.camera.ScanViewModel ViewModel) {
        // Only stores the model: no dirty bit is set, and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a change flagged during the update
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // barcodeNumber.getText().length() > 0
        boolean barcodeNumberTextNotEmpty = false;

        // Mask 0xc covers both the text bit 0x4 and the full-refresh bit 0x8. A null Editable
        // counts as length 0, which leaves the button disabled.
        if ((dirtyFlags & 0xcL) != 0) {
            // read barcodeNumber.getText()
            android.text.Editable barcodeNumberGetText = this.barcodeNumber.getText();
            barcodeNumberTextNotEmpty = ((barcodeNumberGetText != null) ? (barcodeNumberGetText.length()) : (0)) > 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh. The watcher's only callback is the inverse listener,
            // which flags 0x4 on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.barcodeNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, barcodeNumberTextAttrChanged);
            this.btnSave.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: typing a first digit sets 0x4, the length becomes 1, and both the text
            // style state and the enabled flag switch to true; clearing the field switches both
            // back to false.
            com.quadavik.presentation.auth.AuthBindingAdapterKt.textStyleState(this.btnSave, barcodeNumberTextNotEmpty);
            this.btnSave.setEnabled(barcodeNumberTextNotEmpty);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.quadavik.ui.cards.BarcodeNumberFragment handler = mHandler;
        // barcodeNumber.getText()
        android.text.Editable barcodeNumberGetText = null;
        // barcodeNumber.getText() != null
        boolean barcodeNumberGetTextJavaLangObjectNull = false;



        // Does nothing when no handler is set or the field's Editable is null; otherwise the
        // handler receives the field's current text as a String.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull && barcodeNumber != null) {



            // read barcodeNumber.getText()
            barcodeNumberGetText = barcodeNumber.getText();
            // read barcodeNumber.getText() != null
            barcodeNumberGetTextJavaLangObjectNull = (barcodeNumberGetText) != (null);
            if (barcodeNumberGetTextJavaLangObjectNull) {

                handler.onClick(barcodeNumber.getText().toString());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 2 (0x4L): barcodeNumber text
        flag 3 (0x8L): null
    flag mapping end*/
}
