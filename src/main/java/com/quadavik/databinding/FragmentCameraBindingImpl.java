/*
 * Fills FragmentCameraBinding for the camera screen, setting the description text to the face-side
 * or back-side photo string according to the view model's isFaceSide flag. That ObservableBoolean
 * is registered as local field 0, so flipping it arrives through onFieldChange and sets bit 0x1;
 * setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears these bits
 * under the lock and, if any of them is set, re-reads the flag and rewrites the text. The other
 * views only receive typed references, with no bound values.
 */
package com.quadavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public class FragmentCameraBindingImpl extends FragmentCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 2 to 7; slots 0 and 1 hold the root layout and the description
        // text, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296403, 2);
        sViewsWithIds.put(R.id.focusView, 3);
        sViewsWithIds.put(R.id.pfBorder, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.bottomView, 6);
        sViewsWithIds.put(R.id.flCardFrontCamera, 7);
    }

    public FragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can watch, which matches the single
        // registration slot used for isFaceSide.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (io.fotoapparat.view.CameraView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (io.fotoapparat.view.FocusView) bindings[3]
            , (com.quadavik.ui.widget.PhotoFrame) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.cameraDescription.setTag(null);
        this.cameraRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the full-refresh bit 0x4, which lies
                // inside the 0x7 mask that executeBindings checks.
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
        // Only id 7 is accepted; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.quadavik.presentation.camera.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quadavik.presentation.camera.CameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 makes the next executeBindings fetch isFaceSide from the new model and move the
        // observable registration over to it.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot ever registered, by updateRegistration in
                // executeBindings.
                return onChangeViewModelIsFaceSide((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFaceSide(androidx.databinding.ObservableBoolean ViewModelIsFaceSide, int fieldId) {
        // A report with id 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind; reports with any other id are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.quadavik.presentation.camera.CameraViewModel viewModel = mViewModel;
        // viewModel.isFaceSide.get() ? @string/camera_text_faceside_photo : @string/camera_text_backside_photo
        java.lang.String viewModelIsFaceSideCameraDescriptionAndroidStringCameraTextFacesideAndroidStringCameraTextBacksideJavaLangString = null;
        // viewModel.isFaceSide
        androidx.databinding.ObservableBoolean viewModelIsFaceSide = null;
        // viewModel.isFaceSide.get()
        boolean viewModelIsFaceSideGet = false;



        // 0x7 covers all three input bits. Example: after invalidateAll the bits are 0x4, and 0x4
        // & 0x7 is nonzero, so the text is computed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isFaceSide
                    viewModelIsFaceSide = viewModel.isFaceSide();
                }
                // Runs even when the model or its flag is null, so the watched observable follows
                // the current model; passing null drops the earlier registration.
                updateRegistration(0, viewModelIsFaceSide);


                // A null model or a null flag leaves the value false, so the back-side string is
                // shown.
                if (viewModelIsFaceSide != null) {
                    // read viewModel.isFaceSide.get()
                    viewModelIsFaceSideGet = viewModelIsFaceSide.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                // Records in the local copy of the flags which string branch was taken.
                if(viewModelIsFaceSideGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isFaceSide.get() ? @string/camera_text_faceside_photo : @string/camera_text_backside_photo
                viewModelIsFaceSideCameraDescriptionAndroidStringCameraTextFacesideAndroidStringCameraTextBacksideJavaLangString = ((viewModelIsFaceSideGet) ? (cameraDescription.getResources().getString(R.string.camera_text_faceside_photo)) : (cameraDescription.getResources().getString(R.string.camera_text_backside_photo)));
        }
        // Uses the same mask as the computation above, so the text is written only when it has
        // just been recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraDescription, viewModelIsFaceSideCameraDescriptionAndroidStringCameraTextFacesideAndroidStringCameraTextBacksideJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFaceSide
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isFaceSide.get() ? @string/camera_text_faceside_photo : @string/camera_text_backside_photo
        flag 4 (0x10L): viewModel.isFaceSide.get() ? @string/camera_text_faceside_photo : @string/camera_text_backside_photo
    flag mapping end*/
}
