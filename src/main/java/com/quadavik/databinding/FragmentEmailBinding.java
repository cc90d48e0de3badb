/*
 * Declares the base binding for the email layout: two buttons plus two bindable variables, a view
 * model and a fragment handler, whose setters are left to a subclass. The static inflate and bind
 * methods create or attach a binding for R.layout.fragment_email, using the default binding
 * component unless one is passed.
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
import com.quadavik.presentation.profile.EmailFragmentViewModel;
import com.quadavik.ui.profile.email_change.EmailFragment;

public abstract class FragmentEmailBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnChange;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnRemove;
    /**
     * Holds whatever the subclass setter last stored; the getter returns it and may return null.
     */
    @Bindable
    protected EmailFragmentViewModel mViewModel;
    @Bindable
    protected EmailFragment mHandler;
    /**
     * _localFieldCount sizes the observer slots the subclass registers values under.
     */
    protected FragmentEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnChange,
        com.google.android.material.button.MaterialButton btnRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChange = btnChange;
        this.btnRemove = btnRemove;
    }
    public abstract void setViewModel(@Nullable EmailFragmentViewModel viewModel);
    @Nullable
    public EmailFragmentViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setHandler(@Nullable EmailFragment handler);
    @Nullable
    public EmailFragment getHandler() {
        return mHandler;
    }
    @NonNull
    public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the view.
        return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, null, false, component);
    }
    public static FragmentEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEmailBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this layout on an already inflated view, then casts
        // it to this type.
        return (FragmentEmailBinding)bind(component, view, R.layout.fragment_email);
    }
}
