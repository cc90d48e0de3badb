/*
 * Binds the email confirmation screen. A title text follows the view model's isEdit flag, and a
 * resend text follows the handler fragment's sec countdown, which changes its wording, colour and
 * enabled state. A click on the resend text goes through mCallback2 to the handler's resendCode.
 * Setters and observer callbacks only set bits in mDirtyFlags; executeBindings snapshots and
 * clears them, recomputes the affected values and writes only those views.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadavik.R;

/**
 * Implements the click listener interface so mCallback2 can route clicks back here with source id
 * 1.
 */
public class FragmentChangeEmailConfirmBindingImpl extends FragmentChangeEmailConfirmBinding implements com.quadavik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 9 are views found by id; slots 0 to 2 are the root and two text views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hiddenEditText, 3);
        sViewsWithIds.put(R.id.pinPanel, 4);
        sViewsWithIds.put(R.id.pin1, 5);
        sViewsWithIds.put(R.id.pin2, 6);
        sViewsWithIds.put(R.id.pin3, 7);
        sViewsWithIds.put(R.id.pin4, 8);
        sViewsWithIds.put(R.id.wrongCode, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Installed on mboundView2 only on a pass where the invalidate-all bit 0x10 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentChangeEmailConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, matching every index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChangeEmailConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the observed fields: local id 0 is viewModel.isEdit and 1 is handler.sec.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.quadavik.generated.callback.OnClickListener(this, 1);
        // Starts with everything dirty so the first pass sets the title, the countdown text and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of masks 0x16 and 0x19 and of the listener check, so one pass after
                // this refreshes every view.
                mDirtyFlags = 0x10L;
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
        // Variable id 2 is the handler and 7 the view model; any other id returns false.
        if (2 == variableId) {
            setHandler((com.quadavik.ui.profile.email_change.ChangeEmailConfirmFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.quadavik.presentation.profile.EmailChangingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.quadavik.ui.profile.email_change.ChangeEmailConfirmFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 re-reads sec from the new handler; a null handler makes sec read as 0, so
            // the resend text becomes enabled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.quadavik.presentation.profile.EmailChangingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 re-reads isEdit; a null model reads as false and shows the adding title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the view model's isEdit and 1 the handler's sec; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHandlerSec((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEdit(androidx.databinding.ObservableBoolean ViewModelIsEdit, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerSec(androidx.databinding.ObservableLong HandlerSec, int fieldId) {
        // A change to sec with fieldId 0 marks bit 0x2, which reruns only the countdown block
        // (mask 0x16).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Input bits are 0x1 isEdit, 0x2 sec, 0x4 handler, 0x8 view model and 0x10 all; 0x16 gates
        // the countdown and 0x19 the title. Higher bits record branches taken, with 0x400 meaning
        // sec is positive. Snapshotting and clearing under the lock lets a change during the pass
        // schedule another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorFromResource = 0;
        long handlerSecInt0 = 0;
        java.lang.String bindingText = null;
        boolean handlerSecIntGreaterThan0 = false;
        com.quadavik.ui.profile.email_change.ChangeEmailConfirmFragment handler = mHandler;
        boolean handlerSecIntEquals0 = false;
        androidx.databinding.ObservableLong handlerSec = null;
        java.lang.String handlerSecString4 = null;
        com.quadavik.presentation.profile.EmailChangingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsEdit = null;
        java.lang.String viewModelIsEditGetTitleViewResourcesGet = null;
        java.lang.String stringFormatResendViewResourcesGetStringRequestCodeAfterDelayHandlerSecInt0 = null;
        boolean viewModelIsEditGet = false;

        if ((dirtyFlags & 0x16L) != 0) {

                if ((dirtyFlags & 0x16L) != 0) {
                        if (handler != null) {
                            // read handler.sec
                            handlerSec = handler.getSec();
                        }
                        // Points the observer on index 1 at the current handler's ObservableLong.
                        updateRegistration(1, handlerSec);

                        // A missing handler or counter leaves the value 0, the state in which a
                        // resend is allowed.
                        if (handlerSec != null) {
                            // read handler.sec.get()
                            handlerSecInt0 = handlerSec.get();
                        }


                        // read handler.sec.get() > 0
                        handlerSecIntGreaterThan0 = (handlerSecInt0) > (0);
                        // read handler.sec.get() == 0
                        handlerSecIntEquals0 = (handlerSecInt0) == (0);
                    // Example: sec 30 is greater than 0, so 0x400 is set and the text is formatted
                    // with 30; sec 0 sets 0x200 and the plain resend text is used. A negative sec
                    // gives the resend text and blue colour but leaves the view disabled, since
                    // enabling needs sec exactly 0.
                    if ((dirtyFlags & 0x16L) != 0) {
                        if(handlerSecIntGreaterThan0) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // Black while counting down, blue once sec is not positive.
                        if(handlerSecIntGreaterThan0) {
                                // read @color/black
                                colorFromResource = getColorFromResource(mboundView2, R.color.black);
                        }
                        else {
                                // read @color/blue
                                colorFromResource = getColorFromResource(mboundView2, R.color.blue);
                        }
                }

        }

        // 0x19 gates the title: a change to isEdit, a new view model or a full refresh.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEdit
                    viewModelIsEdit = viewModel.isEdit();
                }
                updateRegistration(0, viewModelIsEdit);

                if (viewModelIsEdit != null) {
                    // read viewModel.isEdit.get()
                    viewModelIsEditGet = viewModelIsEdit.get();
                }
            if ((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsEditGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // Edit mode shows change_email_confirm_title, otherwise
                // adding_email_confirm_title.
                if(viewModelIsEditGet) {
                        // read @string/change_email_confirm_title
                        viewModelIsEditGetTitleViewResourcesGet = mboundView1.getResources().getString(R.string.change_email_confirm_title);
                }
                else {
                        // read @string/adding_email_confirm_title
                        viewModelIsEditGetTitleViewResourcesGet = mboundView1.getResources().getString(R.string.adding_email_confirm_title);
                }
        }

        // Formatting happens only when sec is positive; the long value fills the resource's format
        // string.
        if ((dirtyFlags & 0x400L) != 0) {


                // read @string/request_code_after_delay
                handlerSecString4 = mboundView2.getResources().getString(R.string.request_code_after_delay);


                // read String.format(@string/request_code_after_delay, handler.sec.get())
                stringFormatResendViewResourcesGetStringRequestCodeAfterDelayHandlerSecInt0 = java.lang.String.format(handlerSecString4, handlerSecInt0);
        }

        if ((dirtyFlags & 0x16L) != 0) {

                // Picks the formatted countdown while sec is positive, otherwise the
                // request_code_again text.
                if(handlerSecIntGreaterThan0) {
                        bindingText = stringFormatResendViewResourcesGetStringRequestCodeAfterDelayHandlerSecInt0;
                }
                else {
                        // read @string/request_code_again
                        bindingText = mboundView2.getResources().getString(R.string.request_code_again);
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelIsEditGetTitleViewResourcesGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView2.setTextColor(colorFromResource);
            // Enabled only when sec is exactly 0, so a running countdown blocks clicks on the
            // resend text.
            this.mboundView2.setEnabled(handlerSecIntEquals0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bindingText);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The handler is not captured here; the click callback reads mHandler at click time.
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.quadavik.ui.profile.email_change.ChangeEmailConfirmFragment handler = mHandler;
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        // Clicks while no handler is set do nothing; sourceId is ignored because mCallback2 is the
        // only click callback.
        if (handlerJavaLangObjectNull) {


            handler.resendCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
