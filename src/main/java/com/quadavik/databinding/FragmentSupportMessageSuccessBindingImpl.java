/*
 * Concrete binding for the success screen. It turns the view model's start destination into the
 * button text and the second button's visibility, and routes both button clicks to the fragment.
 * The constructor maps seven view slots, stores the two buttons, creates one click callback per
 * button with source ids 1 and 2, and calls invalidateAll. Setters and the LiveData change
 * callback set bits in mDirtyFlags and request a rebind. executeBindings takes those bits,
 * re-registers the LiveData observer and writes the views. Clicks arrive in
 * _internalCallbackOnClick with their source id and reach the fragment only when it is non-null.
 */
package com.quadavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;
import com.quadavik.generated.callback.OnClickListener;

public class FragmentSupportMessageSuccessBindingImpl extends FragmentSupportMessageSuccessBinding implements com.quadavik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes; views with ids but no expressions go to slots 3 to 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentSupportMessageSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, the two buttons at 1 and 2, and the four id-only views at 3 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSupportMessageSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.materialButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 belongs to mboundView1 and 2 to materialButton; _internalCallbackOnClick
        // switches on these ids, so the two must stay in step.
        mCallback7 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is full refresh; it overwrites the other bits and is the only bit that
                // also installs the click listeners.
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
        boolean variableSet = true;
        // Only variable ids 3 (fragment) and 7 (viewModel) are accepted; any other id returns
        // false.
        if (3 == variableId) {
            setFragment((com.quadavik.ui.support.SupportMessageSuccessFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.quadavik.presentation.support.SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.quadavik.ui.support.SupportMessageSuccessFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is in none of the masks tested in executeBindings, so a new fragment only
            // causes a pass that rewrites nothing; clicks read mFragment when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.quadavik.presentation.support.SupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new view model re-registers the observer and
            // recomputes the button state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the start destination LiveData registered in executeBindings.
                return onChangeViewModelStartDestination((com.quadavik.presentation.profile.SingleLiveEvent<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartDestination(com.quadavik.presentation.profile.SingleLiveEvent<java.lang.Integer> viewModelStartDestination, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks a new start destination value and is inside mask 0xd.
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
            // Copying and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quadavik.ui.support.SupportMessageSuccessFragment fragment = mFragment;
        com.quadavik.presentation.support.SupportViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStartDestinationGetValueInt10 = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxStartDestinationGetValueStartDestinationGetValueInt10String = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStartDestinationGetValueInt100 = false;
        com.quadavik.presentation.profile.SingleLiveEvent<java.lang.Integer> viewModelStartDestination = null;
        java.lang.Integer startDestinationGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStartDestinationGetValue = 0;

        // Mask 0xd = 0x1 | 0x4 | 0x8, that is a new value, a new view model or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.startDestination
                    viewModelStartDestination = viewModel.getStartDestination();
                }
                // Registering on every pass points the observer at the current view model's
                // LiveData, or clears it when there is none, so changes from an earlier view model
                // stop arriving.
                this.updateLiveDataRegistration(0, viewModelStartDestination);


                // A null view model or a null LiveData value leaves the Integer null; safeUnbox
                // then gives 0, which is not equal to 1.
                if (viewModelStartDestination != null) {
                    // read viewModel.startDestination.getValue()
                    startDestinationGetValue = viewModelStartDestination.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.startDestination.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStartDestinationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(startDestinationGetValue);
                // read ViewDataBinding.safeUnbox(viewModel.startDestination.getValue()) ==  1
                androidxDatabindingViewDataBindingSafeUnboxViewModelStartDestinationGetValueInt100 = (androidxDatabindingViewDataBindingSafeUnboxViewModelStartDestinationGetValue) == (1);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelStartDestinationGetValueInt100) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewDataBinding.safeUnbox(viewModel.startDestination.getValue()) ==  1 ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelStartDestinationGetValueInt10 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStartDestinationGetValueInt100) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewDataBinding.safeUnbox(viewModel.startDestination.getValue()) ==  1 ? @string/go_to_profile : @string/go_to_back
                androidxDatabindingViewDataBindingSafeUnboxStartDestinationGetValueStartDestinationGetValueInt10String = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStartDestinationGetValueInt100) ? (materialButton.getResources().getString(R.string.go_to_profile)) : (materialButton.getResources().getString(R.string.go_to_back)));
        }
        // Listeners are set only on a full refresh, since the callback objects never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.materialButton.setOnClickListener(mCallback8);
            this.mboundView1.setOnClickListener(mCallback7);
        }
        // Example: a start destination of 1 gives the go_to_profile text and a VISIBLE
        // mboundView1, while 0, 2 or null gives go_to_back and GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.materialButton, androidxDatabindingViewDataBindingSafeUnboxStartDestinationGetValueStartDestinationGetValueInt10String);
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStartDestinationGetValueInt10);
        }
    }
    /**
     * Source id 1 (mboundView1) calls writeMore and id 2 (materialButton) calls onBackClick; any
     * other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quadavik.ui.support.SupportMessageSuccessFragment fragment = mFragment;



        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragment_JavaLangObjectNull_ = false;



                fragment_JavaLangObjectNull_ = (fragment) != (null);
                if (fragment_JavaLangObjectNull_) {


                    fragment.writeMore();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull_ = false;



                fragmentJavaLangObjectNull_ = (fragment) != (null);
                if (fragmentJavaLangObjectNull_) {


                    fragment.onBackClick();
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll call replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
