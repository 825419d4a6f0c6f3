/*
 * Gives the empty props panel a binding type with no view fields, only the view model a subclass
 * sets. The static inflate methods inflate fragment_editor_props_empty and bind it, and bind wraps
 * a view already inflated from that layout. The overloads without a component pass the default one
 * on.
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

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;

/**
 * Binding for fragment_editor_props_empty, a panel with no controls.
 */
public abstract class FragmentEditorPropsEmptyBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel stores one; getViewModel returns it as is.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * With no views to hold, the constructor only passes its arguments to ViewDataBinding.
   */
  protected FragmentEditorPropsEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the new root to root; false uses root only for layout params.
   */
  @NonNull
  public static FragmentEditorPropsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsEmptyBinding>inflateInternal(inflater, R.layout.fragment_editor_props_empty, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the file's layout params for the root are not applied.
   */
  @NonNull
  public static FragmentEditorPropsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsEmptyBinding>inflateInternal(inflater, R.layout.fragment_editor_props_empty, null, false, component);
  }

  /**
   * For a view already inflated from fragment_editor_props_empty; nothing is inflated.
   */
  public static FragmentEditorPropsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorPropsEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditorPropsEmptyBinding)bind(component, view, R.layout.fragment_editor_props_empty);
  }
}
