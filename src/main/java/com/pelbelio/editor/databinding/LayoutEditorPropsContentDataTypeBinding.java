/*
 * Abstract binding for the layout_editor_props_content_data_type layout. It exposes three
 * RadioButtons, rbDataTypeDatetime, rbDataTypeFix and rbDataTypeMhgPlus, along with their
 * RadioGroup and the LinearLayout wrapper as final fields, and declares no bound variables. The
 * static inflate and bind methods create the concrete binding through ViewDataBinding, using
 * DataBindingUtil's default component when the caller does not supply one.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;

public abstract class LayoutEditorPropsContentDataTypeBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton rbDataTypeDatetime;

    @NonNull
    public final RadioButton rbDataTypeFix;

    @NonNull
    public final RadioButton rbDataTypeMhgPlus;

    @NonNull
    public final RadioGroup rgDataType;

    @NonNull
    public final LinearLayout wrapperDataType;

    /**
     * The subclass must pass the views in exactly this parameter order. All three RadioButtons
     * share one type, so passing them in the wrong order would still compile but would wire the
     * wrong buttons.
     */
    protected LayoutEditorPropsContentDataTypeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RadioButton rbDataTypeDatetime, RadioButton rbDataTypeFix,
        RadioButton rbDataTypeMhgPlus, RadioGroup rgDataType, LinearLayout wrapperDataType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbDataTypeDatetime = rbDataTypeDatetime;
        this.rbDataTypeFix = rbDataTypeFix;
        this.rbDataTypeMhgPlus = rbDataTypeMhgPlus;
        this.rgDataType = rgDataType;
        this.wrapperDataType = wrapperDataType;
    }

    @NonNull
    public static LayoutEditorPropsContentDataTypeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // root is required here; attachToRoot decides whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEditorPropsContentDataTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is inflated from layout_editor_props_content_data_type and returned as this
        // type.
        return ViewDataBinding.<LayoutEditorPropsContentDataTypeBinding>inflateInternal(inflater, R.layout.layout_editor_props_content_data_type, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutEditorPropsContentDataTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEditorPropsContentDataTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root still has to be added to
        // a container by the caller.
        return ViewDataBinding.<LayoutEditorPropsContentDataTypeBinding>inflateInternal(inflater, R.layout.layout_editor_props_content_data_type, null, false, component);
    }

    public static LayoutEditorPropsContentDataTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutEditorPropsContentDataTypeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is expected to come from layout_editor_props_content_data_type, and the result
        // is cast to this type.
        return (LayoutEditorPropsContentDataTypeBinding)bind(component, view, R.layout.layout_editor_props_content_data_type);
    }
}
