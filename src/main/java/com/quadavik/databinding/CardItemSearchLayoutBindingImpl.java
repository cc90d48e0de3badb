/*
 * Binds one search-result row to a CardWithBrand and sends taps on the row to an adapter
 * ViewHolder. Setting card or cell ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock. From the card it works
 * out the picture URL, background, first-letter badge, title and comment, then writes them to the
 * views. Only the card bit (0x1) or the full-refresh bit (0x4) reach the views; cell is read only
 * when a tap arrives, and the click listener and outline clipping are installed on a full refresh.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

/**
 * Implements the OnClickListener.Listener callback so that one listener object can forward taps
 * back into this binding together with a source id.
 */
public class CardItemSearchLayoutBindingImpl extends CardItemSearchLayoutBinding implements com.quadavik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings works with no included layouts and no extra id-to-index
        // table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Created with source id 1; it calls _internalCallbackOnClick on this binding, which reads
     * mCard and mCell at the moment of the tap.
     */
    private final android.view.View.OnClickListener mCallback13;

    public CardItemSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views: index 0 is the root LinearLayout, 1 the card image
        // passed to the base class, and 2 to 4 the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardItemSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing each tag removes the layout marker that mapBindings used to find the view.
        this.cardImageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.quadavik.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings, which is also the
        // pass that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x4 alone means recompute everything, because executeBindings
        // treats it as both a card change (mask 0x5) and the one-time setup (mask 0x4).
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the branch bits, counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 11 maps to card and id 9 to cell; any other id returns false so the caller knows the
        // variable is not used here, and a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (11 == variableId) {
            setCard((com.quadavik.entity.CardWithBrand) variable);
        }
        else if (9 == variableId) {
            setCell((com.quadavik.ui.global.list.SearchStateCardAdapterDelegate.ViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable com.quadavik.entity.CardWithBrand Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x1 marks the card as changed; the views change only when executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setCell(@Nullable com.quadavik.ui.global.list.SearchStateCardAdapterDelegate.ViewHolder Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x2 feeds no view: executeBindings tests masks 0x5, 0x90000, 0x80000, 0x20000,
            // 0x1000 and 0x4, none of which contain 0x2, so a new cell only takes effect on the
            // next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quadavik.entity.CardWithBrand card = mCard;
        java.lang.String cardCardName = null;
        java.lang.String brandCardLogo44X30 = null;
        boolean brandPic = false;
        boolean brandIdNull = false;
        boolean androidUtilTextUtilsIsEmptyCardCardPhotoCard = false;
        boolean androidUtilTextUtilsIsEmptyCardCardPhoto = false;
        java.lang.String cardCardPhoto = null;
        com.quadavik.ui.global.list.SearchStateCardAdapterDelegate.ViewHolder cell = mCell;
        java.lang.String cardCardComment = null;
        java.lang.String cardCardCommentReplace = null;
        com.quadavik.entity.Card cardCardPhotoCardCard = null;
        com.quadavik.entity.brand.ShopName brandShopName = null;
        android.graphics.drawable.Drawable brandCardLogo44X30ViewGetDrawableFromResourceCardImageViewAndroidDrawableBgCardNull = null;
        boolean androidUtilTextUtilsIsEmptyCardCardName = false;
        boolean androidUtilTextUtilsIsEmptyCardCardComment = false;
        boolean androidUtilTextUtilsIsEmptyCardCardNameCard = false;
        boolean showCardNameLetter = false;
        java.lang.String androidUtilTextUtilsSubstringCardCardName01 = null;
        java.lang.String cardCharAt0CardNameStringEmptyString = null;
        java.lang.String cardPicUrl = null;
        int cardNameLetterViewVISIBLEViewGONE = 0;
        int cardCardCommentLineWrapViewGONEViewVISIBLE = 0;
        java.lang.String brandShopNameEn = null;
        java.lang.String brandBrandShopNameEnCardCardName = null;

        // Card changed or full refresh: read the inner card, logo and shop name once. A null card
        // leaves all three null, so brandPic and brandIdNull both become true.
        if ((dirtyFlags & 0x5L) != 0) {

                if (card != null) {
                    // read card.card
                    cardCardPhotoCardCard = card.getCard();
                    // read card.logo_44X30
                    brandCardLogo44X30 = card.getLogo_44X30();
                    // read card.shopName
                    brandShopName = card.getShopName();
                }


                // read card.shopName == null
                brandIdNull = (brandShopName) == (null);
                // read card.logo_44X30 == null
                brandPic = (brandCardLogo44X30) == (null);
            // These branch bits record which side of each condition was taken; later blocks use
            // 0x20000 (shop name present) and 0x10000 or 0x80000 (logo missing) to decide whether
            // to read shopName.en and the face-side photo.
            if((dirtyFlags & 0x5L) != 0) {
                if(brandIdNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(brandPic) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(brandPic) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // A null inner card leaves name and comment null, which TextUtils.isEmpty counts
                // as empty, so the comment view is hidden and no first letter is taken.
                if (cardCardPhotoCardCard != null) {
                    // read card.card.cardName
                    cardCardName = cardCardPhotoCardCard.getCardName();
                    // read card.card.cardComment
                    cardCardComment = cardCardPhotoCardCard.getCardComment();
                }


                // read card.logo_44X30 == null ? @drawable/bg_card : null
                brandCardLogo44X30ViewGetDrawableFromResourceCardImageViewAndroidDrawableBgCardNull = brandPic ? getDrawableFromResource(cardImageView,R.drawable.bg_card) : null;
                // read android.text.TextUtils.isEmpty(card.card.cardName)
                androidUtilTextUtilsIsEmptyCardCardName = android.text.TextUtils.isEmpty(cardCardName);
                // read android.text.TextUtils.isEmpty(card.card.cardComment)
                androidUtilTextUtilsIsEmptyCardCardComment = android.text.TextUtils.isEmpty(cardCardComment);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidUtilTextUtilsIsEmptyCardCardComment) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // Newlines become spaces so a multi-line comment reads as one line; a null comment
                // stays null and its view is GONE anyway.
                if (cardCardComment != null) {
                    // read card.card.cardComment.replace('\n',' ')
                    cardCardCommentReplace = cardCardComment.replace('\n', ' ');
                }
                // read !androidUtilTextUtilsIsEmptyCardCardName
                androidUtilTextUtilsIsEmptyCardCardNameCard = !androidUtilTextUtilsIsEmptyCardCardName;
                // read androidUtilTextUtilsIsEmptyCardCardComment ? View.GONE : View.VISIBLE
                cardCardCommentLineWrapViewGONEViewVISIBLE = androidUtilTextUtilsIsEmptyCardCardComment ? android.view.View.GONE : android.view.View.VISIBLE;
            if((dirtyFlags & 0x5L) != 0) {
                if(androidUtilTextUtilsIsEmptyCardCardNameCard) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // The face-side photo is read only when the logo is missing, since the logo wins as the
        // picture source; with a logo, cardCardPhoto stays null and the photo-present flag stays
        // false.
        if ((dirtyFlags & 0x90000L) != 0) {


                if (card != null) {
                    // read card.card
                    cardCardPhotoCardCard = card.getCard();
                }


                if (cardCardPhotoCardCard != null) {
                    // read card.card.faceSidePhoto
                    cardCardPhoto = cardCardPhotoCardCard.getFaceSidePhoto();
                }


                // read android.text.TextUtils.isEmpty(card.card.faceSidePhoto)
                androidUtilTextUtilsIsEmptyCardCardPhoto = android.text.TextUtils.isEmpty(cardCardPhoto);
                // read !android.text.TextUtils.isEmpty(card.card.faceSidePhoto)
                androidUtilTextUtilsIsEmptyCardCardPhotoCard = !androidUtilTextUtilsIsEmptyCardCardPhoto;
            if((dirtyFlags & 0x80000L) != 0) {
                if(androidUtilTextUtilsIsEmptyCardCardPhotoCard) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // shopName.en is read only when a shop name exists; otherwise the title falls back to the
        // card name.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (brandShopName != null) {
                    // read card.shopName.en
                    brandShopNameEn = brandShopName.getEn();
                }
        }
        // Bit 0x1000 is set only when the name is non-empty, so substring always has at least one
        // character to take. Example: name "Visa" gives "V".
        if ((dirtyFlags & 0x1000L) != 0) {

                // read android.text.TextUtils.substring(card.card.cardName, 0, 1)
                androidUtilTextUtilsSubstringCardCardName01 = android.text.TextUtils.substring(cardCardName, 0, 1);
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // read !androidUtilTextUtilsIsEmptyCardCardName ? substring(card.card.cardName, 0, 1) : EmptyString
                cardCharAt0CardNameStringEmptyString = androidUtilTextUtilsIsEmptyCardCardNameCard ? androidUtilTextUtilsSubstringCardCardName01 : "";
                // the photo only counts as missing when there is no logo either
                androidUtilTextUtilsIsEmptyCardCardPhoto = brandPic ? androidUtilTextUtilsIsEmptyCardCardPhoto : false;
                // read card.shopName == null ? card.card.cardName : card.shopName.en
                brandBrandShopNameEnCardCardName = brandIdNull ? cardCardName : brandShopNameEn;
            // Example: no logo and an empty photo make the picture count as missing, so with name
            // "Visa" the badge shows "V". With a logo the missing flag is false and the badge is
            // GONE whatever the photo holds.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidUtilTextUtilsIsEmptyCardCardPhoto) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the first letter of the name is shown only when there is no picture at all
                showCardNameLetter = androidUtilTextUtilsIsEmptyCardCardPhoto && androidUtilTextUtilsIsEmptyCardCardNameCard;
            if((dirtyFlags & 0x5L) != 0) {
                if(showCardNameLetter) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // cardPicUrl example: logo null and photo "a.jpg" gives "a.jpg" on a bg_card
                // background. A logo gives the logo URL and no background. Neither gives null.
                cardNameLetterViewVISIBLEViewGONE = showCardNameLetter ? android.view.View.VISIBLE : android.view.View.GONE;
                // read card.logo_44X30 != null ? card.logo_44X30 : (face side photo if present, else null)
                cardPicUrl = !brandPic ? brandCardLogo44X30 : (androidUtilTextUtilsIsEmptyCardCardPhotoCard ? cardCardPhoto : null);
        }

        // Every view write sits under the card or full-refresh mask, so a change of cell alone
        // leaves the views untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            com.quadavik.ui.global.BindingAdaptersKt.loadPicUrl(this.cardImageView, cardPicUrl);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardImageView, brandCardLogo44X30ViewGetDrawableFromResourceCardImageViewAndroidDrawableBgCardNull);
            com.quadavik.ui.global.BindingAdaptersKt.setNonBrandedCardBackground(this.cardImageView, cardCardName);
            // When the name is empty the badge text is set to "", so a letter from an earlier card
            // is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cardCharAt0CardNameStringEmptyString);
            this.mboundView2.setVisibility(cardNameLetterViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, brandBrandShopNameEnCardCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cardCardCommentReplace);
            this.mboundView4.setVisibility(cardCardCommentLineWrapViewGONEViewVISIBLE);
        }
        // One-time setup: this mask matches only the full-refresh bit that invalidateAll sets, so
        // a plain card change does not re-attach the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            // outline clipping is available from API 21
            if (getBuildSdkInt() >= 21) {

            this.cardImageView.setClipToOutline(true);
            }

            this.mboundView0.setOnClickListener(mCallback13);
        }
    }
    /**
     * Runs on a tap of the root layout. It uses the current fields, not values from the last bind,
     * and does nothing unless both cell and card are non-null. The inner card handed to onClick
     * may itself be null.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.quadavik.entity.CardWithBrand card = mCard;
        // cell != null
        boolean cellJavaLangObjectNull = false;
        com.quadavik.ui.global.list.SearchStateCardAdapterDelegate.ViewHolder cell = mCell;



        cellJavaLangObjectNull = (cell) != (null);
        if (cellJavaLangObjectNull) {


            if (card != null) {

                cell.onClick(card.getCard());
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
