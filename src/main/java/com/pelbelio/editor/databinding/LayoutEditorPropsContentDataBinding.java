/*
 * Abstract binding for the layout_editor_props_content_data layout. It exposes a TextMoreView
 * button and its LinearLayout wrapper as final fields and declares no bound variables, so callers
 * reach only the views. The static inflate and bind methods create the concrete binding through
 * ViewDataBinding, falling back to DataBindingUtil's default component when none is passed.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.views.TextMoreView;

public abstract class LayoutEditorPropsContentDataBinding extends ViewDataBinding {

    @NonNull
    public final TextMoreView btnData;

    @NonNull
    public final LinearLayout wrapperData;

    /**
     * The subclass passes the views in this order, button first and then wrapper, along with 0 as
     * the count of observed fields.
     */
    protected LayoutEditorPropsContentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextMoreView btnData, LinearLayout wrapperData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnData = btnData;
        this.wrapperData = wrapperData;
    }

    @NonNull
    public static LayoutEditorPropsContentDataBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // root must be non-null here. attachToRoot decides whether the inflated view is added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEditorPropsContentDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutEditorPropsContentDataBinding>inflateInternal(inflater, R.layout.layout_editor_props_content_data, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutEditorPropsContentDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEditorPropsContentDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root itself.
        return ViewDataBinding.<LayoutEditorPropsContentDataBinding>inflateInternal(inflater, R.layout.layout_editor_props_content_data, null, false, component);
    }

    public static LayoutEditorPropsContentDataBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutEditorPropsContentDataBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is expected to come from layout_editor_props_content_data, and the result is
        // cast to this type.
        return (LayoutEditorPropsContentDataBinding)bind(component, view, R.layout.layout_editor_props_content_data);
    }
}
