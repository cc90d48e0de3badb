/*
 * Declares the typed view fields and the bindable ChangePhoneViewModel variable for the
 * change-phone-number layout, plus static factories that inflate or bind it. setWm is abstract, so
 * storing the model and refreshing views when it changes is left to a subclass; getWm only returns
 * the stored field. Every factory ends in inflateInternal or bind with
 * fragment_change_phone_number, using DataBindingUtil's default component when none is given.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.quadavik.R;
import com.quadavik.presentation.profile.ChangePhoneViewModel;

public abstract class FragmentChangePhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnChangeNumber;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected ChangePhoneViewModel mWm;

  /**
   * _localFieldCount is handed to the parent unchanged; the four views are stored as given.
   */
  protected FragmentChangePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnChangeNumber, CheckBox checkBox2, TextInputLayout textInputLayout,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeNumber = btnChangeNumber;
    this.checkBox2 = checkBox2;
    this.textInputLayout = textInputLayout;
    this.textView4 = textView4;
  }

  @Nullable
  public ChangePhoneViewModel getWm() {
    return mWm;
  }

  public abstract void setWm(@Nullable ChangePhoneViewModel wm);

  @NonNull
  public static FragmentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; attachToRoot decides
    // whether the view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_change_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is never attached.
    return ViewDataBinding.<FragmentChangePhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_change_phone_number, null, false, component);
  }

  public static FragmentChangePhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_change_phone_number.
    return (FragmentChangePhoneNumberBinding)bind(component, view, R.layout.fragment_change_phone_number);
  }
}
