/*
 * Concrete binding that shows a view model's barcode image, number and caption, taken from three
 * LiveData objects. executeBindings registers each LiveData as local field 0, 1 or 2. When one of
 * them changes, onFieldChange sets its dirty bit, and the next pass rebinds all three views. Bit
 * 0x8 marks a new view model and bit 0x10 marks a full invalidation.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class BarcodeFullScreenFragmentBindingImpl extends BarcodeFullScreenFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BarcodeFullScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout, the caption text, the barcode image and the number text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BarcodeFullScreenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observed LiveData, matching the ids 0 to 2 used below.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies above the three field bits and the view model bit, and the 0x1f mask
                // covers all of them.
                mDirtyFlags = 0x10L;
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
        if (7 == variableId) {
            setViewModel((com.quadavik.presentation.cards.BarcodeFullScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.quadavik.presentation.cards.BarcodeFullScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8. A new view model moves all three registrations on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Field n sets bit 1 << n, so the caption
        // (field 2) sets 0x4, and returning true reports the change as relevant.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == com.quadavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quadavik.presentation.cards.BarcodeFullScreenViewModel viewModel = mViewModel;
        // Any dirty bit rebinds all three views, because there is no split by LiveData.
        if ((dirtyFlags & 0x1fL) != 0) {
            androidx.lifecycle.MutableLiveData<com.quadavik.entity.QiwiBarcode> barcode = null;
            if (viewModel != null) {
                barcode = viewModel.getBarcode();
            }
            // Slot 0 is kept tracking whichever barcode LiveData the current view model holds.
            updateLiveDataRegistration(0, barcode);
            androidx.lifecycle.MutableLiveData<java.lang.String> barcodeNumber = null;
            if (viewModel != null) {
                barcodeNumber = viewModel.getBarcodeNumber();
            }
            updateLiveDataRegistration(1, barcodeNumber);
            androidx.lifecycle.MutableLiveData<java.lang.String> barcodeCaption = null;
            if (viewModel != null) {
                barcodeCaption = viewModel.getBarcodeCaption();
            }
            updateLiveDataRegistration(2, barcodeCaption);
            // With no view model or no LiveData, null is passed on to each setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, barcodeCaption != null ? barcodeCaption.getValue() : null);
            com.quadavik.presentation.cards.CardBindingAdapterKt.showBarcodeRotated90(this.mboundView2, barcode != null ? barcode.getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, barcodeNumber != null ? barcodeNumber.getValue() : null);
        }
    }
}
