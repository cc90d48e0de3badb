/*
 * Declares the typed binding for the error_loading_support_layout layout, exposing a bindable
 * SupportFragment handler and static ways to inflate or bind the layout. The concrete subclass
 * implements setHandler, and getHandler returns the protected field. Every inflate overload passes
 * this layout id to ViewDataBinding.inflateInternal, using DataBindingUtil.getDefaultComponent()
 * when no component is given. bind attaches to a view that is already inflated and casts the
 * result.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quadavik.ui.support.SupportFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public abstract class ErrorLoadingSupportLayoutBinding extends ViewDataBinding {
  @Bindable
  protected SupportFragment mHandler;

  protected ErrorLoadingSupportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable SupportFragment handler);

  @Nullable
  public SupportFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static ErrorLoadingSupportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorLoadingSupportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorLoadingSupportLayoutBinding>inflateInternal(inflater, R.layout.error_loading_support_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorLoadingSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorLoadingSupportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller receives an unattached root
    // view.
    return ViewDataBinding.<ErrorLoadingSupportLayoutBinding>inflateInternal(inflater, R.layout.error_loading_support_layout, null, false, component);
  }

  public static ErrorLoadingSupportLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorLoadingSupportLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through this layout id and casts it to this type.
    return (ErrorLoadingSupportLayoutBinding)bind(component, view, R.layout.error_loading_support_layout);
  }
}
