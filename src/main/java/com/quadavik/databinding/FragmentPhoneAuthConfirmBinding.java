/*
 * Holds typed references to the views of the fragment_phone_auth_confirm layout and a single
 * bindable PhoneAuthConfirmFragment variable. The views are six pin text views, a hidden edit
 * text, the pin panel and a wrong-code text. inflate creates these views from the layout, and bind
 * attaches to a view already inflated from it. Either way, the result is an instance of a concrete
 * subclass that implements setFragment and the binding logic. getFragment returns null until
 * setFragment has been called.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;
import com.quadavik.ui.auth.PhoneAuthConfirmFragment;

public abstract class FragmentPhoneAuthConfirmBinding extends ViewDataBinding {
  public final AppCompatEditText hiddenEditText;

  public final TextView pin1;

  public final TextView pin2;

  public final TextView pin3;

  public final TextView pin4;

  public final TextView pin5;

  public final TextView pin6;

  public final LinearLayout pinPanel;

  public final TextView wrongCode;

  /**
   * Assigned through setFragment and read by the bindings and the click handler; it stays null
   * until that call.
   */
  @Bindable
  protected PhoneAuthConfirmFragment mFragment;

  /**
   * Receives views already located by the subclass, which registers one observable slot.
   */
  protected FragmentPhoneAuthConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText hiddenEditText, TextView pin1, TextView pin2,
      TextView pin3, TextView pin4, TextView pin5, TextView pin6, LinearLayout pinPanel,
      TextView wrongCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hiddenEditText = hiddenEditText;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pin5 = pin5;
    this.pin6 = pin6;
    this.pinPanel = pinPanel;
    this.wrongCode = wrongCode;
  }

  public abstract void setFragment(PhoneAuthConfirmFragment fragment);

  public PhoneAuthConfirmFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the layout is added to root;
   * otherwise root only supplies layout parameters.
   */
  public static FragmentPhoneAuthConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneAuthConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPhoneAuthConfirmBinding>inflateInternal(inflater, R.layout.fragment_phone_auth_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a container
   * itself.
   */
  public static FragmentPhoneAuthConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneAuthConfirmBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentPhoneAuthConfirmBinding>inflateInternal(inflater, R.layout.fragment_phone_auth_confirm, null, false, component);
  }

  /**
   * Wraps an existing hierarchy inflated from fragment_phone_auth_confirm instead of inflating a
   * new one.
   */
  public static FragmentPhoneAuthConfirmBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneAuthConfirmBinding bind(View view, Object component) {
    return (FragmentPhoneAuthConfirmBinding)bind(component, view, R.layout.fragment_phone_auth_confirm);
  }
}
