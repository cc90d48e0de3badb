/*
 * Concrete binding for a carousel card item that passes one picture path to loadPicUrlWithRound
 * for the card's image view. Bit 0x1 marks a new path and bit 0x2 marks a full invalidation.
 * Either bit runs the load on the next pass, but a null path skips it.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class CarouselCardImageItemBindingImpl extends CarouselCardImageItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view is found by its id and stored in slot 1.
        sViewsWithIds.put(com.quadavik.R.id.cardView, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CarouselCardImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root frame at slot 0, the card view at slot 1 and the image view at
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CarouselCardImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card view and the image view are handed to the superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit. The 0x3 mask in executeBindings covers this bit
                // and the path bit.
                mDirtyFlags = 0x2L;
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
        // 1 is the id for picturePath, and any other id returns false.
        if (1 == variableId) {
            setPicturePath((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicturePath(@Nullable java.lang.String PicturePath) {
        this.mPicturePath = PicturePath;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String picturePath = mPicturePath;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null path skips the load, which leaves the image view's current content unchanged.
            if (picturePath != null) {
                com.quadavik.presentation.cards.CardBindingAdapterKt.loadPicUrlWithRound(this.ivCardImage, picturePath);
            }
        }
    }
}
