/*
 * Declares the views of the default label settings layout that callers can reach: four
 * DecimalEditText2 editors and a RadioGroup with four RadioButtons. It also declares the nullable
 * LabelSettingViewModel they bind to. Static inflate and bind methods create instances for
 * fragment_label_setting_default through the data binding library, and setViewModel is left to a
 * subclass.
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

public abstract class FragmentLabelSettingDefaultBinding extends ViewDataBinding {
  @NonNull
  public final DecimalEditText2 neLabelColumn;

  @NonNull
  public final DecimalEditText2 neLabelHeight;

  @NonNull
  public final DecimalEditText2 neLabelHorizontalGap;

  @NonNull
  public final DecimalEditText2 neLabelWidth;

  @NonNull
  public final RadioButton rbLabelRotate180;

  @NonNull
  public final RadioButton rbLabelRotate270;

  @NonNull
  public final RadioButton rbLabelRotate90;

  @NonNull
  public final RadioButton rbLabelRotateNone;

  @NonNull
  public final RadioGroup rgLabelRotate;

  @Bindable
  protected LabelSettingViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks. The view arguments are stored exactly as given.
   */
  protected FragmentLabelSettingDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DecimalEditText2 neLabelColumn, DecimalEditText2 neLabelHeight,
      DecimalEditText2 neLabelHorizontalGap, DecimalEditText2 neLabelWidth,
      RadioButton rbLabelRotate180, RadioButton rbLabelRotate270, RadioButton rbLabelRotate90,
      RadioButton rbLabelRotateNone, RadioGroup rgLabelRotate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.neLabelColumn = neLabelColumn;
    this.neLabelHeight = neLabelHeight;
    this.neLabelHorizontalGap = neLabelHorizontalGap;
    this.neLabelWidth = neLabelWidth;
    this.rbLabelRotate180 = rbLabelRotate180;
    this.rbLabelRotate270 = rbLabelRotate270;
    this.rbLabelRotate90 = rbLabelRotate90;
    this.rbLabelRotateNone = rbLabelRotateNone;
    this.rgLabelRotate = rgLabelRotate;
  }

  public abstract void setViewModel(@Nullable LabelSettingViewModel viewModel);

  @Nullable
  public LabelSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. Even with attachToRoot false, root still supplies the
   * layout parameters for the inflated view.
   */
  @NonNull
  public static FragmentLabelSettingDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelSettingDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding cast to
    // this type.
    return ViewDataBinding.<FragmentLabelSettingDefaultBinding>inflateInternal(inflater, R.layout.fragment_label_setting_default, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLabelSettingDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelSettingDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is not attached and takes no layout parameters from one.
    return ViewDataBinding.<FragmentLabelSettingDefaultBinding>inflateInternal(inflater, R.layout.fragment_label_setting_default, null, false, component);
  }

  @NonNull
  public static FragmentLabelSettingDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelSettingDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout. The cast holds only when the layout id
    // resolves to a subclass of this binding.
    return (FragmentLabelSettingDefaultBinding)bind(component, view, R.layout.fragment_label_setting_default);
  }
}
