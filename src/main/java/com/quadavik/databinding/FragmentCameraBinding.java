/*
 * Declares the typed view references and the bindable camera view-model slot for the
 * fragment_camera layout, and leaves setViewModel to a subclass. The static inflate and bind
 * methods turn either a fresh inflation or an existing view into an instance through the base
 * class, passing the layout id so that the matching binding is built. The overloads without a
 * component fill in the default component themselves.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;
import com.quadavik.presentation.camera.CameraViewModel;
import com.quadavik.ui.widget.PhotoFrame;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public abstract class FragmentCameraBinding extends ViewDataBinding {

  // variables
      @Bindable
      protected CameraViewModel mViewModel;

  /**
   * Stores each view the subclass has already located in the inflated tree. _localFieldCount is
   * the number of observables that the subclass may register.
   */
  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomView, TextView cameraDescription, FrameLayout cameraRootLayout, CameraView cameraView, ImageView flCardFrontCamera, FocusView focusView, PhotoFrame pfBorder, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.cameraDescription = cameraDescription;
    this.cameraRootLayout = cameraRootLayout;
    this.cameraView = cameraView;
    this.flCardFrontCamera = flCardFrontCamera;
    this.focusView = focusView;
    this.pfBorder = pfBorder;
    this.toolbar = toolbar;
  }

  public final LinearLayout bottomView;

  public final TextView cameraDescription;

  public final FrameLayout cameraRootLayout;

  public final CameraView cameraView;

  public final ImageView flCardFrontCamera;

  public final FocusView focusView;

  public final PhotoFrame pfBorder;

  public final Toolbar toolbar;

  /**
   * The subclass in FragmentCameraBindingImpl stores the model and schedules a rebind;
   * getViewModel just returns the stored field, which is null until it is set.
   */
  public abstract void setViewModel(@Nullable CameraViewModel ViewModel);

  @Nullable
  public CameraViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant below. The layout id decides
    // which binding the base class creates.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the root view
    // themselves.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  public static FragmentCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having come from fragment_camera, whose layout id is passed
    // so the right binding is built.
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
