/*
 * Abstract binding for barcode_full_screen_fragment with one bindable variable, viewModel, of type
 * BarcodeFullScreenViewModel. setViewModel is left to the subclass. The static inflate and bind
 * methods all resolve the layout by its id through ViewDataBinding, falling back to
 * DataBindingUtil's default component.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quadavik.presentation.cards.BarcodeFullScreenViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public abstract class BarcodeFullScreenFragmentBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setViewModel, and read each time bindings run.
   */
  @Bindable
  protected BarcodeFullScreenViewModel mViewModel;

  protected BarcodeFullScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BarcodeFullScreenViewModel viewModel);

  @Nullable
  public BarcodeFullScreenViewModel getViewModel() {
    // Null until a view model is set.
    return mViewModel;
  }

  @NonNull
  public static BarcodeFullScreenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarcodeFullScreenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params, and the root joins the parent only if attachToRoot is
    // true.
    return ViewDataBinding.<BarcodeFullScreenFragmentBinding>inflateInternal(inflater, R.layout.barcode_full_screen_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BarcodeFullScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut without a parent, which also uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarcodeFullScreenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<BarcodeFullScreenFragmentBinding>inflateInternal(inflater, R.layout.barcode_full_screen_fragment, null, false, component);
  }

  public static BarcodeFullScreenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BarcodeFullScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from barcode_full_screen_fragment.
    return (BarcodeFullScreenFragmentBinding)bind(component, view, R.layout.barcode_full_screen_fragment);
  }
}
