/*
 * Declares the typed handle for the image-style layout. It exposes the scale RadioGroup, its fit
 * and stretch RadioButtons, and the two flip CheckBoxes as public final views, and it holds a
 * bindable view model for the implementation to set. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_editor_props_image_style, so the
 * library creates the concrete class for that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are deprecated.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;

/**
 * Binding for fragment_editor_props_image_style: scale type radios and the two flip boxes.
 */
public abstract class FragmentEditorPropsImageStyleBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox rbFlipX;

  @NonNull
  public final CheckBox rbFlipY;

  @NonNull
  public final RadioButton rbScaleFit;

  @NonNull
  public final RadioButton rbScaleStretch;

  @NonNull
  public final RadioGroup rgScale;

  /**
   * Written by the implementation's setViewModel and returned unchanged by getViewModel; it is
   * null until a view model is set.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  protected FragmentEditorPropsImageStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox rbFlipX, CheckBox rbFlipY, RadioButton rbScaleFit,
      RadioButton rbScaleStretch, RadioGroup rgScale) {
    // The local field count goes to the base class, which sizes its observable-tracking slots from
    // it. The implementation passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.rbFlipX = rbFlipX;
    this.rbFlipY = rbFlipY;
    this.rbScaleFit = rbScaleFit;
    this.rbScaleStretch = rbScaleStretch;
    this.rgScale = rgScale;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorPropsImageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsImageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentEditorPropsImageStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_image_style, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditorPropsImageStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsImageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return a detached tree that the caller must add to a parent.
    return ViewDataBinding.<FragmentEditorPropsImageStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_image_style, null, false, component);
  }

  public static FragmentEditorPropsImageStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorPropsImageStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this layout's binding type.
    return (FragmentEditorPropsImageStyleBinding)bind(component, view, R.layout.fragment_editor_props_image_style);
  }
}
