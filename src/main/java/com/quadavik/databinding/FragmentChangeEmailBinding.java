/*
 * Base binding for the change-email layout: it exposes the button, checkbox, email field and its
 * input layout, and holds the EmailChangingViewModel variable. Static factories either inflate
 * R.layout.fragment_change_email or bind an existing view from it. A subclass supplies setWm.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quadavik.R;
import com.quadavik.presentation.profile.EmailChangingViewModel;

public abstract class FragmentChangeEmailBinding extends ViewDataBinding {
  public final MaterialButton btnNext;

  public final CheckBox checkBox;

  public final TextInputEditText etEmail;

  public final TextInputLayout textInputLayout;

  /**
   * Read through getWm; only the subclass's setWm assigns it.
   */
  @Bindable
  protected EmailChangingViewModel mWm;

  protected FragmentChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNext, CheckBox checkBox, TextInputEditText etEmail,
      TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.checkBox = checkBox;
    this.etEmail = etEmail;
    this.textInputLayout = textInputLayout;
  }

  public abstract void setWm(@Nullable EmailChangingViewModel wm);

  @Nullable
  public EmailChangingViewModel getWm() {
    return mWm;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only if attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<FragmentChangeEmailBinding>inflateInternal(inflater, R.layout.fragment_change_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentChangeEmailBinding>inflateInternal(inflater, R.layout.fragment_change_email, null, false, component);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have come from fragment_change_email, or the lookup won't yield this binding
    // type.
    return (FragmentChangeEmailBinding)bind(component, view, R.layout.fragment_change_email);
  }
}
