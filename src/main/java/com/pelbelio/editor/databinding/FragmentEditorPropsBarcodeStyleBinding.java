/*
 * Declares the data-binding holder for the fragment_editor_props_barcode_style layout: fourteen
 * public view fields (four ImageViews, six RadioButtons, two RadioGroups and two
 * IndicatorSeekBars) plus a bindable EditorViewModel. It follows the same pattern as
 * FragmentEditorBinding. Every static inflate or bind overload hands this layout id to
 * ViewDataBinding, which returns a subclass that fills the fields, and setViewModel is left
 * abstract for that subclass.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Abstract, so it cannot be built directly; an instance comes only from the static factories
 * below.
 */
public abstract class FragmentEditorPropsBarcodeStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBold;

  @NonNull
  public final ImageView btnColorBlack;

  @NonNull
  public final ImageView btnColorRed;

  @NonNull
  public final ImageView btnItalic;

  @NonNull
  public final RadioButton rbTextAlignCenter;

  @NonNull
  public final RadioButton rbTextAlignLeft;

  @NonNull
  public final RadioButton rbTextAlignRight;

  @NonNull
  public final RadioButton rbTextPositionBottom;

  @NonNull
  public final RadioButton rbTextPositionNone;

  @NonNull
  public final RadioButton rbTextPositionTop;

  @NonNull
  public final RadioGroup rgTextAlign;

  @NonNull
  public final RadioGroup rgTextPosition;

  @NonNull
  public final IndicatorSeekBar seekbarPadding;

  @NonNull
  public final IndicatorSeekBar seekbarTextSize;

  /**
   * Same EditorViewModel type as FragmentEditorBinding, so one model instance can be set on both
   * bindings. It stays null until setViewModel runs.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * Subclasses pass the fourteen views in this exact order, and each argument lands in the field
   * of the same name. Same-typed neighbours, such as the six RadioButtons, must not be swapped,
   * because the compiler cannot catch that.
   */
  protected FragmentEditorPropsBarcodeStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBold, ImageView btnColorBlack, ImageView btnColorRed,
      ImageView btnItalic, RadioButton rbTextAlignCenter, RadioButton rbTextAlignLeft,
      RadioButton rbTextAlignRight, RadioButton rbTextPositionBottom,
      RadioButton rbTextPositionNone, RadioButton rbTextPositionTop, RadioGroup rgTextAlign,
      RadioGroup rgTextPosition, IndicatorSeekBar seekbarPadding,
      IndicatorSeekBar seekbarTextSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBold = btnBold;
    this.btnColorBlack = btnColorBlack;
    this.btnColorRed = btnColorRed;
    this.btnItalic = btnItalic;
    this.rbTextAlignCenter = rbTextAlignCenter;
    this.rbTextAlignLeft = rbTextAlignLeft;
    this.rbTextAlignRight = rbTextAlignRight;
    this.rbTextPositionBottom = rbTextPositionBottom;
    this.rbTextPositionNone = rbTextPositionNone;
    this.rbTextPositionTop = rbTextPositionTop;
    this.rgTextAlign = rgTextAlign;
    this.rgTextPosition = rgTextPosition;
    this.seekbarPadding = seekbarPadding;
    this.seekbarTextSize = seekbarTextSize;
  }

  /**
   * Only the subclass can mark the model dirty and request a rebind, which is why this method
   * stays abstract.
   */
  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorPropsBarcodeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsBarcodeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding inflates the layout under the parent, attaches it when attachToParent is
    // true, and returns that layout's binding.
    return ViewDataBinding.<FragmentEditorPropsBarcodeStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_barcode_style, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEditorPropsBarcodeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsBarcodeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return ViewDataBinding.<FragmentEditorPropsBarcodeStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_barcode_style, null, false, component);
  }

  @NonNull
  public static FragmentEditorPropsBarcodeStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditorPropsBarcodeStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_editor_props_barcode_style, because bind
    // resolves the binding class by that layout id.
    return (FragmentEditorPropsBarcodeStyleBinding)bind(component, view, R.layout.fragment_editor_props_barcode_style);
  }
}
