/*
 * Declares the typed binding for a carousel card image item. It exposes the card frame and the
 * image view, plus a bindable picturePath string whose setter is left abstract. The static inflate
 * and bind methods load carousel_card_image_item and cast the result to this type. They pass
 * DataBindingUtil's default component unless a component is given.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public abstract class CarouselCardImageItemBinding extends ViewDataBinding {
  /**
   * Both views are assigned once in the constructor and never replaced.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView ivCardImage;

  /**
   * Last value given to setPicturePath; it may be null, and getPicturePath returns it as stored.
   */
  @Bindable
  protected String mPicturePath;

  protected CarouselCardImageItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, FrameLayout cardView, ImageView ivCardImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivCardImage = ivCardImage;
  }

  public abstract void setPicturePath(@Nullable String picturePath);

  @Nullable
  public String getPicturePath() {
    return mPicturePath;
  }

  @NonNull
  public static CarouselCardImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarouselCardImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CarouselCardImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.carousel_card_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselCardImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarouselCardImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root view itself.
    return (CarouselCardImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.carousel_card_image_item, null, false, component);
  }

  public static CarouselCardImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouselCardImageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CarouselCardImageItemBinding)bind(component, view, R.layout.carousel_card_image_item);
  }
}
