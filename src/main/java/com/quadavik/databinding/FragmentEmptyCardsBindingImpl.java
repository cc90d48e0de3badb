/*
 * Binds the empty-cards screen. Taps on imageView2 and tvLoadCards call addCard and loadCards on
 * the current cell. linearLayout and textView13 are shown only while wm.isAnonymousUser holds
 * true. Dirty bits: 0x1 the isAnonymousUser LiveData, 0x2 wm, 0x4 cell, 0x8 full invalidate.
 * executeBindings takes and clears these bits under the lock and refreshes only the affected
 * views.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quadavik.R;

public class FragmentEmptyCardsBindingImpl extends FragmentEmptyCardsBinding implements com.quadavik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps three view ids to array slots 5 to 7, which mapBindings fills alongside slots 0 to
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.textView12, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener loadCardsListener;
    @Nullable
    private final android.view.View.OnClickListener addCardListener;

    public FragmentEmptyCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views, indexes 0 to 7, are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEmptyCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0 for isAnonymousUser. The bindings indexes feed the base
        // fields, for example slot 3 for tvLoadCards and slot 1 for imageView2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only on the views captured for binding here. textView, textView2 and
        // textView12 are left untouched.
        this.imageView2.setTag(null);
        this.linearLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView13.setTag(null);
        this.tvLoadCards.setTag(null);
        setRootTag(root);
        // listeners
        loadCardsListener = new com.quadavik.generated.callback.OnClickListener(this, 2);
        addCardListener = new com.quadavik.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of mask 0xb, so a full invalidate sets the listeners and the
                // visibility.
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
        // Variable id 5 is wm and id 9 is cell. Other ids return false.
        if (5 == variableId) {
            setWm((com.quadavik.presentation.profile.EmptyCardFragmentViewModel) variable);
        }
        else if (9 == variableId) {
            setCell((com.quadavik.ui.global.list.EmptyCardsListAdapterDelegate.ViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWm(@Nullable com.quadavik.presentation.profile.EmptyCardFragmentViewModel Wm) {
        this.mWm = Wm;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so a new wm re-registers isAnonymousUser and recomputes the
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setCell(@Nullable com.quadavik.ui.global.list.EmptyCardsListAdapterDelegate.ViewHolder Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x4 is in neither 0xb nor 0x8. A new cell changes no view, and clicks read mCell
            // at the moment of the tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeWmIsAnonymousUser((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWmIsAnonymousUser(LiveData<java.lang.Boolean> WmIsAnonymousUser, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which is in mask 0xb.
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
        com.quadavik.presentation.profile.EmptyCardFragmentViewModel wm = mWm;
        com.quadavik.ui.global.list.EmptyCardsListAdapterDelegate.ViewHolder cell = mCell;
        boolean wmIsAnonymousUserGetBox = false;
        int wmIsAnonymousUserWmIsAnonymousUserGetBoxViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> wmIsAnonymousUser = null;
        java.lang.Boolean wmIsAnonymousUserGet = null;

        // 0xb is a full invalidate, a new wm, or an isAnonymousUser change.
        if ((dirtyFlags & 0xbL) != 0) {



                if (wm != null) {
                    // read wm.isAnonymousUser
                    wmIsAnonymousUser = wm.isAnonymousUser();
                }

                // Observation moves to the current wm's LiveData, or is dropped when wm or its
                // LiveData is null.
                updateLiveDataRegistration(0, wmIsAnonymousUser);


                if (wmIsAnonymousUser != null) {
                    // read wm.isAnonymousUser.getValue()
                    wmIsAnonymousUserGet = wmIsAnonymousUser.getValue();
                }


                // read wm.isAnonymousUser.getValue() ?? false
                wmIsAnonymousUserGetBox = androidx.databinding.ViewDataBinding.safeUnbox(wmIsAnonymousUserGet);
            // A null wm or a null value unboxes to false, which gives View.GONE. Only true gives
            // View.VISIBLE.
            if((dirtyFlags & 0xbL) != 0) {
                if(wmIsAnonymousUserGetBox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read wm.isAnonymousUser.getValue() ?? false ? View.VISIBLE : View.GONE
                wmIsAnonymousUserWmIsAnonymousUserGetBoxViewVISIBLEViewGONE = ((wmIsAnonymousUserGetBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // These are set only on a full invalidate, so data changes do not reinstall them.
            this.imageView2.setOnClickListener(this.addCardListener);
            this.tvLoadCards.setOnClickListener(this.loadCardsListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Both views take the same computed visibility.
            this.linearLayout.setVisibility(wmIsAnonymousUserWmIsAnonymousUserGetBoxViewVISIBLEViewGONE);
            this.textView13.setVisibility(wmIsAnonymousUserWmIsAnonymousUserGetBoxViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cell
        com.quadavik.ui.global.list.EmptyCardsListAdapterDelegate.ViewHolder cell = mCell;
        // cell != null
        boolean cellJavaLangObjectNull = false;



        // mCell is read once. Id 1 calls addCard and id 2 calls loadCards. A null cell, or any
        // other id, makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                cellJavaLangObjectNull = (cell) != (null);
                if (cellJavaLangObjectNull) {

                    cell.addCard();
                }
                break;
            }
            case 2: {
                cellJavaLangObjectNull = (cell) != (null);
                if (cellJavaLangObjectNull) {

                    cell.loadCards();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
