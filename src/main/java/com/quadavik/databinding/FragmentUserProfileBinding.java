/*
 * Gives typed access to the views of the fragment_user_profile layout, including the binding of an
 * included phone banner layout, and holds a UserProfileViewModel variable named wm. The inflate
 * overloads resolve R.layout.fragment_user_profile through ViewDataBinding.inflateInternal, and
 * the bind overloads go through ViewDataBinding.bind. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the binding component. Because the class is abstract,
 * the returned object is a concrete subclass that implements setWm.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;
import com.quadavik.presentation.profile.UserProfileViewModel;

public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final View aboutClickZone;

  @NonNull
  public final View helpClickZone;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final AddPhoneBannerLayoutBinding include;

  @NonNull
  public final ImageView ivChevronHelp;

  @NonNull
  public final View numberClickZone;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvNumberValue;

  @Bindable
  protected UserProfileViewModel mWm;

  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View aboutClickZone, View helpClickZone, ImageView imageView5, ImageView imageView6,
      AddPhoneBannerLayoutBinding include, ImageView ivChevronHelp, View numberClickZone,
      TextView tvAbout, TextView tvHelp, TextView tvNumberTitle, TextView tvNumberValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutClickZone = aboutClickZone;
    this.helpClickZone = helpClickZone;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.include = include;
    // Uses the field assigned two lines above, so that assignment must come first; this links the
    // banner binding to this one as its child.
    setContainedBinding(this.include);
    this.ivChevronHelp = ivChevronHelp;
    this.numberClickZone = numberClickZone;
    this.tvAbout = tvAbout;
    this.tvHelp = tvHelp;
    this.tvNumberTitle = tvNumberTitle;
    this.tvNumberValue = tvNumberValue;
  }

  public abstract void setWm(@Nullable UserProfileViewModel wm);

  @Nullable
  public UserProfileViewModel getWm() {
    return mWm;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the profile layout into root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  public static FragmentUserProfileBinding bind(@NonNull View view) {
    // Fills in the default binding component and forwards to the deprecated two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_user_profile.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
