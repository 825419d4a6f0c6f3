/*
 * Declares the rotation settings layout's RadioGroup and four RadioButtons as public fields,
 * together with a nullable LabelSettingViewModel held for subclasses. Static inflate and bind
 * methods create or attach instances for fragment_label_setting_rotate through the data binding
 * library. The overloads that take a component are marked deprecated, and the others pass
 * DataBindingUtil's default component.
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

public abstract class FragmentLabelSettingRotateBinding extends ViewDataBinding {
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

  /**
   * Exposed through getViewModel and assigned by the subclass in setViewModel.
   */
  @Bindable
  protected LabelSettingViewModel mViewModel;

  /**
   * Stores the views it is given without checking them, so the caller must pass them in this
   * parameter order. The subclass takes them from its bindings array.
   */
  protected FragmentLabelSettingRotateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rbLabelRotate180, RadioButton rbLabelRotate270,
      RadioButton rbLabelRotate90, RadioButton rbLabelRotateNone, RadioGroup rgLabelRotate) {
    super(_bindingComponent, _root, _localFieldCount);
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

  @NonNull
  public static FragmentLabelSettingRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned binding's root is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelSettingRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<FragmentLabelSettingRotateBinding>inflateInternal(inflater, R.layout.fragment_label_setting_rotate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLabelSettingRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelSettingRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated on its own.
    return ViewDataBinding.<FragmentLabelSettingRotateBinding>inflateInternal(inflater, R.layout.fragment_label_setting_rotate, null, false, component);
  }

  @NonNull
  public static FragmentLabelSettingRotateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelSettingRotateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout. The cast holds only when the layout id
    // resolves to a subclass of this binding.
    return (FragmentLabelSettingRotateBinding)bind(component, view, R.layout.fragment_label_setting_rotate);
  }
}
