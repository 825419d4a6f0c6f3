/*
 * Exposes the controls of the table cell style layout as final fields. These are text style
 * toggles for bold, italic, underline and line-through, three colour swatches, font size minus and
 * plus buttons beside an IndicatorSeekBar, and two radio groups with six radio buttons for
 * horizontal and vertical text alignment. A nullable EditorViewModel is declared bindable and set
 * through the abstract setViewModel. Static inflate and bind methods hand
 * R.layout.fragment_editor_props_table_cell_style to ViewDataBinding, and the overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public abstract class FragmentEditorPropsTableCellStyleBinding extends ViewDataBinding {

  public final ImageView btnBold;

  public final ImageView btnColorBlack;

  public final ImageView btnColorRed;

  public final ImageView btnColorWhite;

  /**
   * Unlike the ImageView toggles, the font size steps are ImageButtons, which are focusable and
   * clickable by default.
   */
  public final ImageButton btnFontSizeMinus;

  public final ImageButton btnFontSizePlus;

  public final ImageView btnItalic;

  public final ImageView btnLineThrough;

  public final ImageView btnUnderline;

  public final RadioButton rbTextAlignCenter;

  public final RadioButton rbTextAlignLeft;

  public final RadioButton rbTextAlignRight;

  public final RadioButton rbTextValignBottom;

  public final RadioButton rbTextValignCenter;

  public final RadioButton rbTextValignTop;

  /**
   * A RadioGroup keeps at most one of its child RadioButtons checked, so checking one unchecks the
   * others in the same group.
   */
  public final RadioGroup rgTextAlign;

  public final RadioGroup rgTextValign;

  public final IndicatorSeekBar textSizeSeekbar;

  /**
   * getViewModel returns this reference as is, so it is null until a subclass's setViewModel has
   * stored one.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * Eighteen views arrive after _localFieldCount in alphabetical field order, mixing ImageView,
   * ImageButton, RadioButton, RadioGroup and IndicatorSeekBar types. A caller that maps views by
   * index must match each argument to its name, because two arguments of the same type can be
   * swapped without a compile error.
   */
  protected FragmentEditorPropsTableCellStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBold, ImageView btnColorBlack, ImageView btnColorRed,
      ImageView btnColorWhite, ImageButton btnFontSizeMinus, ImageButton btnFontSizePlus,
      ImageView btnItalic, ImageView btnLineThrough, ImageView btnUnderline,
      RadioButton rbTextAlignCenter, RadioButton rbTextAlignLeft, RadioButton rbTextAlignRight,
      RadioButton rbTextValignBottom, RadioButton rbTextValignCenter, RadioButton rbTextValignTop,
      RadioGroup rgTextAlign, RadioGroup rgTextValign, IndicatorSeekBar textSizeSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBold = btnBold;
    this.btnColorBlack = btnColorBlack;
    this.btnColorRed = btnColorRed;
    this.btnColorWhite = btnColorWhite;
    this.btnFontSizeMinus = btnFontSizeMinus;
    this.btnFontSizePlus = btnFontSizePlus;
    this.btnItalic = btnItalic;
    this.btnLineThrough = btnLineThrough;
    this.btnUnderline = btnUnderline;
    this.rbTextAlignCenter = rbTextAlignCenter;
    this.rbTextAlignLeft = rbTextAlignLeft;
    this.rbTextAlignRight = rbTextAlignRight;
    this.rbTextValignBottom = rbTextValignBottom;
    this.rbTextValignCenter = rbTextValignCenter;
    this.rbTextValignTop = rbTextValignTop;
    this.rgTextAlign = rgTextAlign;
    this.rgTextValign = rgTextValign;
    this.textSizeSeekbar = textSizeSeekbar;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorPropsTableCellStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the global default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsTableCellStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsTableCellStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_table_cell_style, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEditorPropsTableCellStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsTableCellStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentEditorPropsTableCellStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_table_cell_style, null, false, component);
  }

  @NonNull
  public static FragmentEditorPropsTableCellStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsTableCellStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (FragmentEditorPropsTableCellStyleBinding)bind(component, view, R.layout.fragment_editor_props_table_cell_style);
  }
}
