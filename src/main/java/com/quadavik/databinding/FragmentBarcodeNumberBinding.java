/*
 * Declares the typed binding for the fragment_barcode_number layout: three named views (the
 * barcodeNumber EditText, the btnSave button and the tvManualInputNumberCaption caption) plus two
 * bindable variables, a BarcodeNumberFragment handler and a ScanViewModel. A concrete subclass
 * passes the views into the protected constructor and implements both setters, while the getters
 * return the stored fields. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, with DataBindingUtil.getDefaultComponent() when no component is
 * given. bind wraps an existing view.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.quadavik.presentation.camera.ScanViewModel;
import com.quadavik.ui.cards.BarcodeNumberFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public abstract class FragmentBarcodeNumberBinding extends ViewDataBinding {
  @NonNull
  public final EditText barcodeNumber;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView tvManualInputNumberCaption;

  @Bindable
  protected BarcodeNumberFragment mHandler;

  @Bindable
  protected ScanViewModel mViewModel;

  /**
   * The subclass supplies the three views it located; _localFieldCount tells the base class how
   * many observable slots to reserve.
   */
  protected FragmentBarcodeNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText barcodeNumber, MaterialButton btnSave, TextView tvManualInputNumberCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeNumber = barcodeNumber;
    this.btnSave = btnSave;
    this.tvManualInputNumberCaption = tvManualInputNumberCaption;
  }

  public abstract void setHandler(@Nullable BarcodeNumberFragment handler);

  @Nullable
  public BarcodeNumberFragment getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable ScanViewModel viewModel);

  @Nullable
  public ScanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBarcodeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBarcodeNumberBinding>inflateInternal(inflater, R.layout.fragment_barcode_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentBarcodeNumberBinding>inflateInternal(inflater, R.layout.fragment_barcode_number, null, false, component);
  }

  public static FragmentBarcodeNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBarcodeNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts it to this type.
    return (FragmentBarcodeNumberBinding)bind(component, view, R.layout.fragment_barcode_number);
  }
}
