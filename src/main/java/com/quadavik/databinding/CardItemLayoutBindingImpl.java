/*
 * Concrete binding for a card list row. It turns a CardWithBrand into the row's picture, its
 * fallback background, a first-letter badge, a title and a one-line comment, and sends clicks on
 * the content area to the bound cell. setCard, setCell and invalidateAll set bits in mDirtyFlags
 * under the object lock and ask for a rebind. executeBindings takes and clears the bits in one
 * step, and recomputes card views only when the card bit or the full-refresh bit is set. Outline
 * clipping and the click listener are applied only on a full refresh, and the cell is read at
 * click time, not during binding.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadavik.R;

public class CardItemLayoutBindingImpl extends CardItemLayoutBinding implements com.quadavik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // handleView has an id but no bound expression, so mapBindings finds it by id and puts it
        // in slot 6. It keeps its tag, unlike slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.handleView, 6);
    }
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Built once in the constructor with source id 1. Its clicks come back to
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public CardItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is 0 rootView, 1 contentView, 2 cardImageView, 3 letter badge, 4 title, 5
     * comment, 6 handleView. Tags are cleared on every view except handleView before setRootTag
     * and the first invalidateAll.
     */
    private CardItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.cardImageView.setTag(null);
        this.contentView.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        mCallback18 = new com.quadavik.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, the full-refresh flag. Because mask 0x9 includes it, a full
                // refresh also recomputes every card view, and it is the only path that installs
                // the click listener.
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
        // Ids 11 and 9 are the same ones setCard and setCell pass to notifyPropertyChanged. Any id
        // other than 11, 9 or 6 changes nothing and returns false.
        boolean variableSet = true;
        // card
        if (11 == variableId) {
            setCard((com.quadavik.entity.CardWithBrand) variable);
        }
        // cell
        else if (9 == variableId) {
            setCell((com.quadavik.ui.global.list.CardAdapterDelegate.ViewHolder) variable);
        }
        // isHaveBarcode
        else if (6 == variableId) {
            setIsHaveBarcode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable com.quadavik.entity.CardWithBrand Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings, so a new cell changes no view.
     * _internalCallbackOnClick picks it up at the next click.
     */
    public void setCell(@Nullable com.quadavik.ui.global.list.CardAdapterDelegate.ViewHolder Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Only stores the value. No dirty bit, property notification or rebind follows, and
     * executeBindings reads nothing from it.
     */
    public void setIsHaveBarcode(@Nullable java.lang.Boolean IsHaveBarcode) {
        this.mIsHaveBarcode = IsHaveBarcode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quadavik.entity.CardWithBrand card = mCard;
        com.quadavik.entity.brand.ShopName cardShopName = null;
        com.quadavik.entity.Card cardCard = null;
        java.lang.String cardLogo44X30 = null;
        java.lang.String cardCardName = null;
        java.lang.String cardCardComment = null;
        java.lang.String cardCardFaceSidePhoto = null;
        java.lang.String cardCardCommentReplace = null;
        java.lang.String cardCardNameFirstLetter = null;
        java.lang.String cardShopNameText = null;
        java.lang.String cardImageUrl = null;
        android.graphics.drawable.Drawable cardImageViewBackground = null;
        int mboundView3Visibility = 0;
        int mboundView5Visibility = 0;

        // Mask 0x9 is the card bit 0x1 plus the full-refresh bit 0x8. A setCell alone leaves the
        // flags at 0x2, so this block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {


                if (card != null) {
                    // read card.shopName
                    cardShopName = card.getShopName();
                    // read card.getCard()
                    cardCard = card.getCard();
                    // read card.logo_44X30
                    cardLogo44X30 = card.getLogo_44X30();
                }
                // cardCard stays null when card is null, so a missing card also leaves name and
                // comment null.
                if (cardCard != null) {
                    // read card.getCard().getCardName()
                    cardCardName = cardCard.getCardName();
                    // read card.getCard().getCardComment()
                    cardCardComment = cardCard.getCardComment();
                }

                boolean cardLogo44X30Null = (cardLogo44X30) == (null);
                boolean cardCardNameIsEmpty = android.text.TextUtils.isEmpty(cardCardName);
                boolean cardCardCommentIsEmpty = android.text.TextUtils.isEmpty(cardCardComment);

                // read card.logo_44X30 == null ? @drawable/bg_card : null
                cardImageViewBackground = ((cardLogo44X30Null) ? (getDrawableFromResource(cardImageView, R.drawable.bg_card)) : (null));
                // read card.getCard().getCardComment() == null ? null : card.getCard().getCardComment().replace('\n', ' ')
                cardCardCommentReplace = ((cardCardComment != null) ? (cardCardComment.replace('\n', ' ')) : (null));
                // A null or empty comment hides its view. Otherwise the comment shows with each
                // newline replaced by a space, so "a\nb" appears as "a b".
                mboundView5Visibility = cardCardCommentIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read isEmpty(card.getCard().getCardName()) ? "" : card.getCard().getCardName().substring(0, 1)
                cardCardNameFirstLetter = ((cardCardNameIsEmpty) ? ("") : (android.text.TextUtils.substring(cardCardName, 0, 1)));
                // read card.shopName == null ? card.getCard().getCardName() : card.shopName.en
                cardShopNameText = ((cardShopName == null) ? (cardCardName) : (cardShopName.getEn()));

                // Starts false, so when a logo is present the face photo is never read and the
                // letter badge stays hidden.
                boolean cardCardFaceSidePhotoIsEmpty = false;
                if (cardLogo44X30Null) {
                    if (cardCard != null) {
                        // read card.getCard().getFaceSidePhoto()
                        cardCardFaceSidePhoto = cardCard.getFaceSidePhoto();
                    }
                    // Example: no logo, face photo "" and name "Gold" make this true, so the badge
                    // shows "G", the image URL is null and bg_card is the background. With a logo,
                    // the URL is the logo and the badge is gone.
                    cardCardFaceSidePhotoIsEmpty = android.text.TextUtils.isEmpty(cardCardFaceSidePhoto);
                }

                // the first letter is shown only when there is neither a logo nor a face side photo
                mboundView3Visibility = (!cardCardNameIsEmpty && cardCardFaceSidePhotoIsEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read card.logo_44X30 != null ? card.logo_44X30 : card.getCard().getFaceSidePhoto()
                cardImageUrl = ((!cardLogo44X30Null) ? (cardLogo44X30) : ((cardCardFaceSidePhotoIsEmpty) ? (null) : (cardCardFaceSidePhoto)));
        }
        // Uses the same mask as above, so views are written only when their values were just
        // recomputed. On a skipped pass, the nulls and zeros declared earlier are never applied.
        if ((dirtyFlags & 0x9L) != 0) {

            com.quadavik.ui.global.BindingAdaptersKt.loadPicUrl(this.cardImageView, cardImageUrl);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardImageView, cardImageViewBackground);
            com.quadavik.ui.global.BindingAdaptersKt.setNonBrandedCardBackground(this.cardImageView, cardCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cardCardNameFirstLetter);
            this.mboundView3.setVisibility(mboundView3Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cardShopNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, cardCardCommentReplace);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        // Runs only on a full refresh. setClipToOutline exists from API 21, hence the SDK check.
        if ((dirtyFlags & 0x8L) != 0) {
            if (getBuildSdkInt() >= 21) {

                this.cardImageView.setClipToOutline(true);
            }
            this.contentView.setOnClickListener(mCallback18);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current card and cell at click time. The click reaches the cell only when both
        // are non-null, and sourceId is not checked.
        com.quadavik.entity.CardWithBrand card = mCard;
        boolean androidDatabindingViewDataBindingSafeUnboxCell = false;
        boolean androidDatabindingViewDataBindingSafeUnboxCard = false;
        com.quadavik.ui.global.list.CardAdapterDelegate.ViewHolder cell = mCell;
        // cell != null
        androidDatabindingViewDataBindingSafeUnboxCell = (cell) != (null);
        // card != null
        androidDatabindingViewDataBindingSafeUnboxCard = (card) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxCell && androidDatabindingViewDataBindingSafeUnboxCard) {

            // card.getCard() is passed as is, so the cell can receive null when the card holds no
            // inner card.
            cell.onClick(card.getCard());
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): cell
        flag 3 (0x8L): null
    flag mapping end*/
}
