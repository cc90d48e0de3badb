/*
 * Binds the edit-card screen's views to the EditCardFragmentViewModel held in mWm and keeps them
 * in step with it. Setting the view model, or a change in any observed field or LiveData, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the lock, re-reads only the affected values, re-registers observers and pushes the values
 * into views. Text typed into the two edit fields flows back into cardNumber and cardComment
 * through inverse listeners, and the save button calls saveCard. The nested banner binding,
 * include, gets the same view model, lifecycle owner, invalidation and binding pass as this one.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadavik.R;
import com.quadavik.generated.callback.OnClickListener;

/**
 * Implements the click Listener so the single OnClickListener built in the constructor routes
 * clicks back into _internalCallbackOnClick.
 */
public class FragmentEditCardBindingImpl extends FragmentEditCardBinding implements OnClickListener.Listener {

    /**
     * Layout slot 3 (contentLayout) includes the banner layout, whose binding is stored in slot 12
     * of the 25-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 24: views captured by id that get no binding expressions of
     * their own.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 must match the slot count passed to mapBindings in the public constructor, or slot
        // indexes above would overflow the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(3, 
            new String[] {"edit_card_banner_layout"},
            new int[] {12},
            new int[] {com.quadavik.R.layout.edit_card_banner_layout});
        // Each entry pairs a resource id with the array slot the private constructor reads it
        // from, for example divider goes to slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quadavik.R.id.edit_card_info_title, 13);
        sViewsWithIds.put(com.quadavik.R.id.divider, 14);
        sViewsWithIds.put(com.quadavik.R.id.edit_card_photo_comments_title, 15);
        sViewsWithIds.put(com.quadavik.R.id.tv_face_photo, 16);
        sViewsWithIds.put(com.quadavik.R.id.tv_back_photo, 17);
        sViewsWithIds.put(com.quadavik.R.id.change_number_click_zone, 18);
        sViewsWithIds.put(com.quadavik.R.id.front_scan_click_zone, 19);
        sViewsWithIds.put(com.quadavik.R.id.back_scan_click_zone, 20);
        sViewsWithIds.put(com.quadavik.R.id.dummyItemCardComment, 21);
        sViewsWithIds.put(com.quadavik.R.id.cardCommentInputLayout, 22);
        sViewsWithIds.put(com.quadavik.R.id.dummyItem, 23);
        sViewsWithIds.put(com.quadavik.R.id.cardNumberInputLayout, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;
    /**
     * Slot 3, the parent that hosts the included banner layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever etCardNumber's text changes and copies the current text into the view
        // model's cardNumber field.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.get()
            //         is viewModel.cardNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCardNumber);
            // localize variables for thread safety
            // viewModel
            com.quadavik.presentation.cards.EditCardFragmentViewModel viewModel = mWm;
            // mWm is read once into a local, so a concurrent setWm cannot swap the model between
            // this null check and the write. Without a model or field the typed text is dropped.
            if (viewModel != null) {
                // viewModel.cardNumber
                androidx.databinding.ObservableField<java.lang.String> viewModelCardNumber = viewModel.getCardNumber();
                if (viewModelCardNumber != null) {
                    viewModelCardNumber.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etCommentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the card number listener, but from etComment into cardComment.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardComment.get()
            //         is viewModel.cardComment.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etComment);
            // localize variables for thread safety
            // viewModel
            com.quadavik.presentation.cards.EditCardFragmentViewModel viewModel = mWm;
            if (viewModel != null) {
                // viewModel.cardComment
                androidx.databinding.ObservableField<java.lang.String> viewModelCardComment = viewModel.getCardComment();
                if (viewModelCardComment != null) {
                    viewModelCardComment.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and fills a 25-slot array using sIncludes and
     * sViewsWithIds; the private constructor then hands each slot to a field.
     */
    public FragmentEditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentEditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observer slots, matching localFieldIds 0 to 9 in onFieldChange and
        // the ids passed to updateRegistration and updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.view.View) bindings[19]
            , (com.quadavik.databinding.EditCardBannerLayoutBinding) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.barcodeGeneratedLabel.setTag(null);
        this.btnSaveCard.setTag(null);
        this.btnSaveCardShade.setTag(null);
        this.etCardNumber.setTag(null);
        this.etComment.setTag(null);
        this.ivBarcodeIcon.setTag(null);
        this.ivScanBack.setTag(null);
        this.ivScanFace.setTag(null);
        // Slot 0 is the root; it and contentLayout are held here because the base class does not
        // expose them.
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.tvCardNumber.setTag(null);
        this.tvCommentSubtitle.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // Marks everything dirty so the first binding pass reads every value and installs the
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x800 (flag 11) instead of ORing them in. Every value block in
     * executeBindings tests a mask containing 0x800, for example 0xc01, so all values are re-read
     * and the click listener and text watchers are reinstalled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2048L;
        }
        // The banner binding is invalidated too, so it also fully rebinds on the next pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any own flag is set or if the included binding still has pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 5, the wm view model, belongs to this layout. Any other id returns false so
     * the caller knows the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setWm((com.quadavik.presentation.cards.EditCardFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWm(@Nullable com.quadavik.presentation.cards.EditCardFragmentViewModel Wm) {
        this.mWm = Wm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWmNeedShowInfoBanner((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeWmCardNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeWmBackSidePhoto((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeWmFaceSidePhoto((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeWmBarcode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeInclude((com.quadavik.databinding.EditCardBannerLayoutBinding) object, fieldId);
            case 6 :
                return onChangeWmCanSave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeWmBarcodeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeWmNeedShowCommentSubtitle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeWmCardComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks slot 0 dirty and returns true; changes reported
     * under any other property id are ignored.
     */
    private boolean onChangeWmNeedShowInfoBanner(androidx.lifecycle.MutableLiveData<java.lang.Boolean> WmNeedShowInfoBanner, int fieldId) {
        if (fieldId == com.quadavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the banner handler, setting 0x2 so the next pass re-reads cardNumber.
     */
    private boolean onChangeWmCardNumber(androidx.databinding.ObservableField<java.lang.String> WmCardNumber, int fieldId) {
        if (fieldId == com.quadavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWmBackSidePhoto(androidx.databinding.ObservableField<java.lang.String> WmBackSidePhoto, int fieldId) {
        if (fieldId == com.quadavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWmFaceSidePhoto(androidx.databinding.ObservableField<java.lang.String> WmFaceSidePhoto, int fieldId) {
        if (fieldId == com.quadavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWmBarcode(androidx.databinding.ObservableField<java.lang.String> WmBarcode, int fieldId) {
        if (fieldId == com.quadavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.quadavik.databinding.EditCardBannerLayoutBinding Include, int fieldId) {
        if (fieldId == com.quadavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which re-runs the canSave block and the save-button updates that share mask
     * 0xc40.
     */
    private boolean onChangeWmCanSave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> WmCanSave, int fieldId) {
        if (fieldId == com.quadavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, recomputing the generated-label visibility under mask 0xc80.
     */
    private boolean onChangeWmBarcodeChanged(androidx.databinding.ObservableField<java.lang.Integer> WmBarcodeChanged, int fieldId) {
        if (fieldId == com.quadavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWmNeedShowCommentSubtitle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> WmNeedShowCommentSubtitle, int fieldId) {
        if (fieldId == com.quadavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWmCardComment(androidx.databinding.ObservableField<java.lang.String> WmCardComment, int fieldId) {
        if (fieldId == com.quadavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock. A change that arrives during the pass sets fresh
     * bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // wm
        com.quadavik.presentation.cards.EditCardFragmentViewModel wm = mWm;
        // wm.needShowInfoBanner.getValue() ? 0 : 8
        int wmNeedShowInfoBannerVisibility = 0;
        // wm.cardNumber.get()
        java.lang.String wmCardNumberGet = null;
        // wm.backSidePhoto.get()
        java.lang.String wmBackSidePhotoGet = null;
        // wm.faceSidePhoto.get()
        java.lang.String wmFaceSidePhotoGet = null;
        // wm.barcode.get()
        java.lang.String wmBarcodeGet = null;
        // wm.barcode.get() == null
        boolean wmBarcodeGetNull = false;
        // wm.canSave.getValue()
        boolean wmCanSaveBoolean = false;
        // wm.canSave.getValue() ? R.drawable.bg_button_shade : null
        android.graphics.drawable.Drawable wmCanSaveShadeDrawable = null;
        // wm.barcodeChanged.get() == 0 ? 8 : 0
        int wmBarcodeChangedVisibility = 0;
        // wm.needShowCommentSubtitle.getValue() ? 0 : 8
        int wmNeedShowCommentSubtitleVisibility = 0;
        // wm.cardComment.get()
        java.lang.String wmCardCommentGet = null;
        // wm.barcode.get() == null || wm.barcode.get().isEmpty()
        boolean wmBarcodeNullOrEmpty = true;
        // wm.barcode.get().isEmpty()
        boolean wmBarcodeGetIsEmpty = false;
        // wmBarcodeNullOrEmpty ? R.drawable.ic_barcode_edit_card : R.drawable.ic_barcode_edit_card_filled_png_new
        android.graphics.drawable.Drawable wmBarcodeIconDrawable = null;

        // 0xfdf covers flags 0 to 11 except flag 5, the included binding, so a change reported
        // only by the banner skips every value read here.
        if ((dirtyFlags & 0xfdfL) != 0) {
            // 0xc01 is full rebind (0x800), new view model (0x400) or a banner-visibility LiveData
            // change (0x1).
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> wmNeedShowInfoBanner = null;
                if (wm != null) {
                    // read wm.needShowInfoBanner
                    wmNeedShowInfoBanner = wm.getNeedShowInfoBanner();
                }
                // Re-registers slot 0 against the current LiveData. Passing null, when there is no
                // view model, drops the previous observer.
                updateLiveDataRegistration(0, wmNeedShowInfoBanner);

                // read wm.needShowInfoBanner.getValue()
                boolean wmNeedShowInfoBannerGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(wmNeedShowInfoBanner != null ? wmNeedShowInfoBanner.getValue() : null);
                // Records which outcome was taken as branch bits in the local flag copy only;
                // mDirtyFlags is not touched.
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (wmNeedShowInfoBannerGetValueBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. A missing model or a null LiveData value
                // unboxes to false, so the banner is hidden.
                wmNeedShowInfoBannerVisibility = ((wmNeedShowInfoBannerGetValueBoolean) ? (0) : (8));
            }
            // Mask 0xc02 adds the cardNumber field bit; the value read here is pushed into
            // etCardNumber further down.
            if ((dirtyFlags & 0xc02L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> wmCardNumber = null;
                if (wm != null) {
                    // read wm.cardNumber
                    wmCardNumber = wm.getCardNumber();
                }
                updateRegistration(1, wmCardNumber);

                // read wm.cardNumber.get()
                wmCardNumberGet = wmCardNumber != null ? wmCardNumber.get() : null;
            }
            // The photo strings read here and in the next block go to loadPicUrl for the back and
            // face image views.
            if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> wmBackSidePhoto = null;
                if (wm != null) {
                    // read wm.backSidePhoto
                    wmBackSidePhoto = wm.getBackSidePhoto();
                }
                updateRegistration(2, wmBackSidePhoto);

                // read wm.backSidePhoto.get()
                wmBackSidePhotoGet = wmBackSidePhoto != null ? wmBackSidePhoto.get() : null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> wmFaceSidePhoto = null;
                if (wm != null) {
                    // read wm.faceSidePhoto
                    wmFaceSidePhoto = wm.getFaceSidePhoto();
                }
                updateRegistration(3, wmFaceSidePhoto);

                // read wm.faceSidePhoto.get()
                wmFaceSidePhotoGet = wmFaceSidePhoto != null ? wmFaceSidePhoto.get() : null;
            }
            // After the read, bit 0x40000 means the barcode is not null and 0x80000 means it is
            // null; the emptiness check below depends on the first.
            if ((dirtyFlags & 0xc10L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> wmBarcode = null;
                if (wm != null) {
                    // read wm.barcode
                    wmBarcode = wm.getBarcode();
                }
                updateRegistration(4, wmBarcode);

                // read wm.barcode.get()
                wmBarcodeGet = wmBarcode != null ? wmBarcode.get() : null;
                // read wm.barcode.get() == null
                wmBarcodeGetNull = (wmBarcodeGet) == (null);
                if ((dirtyFlags & 0xc10L) != 0) {
                    if (wmBarcodeGetNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // Mask 0xc40 adds the canSave LiveData bit; the resulting boolean drives the button's
            // enabled state, text style and shade.
            if ((dirtyFlags & 0xc40L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> wmCanSave = null;
                if (wm != null) {
                    // read wm.canSave
                    wmCanSave = wm.getCanSave();
                }
                updateLiveDataRegistration(6, wmCanSave);

                // read wm.canSave.getValue()
                wmCanSaveBoolean = androidx.databinding.ViewDataBinding.safeUnbox(wmCanSave != null ? wmCanSave.getValue() : null);
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (wmCanSaveBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // The shade background is drawn only while saving is allowed; otherwise a null
                // drawable clears it.
                wmCanSaveShadeDrawable = ((wmCanSaveBoolean) ? (getDrawableFromResource(btnSaveCardShade, R.drawable.bg_button_shade)) : (null));
            }
            // A null barcodeChanged value unboxes to 0, so the label stays gone. Any other value,
            // for example 3, gives 0, which is View.VISIBLE.
            if ((dirtyFlags & 0xc80L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> wmBarcodeChanged = null;
                if (wm != null) {
                    // read wm.barcodeChanged
                    wmBarcodeChanged = wm.getBarcodeChanged();
                }
                updateRegistration(7, wmBarcodeChanged);

                // read wm.barcodeChanged.get() == 0
                boolean wmBarcodeChangedGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(wmBarcodeChanged != null ? wmBarcodeChanged.get() : null) == 0;
                if ((dirtyFlags & 0xc80L) != 0) {
                    if (wmBarcodeChangedGetInt0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                wmBarcodeChangedVisibility = ((wmBarcodeChangedGetInt0) ? (8) : (0));
            }
            // 0xd00 is full rebind, new view model or a comment-subtitle LiveData change (0x100).
            if ((dirtyFlags & 0xd00L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> wmNeedShowCommentSubtitle = null;
                if (wm != null) {
                    // read wm.needShowCommentSubtitle
                    wmNeedShowCommentSubtitle = wm.getNeedShowCommentSubtitle();
                }
                updateLiveDataRegistration(8, wmNeedShowCommentSubtitle);

                // read wm.needShowCommentSubtitle.getValue()
                boolean wmNeedShowCommentSubtitleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(wmNeedShowCommentSubtitle != null ? wmNeedShowCommentSubtitle.getValue() : null);
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (wmNeedShowCommentSubtitleGetValueBoolean) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                wmNeedShowCommentSubtitleVisibility = ((wmNeedShowCommentSubtitleGetValueBoolean) ? (0) : (8));
            }
            // 0xe00 is full rebind, new view model or a cardComment change (0x200).
            if ((dirtyFlags & 0xe00L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> wmCardComment = null;
                if (wm != null) {
                    // read wm.cardComment
                    wmCardComment = wm.getCardComment();
                }
                updateRegistration(9, wmCardComment);

                // read wm.cardComment.get()
                wmCardCommentGet = wmCardComment != null ? wmCardComment.get() : null;
            }
        }
        // only evaluated when the barcode is not null
        if ((dirtyFlags & 0x40000L) != 0) {
            // isEmpty is called only on a non-null barcode, so a null value never reaches it.
            if (wmBarcodeGet != null) {
                // read wm.barcode.get().isEmpty()
                wmBarcodeGetIsEmpty = wmBarcodeGet.isEmpty();
            }
        }
        // wmBarcodeNullOrEmpty starts true and is replaced only for a non-null barcode: null gives
        // true, an empty string gives true and any non-empty value gives false.
        if ((dirtyFlags & 0xc10L) != 0) {
            if (!wmBarcodeGetNull) {
                wmBarcodeNullOrEmpty = wmBarcodeGetIsEmpty;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (wmBarcodeNullOrEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // true selects the plain barcode icon and false the filled one.
            wmBarcodeIconDrawable = getDrawableFromResource(ivBarcodeIcon, wmBarcodeNullOrEmpty ? R.drawable.ic_barcode_edit_card : R.drawable.ic_barcode_edit_card_filled_png_new);
        }
        // batch finished
        if ((dirtyFlags & 0xc80L) != 0) {
            // Runs only when the barcodeChanged value or the model changed, or on a full rebind.
            this.barcodeGeneratedLabel.setVisibility(wmBarcodeChangedVisibility);
        }
        // Enabled state, text style and shade background all follow the same canSave value, so
        // they change together.
        if ((dirtyFlags & 0xc40L) != 0) {
            this.btnSaveCard.setEnabled(wmCanSaveBoolean);
            com.quadavik.presentation.auth.AuthBindingAdapterKt.textStyleState(this.btnSaveCard, wmCanSaveBoolean);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSaveCardShade, wmCanSaveShadeDrawable);
        }
        // 0x800 is set only by invalidateAll, so the click listener and text watchers are
        // installed on a full rebind and not on every model change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnSaveCard.setOnClickListener(mCallback17);
            // No before, on or after text callbacks are passed, only the inverse listener, so each
            // edit writes the new text back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardNumber, (null), (null), (null), etCardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etComment, (null), (null), (null), etCommentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // TextViewBindingAdapter.setText skips the view when its text already matches, so the
            // write-back from the inverse listener does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardNumber, wmCardNumberGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etComment, wmCardCommentGet);
        }
        // The banner gets the new view model only on setWm or a full rebind, since 0xc00 holds
        // just those two bits.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.include.setWm(wm);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Hides or shows the whole included banner through its root view.
            this.include.getRoot().setVisibility(wmNeedShowInfoBannerVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBarcodeIcon, wmBarcodeIconDrawable);
            // The icon and the number text share the barcode mask; the raw barcode string, which
            // may be null, is shown as the card number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardNumber, wmBarcodeGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The photo string may be null when there is no model or no value set.
            com.quadavik.presentation.cards.EditCardBindingAdaptersKt.loadPicUrl(this.ivScanBack, wmBackSidePhotoGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            com.quadavik.presentation.cards.EditCardBindingAdaptersKt.loadPicUrl(this.ivScanFace, wmFaceSidePhotoGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.tvCommentSubtitle.setVisibility(wmNeedShowCommentSubtitleVisibility);
        }
        // Runs the banner's pending bindings after this layout's views are updated.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // wm
        com.quadavik.presentation.cards.EditCardFragmentViewModel wm = mWm;
        // sourceId is not checked because the button is the only click source, with id 1. Without
        // a view model the click does nothing.
        if (wm != null) {
            wm.saveCard();
        }
    }

    /* flag mapping
        flag 0 (0x1L): wm.needShowInfoBanner
        flag 1 (0x2L): wm.cardNumber
        flag 2 (0x4L): wm.backSidePhoto
        flag 3 (0x8L): wm.faceSidePhoto
        flag 4 (0x10L): wm.barcode
        flag 5 (0x20L): include
        flag 6 (0x40L): wm.canSave
        flag 7 (0x80L): wm.barcodeChanged
        flag 8 (0x100L): wm.needShowCommentSubtitle
        flag 9 (0x200L): wm.cardComment
        flag 10 (0x400L): wm
        flag 11 (0x800L): null
        flag 12 (0x1000L): barcode null or empty == false
        flag 13 (0x2000L): barcode null or empty == true
        flag 14 (0x4000L): wm.needShowInfoBanner.getValue() == false
        flag 15 (0x8000L): wm.needShowInfoBanner.getValue() == true
        flag 16 (0x10000L): wm.barcodeChanged.get() == 0 is false
        flag 17 (0x20000L): wm.barcodeChanged.get() == 0 is true
        flag 18 (0x40000L): wm.barcode.get() == null is false
        flag 19 (0x80000L): wm.barcode.get() == null is true
        flag 20 (0x100000L): wm.needShowCommentSubtitle.getValue() == false
        flag 21 (0x200000L): wm.needShowCommentSubtitle.getValue() == true
        flag 22 (0x400000L): wm.canSave.getValue() == false
        flag 23 (0x800000L): wm.canSave.getValue() == true
     flag mapping end*/
}
