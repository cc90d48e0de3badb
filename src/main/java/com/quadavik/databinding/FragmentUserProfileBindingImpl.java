/*
 * Binds the user profile screen to a UserProfileViewModel by observing six LiveData values from
 * it: phone, subtitle, mail, mail caption, mail subtitle visibility, and whether to show an
 * included phone banner. Dirty bits 0 to 5 track those LiveData slots, bit 0x40 tracks the model
 * and bit 0x80 tracks invalidateAll. executeBindings re-reads all six values whenever any bit is
 * set, then updates the texts and visibilities. The included banner binding is forwarded the
 * model, the lifecycle owner, invalidation and pending checks, and it is executed in the same
 * pass.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the view array at 15 and records that the root (index 0) contains one
        // add_phone_banner_layout include, stored at index 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"add_phone_banner_layout"},
            new int[] {6},
            new int[] {com.quadavik.R.layout.add_phone_banner_layout});
        // Views that have an id but no expressions take indexes 7 to 14; they are handed to the
        // superclass constructor and are not bound here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quadavik.R.id.number_click_zone, 7);
        sViewsWithIds.put(com.quadavik.R.id.imageView5, 8);
        sViewsWithIds.put(com.quadavik.R.id.imageView6, 9);
        sViewsWithIds.put(com.quadavik.R.id.help_click_zone, 10);
        sViewsWithIds.put(com.quadavik.R.id.ivChevronHelp, 11);
        sViewsWithIds.put(com.quadavik.R.id.about_click_zone, 12);
        sViewsWithIds.put(com.quadavik.R.id.tvHelp, 13);
        sViewsWithIds.put(com.quadavik.R.id.tvAbout, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves one observation slot per LiveData registered in executeBindings (slots 0
        // to 5); the views follow in the order the superclass constructor expects.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.quadavik.databinding.AddPhoneBannerLayoutBinding) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is outside the LiveData and model bits, yet still passes the 0xff mask, so
                // a full rebind follows.
                mDirtyFlags = 0x80L;
        }
        // Also invalidates the included banner so it rebinds along with this screen.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included banner counts as pending here too.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled, the same id setWm notifies; any other id returns false.
        if (5 == variableId) {
            setWm((com.quadavik.presentation.profile.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWm(@Nullable com.quadavik.presentation.profile.UserProfileViewModel Wm) {
        this.mWm = Wm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included banner so its own LiveData observation follows the same
        // lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reacts only to whole-value changes (BR._all) in slots 0 to 5. For example, a change in
        // mailCaption (slot 3) sets bit 1L << 3 = 0x8, which passes the 0xff mask on the next
        // pass.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == com.quadavik.BR._all) {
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
        com.quadavik.presentation.profile.UserProfileViewModel wm = mWm;
        // Because the mask covers every bit, any single change re-evaluates all six values instead
        // of only the affected view.
        if ((dirtyFlags & 0xffL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> phoneProfile = null;
            if (wm != null) {
                phoneProfile = wm.getPhoneProfile();
            }
            // Switches observation in slot 0 to the current LiveData; when wm is null a null is
            // passed, which drops the previous observation in that slot.
            updateLiveDataRegistration(0, phoneProfile);
            androidx.lifecycle.LiveData<java.lang.String> profileMainSubtitle = null;
            if (wm != null) {
                profileMainSubtitle = wm.getProfileMainSubtitle();
            }
            updateLiveDataRegistration(1, profileMainSubtitle);
            androidx.lifecycle.LiveData<java.lang.String> mailProfile = null;
            if (wm != null) {
                mailProfile = wm.getMailProfile();
            }
            updateLiveDataRegistration(2, mailProfile);
            androidx.lifecycle.LiveData<java.lang.String> mailCaption = null;
            if (wm != null) {
                mailCaption = wm.getMailCaption();
            }
            updateLiveDataRegistration(3, mailCaption);
            androidx.lifecycle.LiveData<java.lang.Integer> mailSubtitleVisibility = null;
            if (wm != null) {
                mailSubtitleVisibility = wm.getMailSubtitleVisibility();
            }
            updateLiveDataRegistration(4, mailSubtitleVisibility);
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> needShowInfoBanner = null;
            if (wm != null) {
                needShowInfoBanner = wm.getNeedShowInfoBanner();
            }
            updateLiveDataRegistration(5, needShowInfoBanner);
            // Each value is read only after its slot is registered, and a null LiveData or null
            // value gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumberValue, phoneProfile != null ? phoneProfile.getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumberTitle, profileMainSubtitle != null ? profileMainSubtitle.getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mailCaption != null ? mailCaption.getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mailProfile != null ? mailProfile.getValue() : null);
            // safeUnbox turns a missing value into 0, which is View.VISIBLE, so the mail subtitle
            // shows by default.
            this.mboundView5.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mailSubtitleVisibility != null ? mailSubtitleVisibility.getValue() : null));
            // A true value gives 0 (View.VISIBLE); false or a missing value unboxes to false and
            // gives 8 (View.GONE).
            this.include.getRoot().setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(needShowInfoBanner != null ? needShowInfoBanner.getValue() : null) ? 0 : 8);
            // Hands the same model to the banner before it executes below, so it binds against the
            // current model in this pass.
            this.include.setWm(wm);
        }
        // Runs the included banner's pending bindings even when this binding had no dirty bits.
        executeBindingsOn(include);
    }
}
