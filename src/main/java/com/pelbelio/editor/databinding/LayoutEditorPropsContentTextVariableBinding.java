/*
 * Base binding type for layout_editor_props_content_text_variable. It holds two TextMoreView
 * buttons and their LinearLayout wrapper and has no bindable variables. The inflate and bind
 * overloads all resolve through ViewDataBinding with
 * R.layout.layout_editor_props_content_text_variable. The ones without a component argument supply
 * DataBindingUtil's default component, and the deprecated ones take one from the caller.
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
 * Binding for layout_editor_props_content_text_variable: category and variable buttons. No variables.
 */
public abstract class LayoutEditorPropsContentTextVariableBinding extends ViewDataBinding {
  /**
   * The concrete binding fills this from slot 2 of its mapped views.
   */
  @NonNull
  public final TextMoreView btnData;

  /**
   * The concrete binding fills this from slot 1 of its mapped views.
   */
  @NonNull
  public final TextMoreView btnDataCategory;

  /**
   * The layout's root view, held in slot 0.
   */
  @NonNull
  public final LinearLayout wrapperTextVariable;

  /**
   * The parameter order is data button, category button, wrapper, and the concrete constructor
   * must pass its slots in that same order.
   */
  protected LayoutEditorPropsContentTextVariableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextMoreView btnData, TextMoreView btnDataCategory,
      LinearLayout wrapperTextVariable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnData = btnData;
    this.btnDataCategory = btnDataCategory;
    this.wrapperTextVariable = wrapperTextVariable;
  }

  @NonNull
  public static LayoutEditorPropsContentTextVariableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditorPropsContentTextVariableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorPropsContentTextVariableBinding>inflateInternal(inflater, R.layout.layout_editor_props_content_text_variable, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditorPropsContentTextVariableBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditorPropsContentTextVariableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorPropsContentTextVariableBinding>inflateInternal(inflater, R.layout.layout_editor_props_content_text_variable, null, false, component);
  }

  public static LayoutEditorPropsContentTextVariableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditorPropsContentTextVariableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_editor_props_content_text_variable tree.
    return (LayoutEditorPropsContentTextVariableBinding)bind(component, view, R.layout.layout_editor_props_content_text_variable);
  }
}
