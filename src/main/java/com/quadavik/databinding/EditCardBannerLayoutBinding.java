/*
 * Abstract binding for edit_card_banner_layout with one bindable variable, wm, of type
 * EditCardFragmentViewModel. The subclass implements setWm. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id, defaulting to DataBindingUtil's
 * component.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quadavik.presentation.cards.EditCardFragmentViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public abstract class EditCardBannerLayoutBinding extends ViewDataBinding {
  /**
   * Backing field returned by getWm.
   */
  @Bindable
  protected EditCardFragmentViewModel mWm;

  protected EditCardBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWm(@Nullable EditCardFragmentViewModel wm);

  @Nullable
  public EditCardFragmentViewModel getWm() {
    // Null until a view model has been stored.
    return mWm;
  }

  @NonNull
  public static EditCardBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditCardBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root is added to the parent only when attachToRoot is true; otherwise the parent only
    // sizes it.
    return ViewDataBinding.<EditCardBannerLayoutBinding>inflateInternal(inflater, R.layout.edit_card_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EditCardBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, and the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditCardBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<EditCardBannerLayoutBinding>inflateInternal(inflater, R.layout.edit_card_banner_layout, null, false, component);
  }

  public static EditCardBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditCardBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (EditCardBannerLayoutBinding)bind(component, view, R.layout.edit_card_banner_layout);
  }
}
