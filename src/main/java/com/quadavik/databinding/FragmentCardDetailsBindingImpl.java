/*
 * Binds the card details screen to a CardDetailsViewModel and a CardDetailsFragment handler. It
 * fills the number, barcode and comment views from wm.card, the note field from wm.note and the
 * barcode image from wm.barcode, and it hides views whose values are null or empty. Each setter or
 * observed change sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and refreshes only the view groups whose masks match. Edits in the note field
 * flow back into wm.note through an inverse listener, and three click callbacks route by source id
 * to showBigBarcode or to the handler's copyNumber.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadavik.R;

public class FragmentCardDetailsBindingImpl extends FragmentCardDetailsBinding implements com.quadavik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four layout ids to slots 12 to 15 of the bindings array, so mapBindings can place
        // those views by id; executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_image_dots, 12);
        sViewsWithIds.put(R.id.photos_carusel, 13);
        sViewsWithIds.put(R.id.dummyItem, 14);
        sViewsWithIds.put(R.id.cardNotesInputLayout, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Image view in slot 2 that shows wm.barcode through showBarcode; a click on it runs callback
     * id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listener callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Each callback carries a source id; _internalCallbackOnClick switches on that id, so the
     * field name's digits don't matter.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // writes the edited note text back into wm.note
    private androidx.databinding.InverseBindingListener etCardNoteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of etCardNote changes, once executeBindings has registered this
        // listener under the 0x20 bit. It reads the current text and stores it in wm.note, and
        // does nothing if wm or its note field is null. The set makes note report a change, which
        // reaches onChangeWmNote and schedules another bind of etCardNote.
        @Override
        public void onChange() {
            // Inverse of wm.note
            //         is wm.note.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCardNote);
            // localize variables for thread safety
            // wm
            com.quadavik.presentation.cards.CardDetailsViewModel wm = mWm;
            // wm != null
            boolean wmJavaLangObjectNull = false;
            // wm.note
            androidx.databinding.ObservableField<java.lang.String> wmNote = null;

            wmJavaLangObjectNull = (wm) != (null);
            if (wmJavaLangObjectNull) {
                // read wm.note
                wmNote = wm.getNote();

                if ((wmNote) != (null)) {
                    // invoke setter on wm.note
                    wmNote.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit meanings as used below: 0x1 card changed, 0x2 note changed, 0x4 barcode changed, 0x8 wm
     * replaced, 0x10 handler replaced, 0x20 full rebind. Higher bits are set only on the local
     * copy inside executeBindings. The field starts with every bit set, and the constructor's
     * invalidateAll then replaces that with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 16-slot array, slots 0 to 15, which the private
     * constructor casts to each view type.
     */
    public FragmentCardDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching cases 0 to 2 of onFieldChange
        // (card, note, barcode). The slot casts must follow the base constructor's parameter
        // order.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (android.view.View) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views.
        this.cardBarcodeCopy.setTag(null);
        this.cardNumberCopy.setTag(null);
        this.etCardNote.setTag(null);
        this.ivBarcode.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView18.setTag(null);
        this.tvBarcodeCaption.setTag(null);
        this.tvBarcodeGeneratedCaption.setTag(null);
        this.tvBarcodeNumber.setTag(null);
        this.tvCardNumber.setTag(null);
        this.tvComment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.quadavik.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 opens the big barcode, 2 copies the barcode number and 3 copies the
        // printed number. executeBindings attaches them to mboundView2, cardBarcodeCopy and
        // cardNumberCopy.
        mCallback20 = new com.quadavik.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.quadavik.generated.callback.OnClickListener(this, 3);
        // Schedules the first bind, so the views are filled once wm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x20 remains. Because 0x20 is in every mask
                // executeBindings tests (0x29, 0x2a, 0x2c, 0x2f), every view group is refreshed
                // and the listeners are attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings takes and clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 routes to setWm and id 2 to setHandler, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false to tell the caller this binding has no
        // such variable. An object of the wrong type throws ClassCastException in the cast.
        if (5 == variableId) {
            setWm((com.quadavik.presentation.cards.CardDetailsViewModel) variable);
        }
        else if (2 == variableId) {
            setHandler((com.quadavik.ui.cards.CardDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWm(@Nullable com.quadavik.presentation.cards.CardDetailsViewModel Wm) {
        this.mWm = Wm;
        synchronized(this) {
            // 0x8 is part of all three group masks, so a new wm refreshes the card, note and
            // barcode views and re-registers their observers on the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.quadavik.ui.cards.CardDetailsFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x10 is in no mask in executeBindings. The handler is read only when a click
            // happens, so this rebind refreshes no views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings. A true result means a dirty bit was set, and so a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeWmCard((androidx.lifecycle.MutableLiveData<com.quadavik.entity.Card>) object, fieldId);
            case 1 :
                return onChangeWmNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeWmBarcode((androidx.databinding.ObservableField<com.quadavik.entity.QiwiBarcode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWmCard(androidx.lifecycle.MutableLiveData<com.quadavik.entity.Card> WmCard, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks card dirty; other ids return false
        // and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWmNote(androidx.databinding.ObservableField<java.lang.String> WmNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWmBarcode(androidx.databinding.ObservableField<com.quadavik.entity.QiwiBarcode> WmBarcode, int fieldId) {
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
            // Takes and clears the bits under the lock, so a change that arrives while views are
            // being set adds fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every read in this pass uses the same model even if setWm runs meanwhile.
        com.quadavik.presentation.cards.CardDetailsViewModel wm = mWm;
        java.lang.String wmCardBarcodeNumber = null;
        java.lang.String wmCardPrintedNumber = null;
        java.lang.String wmCardCardComment = null;
        java.lang.Integer wmCardBarcodeChanged = null;
        // wm.card.barcodeNumber == null
        boolean wmCardBarcodeNumberIsNull = false;
        // wm.card.printedNumber == null
        boolean wmCardPrintedNumberIsNull = false;
        int tvCommentVisibility = 0;
        int tvBarcodeGeneratedCaptionVisibility = 0;
        // wm.note.get()
        java.lang.String wmNoteGet = null;
        // wm.barcode.get()
        com.quadavik.entity.QiwiBarcode wmBarcode = null;
        // wm.barcode.get() == null
        boolean wmBarcodeIsNull = false;
        int mboundView2Visibility = 0;
        // 0x2f combines 0x20, 0x8, 0x4, 0x2 and 0x1. When only the handler bit 0x10 is set, no
        // model values are read.
        if ((dirtyFlags & 0x2fL) != 0) {
                // 0x29 is full rebind, wm replaced or card changed.
                if ((dirtyFlags & 0x29L) != 0) {
                    androidx.lifecycle.MutableLiveData<com.quadavik.entity.Card> wmCard = null;
                    com.quadavik.entity.Card wmCardValue = null;
                            if (wm != null) {
                                    // read wm.card
                                    wmCard = wm.getCard();
                            }
                    // Points local field 0 at the current card LiveData, or at null when wm is
                    // null, so later card updates return through onFieldChange case 0.
                    updateLiveDataRegistration(0, wmCard);


                    if (wmCard != null) {
                        // read wm.card.getValue()
                        wmCardValue = wmCard.getValue();
                    }


                    // A null card leaves all four values null: both numbers, the comment and
                    // barcodeChanged.
                    if (wmCardValue != null) {
                        // read wm.card.getBarcodeNumber()
                        wmCardBarcodeNumber = wmCardValue.getBarcodeNumber();
                        // read wm.card.getCardComment()
                        wmCardCardComment = wmCardValue.getCardComment();
                        // read wm.card.getBarcodeChanged()
                        wmCardBarcodeChanged = wmCardValue.getBarcodeChanged();
                        // read wm.card.getPrintedNumber()
                        wmCardPrintedNumber = wmCardValue.getPrintedNumber();
                    }

                    // read wm.card.barcodeNumber == null
                    wmCardBarcodeNumberIsNull = (wmCardBarcodeNumber) == (null);
                    // safeUnbox turns a null barcodeChanged into 0, which hides
                    // tvBarcodeGeneratedCaption just as an explicit 0 does.
                    int wmCardBarcodeChangedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(wmCardBarcodeChanged);
                    // read wm.card.printedNumber == null
                    wmCardPrintedNumberIsNull = (wmCardPrintedNumber) == (null);
                    if ((dirtyFlags & 0x29L) != 0) {
                                if (wmCardBarcodeNumberIsNull) {
                                        dirtyFlags |= 0x800L;
                                }
                                else {
                                        // 0x400 marks a non-null barcode number; the isEmpty check
                                        // after the batch runs only under it.
                                        dirtyFlags |= 0x400L;
                                }
                    }
                    if ((dirtyFlags & 0x29L) != 0) {
                                if (wmCardPrintedNumberIsNull) {
                                        dirtyFlags |= 0x20000L;
                                }
                                else {
                                        // 0x10000 marks a non-null printed number and gates its
                                        // isEmpty check after the batch.
                                        dirtyFlags |= 0x10000L;
                                }
                    }

                    boolean wmCardCardCommentIsEmpty = false;
                    // A null comment leaves the flag false, so tvComment stays VISIBLE with null
                    // text; only an empty string hides it.
                    if ((wmCardCardComment) != (null)) {
                        // read wm.card.cardComment.isEmpty()
                        wmCardCardCommentIsEmpty = wmCardCardComment.isEmpty();
                    }
                    if ((dirtyFlags & 0x29L) != 0) {
                                if (wmCardCardCommentIsEmpty) {
                                        dirtyFlags |= 0x8000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000L;
                                }
                    }

                    // read wm.card.barcodeChanged == 0
                    boolean wmCardBarcodeChangedIsZero = wmCardBarcodeChangedUnboxed == 0;
                    // read wm.card.cardComment.isEmpty() ? View.GONE : View.VISIBLE
                    tvCommentVisibility = ((wmCardCardCommentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    if ((dirtyFlags & 0x29L) != 0) {
                                if (wmCardBarcodeChangedIsZero) {
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                    }
                    // read wm.card.barcodeChanged == 0 ? View.GONE : View.VISIBLE
                    tvBarcodeGeneratedCaptionVisibility = ((wmCardBarcodeChangedIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x2a is full rebind, wm replaced or note changed.
            if ((dirtyFlags & 0x2aL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> wmNote = null;

                    if (wm != null) {
                            // read wm.note
                            wmNote = wm.getNote();
                    }
                // Points local field 1 at wm.note, so note changes, including those from the
                // inverse listener, reach onChangeWmNote.
                updateRegistration(1, wmNote);


                    if (wmNote != null) {
                        // read wm.note.get()
                        wmNoteGet = wmNote.get();
                    }
            }
            // 0x2c is full rebind, wm replaced or barcode changed.
            if ((dirtyFlags & 0x2cL) != 0) {
                    androidx.databinding.ObservableField<com.quadavik.entity.QiwiBarcode> wmBarcodeField = null;

                    if (wm != null) {
                            // read wm.barcode
                            wmBarcodeField = wm.getBarcode();
                    }
                // Points local field 2 at wm.barcode, so barcode changes reach onChangeWmBarcode.
                updateRegistration(2, wmBarcodeField);


                    if (wmBarcodeField != null) {
                        // read wm.barcode.get()
                        wmBarcode = wmBarcodeField.get();
                    }

                    // read wm.barcode == null
                    wmBarcodeIsNull = (wmBarcode) == (null);
                    if ((dirtyFlags & 0x2cL) != 0) {
                                // read wm.barcode == null ? View.GONE : View.VISIBLE
                                if (wmBarcodeIsNull) {
                                        dirtyFlags |= 0x2000L;
                                        dirtyFlags |= 0x2000000L;
                                }
                                else {
                                        // 0x1000 marks a non-null barcode, so barCodeData is read
                                        // after the batch.
                                        dirtyFlags |= 0x1000L;
                                        dirtyFlags |= 0x1000000L;
                                }
                    }


                    // read wm.barcode == null ? View.GONE : View.VISIBLE
                    mboundView2Visibility = ((wmBarcodeIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished

            // wm.card.barcodeNumber.isEmpty()
            boolean wmCardBarcodeNumberIsEmpty = false;
            // Checks isEmpty only for a non-null number. For example, "" gives true, which later
            // hides cardBarcodeCopy.
            if ((dirtyFlags & 0x400L) != 0 && (wmCardBarcodeNumber) != (null)) {
                    wmCardBarcodeNumberIsEmpty = wmCardBarcodeNumber.isEmpty();
            }
            // wm.barcode.barCodeData
            java.lang.String wmBarcodeBarCodeData = null;
            // wm.barcode.barCodeData == null
            boolean wmBarcodeBarCodeDataIsNull = false;
            // Reads barCodeData only when the barcode object is non-null, as marked by 0x1000.
            if ((dirtyFlags & 0x1000L) != 0) {

                    if ((wmBarcode) != (null)) {
                        // read wm.barcode.barCodeData
                        wmBarcodeBarCodeData = wmBarcode.getBarCodeData();
                    }
                    wmBarcodeBarCodeDataIsNull = (wmBarcodeBarCodeData) == (null);
            }
            // wm.card.printedNumber.isEmpty()
            boolean wmCardPrintedNumberIsEmpty = false;
            if ((dirtyFlags & 0x10000L) != 0 && (wmCardPrintedNumber) != (null)) {
                    wmCardPrintedNumberIsEmpty = wmCardPrintedNumber.isEmpty();
            }

            int cardBarcodeCopyVisibility = 0;
            int cardNumberCopyVisibility = 0;
            // A null number counts as empty, so its copy button is hidden. For example, a
            // barcodeNumber of null or "" gives GONE, while "12345" gives VISIBLE; printedNumber
            // works the same way for cardNumberCopy.
            if ((dirtyFlags & 0x29L) != 0) {
                    // a missing number counts as empty
                    if (wmCardBarcodeNumberIsNull) {
                            wmCardBarcodeNumberIsEmpty = true;
                    }
                    if (wmCardPrintedNumberIsNull) {
                            wmCardPrintedNumberIsEmpty = true;
                    }
                    if ((dirtyFlags & 0x29L) != 0) {
                                if (wmCardBarcodeNumberIsEmpty) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x40L;
                                }
                    }
                    if ((dirtyFlags & 0x29L) != 0) {
                                if (wmCardPrintedNumberIsEmpty) {
                                        dirtyFlags |= 0x80000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000L;
                                }
                    }

                    cardBarcodeCopyVisibility = ((wmCardBarcodeNumberIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    cardNumberCopyVisibility = ((wmCardPrintedNumberIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null barcode object is treated as having null data, which leads to ivBarcode being
            // hidden below.
            if ((dirtyFlags & 0x2cL) != 0) {
                    // a missing barcode counts as missing barcode data
                    if (wmBarcodeIsNull) {
                            wmBarcodeBarCodeDataIsNull = true;
                    }
                    if ((dirtyFlags & 0x2cL) != 0) {
                                if (wmBarcodeBarCodeDataIsNull) {
                                        dirtyFlags |= 0x200000L;
                                }
                                else {
                                        // 0x100000 marks non-null data and gates the isEmpty check
                                        // that follows.
                                        dirtyFlags |= 0x100000L;
                                }
                    }
            }
            else {
                    // Leaves the flag false when the barcode group is not dirty; the result is
                    // then unused, because ivBarcode is updated only under 0x2c.
                    wmBarcodeBarCodeDataIsNull = false;
            }
            // wm.barcode.barCodeData.isEmpty()
            boolean wmBarcodeBarCodeDataIsEmpty = false;
            // Reads barCodeData again, because this path must not rely on the 0x1000 read above
            // having run.
            if ((dirtyFlags & 0x100000L) != 0) {

                    if ((wmBarcode) != (null)) {
                        // read wm.barcode.barCodeData
                        wmBarcodeBarCodeData = wmBarcode.getBarCodeData();
                    }
                    if ((wmBarcodeBarCodeData) != (null)) {
                        // read wm.barcode.barCodeData.isEmpty()
                        wmBarcodeBarCodeDataIsEmpty = wmBarcodeBarCodeData.isEmpty();
                    }
            }
            int ivBarcodeVisibility = 0;
            // Worked cases: a null barcode sets DataIsNull and then DataIsEmpty, so ivBarcode is
            // GONE. A barcode whose data is "" is also GONE, and a barcode with non-empty data is
            // VISIBLE.
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (wmBarcodeBarCodeDataIsNull) {
                            wmBarcodeBarCodeDataIsEmpty = true;
                    }
                    if ((dirtyFlags & 0x2cL) != 0) {
                                if (wmBarcodeBarCodeDataIsEmpty) {
                                        dirtyFlags |= 0x800000L;
                                }
                                else {
                                        dirtyFlags |= 0x400000L;
                                }
                    }
                    // read wm.barcode.barCodeData.isEmpty() ? View.GONE : View.VISIBLE
                    ivBarcodeVisibility = ((wmBarcodeBarCodeDataIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Runs only under 0x20, so the click listeners and the text watcher are attached on a
            // full rebind and not on every value change.
            if ((dirtyFlags & 0x20L) != 0) {
                this.cardBarcodeCopy.setOnClickListener(mCallback21);
                this.cardNumberCopy.setOnClickListener(mCallback22);
                // Passes only the inverse listener as the after-change hook; the three other hooks
                // are null.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCardNoteandroidTextAttrChanged);
                this.mboundView2.setOnClickListener(mCallback20);
            }
            // tvBarcodeNumber and tvCardNumber each get both setVisibilityByField and their text
            // from the same value.
            if ((dirtyFlags & 0x29L) != 0) {
                this.cardBarcodeCopy.setVisibility(cardBarcodeCopyVisibility);
                this.cardNumberCopy.setVisibility(cardNumberCopyVisibility);
                com.quadavik.presentation.cards.CardBindingAdapterKt.setVisibilityByField(this.textView18, wmCardPrintedNumber);
                com.quadavik.presentation.cards.CardBindingAdapterKt.setVisibilityByField(this.tvBarcodeCaption, wmCardBarcodeNumber);
                this.tvBarcodeGeneratedCaption.setVisibility(tvBarcodeGeneratedCaptionVisibility);
                com.quadavik.presentation.cards.CardBindingAdapterKt.setVisibilityByField(this.tvBarcodeNumber, wmCardBarcodeNumber);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBarcodeNumber, wmCardBarcodeNumber);
                com.quadavik.presentation.cards.CardBindingAdapterKt.setVisibilityByField(this.tvCardNumber, wmCardPrintedNumber);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardNumber, wmCardPrintedNumber);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, wmCardCardComment);
                this.tvComment.setVisibility(tvCommentVisibility);
            }
            // Pushes wm.note into the edit field; this also runs after the field's own edit has
            // been stored into wm.note.
            if ((dirtyFlags & 0x2aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardNote, wmNoteGet);
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                this.ivBarcode.setVisibility(ivBarcodeVisibility);
                // Hands the possibly null barcode to showBarcode, then sets the view's visibility
                // from the null check done above.
                com.quadavik.presentation.cards.CardBindingAdapterKt.showBarcode(this.mboundView2, wmBarcode);
                this.mboundView2.setVisibility(mboundView2Visibility);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids are the ones given to the OnClickListener instances in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // handler
                com.quadavik.ui.cards.CardDetailsFragment handler = mHandler;
                // wm
                com.quadavik.presentation.cards.CardDetailsViewModel wm = mWm;

                // The click is ignored if the handler or wm is unset, or if the card LiveData or
                // its value is null.
                if ((handler) != (null) && (wm) != (null)) {
                    // read wm.card
                    androidx.lifecycle.MutableLiveData<com.quadavik.entity.Card> wmCard = wm.getCard();

                    if ((wmCard) != (null)) {
                        // read wm.card.getValue()
                        com.quadavik.entity.Card wmCardValue = wmCard.getValue();

                        if ((wmCardValue) != (null)) {
                            // read handler.copyNumber(wm.card.getBarcodeNumber())
                            handler.copyNumber(wmCardValue.getBarcodeNumber());
                        }
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // wm
                com.quadavik.presentation.cards.CardDetailsViewModel wm = mWm;

                // Needs only wm, since this action does not involve the handler.
                if ((wm) != (null)) {
                    // read wm.showBigBarcode()
                    wm.showBigBarcode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.quadavik.ui.cards.CardDetailsFragment handler = mHandler;
                // wm
                com.quadavik.presentation.cards.CardDetailsViewModel wm = mWm;

                if ((handler) != (null) && (wm) != (null)) {
                    // read wm.card
                    androidx.lifecycle.MutableLiveData<com.quadavik.entity.Card> wmCard = wm.getCard();

                    if ((wmCard) != (null)) {
                        // read wm.card.getValue()
                        com.quadavik.entity.Card wmCardValue = wmCard.getValue();

                        if ((wmCardValue) != (null)) {
                            // read handler.copyNumber(wm.card.getPrintedNumber())
                            handler.copyNumber(wmCardValue.getPrintedNumber());
                        }
                    }
                }
                break;
            }
        }
    }
}
