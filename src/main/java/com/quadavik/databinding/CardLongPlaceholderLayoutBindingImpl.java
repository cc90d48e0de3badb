/*
 * Shows or hides the placeholder image according to a nullable Boolean. setIsVisible sets bit 0x1
 * and requests a rebind, and the constructor's invalidateAll sets the full-refresh bit 0x2.
 * executeBindings clears the bits under the lock; if either was set, it turns the unboxed value
 * into VISIBLE or GONE on the image view. The root LinearLayout only has its tag cleared and takes
 * no bound value.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardLongPlaceholderLayoutBindingImpl extends CardLongPlaceholderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public CardLongPlaceholderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root layout and index 1 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardLongPlaceholderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone stands for a full refresh; the 0x3 masks in executeBindings include
                // it, so the first pass runs even if setIsVisible was never called.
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
        // Id 8 maps to isVisible; other ids return false, and a non-Boolean value throws
        // ClassCastException.
        if (8 == variableId) {
            setIsVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsVisible(@Nullable Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Taking and zeroing the flags under the lock lets a setter called during this pass
            // schedule the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;
        boolean isVisibleBoolean = false;
        int isVisibleViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(isVisible)
                isVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
            if((dirtyFlags & 0x3L) != 0) {
                if(isVisibleBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(isVisible) ? View.VISIBLE : View.GONE
                isVisibleViewGONEViewVISIBLE = isVisibleBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE takes the image out of layout, so it leaves no blank space behind.
            this.mboundView1.setVisibility(isVisibleViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
