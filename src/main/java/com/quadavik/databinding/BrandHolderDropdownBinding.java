/*
 * Base binding for the brand dropdown row layout. It exposes the row's brand image view and holds
 * the BrandVM that the concrete subclass renders. Callers get an instance from a static factory,
 * either by inflating brand_holder_dropdown or by attaching to a view that already shows it, and
 * then hand it a brand through setBrand. The subclass decides which views change. Every factory
 * without a component argument forwards to its overload with DataBindingUtil's default component,
 * so both routes reach the same ViewDataBinding entry points.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;
import com.quadavik.presentation.brands.BrandVM;

public abstract class BrandHolderDropdownBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandImage;

  /**
   * Protected so the subclass setter can store into it. getBrand returns it as stored, and it
   * stays null until setBrand is called.
   */
  @Bindable
  protected BrandVM mBrand;

  protected BrandHolderDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandImage = brandImage;
  }

  public abstract void setBrand(@Nullable BrandVM brand);

  @Nullable
  public BrandVM getBrand() {
    return mBrand;
  }

  @NonNull
  public static BrandHolderDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so inflation takes the same path as a caller that supplies
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.brand_holder_dropdown, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BrandHolderDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrandHolderDropdownBinding>inflateInternal(inflater, R.layout.brand_holder_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static BrandHolderDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.brand_holder_dropdown, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BrandHolderDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BrandHolderDropdownBinding>inflateInternal(inflater, R.layout.brand_holder_dropdown, null, false, component);
  }

  /**
   * Inflates nothing. The view must already come from the brand_holder_dropdown layout, since the
   * overload below binds it against that layout id.
   */
  public static BrandHolderDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BrandHolderDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (BrandHolderDropdownBinding)bind(component, view, R.layout.brand_holder_dropdown);
  }
}
