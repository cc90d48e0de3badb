/*
 * Declares the typed binding for the long placeholder layout: a bindable isVisible value plus
 * static factories that inflate the layout or bind an existing view. The short overloads pass
 * DataBindingUtil's default component to the deprecated overloads. Those hand the layout id to
 * ViewDataBinding and cast the result to this type.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public abstract class CardLongPlaceholderLayoutBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setIsVisible; null is allowed, and getIsVisible returns it as
   * stored.
   */
  @Bindable
  protected Boolean mIsVisible;

  protected CardLongPlaceholderLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static CardLongPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardLongPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CardLongPlaceholderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_long_placeholder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CardLongPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardLongPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, and the caller
    // must add it to a view group.
    return (CardLongPlaceholderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_long_placeholder_layout, null, false, component);
  }

  public static CardLongPlaceholderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardLongPlaceholderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CardLongPlaceholderLayoutBinding)bind(component, view, R.layout.card_long_placeholder_layout);
  }
}
