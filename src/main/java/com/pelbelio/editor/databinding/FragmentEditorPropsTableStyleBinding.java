/*
 * Declares the typed handles and the bindable EditorViewModel for the table style panel, and
 * provides static factories for the layout fragment_editor_props_table_style. The handles are
 * seven ImageViews, four IndicatorSeekBars, one SwitchCompat and one ConstraintLayout. All are
 * final and set once by the subclass constructor from the slots that mapBindings fills. The
 * factory overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads. Those overloads inflate the layout through
 * ViewDataBinding.inflateInternal, or look up the binding of an existing root view with bind.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * A subclass supplies setViewModel and the binding logic. This class only owns the handles and the
 * factories.
 */
public abstract class FragmentEditorPropsTableStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelCol;

  @NonNull
  public final ImageView btnDelRow;

  @NonNull
  public final ImageView btnInsertCol;

  @NonNull
  public final ImageView btnInsertRow;

  @NonNull
  public final ImageView btnMergeCells;

  @NonNull
  public final ImageView btnMultiSelect;

  @NonNull
  public final ImageView btnUnmergeCells;

  /**
   * This field and the next three are IndicatorSeekBar views from an external widget library, not
   * platform SeekBars.
   */
  @NonNull
  public final IndicatorSeekBar seekbarCellBorderWidth;

  @NonNull
  public final IndicatorSeekBar seekbarColumnWidth;

  @NonNull
  public final IndicatorSeekBar seekbarRowHeight;

  @NonNull
  public final IndicatorSeekBar seekbarTableBorderWidth;

  @NonNull
  public final SwitchCompat switchTableBg;

  /**
   * Handled as a plain ConstraintLayout view reference, separate from the ImageViews it contains.
   */
  @NonNull
  public final ConstraintLayout wrapperMergeUnmerge;

  /**
   * Written only by the subclass's setViewModel. It stays null until that method is called.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * Every view argument is stored as is. The subclass passes 0 for _localFieldCount because this
   * layout tracks no observable fields.
   */
  protected FragmentEditorPropsTableStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnDelCol, ImageView btnDelRow, ImageView btnInsertCol,
      ImageView btnInsertRow, ImageView btnMergeCells, ImageView btnMultiSelect,
      ImageView btnUnmergeCells, IndicatorSeekBar seekbarCellBorderWidth,
      IndicatorSeekBar seekbarColumnWidth, IndicatorSeekBar seekbarRowHeight,
      IndicatorSeekBar seekbarTableBorderWidth, SwitchCompat switchTableBg,
      ConstraintLayout wrapperMergeUnmerge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelCol = btnDelCol;
    this.btnDelRow = btnDelRow;
    this.btnInsertCol = btnInsertCol;
    this.btnInsertRow = btnInsertRow;
    this.btnMergeCells = btnMergeCells;
    this.btnMultiSelect = btnMultiSelect;
    this.btnUnmergeCells = btnUnmergeCells;
    this.seekbarCellBorderWidth = seekbarCellBorderWidth;
    this.seekbarColumnWidth = seekbarColumnWidth;
    this.seekbarRowHeight = seekbarRowHeight;
    this.seekbarTableBorderWidth = seekbarTableBorderWidth;
    this.switchTableBg = switchTableBg;
    this.wrapperMergeUnmerge = wrapperMergeUnmerge;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent and attachToRoot have the same meaning as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentEditorPropsTableStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsTableStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsTableStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_table_style, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated root is not attached to any view.
   */
  @NonNull
  public static FragmentEditorPropsTableStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsTableStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsTableStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_table_style, null, false, component);
  }

  /**
   * The view is expected to be the root of fragment_editor_props_table_style, since the lookup
   * uses that layout id.
   */
  public static FragmentEditorPropsTableStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorPropsTableStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEditorPropsTableStyleBinding)bind(component, view, R.layout.fragment_editor_props_table_style);
  }
}
