/*
 * Exposes the canvas setting panel's transparency seek bar as a public field and holds the view
 * model a subclass sets. Instances come from the static inflate methods, which inflate
 * fragment_editor_props_canvas_setting, or from bind, which wraps a view already inflated from
 * that layout. The overloads without a component pass the default one on.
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
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Binding for fragment_editor_props_canvas_setting: the canvas transparency bar.
 */
public abstract class FragmentEditorPropsCanvasSettingBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorSeekBar transparentSeekbar;

  /**
   * Stays null until a subclass stores one; getViewModel hands back that same reference.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * The seek bar is stored as passed; _localFieldCount goes to ViewDataBinding as the number of
   * observable values the subclass watches.
   */
  protected FragmentEditorPropsCanvasSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndicatorSeekBar transparentSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transparentSeekbar = transparentSeekbar;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root is used only for the inflated view's layout params; with true
   * the new root is also added to it.
   */
  @NonNull
  public static FragmentEditorPropsCanvasSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsCanvasSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsCanvasSettingBinding>inflateInternal(inflater, R.layout.fragment_editor_props_canvas_setting, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and its layout params from the file are
   * not applied.
   */
  @NonNull
  public static FragmentEditorPropsCanvasSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsCanvasSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsCanvasSettingBinding>inflateInternal(inflater, R.layout.fragment_editor_props_canvas_setting, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_editor_props_canvas_setting rather than inflating a new
   * one.
   */
  public static FragmentEditorPropsCanvasSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorPropsCanvasSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditorPropsCanvasSettingBinding)bind(component, view, R.layout.fragment_editor_props_canvas_setting);
  }
}
