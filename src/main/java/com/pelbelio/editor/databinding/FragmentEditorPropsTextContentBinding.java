/*
 * Exposes the text-content properties layout as four child bindings, one per included section
 * (data type, date, fixed, text variable), together with a bindable EditorViewModel. The inflate
 * and bind overloads follow one pattern: those without a component add DataBindingUtil's default
 * component and forward to the deprecated overloads. Those deprecated overloads pass
 * R.layout.fragment_editor_props_text_content to ViewDataBinding.
 */
package com.pelbelio.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelio.editor.R;
import com.pelbelio.editor.viewmodel.EditorViewModel;

public abstract class FragmentEditorPropsTextContentBinding extends ViewDataBinding {
  /**
   * Section fields are bindings, not views; a section's views are reached through that child
   * binding's own fields.
   */
  @NonNull
  public final LayoutEditorPropsContentDataTypeBinding sectionDataType;

  @NonNull
  public final LayoutEditorPropsContentDateBinding sectionDate;

  @NonNull
  public final LayoutEditorPropsContentFixedBinding sectionFixed;

  @NonNull
  public final LayoutEditorPropsContentTextVariableBinding sectionTextVariable;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * Parameter order (data type, date, fixed, text variable) differs from the include order used by
   * the subclass, so each child binding must go to its matching parameter by name, not position in
   * the layout.
   */
  protected FragmentEditorPropsTextContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEditorPropsContentDataTypeBinding sectionDataType,
      LayoutEditorPropsContentDateBinding sectionDate,
      LayoutEditorPropsContentFixedBinding sectionFixed,
      LayoutEditorPropsContentTextVariableBinding sectionTextVariable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionDataType = sectionDataType;
    this.sectionDate = sectionDate;
    this.sectionFixed = sectionFixed;
    this.sectionTextVariable = sectionTextVariable;
  }

  /**
   * Abstract, so the subclass decides what storing the model triggers.
   */
  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorPropsTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; with attachToRoot true the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditorPropsTextContentBinding>inflateInternal(inflater, R.layout.fragment_editor_props_text_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditorPropsTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorPropsTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the result detached, with no parent layout
    // params.
    return ViewDataBinding.<FragmentEditorPropsTextContentBinding>inflateInternal(inflater, R.layout.fragment_editor_props_text_content, null, false, component);
  }

  public static FragmentEditorPropsTextContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorPropsTextContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding made for this layout id.
    return (FragmentEditorPropsTextContentBinding)bind(component, view, R.layout.fragment_editor_props_text_content);
  }
}
