/*
 * Base binding type for layout_editor_props_content_fixed. It holds the fixed text TextMoreView
 * and its LinearLayout wrapper and has no bindable variables. The inflate and bind overloads all
 * resolve through ViewDataBinding with R.layout.layout_editor_props_content_fixed. The ones
 * without a component argument supply DataBindingUtil's default component, and the deprecated ones
 * take a component from the caller.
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

/**
 * Binding for layout_editor_props_content_fixed: the fixed text button in its wrapper. No variables.
 */
public abstract class LayoutEditorPropsContentFixedBinding extends ViewDataBinding {
  /**
   * The concrete binding fills this from slot 1 of its mapped views.
   */
  @NonNull
  public final TextMoreView btnText;

  /**
   * The layout's root view, held in slot 0.
   */
  @NonNull
  public final LinearLayout wrapperFixed;

  /**
   * The concrete class passes 0 for _localFieldCount because the layout has no observable fields.
   */
  protected LayoutEditorPropsContentFixedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextMoreView btnText, LinearLayout wrapperFixed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnText = btnText;
    this.wrapperFixed = wrapperFixed;
  }

  @NonNull
  public static LayoutEditorPropsContentFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditorPropsContentFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorPropsContentFixedBinding>inflateInternal(inflater, R.layout.layout_editor_props_content_fixed, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditorPropsContentFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditorPropsContentFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorPropsContentFixedBinding>inflateInternal(inflater, R.layout.layout_editor_props_content_fixed, null, false, component);
  }

  public static LayoutEditorPropsContentFixedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditorPropsContentFixedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_editor_props_content_fixed tree.
    return (LayoutEditorPropsContentFixedBinding)bind(component, view, R.layout.layout_editor_props_content_fixed);
  }
}
