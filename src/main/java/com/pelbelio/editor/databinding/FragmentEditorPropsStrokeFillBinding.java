/*
 * Holds direct references to the stroke and fill controls of one layout as final fields:
 * background colour swatches, border colour swatches, border style swatches and an
 * IndicatorSeekBar for border width. A nullable EditorViewModel is kept for subclasses to set
 * through setViewModel and for callers to read with getViewModel. Creation goes through the static
 * inflate and bind methods, which pass R.layout.fragment_editor_props_stroke_fill to
 * ViewDataBinding. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class FragmentEditorPropsStrokeFillBinding extends ViewDataBinding {

  /**
   * Background colour offers four swatches, white included. The border colour fields offer three:
   * transparent, black and red.
   */
  public final ImageView btnBgColorBlack;

  public final ImageView btnBgColorRed;

  public final ImageView btnBgColorTransparent;

  public final ImageView btnBgColorWhite;

  public final ImageView btnBorderColorBlack;

  public final ImageView btnBorderColorRed;

  public final ImageView btnBorderColorTransparent;

  /**
   * Four dash variants plus the solid one make up the border style fields. They are declared
   * alphabetically, which is also the constructor's parameter order.
   */
  public final ImageView btnBorderStyleDash1;

  public final ImageView btnBorderStyleDash2;

  public final ImageView btnBorderStyleDash3;

  public final ImageView btnBorderStyleDash4;

  public final ImageView btnBorderStyleSolid;

  /**
   * IndicatorSeekBar comes from the com.warkiz.widget library rather than the platform, so its API
   * is that library's.
   */
  public final IndicatorSeekBar seekbarBorderWidth;

  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * Parameters arrive in alphabetical field order. A subclass that maps views by index must line
   * each one up with its name, since swapping two ImageView arguments still compiles but wires the
   * wrong swatch.
   */
  protected FragmentEditorPropsStrokeFillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBgColorBlack, ImageView btnBgColorRed,
      ImageView btnBgColorTransparent, ImageView btnBgColorWhite, ImageView btnBorderColorBlack,
      ImageView btnBorderColorRed, ImageView btnBorderColorTransparent,
      ImageView btnBorderStyleDash1, ImageView btnBorderStyleDash2, ImageView btnBorderStyleDash3,
      ImageView btnBorderStyleDash4, ImageView btnBorderStyleSolid,
      IndicatorSeekBar seekbarBorderWidth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBgColorBlack = btnBgColorBlack;
    this.btnBgColorRed = btnBgColorRed;
    this.btnBgColorTransparent = btnBgColorTransparent;
    this.btnBgColorWhite = btnBgColorWhite;
    this.btnBorderColorBlack = btnBorderColorBlack;
    this.btnBorderColorRed = btnBorderColorRed;
    this.btnBorderColorTransparent = btnBorderColorTransparent;
    this.btnBorderStyleDash1 = btnBorderStyleDash1;
    this.btnBorderStyleDash2 = btnBorderStyleDash2;
    this.btnBorderStyleDash3 = btnBorderStyleDash3;
    this.btnBorderStyleDash4 = btnBorderStyleDash4;
    this.btnBorderStyleSolid = btnBorderStyleSolid;
    this.seekbarBorderWidth = seekbarBorderWidth;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorPropsStrokeFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the global default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsStrokeFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsStrokeFillBinding>inflateInternal(inflater, R.layout.fragment_editor_props_stroke_fill, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEditorPropsStrokeFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsStrokeFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<FragmentEditorPropsStrokeFillBinding>inflateInternal(inflater, R.layout.fragment_editor_props_stroke_fill, null, false, component);
  }

  @NonNull
  public static FragmentEditorPropsStrokeFillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsStrokeFillBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (FragmentEditorPropsStrokeFillBinding)bind(component, view, R.layout.fragment_editor_props_stroke_fill);
  }
}
