/*
 * Concrete binding for fragment_support that passes the handler variable on to the included error
 * layout. Construction maps the view tree into a three-slot array holding the root frame, the
 * included error binding and the web view. It hands those pieces to the parent constructor and
 * then marks everything dirty. setHandler and the change callback from the included binding set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object's lock, and pushes the handler to errorLayout only when the handler bit or the
 * full-refresh bit is set.
 */
package com.quadavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public class FragmentSupportBindingImpl extends FragmentSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, holds one include, error_loading_support_layout, whose binding is
        // stored at index 1 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"error_loading_support_layout"},
            new int[] {1},
            new int[] {R.layout.error_loading_support_layout});
        sViewsWithIds = new SparseIntArray();
        // The web view has an id but no binding expressions, so it is only mapped, to index 2.
        sViewsWithIds.put(R.id.wvFeedback, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root at 0, include at 1, web view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; its only slot, 0, is the included error
        // binding, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.quadavik.databinding.ErrorLoadingSupportLayoutBinding) bindings[1]
            , (com.quadavik.ui.widget.LollipopFixedWebView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full refresh; assigning it replaces any earlier bits, and the
                // included binding is invalidated too, so both redraw.
                mDirtyFlags = 0x4L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the handler variable's id; any other id returns false to show the variable does not
        // belong to this layout.
        if (2 == variableId) {
            setHandler((com.quadavik.ui.support.SupportFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.quadavik.ui.support.SupportFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 marks a new handler; executeBindings tests it through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes LiveData with the same lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.quadavik.databinding.ErrorLoadingSupportLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.quadavik.databinding.ErrorLoadingSupportLayoutBinding ErrorLayout, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit is outside mask 0x6, so it leads to a pass that
        // runs the included binding without pushing the handler again.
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
            // Flags are copied and cleared under the lock, so a setter running meanwhile adds its
            // bit to a fresh value and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quadavik.ui.support.SupportFragment handler = mHandler;
        // Mask 0x6 covers the handler bit 0x2 and the full-refresh bit 0x4. For example, after
        // invalidateAll the flags are 0x4 and 0x4 & 0x6 = 0x4, so the handler is pushed even while
        // it is still null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.errorLayout.setHandler((com.quadavik.ui.support.SupportFragment) handler);
        }
        // Runs the included binding's own pending work in the same pass.
        executeBindingsOn(errorLayout);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll call replaces it with 0x4 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
