/*
 * Keeps the code-confirmation screen's title and resend text view in step with a
 * PhoneAuthConfirmFragment and its sec ObservableLong. A new fragment, a change to sec, or a full
 * invalidate each sets a bit in mDirtyFlags under a lock and requests a rebind. executeBindings
 * then takes and clears the bits and formats the title from the fragment's phone number. It also
 * sets the resend view's text, color and enabled state from sec. A click on the resend view calls
 * the fragment's resendCode.
 */
package com.quadavik.databinding;

import android.view.View;

import com.quadavik.R;
import com.quadavik.generated.callback.OnClickListener;

public class FragmentPhoneAuthConfirmBindingImpl extends FragmentPhoneAuthConfirmBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Slot 0 is fragment.sec, the one observable registered in executeBindings; other slots are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFragmentSec((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFragmentSec(androidx.databinding.ObservableLong fragmentSec, int fieldId) {
        // 0: the whole observable changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    static {
        sIncludes = null;
        // Views with ids but no expressions go to slots 3 to 11. Slots 0 to 2 are the root, the
        // title and the resend view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrong_code, 11);
        sViewsWithIds.put(R.id.hidden_editText, 3);
        sViewsWithIds.put(R.id.pin_panel, 4);
        sViewsWithIds.put(R.id.pin_1, 5);
        sViewsWithIds.put(R.id.pin_2, 6);
        sViewsWithIds.put(R.id.pin_3, 7);
        sViewsWithIds.put(R.id.pin_4, 8);
        sViewsWithIds.put(R.id.pin_5, 9);
        sViewsWithIds.put(R.id.pin_6, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    /**
     * Resend view: its text, color and enabled state follow sec, and its click goes to resendCode.
     */
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback9;


    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4 before
     * any bind. Bit 0x1 is sec, 0x2 is fragment and 0x4 is full.
     */
    private long mDirtyFlags = -1L;

    public FragmentPhoneAuthConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 12 slots, indices 0 to 11, matching wrong_code at index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentPhoneAuthConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[11]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is included in masks 0x7 and 0x6 and is the only bit that attaches the click
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 3, the fragment, is accepted. Any other id returns false, and a wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        // 3: fragment
        if (3 == variableId) {
            setFragment((com.quadavik.ui.auth.PhoneAuthConfirmFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(com.quadavik.ui.auth.PhoneAuthConfirmFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x2 falls in both 0x7 and 0x6, so a new fragment refreshes the title and the
            // resend view and re-registers sec.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the pending bits in one locked step. Changes made after this point
            // are handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        com.quadavik.ui.auth.PhoneAuthConfirmFragment fragment = mFragment;
        // fragment.getPhoneNumber()
        java.lang.String fragmentPhoneNumber = null;
        // fragment.sec.get()
        long fragmentSec = 0L;
        // fragment.sec > 0
        boolean fragmentSecJavaLangLong0 = false;
        // fragment.sec == 0
        boolean fragmentSecJavaLangLong = false;
        // fragment.sec > 0 ? R.color.black : R.color.blue
        int fragmentSecJavaLangLong0ColorBlackColorBlue = 0;
        // fragment.sec > 0 ? request_code_after_delay : request_code_again
        java.lang.String fragmentSecFragmentGetStringRequest_code_again = null;
        // String.format(auth_code_confirm_title, fragment.getPhoneNumber())
        java.lang.String fragmentGetStringAuth_code_confirm_titleFragmentGetPhoneNumber = null;
        // fragment.sec
        androidx.databinding.ObservableLong fragmentSec1 = null;


        // Runs for any change. With a null fragment or a null sec, sec reads as 0, which gives the
        // request_code_again text, blue, and an enabled view.
        if ((dirtyFlags & 0x7L) != 0) {

                if (fragment != null) {
                    // read fragment.sec
                    fragmentSec1 = fragment.getSec();
                }
                // Re-points slot 0 at the current fragment's sec, so later changes call
                // onFieldChange, while null drops the observation.
                updateRegistration(0, fragmentSec1);

                if (fragmentSec1 != null) {
                    // read fragment.sec.get()
                    fragmentSec = fragmentSec1.get();
                }

                // read fragment.sec.get() == 0
                fragmentSecJavaLangLong = fragmentSec == 0;
                // read fragment.sec.get() > 0
                fragmentSecJavaLangLong0 = fragmentSec > 0;
            if((dirtyFlags & 0x7L) != 0) {
                // A sec above 0 sets 0x40, the only bit that formats the countdown text below.
                if(fragmentSecJavaLangLong0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read fragment.sec.get() > 0 ? R.color.black : R.color.blue
                fragmentSecJavaLangLong0ColorBlackColorBlue = getColorFromResource(this.mboundView2, (fragmentSecJavaLangLong0) ? (R.color.black) : (R.color.blue));
            // The title needs the fragment, so a change to sec alone skips it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (fragment != null) {
                    // read fragment.getPhoneNumber()
                    fragmentPhoneNumber = fragment.getPhoneNumber();
                }
                // read String.format(auth_code_confirm_title, fragment.getPhoneNumber())
                fragmentGetStringAuth_code_confirm_titleFragmentGetPhoneNumber = java.lang.String.format(this.mboundView1.getResources().getString(R.string.auth_code_confirm_title), fragmentPhoneNumber);
            }
        }
        // For example, sec 30 fills request_code_after_delay with Long 30.
        if ((dirtyFlags & 0x40L) != 0) {
                // read String.format(request_code_after_delay, fragment.sec.get())
                fragmentSecFragmentGetStringRequest_code_again = java.lang.String.format(this.mboundView2.getResources().getString(R.string.request_code_after_delay), java.lang.Long.valueOf(fragmentSec));
        }
        // When sec is 0 or negative, the fixed request_code_again text replaces the countdown.
        if((dirtyFlags & 0x7L) != 0) {
                if (!fragmentSecJavaLangLong0) {
                    // read request_code_again
                    fragmentSecFragmentGetStringRequest_code_again = this.mboundView2.getResources().getString(R.string.request_code_again);
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
                this.mboundView2.setOnClickListener(mCallback9);
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // The view is enabled only at exactly 0, while the color switches at greater than
                // 0. So sec 30 gives black and disabled, 0 gives blue and enabled, and -1 gives
                // blue but disabled.
                this.mboundView2.setEnabled(fragmentSecJavaLangLong);
                this.mboundView2.setTextColor(fragmentSecJavaLangLong0ColorBlackColorBlue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fragmentSecFragmentGetStringRequest_code_again);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fragmentGetStringAuth_code_confirm_titleFragmentGetPhoneNumber);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.quadavik.ui.auth.PhoneAuthConfirmFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        // Reads the fragment at click time; without one, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.resendCode();
        }
    }
}
