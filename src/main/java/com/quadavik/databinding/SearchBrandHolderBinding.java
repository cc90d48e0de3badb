/*
 * Declares the data-binding class for the search_brand_holder layout. It holds one bindable
 * BrandVM and leaves setting it to a subclass that pushes the value into the views. The static
 * inflate methods create the view tree from that layout and return its binding, while bind wraps a
 * view already inflated from it. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quadavik.presentation.brands.BrandVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public abstract class SearchBrandHolderBinding extends ViewDataBinding {
  /**
   * Kept here so getBrand can read it; the subclass's setBrand writes it and schedules a rebind.
   */
  @Bindable
  protected BrandVM mBrand;

  protected SearchBrandHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBrand(@Nullable BrandVM brand);

  @Nullable
  public BrandVM getBrand() {
    return mBrand;
  }

  @NonNull
  public static SearchBrandHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBrandHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters for
    // the inflated view.
    return ViewDataBinding.<SearchBrandHolderBinding>inflateInternal(inflater, R.layout.search_brand_holder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchBrandHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBrandHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchBrandHolderBinding>inflateInternal(inflater, R.layout.search_brand_holder, null, false, component);
  }

  public static SearchBrandHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBrandHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchBrandHolderBinding)bind(component, view, R.layout.search_brand_holder);
  }
}
