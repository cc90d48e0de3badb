/*
 * Declares the typed binding for the error_loading_cards_layout layout: one bindable
 * ItemClickInterface handler plus static entry points to inflate or bind it. A subclass supplies
 * setHandler, and getHandler returns the stored field. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). bind wraps an already inflated view and
 * casts the result to this type.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quadavik.ui.global.ItemClickInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public abstract class ErrorLoadingCardsLayoutBinding extends ViewDataBinding {
  @Bindable
  protected ItemClickInterface mHandler;

  protected ErrorLoadingCardsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable ItemClickInterface handler);

  @Nullable
  public ItemClickInterface getHandler() {
    return mHandler;
  }

  @NonNull
  public static ErrorLoadingCardsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorLoadingCardsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorLoadingCardsLayoutBinding>inflateInternal(inflater, R.layout.error_loading_cards_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorLoadingCardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorLoadingCardsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ErrorLoadingCardsLayoutBinding>inflateInternal(inflater, R.layout.error_loading_cards_layout, null, false, component);
  }

  public static ErrorLoadingCardsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorLoadingCardsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts it to this type.
    return (ErrorLoadingCardsLayoutBinding)bind(component, view, R.layout.error_loading_cards_layout);
  }
}
