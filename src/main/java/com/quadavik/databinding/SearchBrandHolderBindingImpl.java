/*
 * Pushes a BrandVM into the search_brand_holder views: the picture path goes to the ImageView
 * through setImage, and the brand name goes to the TextView. Setters and invalidateAll only set
 * bits in mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes
 * and clears those bits, so several changes before one frame cost a single view update.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class SearchBrandHolderBindingImpl extends SearchBrandHolderBinding {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchBrandHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into an array by index, which the private
        // constructor casts to the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchBrandHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding observes no observable objects, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; executeBindings tests 0x3, so this bit alone makes it
                // reload both views.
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
        // 10 is the same variable id that setBrand passes to notifyPropertyChanged; any other id
        // is left unset and reported by returning false.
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
            // Copying and clearing the flags inside the lock means a setBrand arriving during the
            // view updates sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quadavik.presentation.brands.BrandVM brand = mBrand;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null brand yields a null path and name, which are still passed to both adapters
            // rather than skipping the update.
            java.lang.String brandBrandName = brand != null ? brand.getBrandName() : null;
            java.lang.String brandPicturePath = brand != null ? brand.getPicturePath() : null;
            com.quadavik.presentation.brands.BrandLogoLoaderAdapterKt.setImage(this.mboundView1, brandPicturePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, brandBrandName);
        }
    }
}
