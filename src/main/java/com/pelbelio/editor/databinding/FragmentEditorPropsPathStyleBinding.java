/*
 * Gives typed access to the views of the fragment_editor_props_path_style layout, plus a bindable
 * EditorViewModel slot. The views are three background colour image views, three border colour
 * image views, five border style image views, two IndicatorSeekBar controls, a title text view and
 * a LinearLayout wrapper. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds the concrete subclass that fills each final view field through the
 * constructor. Afterwards only the view model slot changes, through the abstract setViewModel.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class FragmentEditorPropsPathStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBgColorBlack;

  @NonNull
  public final ImageView btnBgColorRed;

  @NonNull
  public final ImageView btnBgColorTransparent;

  @NonNull
  public final ImageView btnBorderColorBlack;

  @NonNull
  public final ImageView btnBorderColorRed;

  @NonNull
  public final ImageView btnBorderColorTransparent;

  @NonNull
  public final ImageView btnBorderStyleDash1;

  @NonNull
  public final ImageView btnBorderStyleDash2;

  @NonNull
  public final ImageView btnBorderStyleDash3;

  @NonNull
  public final ImageView btnBorderStyleDash4;

  @NonNull
  public final ImageView btnBorderStyleSolid;

  /**
   * The two seek bars come from the com.warkiz.widget library rather than the platform.
   */
  @NonNull
  public final IndicatorSeekBar seekbarBorderWidth;

  @NonNull
  public final IndicatorSeekBar seekbarRoundedSize;

  @NonNull
  public final TextView tvRoundedTitle;

  @NonNull
  public final LinearLayout wrapperRounded;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel reads it directly.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  protected FragmentEditorPropsPathStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBgColorBlack, ImageView btnBgColorRed,
      ImageView btnBgColorTransparent, ImageView btnBorderColorBlack, ImageView btnBorderColorRed,
      ImageView btnBorderColorTransparent, ImageView btnBorderStyleDash1,
      ImageView btnBorderStyleDash2, ImageView btnBorderStyleDash3, ImageView btnBorderStyleDash4,
      ImageView btnBorderStyleSolid, IndicatorSeekBar seekbarBorderWidth,
      IndicatorSeekBar seekbarRoundedSize, TextView tvRoundedTitle, LinearLayout wrapperRounded) {
    // Hands the local field count to ViewDataBinding before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBgColorBlack = btnBgColorBlack;
    this.btnBgColorRed = btnBgColorRed;
    this.btnBgColorTransparent = btnBgColorTransparent;
    this.btnBorderColorBlack = btnBorderColorBlack;
    this.btnBorderColorRed = btnBorderColorRed;
    this.btnBorderColorTransparent = btnBorderColorTransparent;
    this.btnBorderStyleDash1 = btnBorderStyleDash1;
    this.btnBorderStyleDash2 = btnBorderStyleDash2;
    this.btnBorderStyleDash3 = btnBorderStyleDash3;
    this.btnBorderStyleDash4 = btnBorderStyleDash4;
    this.btnBorderStyleSolid = btnBorderStyleSolid;
    this.seekbarBorderWidth = seekbarBorderWidth;
    this.seekbarRoundedSize = seekbarRoundedSize;
    this.tvRoundedTitle = tvRoundedTitle;
    this.wrapperRounded = wrapperRounded;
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
  public static FragmentEditorPropsPathStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers pass only the inflater, parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsPathStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding ViewDataBinding creates for
    // it.
    return ViewDataBinding.<FragmentEditorPropsPathStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_path_style, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditorPropsPathStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsPathStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentEditorPropsPathStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_path_style, null, false, component);
  }

  @NonNull
  public static FragmentEditorPropsPathStyleBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsPathStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_editor_props_path_style.
    return (FragmentEditorPropsPathStyleBinding)bind(component, view, R.layout.fragment_editor_props_path_style);
  }
}
