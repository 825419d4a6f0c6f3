/*
 * Declares the typed view handles and factory methods for the custom label-setting layout. A
 * subclass supplies the views to the constructor and implements setViewModel. The inflate and bind
 * methods create or attach an instance through ViewDataBinding and DataBindingUtil using the
 * fragment_label_setting_custom layout. The twelve DecimalEditText2 fields, the rotation
 * RadioGroup and its four RadioButtons are final and set once at construction; mViewModel is the
 * only mutable state.
 */
package com.pelbelio.labelui.databinding;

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

import com.pelbelio.labelui.R;
import com.pelbelio.labelui.viewmodel.LabelSettingViewModel;
import com.pelbelio.libx.views.DecimalEditText2;

public abstract class FragmentLabelSettingCustomBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected LabelSettingViewModel mViewModel;

  // views
  public final DecimalEditText2 neLabelColumn;

  public final DecimalEditText2 neLabelHeight;

  public final DecimalEditText2 neLabelHorizontalGap;

  public final DecimalEditText2 neLabelRow;

  public final DecimalEditText2 neLabelVerticalGap;

  public final DecimalEditText2 neLabelWidth;

  public final DecimalEditText2 nePaperHeight;

  public final DecimalEditText2 nePaperMarginBottom;

  public final DecimalEditText2 nePaperMarginLeft;

  public final DecimalEditText2 nePaperMarginRight;

  public final DecimalEditText2 nePaperMarginTop;

  public final DecimalEditText2 nePaperWidth;

  public final RadioButton rbLabelRotate180;

  public final RadioButton rbLabelRotate270;

  public final RadioButton rbLabelRotate90;

  public final RadioButton rbLabelRotateNone;

  public final RadioGroup rgLabelRotate;

  /**
   * Returns whatever was last set through setViewModel, or null before the first call.
   */
  public com.pelbelio.labelui.viewmodel.LabelSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * _localFieldCount sizes the base class's observable slots. The view arguments must arrive in
   * this exact order because each is stored straight into the matching final field.
   */
  protected FragmentLabelSettingCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DecimalEditText2 neLabelColumn, DecimalEditText2 neLabelHeight,
      DecimalEditText2 neLabelHorizontalGap, DecimalEditText2 neLabelRow,
      DecimalEditText2 neLabelVerticalGap, DecimalEditText2 neLabelWidth,
      DecimalEditText2 nePaperHeight, DecimalEditText2 nePaperMarginBottom,
      DecimalEditText2 nePaperMarginLeft, DecimalEditText2 nePaperMarginRight,
      DecimalEditText2 nePaperMarginTop, DecimalEditText2 nePaperWidth,
      RadioButton rbLabelRotate180, RadioButton rbLabelRotate270, RadioButton rbLabelRotate90,
      RadioButton rbLabelRotateNone, RadioGroup rgLabelRotate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.neLabelColumn = neLabelColumn;
    this.neLabelHeight = neLabelHeight;
    this.neLabelHorizontalGap = neLabelHorizontalGap;
    this.neLabelRow = neLabelRow;
    this.neLabelVerticalGap = neLabelVerticalGap;
    this.neLabelWidth = neLabelWidth;
    this.nePaperHeight = nePaperHeight;
    this.nePaperMarginBottom = nePaperMarginBottom;
    this.nePaperMarginLeft = nePaperMarginLeft;
    this.nePaperMarginRight = nePaperMarginRight;
    this.nePaperMarginTop = nePaperMarginTop;
    this.nePaperWidth = nePaperWidth;
    this.rbLabelRotate180 = rbLabelRotate180;
    this.rbLabelRotate270 = rbLabelRotate270;
    this.rbLabelRotate90 = rbLabelRotate90;
    this.rbLabelRotateNone = rbLabelRotateNone;
    this.rgLabelRotate = rgLabelRotate;
  }

  /**
   * Implementations store the view model in mViewModel and are expected to schedule a rebind.
   */
  public abstract void setViewModel(
      @Nullable com.pelbelio.labelui.viewmodel.LabelSettingViewModel viewModel);

  /**
   * Uses the process-wide default binding component. With attachToRoot true, the inflated view is
   * added to root.
   */
  @NonNull
  public static FragmentLabelSettingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to inflateInternal; the cast assumes the binding produced for that
   * layout is this type.
   */
  @Deprecated
  @NonNull
  public static FragmentLabelSettingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentLabelSettingCustomBinding)inflateInternal(inflater, R.layout.fragment_label_setting_custom, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent, layout parameters that depend on a parent ViewGroup are not applied to the
   * inflated root.
   */
  @NonNull
  public static FragmentLabelSettingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLabelSettingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentLabelSettingCustomBinding)inflateInternal(inflater, R.layout.fragment_label_setting_custom, null, false, bindingComponent);
  }

  /**
   * Attaches a binding to a view that was already inflated from fragment_label_setting_custom,
   * using the default component.
   */
  @NonNull
  public static FragmentLabelSettingCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLabelSettingCustomBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding type to construct for the given view.
    return (FragmentLabelSettingCustomBinding)bind(bindingComponent, view, R.layout.fragment_label_setting_custom);
  }
}
