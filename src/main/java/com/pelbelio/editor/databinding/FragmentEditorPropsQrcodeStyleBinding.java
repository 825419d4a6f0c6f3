/*
 * Exposes the views of the QR code style layout, a radio group and four radio buttons, as final
 * fields, plus a view model slot that subclasses fill through setViewModel. Static inflate and
 * bind factories resolve R.layout.fragment_editor_props_qrcode_style through ViewDataBinding, so
 * callers get a bound instance without walking the view tree themselves. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one.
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

public abstract class FragmentEditorPropsQrcodeStyleBinding extends ViewDataBinding {

  public final RadioButton rbErrorLevel15;

  public final RadioButton rbErrorLevel25;

  public final RadioButton rbErrorLevel30;

  public final RadioButton rbErrorLevel7;

  public final RadioGroup rgErrorLevel;

  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * Receives views the subclass has already looked up. _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and each view argument is stored as given, so a null passed
   * here stays null in the public field.
   */
  protected FragmentEditorPropsQrcodeStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rbErrorLevel15, RadioButton rbErrorLevel25,
      RadioButton rbErrorLevel30, RadioButton rbErrorLevel7, RadioGroup rgErrorLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbErrorLevel15 = rbErrorLevel15;
    this.rbErrorLevel25 = rbErrorLevel25;
    this.rbErrorLevel30 = rbErrorLevel30;
    this.rbErrorLevel7 = rbErrorLevel7;
    this.rgErrorLevel = rgErrorLevel;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorPropsQrcodeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so the binding uses whatever DataBindingUtil has
    // registered globally.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsQrcodeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsQrcodeStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_qrcode_style, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEditorPropsQrcodeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsQrcodeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent false, so the inflated root comes back detached and
    // without layout parameters from a parent.
    return ViewDataBinding.<FragmentEditorPropsQrcodeStyleBinding>inflateInternal(inflater, R.layout.fragment_editor_props_qrcode_style, null, false, component);
  }

  @NonNull
  public static FragmentEditorPropsQrcodeStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsQrcodeStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (FragmentEditorPropsQrcodeStyleBinding)bind(component, view, R.layout.fragment_editor_props_qrcode_style);
  }
}
