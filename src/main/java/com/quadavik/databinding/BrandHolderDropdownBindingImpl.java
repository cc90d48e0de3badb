/*
 * Concrete binding for the brand dropdown row. It takes the row's three views out of the inflated
 * layout, and on each rebind writes the brand's picture path into the image and its name into the
 * text view. setBrand and invalidateAll set bits in mDirtyFlags under the object lock and request
 * a rebind. executeBindings later takes and clears those bits in one locked step, and pushes
 * values only when a relevant bit was set.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BrandHolderDropdownBindingImpl extends BrandHolderDropdownBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public BrandHolderDropdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: index 0 is the root LinearLayout, 1 is the brand image
        // and 2 is the name text. The private constructor casts them by that position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BrandHolderDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.brandImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x2, the full-refresh flag. executeBindings treats
                // it like a brand change, so with no brand set both views receive null.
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
        // brand
        if (10 == variableId) {
            setBrand((com.quadavik.presentation.brands.BrandVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrand(@Nullable com.quadavik.presentation.brands.BrandVM Brand) {
        this.mBrand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
        java.lang.String brandPicturePath = null;
        com.quadavik.presentation.brands.BrandVM brand = mBrand;
        java.lang.String brandBrandName = null;

        // Mask 0x3 covers the brand bit and the full-refresh bit. After setBrand the flags are
        // 0x1, and 0x1 & 0x3 is nonzero, so the values are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null brand both strings stay null, and that null is still passed to the
                // image and text setters below.
                if (brand != null) {
                    // read brand.picturePath
                    brandPicturePath = brand.getPicturePath();
                    // read brand.brandName
                    brandBrandName = brand.getBrandName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.quadavik.presentation.brands.BrandLogoLoaderAdapterKt.setImage(this.brandImage, brandPicturePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, brandBrandName);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): null
    flag mapping end*/
}
