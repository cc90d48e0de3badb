/*
 * Gives typed access to the views of the fragment_support layout and holds the SupportFragment
 * handler variable that the layout binds. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_support, and every bind overload goes
 * through ViewDataBinding.bind. Because this class is abstract, callers receive a concrete
 * subclass that implements setHandler. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;
import com.quadavik.ui.support.SupportFragment;
import com.quadavik.ui.widget.LollipopFixedWebView;

public abstract class FragmentSupportBinding extends ViewDataBinding {
  @NonNull
  public final ErrorLoadingSupportLayoutBinding errorLayout;

  @NonNull
  public final LollipopFixedWebView wvFeedback;

  @Bindable
  protected SupportFragment mHandler;

  protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorLoadingSupportLayoutBinding errorLayout, LollipopFixedWebView wvFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    // Uses the field assigned on the line above, so that assignment must come first; this links
    // the included binding to this one as its child.
    setContainedBinding(this.errorLayout);
    this.wvFeedback = wvFeedback;
  }

  public abstract void setHandler(@Nullable SupportFragment handler);

  @Nullable
  public SupportFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_support into root and returns its binding; the three-argument overload
    // forwards here.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, null, false, component);
  }

  public static FragmentSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from fragment_support.
    return (FragmentSupportBinding)bind(component, view, R.layout.fragment_support);
  }
}
