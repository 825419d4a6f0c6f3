/*
 * Exposes the font panel's RecyclerView as the public rv field and holds the view model a subclass
 * sets. Instances come from the static inflate methods for fragment_editor_props_font or from bind
 * on a view already inflated from it. The overloads without a component pass the default one on.
 * Nothing here sets an adapter or a layout manager on the list.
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
 * Binding for fragment_editor_props_font: the grid of one font category.
 */
public abstract class FragmentEditorPropsFontBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Null until a subclass stores one; getViewModel returns that same reference.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * rv is stored as passed; _localFieldCount is the number of observable values the subclass
   * watches.
   */
  protected FragmentEditorPropsFontBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated root to root; false uses root only for layout params.
   */
  @NonNull
  public static FragmentEditorPropsFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsFontBinding>inflateInternal(inflater, R.layout.fragment_editor_props_font, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout params from the file are not applied.
   */
  @NonNull
  public static FragmentEditorPropsFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsFontBinding>inflateInternal(inflater, R.layout.fragment_editor_props_font, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_editor_props_font instead of inflating one.
   */
  public static FragmentEditorPropsFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorPropsFontBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditorPropsFontBinding)bind(component, view, R.layout.fragment_editor_props_font);
  }
}
