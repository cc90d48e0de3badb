/*
 * Abstract binding for add_phone_banner_layout that holds the profile view model under the
 * bindable name wm. The subclass implements setWm. The static factories inflate the layout or bind
 * an existing view through ViewDataBinding, using the default component unless one is passed.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quadavik.presentation.profile.UserProfileViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public abstract class AddPhoneBannerLayoutBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setWm, and read both when bindings run and when a click arrives.
   */
  @Bindable
  protected UserProfileViewModel mWm;

  protected AddPhoneBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWm(@Nullable UserProfileViewModel wm);

  @Nullable
  public UserProfileViewModel getWm() {
    // Returns the last value given to setWm, or null before any has been given.
    return mWm;
  }

  @NonNull
  public static AddPhoneBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPhoneBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns its binding, so the layout must
    // resolve to this binding type.
    return ViewDataBinding.<AddPhoneBannerLayoutBinding>inflateInternal(inflater, R.layout.add_phone_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddPhoneBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPhoneBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, which leaves the root detached.
    return ViewDataBinding.<AddPhoneBannerLayoutBinding>inflateInternal(inflater, R.layout.add_phone_banner_layout, null, false, component);
  }

  public static AddPhoneBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPhoneBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, which assumes the view came from this layout.
    return (AddPhoneBannerLayoutBinding)bind(component, view, R.layout.add_phone_banner_layout);
  }
}
