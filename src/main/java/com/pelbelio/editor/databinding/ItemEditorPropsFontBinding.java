/*
 * Abstract binding for the item_editor_props_font layout. It exposes the download icon, the
 * thumbnail and the RelativeLayout wrapper as final fields, and holds the bound EditorFont in
 * mFont for getFont to return. Subclasses must supply setFont. The static inflate and bind methods
 * build the concrete binding through ViewDataBinding, using DataBindingUtil's default component
 * when the caller gives none.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.data.EditorFont;

public abstract class ItemEditorPropsFontBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final RelativeLayout wrapItem;

    @Bindable
    protected EditorFont mFont;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the font
     * implementation passes 0.
     */
    protected ItemEditorPropsFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivDownload, ImageView ivThumbnail, RelativeLayout wrapItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDownload = ivDownload;
        this.ivThumbnail = ivThumbnail;
        this.wrapItem = wrapItem;
    }

    public abstract void setFont(@Nullable EditorFont font);

    @Nullable
    public EditorFont getFont() {
        // Returns whatever setFont last stored, and null until setFont has been called.
        return mFont;
    }

    @NonNull
    public static ItemEditorPropsFontBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root; root is still passed either
        // way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEditorPropsFontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEditorPropsFontBinding>inflateInternal(inflater, R.layout.item_editor_props_font, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEditorPropsFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEditorPropsFontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller has to add the returned root
        // view to a container itself.
        return ViewDataBinding.<ItemEditorPropsFontBinding>inflateInternal(inflater, R.layout.item_editor_props_font, null, false, component);
    }

    public static ItemEditorPropsFontBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEditorPropsFontBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to come from item_editor_props_font, and the result is cast to this
        // type.
        return (ItemEditorPropsFontBinding)bind(component, view, R.layout.item_editor_props_font);
    }
}
