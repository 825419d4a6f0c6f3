/*
 * Declares the typed handle for the image-properties layout: the RecyclerView is a public final
 * view, and a bindable view model is held for the implementation to set. Each static inflate or
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_editor_props_image, so the library returns the concrete implementation for
 * that layout. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;

/**
 * Binding for fragment_editor_props_image: the image grid.
 */
public abstract class FragmentEditorPropsImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Set only through the implementation's setViewModel and returned unchanged by getViewModel; it
   * is null until then.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  protected FragmentEditorPropsImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorPropsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, so root must then be a real
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsImageBinding>inflateInternal(inflater, R.layout.fragment_editor_props_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditorPropsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns a detached tree for the caller to place.
    return ViewDataBinding.<FragmentEditorPropsImageBinding>inflateInternal(inflater, R.layout.fragment_editor_props_image, null, false, component);
  }

  public static FragmentEditorPropsImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorPropsImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this layout's type.
    return (FragmentEditorPropsImageBinding)bind(component, view, R.layout.fragment_editor_props_image);
  }
}
