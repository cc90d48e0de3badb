/*
 * Declares the abstract binding for the fragment_edit_card layout. It holds final references to
 * the layout's views, the binding of the included banner layout, and the bound
 * EditCardFragmentViewModel. The static inflate and bind methods create the binding through the
 * data binding library. That library supplies the concrete subclass, which passes the mapped views
 * to the constructor and implements setWm.
 */
package com.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.quadavik.R;
import com.quadavik.presentation.cards.EditCardFragmentViewModel;

public abstract class FragmentEditCardBinding extends ViewDataBinding {
    @NonNull
    public final View backScanClickZone;
    @NonNull
    public final TextView barcodeGeneratedLabel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSaveCard;
    @NonNull
    public final FrameLayout btnSaveCardShade;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout cardCommentInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout cardNumberInputLayout;
    @NonNull
    public final View changeNumberClickZone;
    @NonNull
    public final View divider;
    @NonNull
    public final View dummyItem;
    @NonNull
    public final View dummyItemCardComment;
    @NonNull
    public final TextView editCardInfoTitle;
    @NonNull
    public final TextView editCardPhotoCommentsTitle;
    @NonNull
    public final TextInputEditText etCardNumber;
    @NonNull
    public final TextInputEditText etComment;
    @NonNull
    public final View frontScanClickZone;
    @NonNull
    public final EditCardBannerLayoutBinding include;
    @NonNull
    public final ImageView ivBarcodeIcon;
    @NonNull
    public final ImageView ivScanBack;
    @NonNull
    public final ImageView ivScanFace;
    @NonNull
    public final TextView tvBackPhoto;
    @NonNull
    public final TextView tvCardNumber;
    @NonNull
    public final TextView tvCommentSubtitle;
    @NonNull
    public final TextView tvFacePhoto;
    @Bindable
    protected EditCardFragmentViewModel mWm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. Each view argument
     * is the view the subclass mapped from the inflated layout.
     */
    protected FragmentEditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View backScanClickZone, TextView barcodeGeneratedLabel,
        com.google.android.material.button.MaterialButton btnSaveCard, FrameLayout btnSaveCardShade,
        com.google.android.material.textfield.TextInputLayout cardCommentInputLayout,
        com.google.android.material.textfield.TextInputLayout cardNumberInputLayout,
        View changeNumberClickZone, View divider, View dummyItem, View dummyItemCardComment,
        TextView editCardInfoTitle, TextView editCardPhotoCommentsTitle,
        TextInputEditText etCardNumber, TextInputEditText etComment, View frontScanClickZone,
        EditCardBannerLayoutBinding include, ImageView ivBarcodeIcon, ImageView ivScanBack,
        ImageView ivScanFace, TextView tvBackPhoto, TextView tvCardNumber, TextView tvCommentSubtitle,
        TextView tvFacePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backScanClickZone = backScanClickZone;
        this.barcodeGeneratedLabel = barcodeGeneratedLabel;
        this.btnSaveCard = btnSaveCard;
        this.btnSaveCardShade = btnSaveCardShade;
        this.cardCommentInputLayout = cardCommentInputLayout;
        this.cardNumberInputLayout = cardNumberInputLayout;
        this.changeNumberClickZone = changeNumberClickZone;
        this.divider = divider;
        this.dummyItem = dummyItem;
        this.dummyItemCardComment = dummyItemCardComment;
        this.editCardInfoTitle = editCardInfoTitle;
        this.editCardPhotoCommentsTitle = editCardPhotoCommentsTitle;
        this.etCardNumber = etCardNumber;
        this.etComment = etComment;
        this.frontScanClickZone = frontScanClickZone;
        this.include = include;
        // This registers the included banner binding as a child, so the parent binding manages it
        // along with its own views.
        setContainedBinding(this.include);
        this.ivBarcodeIcon = ivBarcodeIcon;
        this.ivScanBack = ivScanBack;
        this.ivScanFace = ivScanFace;
        this.tvBackPhoto = tvBackPhoto;
        this.tvCardNumber = tvCardNumber;
        this.tvCommentSubtitle = tvCommentSubtitle;
        this.tvFacePhoto = tvFacePhoto;
    }

    /**
     * Subclasses store the model in mWm and schedule a rebind so the views reflect it.
     */
    public abstract void setWm(@Nullable EditCardFragmentViewModel Wm);

    @Nullable
    public EditCardFragmentViewModel getWm() {
        return mWm;
    }

    @NonNull
    public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the app-wide default DataBindingComponent, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<FragmentEditCardBinding>inflateInternal(inflater, R.layout.fragment_edit_card, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout parameters are not applied until the caller
        // adds the view to a container.
        return ViewDataBinding.<FragmentEditCardBinding>inflateInternal(inflater, R.layout.fragment_edit_card, null, false, component);
    }
    @NonNull
    public static FragmentEditCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_edit_card layout, because the result
        // is cast to this binding type.
        return (FragmentEditCardBinding)bind(component, view, R.layout.fragment_edit_card);
    }
}
