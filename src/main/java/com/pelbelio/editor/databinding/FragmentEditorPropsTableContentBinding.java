/*
 * Declares the typed handles and the bindable EditorViewModel for the table content panel, and
 * provides static factories that inflate that layout or bind an already inflated view to it. The
 * fields are final and are set once by the subclass constructor. Four of them are nested bindings
 * for included sub-layouts rather than plain views. The inflate and bind overloads that take no
 * component pass DataBindingUtil's default component to the deprecated overloads, which do the
 * actual work with the layout id fragment_editor_props_table_content.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;
import com.pelbelio.editor.views.TextMoreView;

/**
 * A subclass supplies setViewModel and the binding logic. This class only owns the handles and the
 * factories.
 */
public abstract class FragmentEditorPropsTableContentBinding extends ViewDataBinding {
  @NonNull
  public final TextMoreView btnTableVariable;

  @NonNull
  public final ScrollView contentWrapper;

  @NonNull
  public final RelativeLayout hintWrapper;

  /**
   * This and the next three fields are bindings of included layouts, not views. Their own views
   * are reached through each nested binding.
   */
  @NonNull
  public final LayoutEditorPropsContentDataTypeBinding sectionDataType;

  @NonNull
  public final LayoutEditorPropsContentDateBinding sectionDate;

  @NonNull
  public final LayoutEditorPropsContentFixedBinding sectionFixed;

  @NonNull
  public final LayoutEditorPropsContentTextVariableBinding sectionTextVariable;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final LinearLayout wrapperTableVariable;

  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many local observables to track. The subclass passes
   * 4, one for each included section binding.
   */
  protected FragmentEditorPropsTableContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextMoreView btnTableVariable, ScrollView contentWrapper,
      RelativeLayout hintWrapper, LayoutEditorPropsContentDataTypeBinding sectionDataType,
      LayoutEditorPropsContentDateBinding sectionDate,
      LayoutEditorPropsContentFixedBinding sectionFixed,
      LayoutEditorPropsContentTextVariableBinding sectionTextVariable, TextView tvHint,
      LinearLayout wrapperTableVariable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTableVariable = btnTableVariable;
    this.contentWrapper = contentWrapper;
    this.hintWrapper = hintWrapper;
    this.sectionDataType = sectionDataType;
    this.sectionDate = sectionDate;
    this.sectionFixed = sectionFixed;
    this.sectionTextVariable = sectionTextVariable;
    this.tvHint = tvHint;
    this.wrapperTableVariable = wrapperTableVariable;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a value.
   */
  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent and attachToRoot have the same meaning as in LayoutInflater.inflate. When
   * attachToRoot is true, the new layout is added to the parent.
   */
  @NonNull
  public static FragmentEditorPropsTableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsTableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns its binding cast to this type.
    return ViewDataBinding.<FragmentEditorPropsTableContentBinding>inflateInternal(inflater, R.layout.fragment_editor_props_table_content, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false to the overload below, so the inflated root is not attached to
   * any view.
   */
  @NonNull
  public static FragmentEditorPropsTableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsTableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsTableContentBinding>inflateInternal(inflater, R.layout.fragment_editor_props_table_content, null, false, component);
  }

  /**
   * The view is expected to be the root of fragment_editor_props_table_content, since the lookup
   * below uses that layout id.
   */
  public static FragmentEditorPropsTableContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorPropsTableContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEditorPropsTableContentBinding)bind(component, view, R.layout.fragment_editor_props_table_content);
  }
}
