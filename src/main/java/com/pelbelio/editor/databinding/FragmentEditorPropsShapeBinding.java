/*
 * Exposes the RecyclerView of the shape properties layout as rv, alongside a nullable
 * EditorViewModel that subclasses assign through setViewModel. The static inflate and bind methods
 * route every creation path to ViewDataBinding with R.layout.fragment_editor_props_shape.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentEditorPropsShapeBinding extends ViewDataBinding {

  public final RecyclerView rv;

  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * rv is stored as given. The subclass passes the view it found under R.id.rv.
   */
  protected FragmentEditorPropsShapeBinding(Object _bindingComponent, View _root,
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
  public static FragmentEditorPropsShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent. With false, parent only supplies
    // layout parameters for the inflated root.
    return ViewDataBinding.<FragmentEditorPropsShapeBinding>inflateInternal(inflater, R.layout.fragment_editor_props_shape, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEditorPropsShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentEditorPropsShapeBinding>inflateInternal(inflater, R.layout.fragment_editor_props_shape, null, false, component);
  }

  @NonNull
  public static FragmentEditorPropsShapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsShapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentEditorPropsShapeBinding)bind(component, view, R.layout.fragment_editor_props_shape);
  }
}
