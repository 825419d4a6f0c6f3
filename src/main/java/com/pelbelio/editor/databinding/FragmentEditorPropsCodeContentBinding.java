/*
 * Exposes the code content panel's format button and its three section bindings, one each for data
 * type, fixed and data, as public fields, and holds the view model a subclass sets. Callers get an
 * instance through the static inflate methods for fragment_editor_props_code_content or through
 * bind on a view already inflated from it. The sections are bindings themselves, so their views
 * are reached through these fields, not directly.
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
import com.pelbelio.editor.views.TextMoreView;

/**
 * Binding for fragment_editor_props_code_content: the code format button and the included data type, fixed and data sections.
 */
public abstract class FragmentEditorPropsCodeContentBinding extends ViewDataBinding {
  @NonNull
  public final TextMoreView btnCodeFormat;

  /**
   * Each section field holds the binding of an included layout, not a view; its root view is that
   * binding's getRoot().
   */
  @NonNull
  public final LayoutEditorPropsContentDataBinding sectionData;

  @NonNull
  public final LayoutEditorPropsContentDataTypeBinding sectionDataType;

  @NonNull
  public final LayoutEditorPropsContentFixedBinding sectionFixed;

  /**
   * Null until a subclass stores one; nothing in this class passes it to the sections.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * The four references are stored as given, so the subclass's argument order decides which
   * binding lands in which field.
   */
  protected FragmentEditorPropsCodeContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextMoreView btnCodeFormat,
      LayoutEditorPropsContentDataBinding sectionData,
      LayoutEditorPropsContentDataTypeBinding sectionDataType,
      LayoutEditorPropsContentFixedBinding sectionFixed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCodeFormat = btnCodeFormat;
    this.sectionData = sectionData;
    this.sectionDataType = sectionDataType;
    this.sectionFixed = sectionFixed;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated root to root; false uses root for layout params only.
   */
  @NonNull
  public static FragmentEditorPropsCodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsCodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsCodeContentBinding>inflateInternal(inflater, R.layout.fragment_editor_props_code_content, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout params from the file are not applied.
   */
  @NonNull
  public static FragmentEditorPropsCodeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsCodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsCodeContentBinding>inflateInternal(inflater, R.layout.fragment_editor_props_code_content, null, false, component);
  }

  /**
   * Binds an existing view of fragment_editor_props_code_content instead of inflating one.
   */
  public static FragmentEditorPropsCodeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorPropsCodeContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditorPropsCodeContentBinding)bind(component, view, R.layout.fragment_editor_props_code_content);
  }
}
