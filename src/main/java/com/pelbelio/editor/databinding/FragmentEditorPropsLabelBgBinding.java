/*
 * Gives typed access to the views of the fragment_editor_props_label_bg layout: a radio group with
 * three shape radio buttons, plus a bindable EditorViewModel slot. Callers get an instance from
 * the static inflate or bind factories. These pass the layout id to ViewDataBinding and receive
 * the concrete subclass, whose constructor fills the final view fields. The view model is read
 * through getViewModel, and writing it is left to the subclass's setViewModel.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;

public abstract class FragmentEditorPropsLabelBgBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbShapeOval;

  @NonNull
  public final RadioButton rbShapeRectangle;

  @NonNull
  public final RadioButton rbShapeRoundedRectangle;

  @NonNull
  public final RadioGroup rgShape;

  /**
   * Holds the view model last passed to the subclass's setViewModel; getViewModel returns null
   * until that call.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  protected FragmentEditorPropsLabelBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbShapeOval, RadioButton rbShapeRectangle, RadioButton rbShapeRoundedRectangle,
      RadioGroup rgShape) {
    // The local field count tells ViewDataBinding how many observable fields it must track for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rbShapeOval = rbShapeOval;
    this.rbShapeRectangle = rbShapeRectangle;
    this.rbShapeRoundedRectangle = rbShapeRoundedRectangle;
    this.rgShape = rgShape;
  }

  /**
   * Abstract, so the concrete binding decides what storing the model triggers.
   */
  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorPropsLabelBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil holds, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsLabelBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsLabelBgBinding>inflateInternal(inflater, R.layout.fragment_editor_props_label_bg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditorPropsLabelBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsLabelBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated tree detached, without parent
    // layout params.
    return ViewDataBinding.<FragmentEditorPropsLabelBgBinding>inflateInternal(inflater, R.layout.fragment_editor_props_label_bg, null, false, component);
  }

  @NonNull
  public static FragmentEditorPropsLabelBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsLabelBgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated rather than inflating one, using the same layout id.
    return (FragmentEditorPropsLabelBgBinding)bind(component, view, R.layout.fragment_editor_props_label_bg);
  }
}
