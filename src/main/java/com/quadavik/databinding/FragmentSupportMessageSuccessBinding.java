/*
 * Exposes the views of the fragment_support_message_success layout and two bindable variables that
 * the layout's expressions read: a SupportMessageSuccessFragment and a SupportViewModel. The
 * static inflate and bind overloads resolve the layout id and return a concrete subclass that
 * implements both setters. The deprecated overloads take an explicit binding component; the others
 * pass DataBindingUtil.getDefaultComponent(). The variable fields are read here only through their
 * getters.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.quadavik.R;
import com.quadavik.presentation.support.SupportViewModel;
import com.quadavik.ui.support.SupportMessageSuccessFragment;

public abstract class FragmentSupportMessageSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final TextView title;

  @Bindable
  protected SupportMessageSuccessFragment mFragment;

  @Bindable
  protected SupportViewModel mViewModel;

  protected FragmentSupportMessageSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, Guideline guideline, ImageView imageView,
      MaterialButton materialButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.guideline = guideline;
    this.imageView = imageView;
    this.materialButton = materialButton;
    this.title = title;
  }

  public abstract void setFragment(@Nullable SupportMessageSuccessFragment fragment);

  @Nullable
  public SupportMessageSuccessFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable SupportViewModel viewModel);

  @Nullable
  public SupportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSupportMessageSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportMessageSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentSupportMessageSuccessBinding>inflateInternal(inflater, R.layout.fragment_support_message_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportMessageSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportMessageSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentSupportMessageSuccessBinding>inflateInternal(inflater, R.layout.fragment_support_message_success, null, false, component);
  }

  public static FragmentSupportMessageSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportMessageSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_support_message_success.
    return (FragmentSupportMessageSuccessBinding)bind(component, view, R.layout.fragment_support_message_success);
  }
}
