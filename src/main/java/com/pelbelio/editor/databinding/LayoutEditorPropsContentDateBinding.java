/*
 * Base binding type for layout_editor_props_content_date. It holds references to the date format
 * TextMoreView and its LinearLayout wrapper and has no bindable variables. The inflate and bind
 * overloads all resolve through ViewDataBinding with R.layout.layout_editor_props_content_date.
 * The ones without a component argument use DataBindingUtil's default component, and the
 * deprecated ones pass a component the caller gives.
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
 * Binding for layout_editor_props_content_date: the date format button in its wrapper. No variables.
 */
public abstract class LayoutEditorPropsContentDateBinding extends ViewDataBinding {
  /**
   * The concrete binding fills this from slot 1 of its mapped views.
   */
  @NonNull
  public final TextMoreView btnDateFormat;

  /**
   * The layout's root view, held in slot 0.
   */
  @NonNull
  public final LinearLayout wrapperDate;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete class
   * passes 0.
   */
  protected LayoutEditorPropsContentDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextMoreView btnDateFormat, LinearLayout wrapperDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDateFormat = btnDateFormat;
    this.wrapperDate = wrapperDate;
  }

  @NonNull
  public static LayoutEditorPropsContentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditorPropsContentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorPropsContentDateBinding>inflateInternal(inflater, R.layout.layout_editor_props_content_date, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditorPropsContentDateBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditorPropsContentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorPropsContentDateBinding>inflateInternal(inflater, R.layout.layout_editor_props_content_date, null, false, component);
  }

  public static LayoutEditorPropsContentDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditorPropsContentDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_editor_props_content_date tree.
    return (LayoutEditorPropsContentDateBinding)bind(component, view, R.layout.layout_editor_props_content_date);
  }
}
