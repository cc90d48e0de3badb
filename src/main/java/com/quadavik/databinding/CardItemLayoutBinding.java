/*
 * Base binding for a card list row. It exposes the row's card image, content container, handleView
 * image and root frame. It also holds three bound variables for the subclass: the card with its
 * brand, a barcode flag, and the list cell that receives clicks. Instances come from the inflate
 * overloads, which create card_item_layout views, or from bind, which wraps a view already
 * inflated from that layout. Each overload without a component argument passes DataBindingUtil's
 * default component on to the overload that takes one.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;
import com.quadavik.entity.CardWithBrand;
import com.quadavik.ui.global.list.CardAdapterDelegate;

public abstract class CardItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView handleView;

  @NonNull
  public final FrameLayout rootView;

  /**
   * The three bound fields are protected so the subclass setters can write them. The getters below
   * return them as stored, and each is null until its setter runs.
   */
  @Bindable
  protected CardWithBrand mCard;

  @Bindable
  protected Boolean mIsHaveBarcode;

  @Bindable
  protected CardAdapterDelegate.ViewHolder mCell;

  /**
   * Takes the views already located by the subclass and keeps them in public final fields, so
   * callers reach them without lookups. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected CardItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImageView, LinearLayout contentView, ImageView handleView,
      FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImageView = cardImageView;
    this.contentView = contentView;
    this.handleView = handleView;
    this.rootView = rootView;
  }

  public abstract void setCard(@Nullable CardWithBrand card);

  @Nullable
  public CardWithBrand getCard() {
    return mCard;
  }

  public abstract void setIsHaveBarcode(@Nullable Boolean isHaveBarcode);

  @Nullable
  public Boolean getIsHaveBarcode() {
    return mIsHaveBarcode;
  }

  public abstract void setCell(@Nullable CardAdapterDelegate.ViewHolder cell);

  @Nullable
  public CardAdapterDelegate.ViewHolder getCell() {
    return mCell;
  }

  @NonNull
  public static CardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.card_item_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardItemLayoutBinding>inflateInternal(inflater, R.layout.card_item_layout, root, attachToRoot, component);
  }

  /**
   * Creates the layout with no parent and unattached, so the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static CardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.card_item_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardItemLayoutBinding>inflateInternal(inflater, R.layout.card_item_layout, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating. The view has to be a root of card_item_layout,
   * because the overload binds it against that layout id.
   */
  public static CardItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CardItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardItemLayoutBinding)bind(component, view, R.layout.card_item_layout);
  }
}
