/*
 * Binds an email screen to a view model and a click handler: a title and an email text, two
 * buttons, and a subscription switch. Setters and observed-field callbacks set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings takes those bits and clears them in
 * one step, then refreshes only the view groups whose bits are set: 0x1 profile, 0x2 email, 0x4
 * subscribingActive, 0x8 handler, 0x10 view model, 0x20 full invalidate. Button taps reach
 * _internalCallbackOnClick through listener ids 1 and 2. Switch toggles write back into
 * subscribingActive through checkedAttrChanged.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quadavik.R;

public class FragmentEmailBindingImpl extends FragmentEmailBinding implements com.quadavik.generated.callback.OnClickListener.Listener {

    /**
     * Both of these stay null. The public constructor passes them to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * emailTitleView takes its text and colour from the profile's confirmation state,
     * emailValueView shows the email, and subscribingSwitch is bound both ways to
     * subscribingActive.
     */
    @NonNull
    private final android.widget.TextView emailTitleView;
    @NonNull
    private final android.widget.TextView emailValueView;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial subscribingSwitch;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener changeEmailListener;
    /**
     * changeEmailListener is created with id 1 and removeEmailListener with id 2, and these ids
     * select the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener removeEmailListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes, once executeBindings has installed it
        // through setListeners. It copies isChecked into viewModel.subscribingActive and does
        // nothing if the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.subscribingActive
            //         is viewModel.subscribingActive.set((Boolean) callbackArg_0)
            boolean callbackArg_0 = subscribingSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.subscribingActive != null
            boolean viewModelSubscribingActiveJavaLangObjectNull = false;
            // viewModel.subscribingActive
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelSubscribingActive = null;
            // viewModel
            com.quadavik.presentation.profile.EmailFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Each level is checked for null before the write, so toggling the switch before a
            // view model is set only changes the switch itself.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSubscribingActive = viewModel.getSubscribingActive();

                viewModelSubscribingActiveJavaLangObjectNull = (viewModelSubscribingActive) != (null);
                if (viewModelSubscribingActiveJavaLangObjectNull) {




                    // Setting the field can fire onFieldChange slot 2, which sets bit 0x4 and
                    // leads to a rebind that calls setChecked with the value the switch already
                    // has.
                    viewModelSubscribingActive.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six views of this layout into an array indexed 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (0 profile, 1 email, 2 subscribingActive).
        // bindings[3] and bindings[4] go to the base class as the two buttons.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // Tags are cleared on each mapped view once it has been captured in a field.
        this.btnChange.setTag(null);
        this.btnRemove.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailTitleView = (android.widget.TextView) bindings[1];
        this.emailTitleView.setTag(null);
        this.emailValueView = (android.widget.TextView) bindings[2];
        this.emailValueView.setTag(null);
        this.subscribingSwitch = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5];
        this.subscribingSwitch.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        changeEmailListener = new com.quadavik.generated.callback.OnClickListener(this, 1);
        removeEmailListener = new com.quadavik.generated.callback.OnClickListener(this, 2);
        // Called last so that the first binding pass runs with every group marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every mask in executeBindings (0x37, 0x31, 0x32, 0x34,
                // 0x20) contains 0x20, so every group runs. Any pending bits are overwritten
                // because 0x20 already covers them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the all-ones starting value, means a binding pass is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the handler and id 7 is the view model. Any other id returns false and
        // the value is ignored.
        if (2 == variableId) {
            setHandler((com.quadavik.ui.profile.email_change.EmailFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.quadavik.presentation.profile.EmailFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.quadavik.ui.profile.email_change.EmailFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 is not part of any mask in executeBindings, so a new handler changes no
            // view. Clicks read mHandler at the moment of the tap.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.quadavik.presentation.profile.EmailFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34. A new view model therefore refreshes all
            // three groups and moves every observer registration to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used in executeBindings: 0 profile, 1 email, 2
        // subscribingActive.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfile((LiveData<com.quadavik.entity.Profile>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubscribingActive((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(LiveData<com.quadavik.entity.Profile> ViewModelProfile, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the group dirty. Returning true tells
        // the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(LiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscribingActive(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSubscribingActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in the same lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quadavik.ui.profile.email_change.EmailFragment handler = mHandler;
        LiveData<java.lang.String> viewModelEmail = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSubscribingActive = null;
        boolean viewModelEmailJavaLangObjectNull = false;
        boolean viewModelSubscribingActiveJavaLangObjectNull = false;
        int viewModelProfileValueEmailConfirmed = 0;
        int colorEmailNotConfirmed = 0;
        java.lang.String viewModelEmailGet = null;
        com.quadavik.presentation.profile.EmailFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModeTextEmailEmailTitleViewAndroidResourcesRes = null;
        java.lang.String stringStringEmailView = null;
        com.quadavik.entity.Profile viewModelProfileValue = null;
        boolean viewModelProfileValueEmailConfirmedInt1 = false;
        boolean viewModelSubscribingActiveGetInt0 = false;
        LiveData<com.quadavik.entity.Profile> viewModelProfile = null;
        int emailColorEmailViewAndroidColorRed = 0;

        // 0x37 is any view-model-driven bit or a full invalidate, and it decides whether any value
        // is read at all.
        if ((dirtyFlags & 0x37L) != 0) {



                // This group covers a profile change, a new view model, or a full invalidate.
                if ((dirtyFlags & 0x31L) != 0) {


                        // read viewModel != null
                        viewModelEmailJavaLangObjectNull = (viewModel) != (null);



                    if (viewModelEmailJavaLangObjectNull) {
                        // read viewModel.profile
                        viewModelProfile = viewModel.getProfile();
                    }
                    // Moves slot 0 to observe the current profile LiveData, or drops the
                    // observation when it is null. Later emissions then reach
                    // onChangeViewModelProfile.
                    updateLiveDataRegistration(0, viewModelProfile);


                    if (viewModelProfile != null) {
                        // read viewModel.profile.getValue()
                        viewModelProfileValue = viewModelProfile.getValue();
                    }
                    // emailConfirmed stays 0 when the view model, the profile LiveData or its
                    // value is null. For example, no profile gives 0, then false, then a red title
                    // reading email_not_confirmed.
                    if (viewModelProfileValue != null) {
                        // read viewModel.profile.getValue().emailConfirmed
                        viewModelProfileValueEmailConfirmed = viewModelProfileValue.isEmailConfirmed();
                    }


                    // read viewModel.profile.getValue().emailConfirmed == 1
                    viewModelProfileValueEmailConfirmedInt1 = (viewModelProfileValueEmailConfirmed) == (1);
                // The bits set here above 0x20 record which branch was taken. They stay in the
                // local copy and never reach mDirtyFlags.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelProfileValueEmailConfirmedInt1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.profile.getValue().emailConfirmed == 1 ? @color/grayDark : @color/red
                    emailColorEmailViewAndroidColorRed = ((viewModelProfileValueEmailConfirmedInt1) ? (getColorFromResource(emailTitleView, R.color.grayDark)) : (getColorFromResource(emailTitleView, R.color.red)));


                    // read viewModel.profile.getValue().emailConfirmed == 1 ? @color/grayDark : @color/red
                    colorEmailNotConfirmed = emailColorEmailViewAndroidColorRed;

                    // Only a value of exactly 1 counts as confirmed; 0, 2 or any other value
                    // selects email_not_confirmed.
                    if (viewModelProfileValueEmailConfirmedInt1) {
                        // read @string/your_email
                        viewModeTextEmailEmailTitleViewAndroidResourcesRes = emailTitleView.getResources().getString(R.string.your_email);
                    }
                    else {
                        // read @string/email_not_confirmed
                        viewModeTextEmailEmailTitleViewAndroidResourcesRes = emailTitleView.getResources().getString(R.string.email_not_confirmed);
                    }
                }


            // This group covers an email change, a new view model, or a full invalidate.
            if ((dirtyFlags & 0x32L) != 0) {


                    // read viewModel != null
                    viewModelEmailJavaLangObjectNull = (viewModel) != (null);



                if (viewModelEmailJavaLangObjectNull) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Slot 1 follows the email LiveData in the same way that slot 0 follows the
                // profile.
                updateLiveDataRegistration(1, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGet = viewModelEmail.getValue();
                }


                // read viewModel.email.getValue() != null
                viewModelEmailJavaLangObjectNull = (viewModelEmailGet) != (null);
                // A null email value falls back to the email_not_confirmed string in
                // emailValueView. For example, no view model gives viewModelEmailGet null, so the
                // fallback string is shown.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelEmailJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }



                // read viewModel.email.getValue() != null ? viewModel.email.getValue() : @string/email_not_confirmed
                stringStringEmailView = ((viewModelEmailJavaLangObjectNull) ? (viewModelEmailGet) : (emailValueView.getResources().getString(R.string.email_not_confirmed)));
            }
            // subscribingActive is an ObservableField, not a LiveData, so it is registered with
            // updateRegistration. safeUnbox turns a missing or null value into false.
            if ((dirtyFlags & 0x34L) != 0) {


                    // read viewModel != null
                    viewModelEmailJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.subscribingActive : null
                    viewModelSubscribingActive = ((viewModelEmailJavaLangObjectNull) ? (viewModel.getSubscribingActive()) : (null));

                    updateRegistration(2, viewModelSubscribingActive);


                    // read viewModel.subscribingActive != null
                    viewModelSubscribingActiveJavaLangObjectNull = (viewModelSubscribingActive) != (null);


                    // read viewModel.subscribingActive.get() ?? false
                    viewModelSubscribingActiveGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelSubscribingActiveJavaLangObjectNull) ? (viewModelSubscribingActive.get()) : (null)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // read viewModel.profile.getValue().emailConfirmed == 1 ? @color/grayDark : @color/red
            this.emailTitleView.setTextColor(colorEmailNotConfirmed);
            // read viewModel.profile.getValue().emailConfirmed == 1 ? @string/your_email : @string/email_not_confirmed
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTitleView, viewModeTextEmailEmailTitleViewAndroidResourcesRes);
        }
        // Only emailValueView depends on the email. The title is driven by the profile alone.
        if ((dirtyFlags & 0x32L) != 0) {
            // read viewModel.email.getValue() != null ? viewModel.email.getValue() : @string/email_not_confirmed
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailValueView, stringStringEmailView);
        }
        // Only a full invalidate sets 0x20, so the buttons and the switch listener are installed
        // once rather than on every data change. A null OnCheckedChangeListener plus
        // checkedAttrChanged means toggles go only to the inverse-binding path.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnChange.setOnClickListener(this.changeEmailListener);
            this.btnRemove.setOnClickListener(this.removeEmailListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.subscribingSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedAttrChanged);
        }
        // The library adapter changes the switch only when the value differs, which stops the
        // write-back loop started in checkedAttrChanged.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.subscribingSwitch, ((boolean) (viewModelSubscribingActiveGetInt0)));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.quadavik.ui.profile.email_change.EmailFragment handler = mHandler;



        // mHandler is read once into a local. Id 1 calls changeEmailClick and id 2 calls
        // removeEmailClick. A null handler, or any other id, makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.changeEmailClick();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.removeEmailClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
