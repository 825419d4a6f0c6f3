/*
 * Holds typed references to the label-setting form views (a title and back button, a name field,
 * radio groups for label type and public status, spinners for module and category, paper and label
 * size texts, a LabelSettingPreviewView, a nested fragment container and an OK button) plus the
 * LabelSettingViewModel they bind to. Bindings are made only through the static inflate and bind
 * methods, which pass the fragment_label_setting layout id to ViewDataBinding. A concrete subclass
 * implements setViewModel and decides how model values reach these views.
 */
package com.pelbelio.labelui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.labelui.R;
import com.pelbelio.labelui.viewmodel.LabelSettingViewModel;
import com.pelbelio.labelui.views.LabelSettingPreviewView;

public abstract class FragmentLabelSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout categoryWrap;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout labelNameWrap;

  @NonNull
  public final FrameLayout labelSettingFragmentContainer;

  @NonNull
  public final LinearLayout labelTypeWrap;

  @NonNull
  public final LabelSettingPreviewView labelView;

  @NonNull
  public final RelativeLayout moduleWrap;

  @NonNull
  public final LinearLayout publicWrap;

  @NonNull
  public final RadioButton rbLabelTypeCustom;

  @NonNull
  public final RadioButton rbLabelTypeDefault;

  @NonNull
  public final RadioButton rbPublicNo;

  @NonNull
  public final RadioButton rbPublicYes;

  @NonNull
  public final RadioGroup rgLabelType;

  @NonNull
  public final RadioGroup rgPublic;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final Spinner spModule;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvLabelSize;

  @NonNull
  public final TextView tvModuleTitle;

  @NonNull
  public final TextView tvPaperSize;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LabelSettingViewModel mViewModel;

  /**
   * Parameters are positional and many share a type, so a subclass that swaps two of them (for
   * example the two public-status RadioButtons) compiles fine but binds the wrong view to each
   * field.
   */
  protected FragmentLabelSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnOk, RelativeLayout categoryWrap, EditText etName,
      LinearLayout labelNameWrap, FrameLayout labelSettingFragmentContainer,
      LinearLayout labelTypeWrap, LabelSettingPreviewView labelView, RelativeLayout moduleWrap,
      LinearLayout publicWrap, RadioButton rbLabelTypeCustom, RadioButton rbLabelTypeDefault,
      RadioButton rbPublicNo, RadioButton rbPublicYes, RadioGroup rgLabelType, RadioGroup rgPublic,
      Spinner spCategory, Spinner spModule, TextView tvCategoryTitle, TextView tvLabelSize,
      TextView tvModuleTitle, TextView tvPaperSize, TextView tvTitle) {
    // _localFieldCount is passed through unchanged; this class keeps no count of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.categoryWrap = categoryWrap;
    this.etName = etName;
    this.labelNameWrap = labelNameWrap;
    this.labelSettingFragmentContainer = labelSettingFragmentContainer;
    this.labelTypeWrap = labelTypeWrap;
    this.labelView = labelView;
    this.moduleWrap = moduleWrap;
    this.publicWrap = publicWrap;
    this.rbLabelTypeCustom = rbLabelTypeCustom;
    this.rbLabelTypeDefault = rbLabelTypeDefault;
    this.rbPublicNo = rbPublicNo;
    this.rbPublicYes = rbPublicYes;
    this.rgLabelType = rgLabelType;
    this.rgPublic = rgPublic;
    this.spCategory = spCategory;
    this.spModule = spModule;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvLabelSize = tvLabelSize;
    this.tvModuleTitle = tvModuleTitle;
    this.tvPaperSize = tvPaperSize;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null. getViewModel only returns what the subclass left in mViewModel.
   */
  public abstract void setViewModel(@Nullable LabelSettingViewModel viewModel);

  @Nullable
  public LabelSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLabelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding together; when attachToRoot is true the
    // hierarchy is added to root, otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentLabelSettingBinding>inflateInternal(inflater, R.layout.fragment_label_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLabelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the hierarchy stays detached, and the caller must attach binding.getRoot()
    // itself, for example by returning it as a fragment's view.
    return ViewDataBinding.<FragmentLabelSettingBinding>inflateInternal(inflater, R.layout.fragment_label_setting, null, false, component);
  }

  public static FragmentLabelSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLabelSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already-inflated view; the cast holds because the layout
    // id fixes which binding class is produced.
    return (FragmentLabelSettingBinding)bind(component, view, R.layout.fragment_label_setting);
  }
}
