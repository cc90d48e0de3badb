/*
 * Declares the abstract binding for fragment_card_details: fourteen public final view references,
 * two bindable variables, and the inflate and bind factories. A subclass passes the views it has
 * located into the constructor and implements setWm and setHandler, while the getters here return
 * whatever was last stored. The static factories go through the base class with the layout id, and
 * the overloads without a component fill in the default component.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quadavik.R;
import com.quadavik.presentation.cards.CardDetailsViewModel;
import com.quadavik.ui.cards.CardDetailsFragment;

public abstract class FragmentCardDetailsBinding extends ViewDataBinding {

  // variables
      @Bindable
      protected CardDetailsViewModel mWm;
    
      /**
       * Typed as CardDetailsFragment and read back by getHandler; it holds null until a subclass
       * stores a value.
       */
      @Bindable
      protected CardDetailsFragment mHandler;

  /**
   * The subclass must pass every view in exactly this parameter order, along with the number of
   * observables it may register.
   */
  protected FragmentCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton cardBarcodeCopy, TextInputLayout cardNotesInputLayout, AppCompatImageButton cardNumberCopy, View dummyItem, TextInputEditText etCardNote, FrameLayout ivBarcode, LinearLayout llImageDots, ViewPager photosCarusel, TextView textView18, TextView tvBarcodeCaption, TextView tvBarcodeGeneratedCaption, TextView tvBarcodeNumber, TextView tvCardNumber, TextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBarcodeCopy = cardBarcodeCopy;
    this.cardNotesInputLayout = cardNotesInputLayout;
    this.cardNumberCopy = cardNumberCopy;
    this.dummyItem = dummyItem;
    this.etCardNote = etCardNote;
    this.ivBarcode = ivBarcode;
    this.llImageDots = llImageDots;
    this.photosCarusel = photosCarusel;
    this.textView18 = textView18;
    this.tvBarcodeCaption = tvBarcodeCaption;
    this.tvBarcodeGeneratedCaption = tvBarcodeGeneratedCaption;
    this.tvBarcodeNumber = tvBarcodeNumber;
    this.tvCardNumber = tvCardNumber;
    this.tvComment = tvComment;
  }

  public final AppCompatImageButton cardBarcodeCopy;

  public final TextInputLayout cardNotesInputLayout;

  public final AppCompatImageButton cardNumberCopy;

  /**
   * dummyItem is typed as a plain View, so callers can rely only on View methods.
   */
  public final View dummyItem;

  public final TextInputEditText etCardNote;

  /**
   * ivBarcode is declared as a FrameLayout, so callers get container methods here rather than
   * ImageView ones.
   */
  public final FrameLayout ivBarcode;

  public final LinearLayout llImageDots;

  public final ViewPager photosCarusel;

  public final TextView textView18;

  public final TextView tvBarcodeCaption;

  public final TextView tvBarcodeGeneratedCaption;

  public final TextView tvBarcodeNumber;

  public final TextView tvCardNumber;

  public final TextView tvComment;

  /**
   * Abstract, so the subclass decides how storing the model affects pending bindings; getWm only
   * returns mWm.
   */
  public abstract void setWm(@Nullable CardDetailsViewModel Wm);

  @Nullable
  public CardDetailsViewModel getWm() {
    return mWm;
  }

  public abstract void setHandler(@Nullable CardDetailsFragment Handler);

  @Nullable
  public CardDetailsFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component; the layout id tells the base class which binding to create for
    // the inflated tree.
    return ViewDataBinding.<FragmentCardDetailsBinding>inflateInternal(inflater, R.layout.fragment_card_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the root view
    // themselves.
    return ViewDataBinding.<FragmentCardDetailsBinding>inflateInternal(inflater, R.layout.fragment_card_details, null, false, component);
  }

  public static FragmentCardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tree having been inflated from fragment_card_details.
    return (FragmentCardDetailsBinding)bind(component, view, R.layout.fragment_card_details);
  }
}
