/*
 * Holds typed references to the views of the fragment_phone_auth layout, along with the two
 * bindable variables that its expressions read: a PhoneAuthFragment and an AuthViewModel. The
 * inflate methods build the view tree from that layout. The bind methods attach to a view already
 * inflated from it. Because the class is abstract, each of these returns an instance of a concrete
 * subclass that supplies setFragment, setViewModel and the binding logic. getFragment and
 * getViewModel return null until the matching setter has been called.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quadavik.R;
import com.quadavik.presentation.auth.AuthViewModel;
import com.quadavik.ui.auth.PhoneAuthFragment;

public abstract class FragmentPhoneAuthBinding extends ViewDataBinding {
  public final MaterialCheckBox checkboxOffer;

  public final TextInputLayout editTextLabel;

  public final MaterialButton loginButton;

  public final TextInputEditText phoneNumber;

  public final TextView tvOferta;

  /**
   * Assigned through setFragment and read by the click handlers and bindings; it stays null until
   * that call.
   */
  @Bindable
  protected PhoneAuthFragment mFragment;

  @Bindable
  protected AuthViewModel mViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * slots the subclass may register, which is one in the phone-auth subclass.
   */
  protected FragmentPhoneAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkboxOffer, TextInputLayout editTextLabel, MaterialButton loginButton,
      TextInputEditText phoneNumber, TextView tvOferta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxOffer = checkboxOffer;
    this.editTextLabel = editTextLabel;
    this.loginButton = loginButton;
    this.phoneNumber = phoneNumber;
    this.tvOferta = tvOferta;
  }

  public abstract void setFragment(PhoneAuthFragment fragment);

  public PhoneAuthFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(AuthViewModel viewModel);

  public AuthViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated layout is added to
   * root; with false, root only supplies layout parameters.
   */
  public static FragmentPhoneAuthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneAuthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPhoneAuthBinding>inflateInternal(inflater, R.layout.fragment_phone_auth, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  public static FragmentPhoneAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneAuthBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentPhoneAuthBinding>inflateInternal(inflater, R.layout.fragment_phone_auth, null, false, component);
  }

  /**
   * Wraps an existing view hierarchy inflated from fragment_phone_auth instead of inflating a new
   * one.
   */
  public static FragmentPhoneAuthBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneAuthBinding bind(View view, Object component) {
    return (FragmentPhoneAuthBinding)bind(component, view, R.layout.fragment_phone_auth);
  }
}
