/*
 * Abstract binding for the fragment_empty_cards layout. It holds seven view references and two
 * bindable variables: mWm, a view model, and mCell, a list view holder. The subclass implements
 * their setters so it can mark state dirty and rebind. Static inflate and bind methods create or
 * attach the binding by layout id through the data binding library, and the shorter overloads
 * supply the default component.
 */
package com.quadavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quadavik.R;

public abstract class FragmentEmptyCardsBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from views the subclass has already
     * mapped out of the layout.
     */
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView12;
    @NonNull
    public final android.widget.TextView textView13;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView tvLoadCards;
    /**
     * getWm returns mWm as it stands. Only the subclass's setWm writes it and triggers a rebind.
     */
    @Bindable
    protected com.quadavik.presentation.profile.EmptyCardFragmentViewModel mWm;
    /**
     * mCell is the target of the click callbacks in the subclass, and getCell returns it.
     */
    @Bindable
    protected com.quadavik.ui.global.list.EmptyCardsListAdapterDelegate.ViewHolder mCell;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers.
     */
    protected FragmentEmptyCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView2
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView textView
        , android.widget.TextView textView12
        , android.widget.TextView textView13
        , android.widget.TextView textView2
        , android.widget.TextView tvLoadCards
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView2 = textView2;
        this.tvLoadCards = tvLoadCards;
    }
    /**
     * The implementation stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setWm(@Nullable com.quadavik.presentation.profile.EmptyCardFragmentViewModel Wm);
    @Nullable
    public com.quadavik.presentation.profile.EmptyCardFragmentViewModel getWm() {
        return mWm;
    }

    /**
     * Stores the holder that button clicks are sent to.
     */
    public abstract void setCell(@Nullable com.quadavik.ui.global.list.EmptyCardsListAdapterDelegate.ViewHolder Cell);
    @Nullable
    public com.quadavik.ui.global.list.EmptyCardsListAdapterDelegate.ViewHolder getCell() {
        return mCell;
    }

    /**
     * Uses the default component for the given parent and attach flag.
     */
    @NonNull
    public static FragmentEmptyCardsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEmptyCardsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_empty_cards and returns its binding, which is
        // cast to this type.
        return (FragmentEmptyCardsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_empty_cards, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and never attaches.
     */
    @NonNull
    public static FragmentEmptyCardsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEmptyCardsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEmptyCardsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_empty_cards, null, false, component);
    }
    /**
     * Attaches a binding to a view that has already been inflated, using the default component.
     */
    public static FragmentEmptyCardsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEmptyCardsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for the view under layout id fragment_empty_cards.
        return (FragmentEmptyCardsBinding)bind(component, view, R.layout.fragment_empty_cards);
    }
}
