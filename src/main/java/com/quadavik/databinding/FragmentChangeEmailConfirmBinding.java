/*
 * Declares the typed view fields for the email confirmation layout, its two bindable variables (a
 * ChangeEmailConfirmFragment handler and an EmailChangingViewModel) and static factories that
 * inflate or bind that layout. setHandler and setViewModel are abstract, so storing them and
 * refreshing views is the subclass's job; the getters only return the protected fields. Factories
 * without a component argument delegate with DataBindingUtil's default component, so every path
 * ends in inflateInternal or bind with fragment_change_email_confirm.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;
import com.quadavik.presentation.profile.EmailChangingViewModel;
import com.quadavik.ui.profile.email_change.ChangeEmailConfirmFragment;

public abstract class FragmentChangeEmailConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText hiddenEditText;

  @NonNull
  public final TextView pin1;

  @NonNull
  public final TextView pin2;

  @NonNull
  public final TextView pin3;

  @NonNull
  public final TextView pin4;

  @NonNull
  public final LinearLayout pinPanel;

  @NonNull
  public final TextView wrongCode;

  /**
   * Written by the setHandler override, which also marks the binding dirty and schedules a rebind.
   */
  @Bindable
  protected ChangeEmailConfirmFragment mHandler;

  @Bindable
  protected EmailChangingViewModel mViewModel;

  /**
   * _localFieldCount tells the parent how many observables the subclass tracks; the views arrive
   * already cast and are stored as given.
   */
  protected FragmentChangeEmailConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText hiddenEditText, TextView pin1, TextView pin2, TextView pin3, TextView pin4,
      LinearLayout pinPanel, TextView wrongCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hiddenEditText = hiddenEditText;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pinPanel = pinPanel;
    this.wrongCode = wrongCode;
  }

  @Nullable
  public ChangeEmailConfirmFragment getHandler() {
    return mHandler;
  }

  public abstract void setHandler(@Nullable ChangeEmailConfirmFragment handler);

  @Nullable
  public EmailChangingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable EmailChangingViewModel viewModel);

  @NonNull
  public static FragmentChangeEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload using the default component; attachToRoot decides whether
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeEmailConfirmBinding>inflateInternal(inflater, R.layout.fragment_change_email_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeEmailConfirmBinding>inflateInternal(inflater, R.layout.fragment_change_email_confirm, null, false, component);
  }

  public static FragmentChangeEmailConfirmBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeEmailConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_change_email_confirm.
    return (FragmentChangeEmailConfirmBinding)bind(component, view, R.layout.fragment_change_email_confirm);
  }
}
