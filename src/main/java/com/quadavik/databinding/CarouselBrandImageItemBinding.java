/*
 * Declares the typed binding for a carousel brand item. It exposes the card frame, the empty-brand
 * frame and the card-name text view, plus a bindable cardName. The static inflate and bind methods
 * load carousel_brand_image_item and cast the result to this type. They use DataBindingUtil's
 * default component unless one is passed.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public abstract class CarouselBrandImageItemBinding extends ViewDataBinding {
  /**
   * The three view fields are assigned once in the constructor from the views the implementation
   * collected, and are never replaced.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final FrameLayout ivEmptyBrandImage;

  @NonNull
  public final TextView tvCardName;

  /**
   * Last value given to setCardName; it may be null, and getCardName returns it as stored.
   */
  @Bindable
  protected String mCardName;

  protected CarouselBrandImageItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, FrameLayout cardView, FrameLayout ivEmptyBrandImage, TextView tvCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivEmptyBrandImage = ivEmptyBrandImage;
    this.tvCardName = tvCardName;
  }

  public abstract void setCardName(@Nullable String cardName);

  @Nullable
  public String getCardName() {
    return mCardName;
  }

  @NonNull
  public static CarouselBrandImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarouselBrandImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CarouselBrandImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.carousel_brand_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselBrandImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarouselBrandImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root to a
    // view group itself.
    return (CarouselBrandImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.carousel_brand_image_item, null, false, component);
  }

  public static CarouselBrandImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouselBrandImageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CarouselBrandImageItemBinding)bind(component, view, R.layout.carousel_brand_image_item);
  }
}
