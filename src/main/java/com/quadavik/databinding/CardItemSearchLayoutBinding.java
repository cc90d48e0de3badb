/*
 * Base binding for a card row in search results. It exposes the row's card image view and holds
 * two bound variables: the card with its brand and the SearchStateCardAdapterDelegate.ViewHolder
 * cell, which subclasses set through the abstract setters. Instances come from the inflate
 * overloads, which create card_item_search_layout views, or from bind, which wraps a view already
 * made from that layout. Overloads without a component argument pass DataBindingUtil's default
 * component on.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;
import com.quadavik.entity.CardWithBrand;
import com.quadavik.ui.global.list.SearchStateCardAdapterDelegate;

public abstract class CardItemSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImageView;

  /**
   * Both bound fields are protected for the subclass setters and stay null until those setters
   * run. getCard and getCell hand them back as stored.
   */
  @Bindable
  protected CardWithBrand mCard;

  @Bindable
  protected SearchStateCardAdapterDelegate.ViewHolder mCell;

  protected CardItemSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImageView = cardImageView;
  }

  public abstract void setCard(@Nullable CardWithBrand card);

  @Nullable
  public CardWithBrand getCard() {
    return mCard;
  }

  public abstract void setCell(@Nullable SearchStateCardAdapterDelegate.ViewHolder cell);

  @Nullable
  public SearchStateCardAdapterDelegate.ViewHolder getCell() {
    return mCell;
  }

  /**
   * attachToRoot decides whether the new views are added to root at once. With a non-null root and
   * attachToRoot false, root still supplies layout parameters, and the caller adds the view later.
   */
  @NonNull
  public static CardItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.card_item_search_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CardItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardItemSearchLayoutBinding>inflateInternal(inflater, R.layout.card_item_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CardItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.card_item_search_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CardItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardItemSearchLayoutBinding>inflateInternal(inflater, R.layout.card_item_search_layout, null, false, component);
  }

  /**
   * Needs a view whose layout is card_item_search_layout, because the overload binds it against
   * that layout id.
   */
  public static CardItemSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CardItemSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardItemSearchLayoutBinding)bind(component, view, R.layout.card_item_search_layout);
  }
}
