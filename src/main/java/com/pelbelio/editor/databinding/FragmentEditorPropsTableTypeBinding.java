/*
 * Gives a fragment typed, non-null references to the twelve id'd views of the table-type
 * properties layout, plus a bindable EditorViewModel. The views are a type radio group, a
 * direction radio group with its wrapper, row and column number fields, and an add button. Each
 * inflate and bind overload without a component fills in DataBindingUtil's default component and
 * forwards to the deprecated overload that takes one, which passes
 * R.layout.fragment_editor_props_table_type to ViewDataBinding. A subclass hands the views in
 * through the protected constructor and decides in setViewModel what storing the model does.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;
import com.pelbelio.libx.views.DecimalEditText2;

public abstract class FragmentEditorPropsTableTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddTable;

  @NonNull
  public final DecimalEditText2 etCol;

  @NonNull
  public final DecimalEditText2 etRow;

  @NonNull
  public final RadioButton rbTableTypeNormal;

  @NonNull
  public final RadioButton rbTableTypeVariable;

  @NonNull
  public final RadioButton rbVariableDirectionHorizontal;

  @NonNull
  public final RadioButton rbVariableDirectionVertical;

  @NonNull
  public final RadioGroup rgTableType;

  @NonNull
  public final RadioGroup rgVariableDirection;

  @NonNull
  public final LinearLayout wrapperColumnRow;

  @NonNull
  public final LinearLayout wrapperInsertButton;

  @NonNull
  public final LinearLayout wrapperVariableDirection;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks; each
   * view argument is kept as given in a final field, so arguments must be non-null and passed in
   * parameter order.
   */
  protected FragmentEditorPropsTableTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddTable, DecimalEditText2 etCol, DecimalEditText2 etRow,
      RadioButton rbTableTypeNormal, RadioButton rbTableTypeVariable,
      RadioButton rbVariableDirectionHorizontal, RadioButton rbVariableDirectionVertical,
      RadioGroup rgTableType, RadioGroup rgVariableDirection, LinearLayout wrapperColumnRow,
      LinearLayout wrapperInsertButton, LinearLayout wrapperVariableDirection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTable = btnAddTable;
    this.etCol = etCol;
    this.etRow = etRow;
    this.rbTableTypeNormal = rbTableTypeNormal;
    this.rbTableTypeVariable = rbTableTypeVariable;
    this.rbVariableDirectionHorizontal = rbVariableDirectionHorizontal;
    this.rbVariableDirectionVertical = rbVariableDirectionVertical;
    this.rgTableType = rgTableType;
    this.rgVariableDirection = rgVariableDirection;
    this.wrapperColumnRow = wrapperColumnRow;
    this.wrapperInsertButton = wrapperInsertButton;
    this.wrapperVariableDirection = wrapperVariableDirection;
  }

  /**
   * Abstract, so the subclass decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorPropsTableTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component; attachToRoot
    // follows LayoutInflater rules, so with true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsTableTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsTableTypeBinding>inflateInternal(inflater, R.layout.fragment_editor_props_table_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditorPropsTableTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsTableTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned root view carries no parent layout
    // params until the caller adds it to a container.
    return ViewDataBinding.<FragmentEditorPropsTableTypeBinding>inflateInternal(inflater, R.layout.fragment_editor_props_table_type, null, false, component);
  }

  public static FragmentEditorPropsTableTypeBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorPropsTableTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding returning a binding created for this layout id.
    return (FragmentEditorPropsTableTypeBinding)bind(component, view, R.layout.fragment_editor_props_table_type);
  }
}
